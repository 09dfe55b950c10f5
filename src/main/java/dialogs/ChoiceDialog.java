/*
 * Dialog titled from the choices string that keeps the kind number it was created with.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import iptv.tiivi.player.R;

public class ChoiceDialog extends Dialog {
    public final int kind;

    public ChoiceDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        setTitle(R.string.choices);
    }
}
