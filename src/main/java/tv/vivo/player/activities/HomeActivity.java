/*
 * Home screen built from the home_menu array, with a notification badge and a progress bar added
 * on top. After the screen is built, it downloads the current playlist on a background thread and
 * loads it into RealmController. setLoading toggles the progress bar, so it works only once
 * onCreate has created that bar. openMenu turns a menu id into a CategoryDialog for one content
 * type.
 */
package tv.vivo.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.listeners.HomeMenuClickListener;
import app.network.HostActivity;
import app.network.NetworkErrorTask;

import database.RealmController;

import dialogs.CategoryDialog;

import helpers.PreferenceHelper;
import helpers.Utils;

import iptv.tiivi.player.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import storage.DatabaseHandler;

import tv.vivo.player.models.PlaylistModel;

public class HomeActivity extends HostActivity {
    public long lastNotification;
    public PreferenceHelper prefs;
    /**
     * Created in onCreate before reloadContent, which calls setLoading.
     */
    View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PreferenceHelper(this);
        ScrollView screen = Utils.menu(this, R.array.home_menu, action -> new HomeMenuClickListener(this, action));
        LinearLayout menu = (LinearLayout) screen.getChildAt(0);
        // Ids are set while the buttons still sit at their array indexes, because the badge and
        // progress bar inserted at index 0 below shift every button down by two; home_menu needs
        // at least 11 entries or getChildAt returns null here.
        menu.getChildAt(3).setId(R.id.menu_live);
        menu.getChildAt(9).setId(R.id.menu_movie);
        menu.getChildAt(10).setId(R.id.menu_series);
        TextView badge = new TextView(this);
        badge.setId(R.id.badge_notification);
        badge.setText(R.string.new_notifications);
        badge.setBackgroundColor(0xFFD32F2F);
        lastNotification = new DatabaseHandler(this).getLastNotification();
        // The badge shows only when the newest notification's created value exceeds the saved one,
        // which defaults to 0; an empty table gives 0, so the badge stays hidden.
        boolean unseen = lastNotification > prefs.getLong("last_seen_notification");
        badge.setVisibility(unseen ? View.VISIBLE : View.GONE);
        menu.addView(badge, 0);
        progress = new ProgressBar(this);
        // Added at index 0 after the badge, so the progress bar ends up above it.
        menu.addView(progress, 0);
        setContentView(screen);
        reloadContent();
    }

    @Override
    public void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void openMenu(int menuId) {
        String kind = menuId == R.id.menu_live ? "live_category"
                : menuId == R.id.menu_movie ? "vod_category" : "series_category";
        new CategoryDialog(this, kind).show();
    }

    public void reloadContent() {
        setLoading(true);
        PlaylistModel playlist = new DatabaseHandler(this).getCurrentPlaylist();
        // With no current playlist row, loading is switched off at once and nothing is fetched.
        if (playlist == null) {
            setLoading(false);
            return;
        }
        // The download and parsing run off the UI thread; their results reach the UI only through
        // runOnUiThread.
        new Thread(() -> {
            try (InputStream input = new URL(playlist.getUrl()).openStream()) {
                RealmController.load(input);
            } catch (IOException e) {
                // A failed download or read posts the kind 0 task first; the kind 3 task below
                // runs in both cases.
                runOnUiThread(new NetworkErrorTask(this, 0));
            }
            runOnUiThread(new NetworkErrorTask(this, 3));
        }).start();
    }
}
