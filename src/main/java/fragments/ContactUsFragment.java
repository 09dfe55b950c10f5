/*
 * Dialog fragment whose dialog carries only the contact-us title; a new Dialog is built each time
 * onCreateDialog runs.
 */
package fragments;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.p_2;

import iptv.tiivi.player.R;

public class ContactUsFragment extends p_2 {
    @Override
    public Dialog onCreateDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(R.string.contact_us);
        return dialog;
    }
}
