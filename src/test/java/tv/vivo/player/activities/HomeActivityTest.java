package tv.vivo.player.activities;

import static app.TestData.click;
import static app.TestData.content;
import static app.TestData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.TestData;

import com.sun.net.httpserver.HttpServer;

import database.RealmController;

import dialogs.AccountDialog;
import dialogs.CategoryDialog;
import dialogs.ConfirmDialog;
import dialogs.NotificationDialog;

import fragments.CategorySearchFragment;

import iptv.tiivi.player.R;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startsAsLauncherWithTwelveEntries() {
        HomeActivity home = start();
        ViewGroup menu = (ViewGroup) home.findViewById(R.id.menu_live).getParent();
        assertEquals(14, menu.getChildCount());
        assertEquals(View.GONE, home.progress.getVisibility());
    }

    @Test
    public void notificationsMarkSeenAndList() {
        sql("INSERT INTO notifications VALUES (?, ?, ?), (?, ?, ?)", "Hello", "First", 100, "News", "Second", 200);
        HomeActivity home = start();
        View badge = home.findViewById(R.id.badge_notification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(home, 0);
        assertEquals(200, home.prefs.getLong("last_seen_notification"));
        assertEquals(View.GONE, badge.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NotificationDialog);
        ViewGroup list = dialog.findViewById(R.id.notification_list);
        assertEquals("News\nSecond", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, start().findViewById(R.id.badge_notification).getVisibility());
    }

    @Test
    public void noNotificationsSavesNothing() {
        HomeActivity home = start();
        View badge = home.findViewById(R.id.badge_notification);
        badge.setVisibility(View.VISIBLE);
        click(home, 0);
        assertEquals(0, home.prefs.getLong("last_seen_notification"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void entriesOpenTheirScreens() {
        HomeActivity home = start();
        Class<?>[] screens = {null, CatchUpActivity.class, PlayListActivity.class, null,
                SettingsSecondaryActivity.class, SearchActivity.class};
        for (int action = 1; action < screens.length; action++) {
            if (screens[action] != null) {
                click(home, action);
                assertEquals(screens[action].getName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
        click(home, 11);
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("is_favorites", false));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "television")
    public void settingsOnTvIsThePrimaryScreen() {
        HomeActivity home = start();
        click(home, 4);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryMenusListTheirTypeAndSearchOne() throws Exception {
        TestData.load(TestData.M3U);
        HomeActivity home = start();
        int[] actions = {3, 9, 10};
        String[] firstCategory = {"News", "Drama", "Kids"};
        for (int i = 0; i < 3; i++) {
            click(home, actions[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CategoryDialog);
            ListView list = (ListView) content(dialog);
            assertEquals(firstCategory[i], list.getAdapter().getItem(0).toString());
        }
        click(home, 9);
        ((ListView) content(ShadowDialog.getLatestDialog())).performItemClick(null, 0, 0);
        CategorySearchFragment fragment = (CategorySearchFragment) home.i().A("category_search");
        assertTrue(fragment.dialog.isShowing());
        assertEquals(2, fragment.adapter.getCount());
        assertEquals("Zorro", fragment.adapter.getItem(0).toString());
    }

    @Test
    public void accountShowsStoredValues() {
        sql("INSERT INTO words (user_account, expire_date, playlist_expire_date) VALUES (?, ?, ?)",
                "Account", "Expires", "Playlist expires");
        sql("INSERT INTO app_info VALUES (?, ?, ?)", "00:1A", "KEY9", "2030-05-01");
        sql("INSERT INTO playlists VALUES (?, ?, ?, ?)", "Mine", "no-such-url", "2031-01-01", 1);
        HomeActivity home = start();
        click(home, 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AccountDialog);
        View root = dialog.getWindow().getDecorView();
        assertEquals("Account", text(root, R.id.header_text));
        assertEquals("Expires", text(root, R.id.str_expire));
        assertEquals("KEY9", text(root, R.id.txt_device));
        assertEquals("00:1A", text(root, R.id.mac));
        assertEquals("2031-01-01", text(root, R.id.txt_playlist_expiry_date));
        assertEquals("2030-05-01", text(root, R.id.txt_expire));
        root.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void accountKeepsLayoutTextForFarOrBadExpiry() {
        sql("INSERT INTO playlists VALUES (?, ?, ?, ?)", "Mine", "no-such-url", "", 1);
        for (String expiry : new String[]{"2440-01-01", "soon"}) {
            sql("DELETE FROM app_info");
            sql("INSERT INTO app_info VALUES (?, ?, ?)", "00:1A", "KEY9", expiry);
            click(start(), 6);
            assertEquals("-", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_expire));
        }
    }

    @Test
    public void exitAsksFirst() {
        HomeActivity home = start();
        click(home, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        click(home, 7);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void reloadDownloadsThePlaylistOrShowsTheError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", exchange -> {
            byte[] body = TestData.M3U.getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HomeActivity home = start();
        TestData.load("");
        sql("INSERT INTO playlists VALUES (?, ?, ?, ?)", "Mine",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u", "", 1);
        click(home, 8);
        assertEquals(View.VISIBLE, home.progress.getVisibility());
        TestData.await(() -> home.progress.getVisibility() == View.GONE);
        assertEquals(6, RealmController.search("", false).size());
        assertNull(ShadowToast.getLatestToast());
        server.stop(0);
        click(home, 8);
        TestData.await(() -> home.progress.getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
