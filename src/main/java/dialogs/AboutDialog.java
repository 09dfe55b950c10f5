/*
 * Plain dialog whose only setup is the about title from string resources.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import iptv.tiivi.player.R;

public class AboutDialog extends Dialog {
    public AboutDialog(Context context) {
        super(context);
        setTitle(R.string.about);
    }
}
