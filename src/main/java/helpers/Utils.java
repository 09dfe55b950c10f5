/*
 * Reads settings from one private preferences file and builds two screen layouts in code.
 * Activities and dialogs fetch parts of these layouts by child position, so the order in which
 * children are added is part of the contract.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import iptv.tiivi.player.R;

import java.util.function.IntFunction;

public class Utils {

    public static SharedPreferences preferences(Context context) {
        // Utils and PreferenceHelper both use this file, so their keys share one namespace.
        return context.getSharedPreferences("tiivi_player", Context.MODE_PRIVATE);
    }

    public static int getLiveSortOrder(Context context) {
        // Defaults to 0, which keeps playlist order in RealmController queries.
        return preferences(context).getInt("live_sort_order", 0);
    }

    public static int getMovieSortOrder(Context context) {
        return preferences(context).getInt("movie_sort_order", 0);
    }

    public static int getSeriesSortOrder(Context context) {
        return preferences(context).getInt("series_sort_order", 0);
    }

    public static boolean useSecondarySettings() {
        // Reads the system configuration rather than this app's, and returns true for every UI
        // mode type except television.
        int type = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return type != Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static ScrollView menu(Context context, int entries, IntFunction<View.OnClickListener> listener) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        // One button per array entry; the listener factory receives the entry's index, which is
        // how HomeActivity and SettingsActivity tell their actions apart.
        String[] labels = context.getResources().getStringArray(entries);
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setOnClickListener(listener.apply(i));
            menu.addView(button);
        }
        // The ScrollView's only child is the button column, which HomeActivity fetches with
        // getChildAt(0).
        ScrollView screen = new ScrollView(context);
        screen.addView(menu);
        return screen;
    }

    public static LinearLayout searchList(Context context, TextWatcher watcher, ListAdapter adapter) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(context);
        search.setHint(R.string.search);
        // The watcher is attached before any text is set, so every later text change calls it.
        search.addTextChangedListener(watcher);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // The EditText goes in at child 0 and the ListView at child 1; CategorySearchFragment and
        // CatchUpActivity read them by these indexes.
        layout.addView(search);
        layout.addView(list);
        return layout;
    }
}
