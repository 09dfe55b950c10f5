/*
 * Searches all loaded streams by name under a search box, optionally only favourites.
 */
package tv.vivo.player.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import app.listeners.FilterTextWatcher;

import database.RealmController;

import helpers.Utils;

public class SearchActivity extends Activity {
    public String searchText = "";
    ArrayAdapter<Object> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        setContentView(Utils.searchList(this, new FilterTextWatcher(this, 2), adapter));
        // The first call, with empty searchText, lists every stream.
        search();
    }

    public void search() {
        adapter.clear();
        // 'is_favorites' defaults to false; the results keep playlist order and replace the
        // previous contents.
        adapter.addAll(RealmController.search(searchText, getIntent().getBooleanExtra("is_favorites", false)));
    }
}
