/*
 * Lists the categories that hold at least one catch-up stream under a search box, and opens
 * CatchUpChannelsActivity for the tapped category.
 */
package tv.vivo.player.activities;

import adapters.CatchUpAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.listeners.FilterTextWatcher;

import database.RealmController;

import helpers.Utils;

import tv.vivo.player.models.CategoryModel;

public class CatchUpActivity extends Activity {
    public String searchText = "";
    public CatchUpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The initial empty searchText matches every name, so all catch-up categories appear at
        // first.
        adapter = new CatchUpAdapter(this, RealmController.searchCatchUp(this, searchText));
        // The FilterTextWatcher of kind 0 belongs to this screen; searchList puts the ListView at
        // child 1, which the next line casts.
        LinearLayout screen = Utils.searchList(this, new FilterTextWatcher(this, 0), adapter);
        ((ListView) screen.getChildAt(1)).setOnItemClickListener((list, view, position, id) -> {
            Intent intent = new Intent(this, CatchUpChannelsActivity.class);
            // Items are CategoryModel because searchCatchUp returns categories; the 'category_id'
            // key must match the one CatchUpChannelsActivity reads.
            intent.putExtra("category_id", ((CategoryModel) adapter.getItem(position)).getId());
            startActivity(intent);
        });
        setContentView(screen);
    }
}
