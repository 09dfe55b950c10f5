/*
 * Tests the home screen by clicking menu entries by position and checking which activity starts or
 * which dialog shows. Rows are written with sql() before starting the activity that should see
 * them, and reload is exercised against a local HTTP server that serves the M3U fixture. Positions
 * used: 0 notifications, 1 catch-up, 2 playlists, 3, 9 and 10 the live, movie and series
 * categories, 4 settings, 5 search, 6 account, 7 exit, 8 reload, 11 favourites.
 */
package tv.vivo.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.AppTestCase;

import com.sun.net.httpserver.HttpServer;

import database.RealmController;

import dialogs.AccountDialog;
import dialogs.ConfirmDialog;
import dialogs.NotificationDialog;

import iptv.tiivi.player.R;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestCase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startsAsLauncherWithTwelveEntries() {
        HomeActivity home = start(HomeActivity.class, null);
        // The menu column is the parent of the live entry; the test expects 14 child views in it
        // and the progress view hidden after setup.
        ViewGroup menu = (ViewGroup) home.findViewById(R.id.menu_live).getParent();
        assertEquals(14, menu.getChildCount());
        assertEquals(View.GONE, home.progress.getVisibility());
    }

    @Test
    public void notificationsMarkSeenAndList() {
        HomeActivity empty = start(HomeActivity.class, null);
        // The badge is forced visible while no notifications are stored. Opening the dialog leaves
        // last_seen_notification at 0 and the badge untouched.
        empty.findViewById(R.id.badge_notification).setVisibility(View.VISIBLE);
        shown(empty, 0, NotificationDialog.class);
        assertEquals(0, empty.prefs.getLong("last_seen_notification"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.badge_notification).getVisibility());
        // Two notifications are stored, with times 100 and 200. Opening the dialog stores the
        // newest time, 200, hides the badge, and lists the newest first as title and body on two
        // lines.
        sql("INSERT INTO notifications VALUES (?, ?, ?), (?, ?, ?)", "Hello", "First", 100, "News", "Second", 200);
        HomeActivity home = start(HomeActivity.class, null);
        View badge = home.findViewById(R.id.badge_notification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        NotificationDialog dialog = shown(home, 0, NotificationDialog.class);
        assertEquals(200, home.prefs.getLong("last_seen_notification"));
        assertEquals(View.GONE, badge.getVisibility());
        ViewGroup list = dialog.findViewById(R.id.notification_list);
        assertEquals("News\nSecond", ((TextView) list.getChildAt(0)).getText().toString());
        // A new home screen compares against the stored 200, so its badge starts hidden.
        assertEquals(View.GONE, start(HomeActivity.class, null).findViewById(R.id.badge_notification).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class, null);
        Class<?>[] screens = {null, CatchUpActivity.class, PlayListActivity.class, null,
                SettingsSecondaryActivity.class, SearchActivity.class};
        // Null slots are entries that show dialogs instead of starting activities, so they are
        // skipped.
        for (int action = 1; action < screens.length; action++) {
            if (screens[action] != null) {
                click(home, action);
                assertEquals(screens[action].getName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Entry 11 starts a screen with the is_favorites extra set to true.
        click(home, 11);
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("is_favorites", false));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "television")
    public void settingsOnTvIsThePrimaryScreen() {
        HomeActivity home = start(HomeActivity.class, null);
        // Under the television qualifier, entry 4 opens SettingsActivity instead of
        // SettingsSecondaryActivity.
        click(home, 4);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryMenusListTheirType() throws Exception {
        assertCategoryMenus(start(HomeActivity.class, null), 3, 9, 10);
    }

    @Test
    public void accountShowsStoredValues() {
        // The values come from three tables: words gives the header, app_info gives the MAC,
        // device key and expiry, and playlists gives the playlist expiry. The dialog shows
        // 2031-01-01 from playlists, not the playlist expiry text stored in words.
        sql("INSERT INTO words (user_account, expire_date, playlist_expire_date) VALUES (?, ?, ?)",
                "Account", "Expires", "Playlist expires");
        sql("INSERT INTO app_info VALUES (?, ?, ?)", "00:1A", "KEY9", "2030-05-01");
        sql("INSERT INTO playlists VALUES (?, ?, ?, ?)", "Mine", "no-such-url", "2031-01-01", 1);
        HomeActivity home = start(HomeActivity.class, null);
        Dialog dialog = shown(home, 6, AccountDialog.class);
        View root = dialog.getWindow().getDecorView();
        assertEquals("Account", text(root, R.id.header_text));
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
        // Both a far-future date and an unparseable one show "-"; the DELETE keeps a single
        // app_info row in each pass.
        for (String expiry : new String[]{"2440-01-01", "soon"}) {
            sql("DELETE FROM app_info");
            sql("INSERT INTO app_info VALUES (?, ?, ?)", "00:1A", "KEY9", expiry);
            Dialog dialog = shown(start(HomeActivity.class, null), 6, AccountDialog.class);
            assertEquals("-", text(dialog.getWindow().getDecorView(), R.id.txt_expire));
        }
    }

    @Test
    public void exitAsksFirst() {
        HomeActivity home = start(HomeActivity.class, null);
        Dialog dialog = shown(home, 7, ConfirmDialog.class);
        // button2 is the negative button, which closes the dialog and keeps the activity running;
        // button1, the positive button, finishes it.
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        shown(home, 7, ConfirmDialog.class).findViewById(android.R.id.button1).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void reloadDownloadsThePlaylistOrShowsTheError() throws Exception {
        // Port 0 picks a free port. The handler answers each request with the fixture, and length
        // 0 means chunked output.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(M3U.getBytes());
            exchange.close();
        });
        server.start();
        HomeActivity home = start(HomeActivity.class, null);
        // An empty playlist is loaded first so that the later count of 6 comes from the download.
        load("");
        sql("INSERT INTO playlists VALUES (?, ?, ?, ?)", "Mine",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u", "", 1);
        click(home, 8);
        // The progress view is shown straight away, and await polls until the reload hides it.
        assertEquals(View.VISIBLE, home.progress.getVisibility());
        await(() -> home.progress.getVisibility() == View.GONE);
        // A search with an empty term and false returns all six fixture entries.
        assertEquals(6, RealmController.search("", false).size());
        assertNull(ShadowToast.getLatestToast());
        // Once the server has stopped, the same reload fails and shows the network_error toast.
        server.stop(0);
        click(home, 8);
        await(() -> home.progress.getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
