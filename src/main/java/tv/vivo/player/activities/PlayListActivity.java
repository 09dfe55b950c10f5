/*
 * Activity with no behaviour of its own; ConfirmAction opens it from settings.
 */
package tv.vivo.player.activities;

import android.app.Activity;

public class PlayListActivity extends Activity {
}
