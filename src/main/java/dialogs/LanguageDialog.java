/*
 * Plain dialog whose only setup is the language title from string resources.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import iptv.tiivi.player.R;

public class LanguageDialog extends Dialog {
    public LanguageDialog(Context context) {
        super(context);
        setTitle(R.string.language);
    }
}
