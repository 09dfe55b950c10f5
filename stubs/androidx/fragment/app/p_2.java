// Stand-in for the fragment library's dialog fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;

public class p_2 {
    public Dialog dialog;

    /**
     * No transaction here, unlike the library's show.
     */
    public void K(h0_2 manager, String tag) {
        dialog = onCreateDialog(manager.activity);
        manager.fragments.put(tag, this);
        dialog.show();
    }

    public Dialog onCreateDialog(Context context) {
        return new Dialog(context);
    }
}
