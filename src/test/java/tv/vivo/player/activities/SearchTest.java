package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.TestData;

import database.RealmController;

import fragments.CategorySearchFragment;

import helpers.Utils;

import iptv.tiivi.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void load() throws Exception {
        TestData.load(TestData.M3U);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ListView type(Activity activity, String text) {
        ViewGroup screen = (ViewGroup) TestData.content(activity.getWindow().getDecorView());
        ((EditText) screen.getChildAt(0)).setText(text);
        return (ListView) screen.getChildAt(1);
    }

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
        assertEquals("News;Sport;", names(catchUp.adapter));
        ListView list = type(catchUp, "SPO");
        assertEquals("SPO", catchUp.searchText);
        assertEquals("Sport;", names(list.getAdapter()));
        list.performItemClick(null, 0, 0);
        assertEquals("1", shadowOf(catchUp).getNextStartedActivity().getStringExtra("category_id"));
    }

    @Test
    public void catchUpChannelsAreSortedAndFiltered() {
        Intent intent = new Intent().putExtra("category_id", "0");
        assertEquals("BBC News;Al Jazeera;", names(start(CatchUpChannelsActivity.class, intent).adapter));
        Utils.preferences(RuntimeEnvironment.getApplication()).edit().putInt("live_sort_order", 1).apply();
        CatchUpChannelsActivity channels = start(CatchUpChannelsActivity.class, intent);
        assertEquals("Al Jazeera;BBC News;", names(channels.adapter));
        type(channels, "bbc");
        assertEquals("BBC News;", names(channels.adapter));
        assertEquals(channels.channels, channels.adapter.channels);
    }

    @Test
    public void searchListsEveryTypeOrOnlyFavourites() {
        assertEquals("Al Jazeera;Alien;", names(type(start(SearchActivity.class, null), "al").getAdapter()));
        RealmController.search("Alien", false).get(0).favourite = true;
        SearchActivity favourites = start(SearchActivity.class, new Intent().putExtra("is_favorites", true));
        assertEquals("Alien;", names(type(favourites, "al").getAdapter()));
    }

    @Test
    public void categorySearchFiltersTheCategoryOfItsType() {
        HomeActivity home = start(HomeActivity.class, null);
        home.openMenu(R.id.menu_movie);
        ((ListView) TestData.content(ShadowDialog.getLatestDialog())).performItemClick(null, 0, 0);
        CategorySearchFragment fragment = (CategorySearchFragment) home.i().A("category_search");
        fragment.searchInput.setText("ZOR");
        assertEquals("ZOR", fragment.searchText);
        assertEquals("Zorro;", names(fragment.adapter));
    }

    @Test
    public void queriesKeepTypeCategoryAndPlaylistNames() {
        assertEquals("[]", RealmController.searchMovies(null, "0", "", 0).toString());
        assertEquals("[ESPN]", RealmController.searchLiveChannels(null, "1", "", 0).toString());
        assertEquals("[Bluey]", RealmController.searchSeries(null, "3", "", 1).toString());
    }
}
