/*
 * Dialog listing recently watched items of one type, each type sorted by its own saved sort order.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import database.RealmController;

import helpers.Utils;

import io.realm.p0_2;

public class RecentDialog extends Dialog {
    public RecentDialog(Context context, int type) {
        super(context);
        // Type 0 means channels, 1 movies and anything else series; only streams with a positive
        // lastWatched appear, and series take no search text.
        p0_2 recent = type == 0 ? RealmController.getRecentChannels(context, "", Utils.getLiveSortOrder(context))
                : type == 1 ? RealmController.getRecentMovies(context, "", Utils.getMovieSortOrder(context))
                : RealmController.getRecentSeries(context, Utils.getSeriesSortOrder(context));
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, recent));
        setContentView(list);
    }
}
