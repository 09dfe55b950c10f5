/*
 * Shared helpers for Robolectric tests. They start an activity through its full lifecycle, write
 * rows straight into the app database, load a playlist through RealmController, and drive menus
 * and dialogs by position. The click and dialog helpers flush the main looper so that posted UI
 * work has run before assertions, while await polls for work that finishes later. M3U is the
 * fixture playlist that several test classes load.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import database.RealmController;

import dialogs.CategoryDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import storage.DatabaseHandler;

/** Stored rows and loaded content, as the back end and a playlist give them, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Six entries in four groups, sorted by URL path into live, movie and series content; only the
     * News and Sport live entries carry catchup attributes. The quoted comma inside tvg-name
     * checks that the title is still read after the attribute list.
     */
    public static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 group-title=\"News\" catchup=\"default\",BBC News\nhttp://tv/live/1.ts\n"
            + "#EXTINF:-1 group-title=\"News\" catchup=\"default\",Al Jazeera\nhttp://tv/live/2.ts\n"
            + "#EXTINF:-1 tvg-name=\"x,y\" group-title=\"Sport\" catchup=\"shift\",ESPN\nhttp://tv/live/3.ts\n"
            + "#EXTINF:-1 group-title=\"Drama\",Zorro\nhttp://tv/movie/4.mp4\n"
            + "#EXTINF:-1 group-title=\"Drama\",Alien\nhttp://tv/movie/5.mp4\n"
            + "#EXTINF:-1 group-title=\"Kids\",Bluey\nhttp://tv/series/6.mp4\n";

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned
     * activity has its views attached.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each call opens and then closes its own DatabaseHandler, so the row is written before the
     * next activity is started; the args bind in order to the ? placeholders.
     */
    public static void sql(String sql, Object... args) {
        try (DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication())) {
            handler.getWritableDatabase().execSQL(sql, args);
        }
    }

    /**
     * Converts the text with the platform default charset and passes it to RealmController.load as
     * a stream.
     */
    public static void load(String m3u) throws IOException {
        RealmController.load(new ByteArrayInputStream(m3u.getBytes()));
    }

    /** Clicks a menu entry; menus are the scrolling column of the activity's buttons. */
    public static void click(Activity activity, int action) {
        // The path runs from the decor view to the content frame, then to the activity's layout
        // root, whose first child is taken as the menu column.
        ViewGroup menu = (ViewGroup) ((ViewGroup) content(activity.getWindow().getDecorView())).getChildAt(0);
        int first = 0;
        // Leading non-Button children are skipped, so action 0 means the first button; the menu
        // must hold at least one Button or this loop never ends.
        while (!(menu.getChildAt(first) instanceof Button)) {
            first++;
        }
        // For example, with two leading non-button views, action 3 clicks child 5; idle() then
        // runs whatever the click posted.
        menu.getChildAt(first + action).performClick();
        idle();
    }

    /** Clicks a menu entry and returns the dialog it shows, checking its type. */
    public static <T extends Dialog> T shown(Activity activity, int action, Class<T> type) {
        click(activity, action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The assertion fails if the latest dialog is no longer showing, and the cast throws if it
        // is of another type.
        assertTrue(dialog.isShowing());
        return type.cast(dialog);
    }

    /** The three actions list the loaded live, movie and series categories. */
    public static void assertCategoryMenus(Activity activity, int... actions) throws IOException {
        // The first category in each list is the first group of that type in M3U order: News for
        // live, Drama for movies, Kids for series, so the actions must be passed in that order.
        load(M3U);
        String[] first = {"News", "Drama", "Kids"};
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) content(shown(activity, actions[i], CategoryDialog.class));
            assertEquals(first[i], list.getAdapter().getItem(0).toString());
        }
    }

    /**
     * Returns the first view placed in the android.R.id.content frame, which is the root of the
     * layout given to setContentView.
     */
    public static View content(View root) {
        return ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static View content(Dialog dialog) {
        return content(dialog.getWindow().getDecorView());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms, at most 500 times (about 5 seconds), and flushes the main looper on each
     * pass so that results posted back from other threads are delivered. On timeout it returns
     * quietly and leaves the caller's next assertion to fail.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
