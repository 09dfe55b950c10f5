package tv.vivo.player.activities;

import android.app.Activity;

/**
 * The playlists screen; its title comes from the manifest.
 */
public class PlayListActivity extends Activity {
}
