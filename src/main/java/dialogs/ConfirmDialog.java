/*
 * Builds a two-button confirmation dialog in code, with a title chosen by kind.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import iptv.tiivi.player.R;

/**
 * Asks to exit (kind 4) or to add a playlist source (kind 0); Yes runs listener, No dismisses.
 */
public class ConfirmDialog extends Dialog {
    public View.OnClickListener listener;

    public ConfirmDialog(Context context, int kind) {
        super(context);
        // Any kind other than 4 gets the add-playlist title.
        setTitle(kind == 4 ? R.string.confirm_exit : R.string.confirm_add_playlist);
        Button yes = new Button(context);
        yes.setId(android.R.id.button1);
        yes.setText(R.string.yes);
        // The lambda reads listener at click time, so it can be set after construction, but it
        // must be set before Yes is pressed or the click throws NullPointerException.
        yes.setOnClickListener(view -> listener.onClick(view));
        Button no = new Button(context);
        no.setId(android.R.id.button2);
        no.setText(R.string.no);
        no.setOnClickListener(view -> dismiss());
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(yes);
        buttons.addView(no);
        setContentView(buttons);
    }
}
