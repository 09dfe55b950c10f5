/*
 * Shows the catch-up streams of one category, passed in as the 'category_id' extra, under a search
 * box.
 */
package tv.vivo.player.activities;

import adapters.CatchUpChannelAdapter;

import android.app.Activity;
import android.os.Bundle;

import app.listeners.FilterTextWatcher;

import database.RealmController;

import helpers.Utils;

import io.realm.p0_2;

public class CatchUpChannelsActivity extends Activity {
    public String categoryId;
    public String searchText = "";
    public p0_2 channels;
    public CatchUpChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("category_id");
        // Sorted by the live sort order; without the extra, categoryId is null, no stream id
        // equals it, and the list is empty.
        channels = RealmController.searchCatchUpChannels(this, searchText, categoryId, Utils.getLiveSortOrder(this));
        adapter = new CatchUpChannelAdapter(this, channels);
        setContentView(Utils.searchList(this, new FilterTextWatcher(this, 1), adapter));
    }
}
