/*
 * Dialog titled from the account string; initViews wires its close button.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import iptv.tiivi.player.R;

public class AccountDialog extends Dialog {
    public AccountDialog(Context context) {
        super(context);
        setTitle(R.string.account);
    }

    /**
     * Call only after a content view that holds btn_close has been set; otherwise findViewById
     * returns null and this throws.
     */
    public void initViews() {
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
    }
}
