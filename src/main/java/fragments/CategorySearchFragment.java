/*
 * Dialog fragment that shows one category's items under a search box, using a
 * CategoryContentAdapter and a FilterTextWatcher of kind 3.
 */
package fragments;

import adapters.CategoryContentAdapter;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.p_2;

import app.listeners.FilterTextWatcher;

import helpers.Utils;

import tv.vivo.player.models.CategoryModel;

public class CategorySearchFragment extends p_2 {
    final CategoryModel category;
    public EditText searchInput;
    public String searchText = "";
    public CategoryContentAdapter adapter;

    public CategorySearchFragment(CategoryModel category) {
        this.category = category;
    }

    @Override
    public Dialog onCreateDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(category.name);
        adapter = new CategoryContentAdapter(context, category);
        FilterTextWatcher watcher = new FilterTextWatcher(this, 3);
        // searchList puts the EditText at child 0, which the next line relies on.
        LinearLayout content = Utils.searchList(context, watcher, adapter);
        searchInput = (EditText) content.getChildAt(0);
        // Calls the watcher once by hand with the current empty text, since a TextWatcher only
        // fires on edits and nothing has been typed yet.
        watcher.afterTextChanged(searchInput.getText());
        dialog.setContentView(content);
        return dialog;
    }
}
