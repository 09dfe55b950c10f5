/*
 * Plain dialog whose only setup is the parental-control title from string resources.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import iptv.tiivi.player.R;

public class ParentalControlDialog extends Dialog {
    public ParentalControlDialog(Context context) {
        super(context);
        setTitle(R.string.parental_control);
    }
}
