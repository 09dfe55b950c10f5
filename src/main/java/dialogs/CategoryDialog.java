/*
 * Dialog listing the loaded categories of one content type; tapping a category opens a
 * CategorySearchFragment for it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.s_2;

import database.RealmController;

import fragments.CategorySearchFragment;

import io.realm.p0_2;

import tv.vivo.player.models.CategoryModel;

public class CategoryDialog extends Dialog {
    final s_2 activity;

    public CategoryDialog(Context context, String kind) {
        super(context);
        // The context must be an s_2 instance, or this cast throws ClassCastException.
        activity = (s_2) context;
        // 'live_category' maps to 0, 'vod_category' to 1, and any other string to 2.
        int type = kind.equals("live_category") ? 0 : kind.equals("vod_category") ? 1 : 2;
        p0_2<CategoryModel> categories = RealmController.getCategories(type);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, categories));
        // The click reads from the same categories list the adapter shows, so position picks the
        // tapped row.
        list.setOnItemClickListener((parent, view, position, id) ->
                new CategorySearchFragment(categories.get(position)).K(activity.i(), "category_search"));
        setContentView(list);
    }
}
