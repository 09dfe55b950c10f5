/*
 * Dialog that lists the stored notifications as text rows once initViews is called.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import iptv.tiivi.player.R;

import storage.DatabaseHandler;

public class NotificationDialog extends Dialog {
    public final int kind;

    public NotificationDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        setTitle(R.string.notifications);
    }

    /**
     * Needs a content view with notification_list already set; rows come newest first, each with
     * title and message on two lines, and a NULL column prints as 'null'.
     */
    public void initViews() {
        LinearLayout list = findViewById(R.id.notification_list);
        for (String[] notification : new DatabaseHandler(getContext()).getNotifications()) {
            TextView view = new TextView(getContext());
            view.setText(notification[0] + "\n" + notification[1]);
            view.setTextColor(0xFFFFFFFF);
            list.addView(view);
        }
    }
}
