/*
 * Plain dialog whose only setup is the home-settings title from string resources.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import iptv.tiivi.player.R;

public class HomeSettingsDialog extends Dialog {
    public HomeSettingsDialog(Context context) {
        super(context);
        setTitle(R.string.home_settings);
    }
}
