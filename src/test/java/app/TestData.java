package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import database.RealmController;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import storage.DatabaseHandler;

/** Stored rows and loaded content as the back end and a playlist would give them. */
public final class TestData {
    public static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 group-title=\"News\" catchup=\"default\",BBC News\nhttp://tv/live/1.ts\n"
            + "#EXTINF:-1 group-title=\"News\" catchup=\"default\",Al Jazeera\nhttp://tv/live/2.ts\n"
            + "#EXTINF:-1 tvg-name=\"x,y\" group-title=\"Sport\" catchup=\"shift\",ESPN\nhttp://tv/live/3.ts\n"
            + "#EXTINF:-1 group-title=\"Drama\",Zorro\nhttp://tv/movie/4.mp4\n"
            + "#EXTINF:-1 group-title=\"Drama\",Alien\nhttp://tv/movie/5.mp4\n"
            + "#EXTINF:-1 group-title=\"Kids\",Bluey\nhttp://tv/series/6.mp4\n";

    public static void sql(String sql, Object... args) {
        try (DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication())) {
            handler.getWritableDatabase().execSQL(sql, args);
        }
    }

    public static void load(String m3u) throws IOException {
        RealmController.load(new ByteArrayInputStream(m3u.getBytes()));
    }

    /** Clicks a menu entry; menus are the scrolling column of the activity's buttons. */
    public static void click(Activity activity, int action) {
        ViewGroup menu = (ViewGroup) ((ViewGroup) content(activity.getWindow().getDecorView())).getChildAt(0);
        int first = 0;
        while (!(menu.getChildAt(first) instanceof Button)) {
            first++;
        }
        menu.getChildAt(first + action).performClick();
        idle();
    }

    public static View content(View root) {
        return ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static View content(Dialog dialog) {
        return content(dialog.getWindow().getDecorView());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
