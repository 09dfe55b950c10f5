/*
 * Tests the catch-up, channel, global and category search screens against the M3U fixture, which
 * is loaded before each test. Screens are driven by typing into the first child of the layout
 * root, an EditText, and then reading the list or adapter. Matches in these tests ignore case.
 * Category ids take the form of content type, a colon and the group name, as in 0:Sport.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.AppTestCase;

import database.RealmController;

import fragments.CategorySearchFragment;

import helpers.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestCase {

    @Before
    public void load() throws Exception {
        load(M3U);
    }

    /**
     * Assumes that the layout root holds the search field at index 0 and the list at index 1.
     */
    static ListView type(Activity activity, String text) {
        ViewGroup screen = (ViewGroup) content(activity.getWindow().getDecorView());
        ((EditText) screen.getChildAt(0)).setText(text);
        return (ListView) screen.getChildAt(1);
    }

    /**
     * Appends each item's text followed by ';', for example "News;Sport;"; an empty adapter gives
     * "".
     */
    static String names(ListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.append(adapter.getItem(i)).append(';');
        }
        return names.toString();
    }

    @Test
    public void catchUpFiltersCategoriesAndOpensOne() {
        CatchUpActivity catchUp = start(CatchUpActivity.class, null);
        // Only groups with catch-up channels are listed, so Drama and Kids do not appear.
        assertEquals("News;Sport;", names(catchUp.adapter));
        ListView list = type(catchUp, "SPO");
        assertEquals("SPO", catchUp.searchText);
        assertEquals("Sport;", names(list.getAdapter()));
        list.performItemClick(null, 0, 0);
        // The started screen receives 0:Sport, the content type followed by the group name.
        assertEquals("0:Sport", shadowOf(catchUp).getNextStartedActivity().getStringExtra("category_id"));
    }

    @Test
    public void catchUpChannelsAreSortedAndFiltered() {
        Intent intent = new Intent().putExtra("category_id", "0:News");
        // By default the channels keep playlist order; with live_sort_order set to 1 they are
        // sorted by name.
        assertEquals("BBC News;Al Jazeera;", names(start(CatchUpChannelsActivity.class, intent).adapter));
        Utils.preferences(RuntimeEnvironment.getApplication()).edit().putInt("live_sort_order", 1).apply();
        CatchUpChannelsActivity channels = start(CatchUpChannelsActivity.class, intent);
        assertEquals("Al Jazeera;BBC News;", names(channels.adapter));
        type(channels, "bbc");
        assertEquals("BBC News;", names(channels.adapter));
        // After filtering, the adapter's channels still equal the activity's channels list.
        assertEquals(channels.channels, channels.adapter.channels);
    }

    @Test
    public void searchListsEveryTypeOrOnlyFavourites() {
        // The term "al" matches across types: one live channel and one movie.
        assertEquals("Al Jazeera;Alien;", names(type(start(SearchActivity.class, null), "al").getAdapter()));
        // The favourite flag is set on the model that search returned, and the favourites screen
        // then lists only that entry.
        RealmController.search("Alien", false).get(0).favourite = true;
        SearchActivity favourites = start(SearchActivity.class, new Intent().putExtra("is_favorites", true));
        assertEquals("Alien;", names(type(favourites, "al").getAdapter()));
    }

    @Test
    public void categorySearchFiltersTheCategoryOfItsType() {
        HomeActivity home = start(HomeActivity.class, null);
        // Action 9 lists the movie categories, and clicking the first one, Drama, adds
        // CategorySearchFragment under the tag category_search.
        click(home, 9);
        ((ListView) content(ShadowDialog.getLatestDialog())).performItemClick(null, 0, 0);
        CategorySearchFragment fragment = (CategorySearchFragment) home.i().A("category_search");
        fragment.searchInput.setText("ZOR");
        assertEquals("ZOR", fragment.searchText);
        assertEquals("Zorro;", names(fragment.adapter));
    }

    @Test
    public void queriesKeepTypeCategoryAndPlaylistNames() {
        // Each query keeps to its content type and category: 0:Sport holds one channel and 2:Kids
        // holds one series.
        assertEquals("[ESPN]", RealmController.searchLiveChannels(null, "0:Sport", "", 0).toString());
        assertEquals("[Bluey]", RealmController.searchSeries(null, "2:Kids", "", 1).toString());
    }
}
