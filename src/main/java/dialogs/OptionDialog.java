/*
 * Options dialog that carries a kind number and, when built from an OptionCallback, that callback
 * as well.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import callbacks.OptionCallback;

import iptv.tiivi.player.R;

public class OptionDialog extends Dialog {
    public int kind;
    public OptionCallback callback;

    public OptionDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        setTitle(R.string.options);
    }

    /**
     * Takes the kind from the callback; the int constructor leaves callback null.
     */
    public OptionDialog(Context context, OptionCallback callback) {
        this(context, callback.kind);
        this.callback = callback;
    }
}
