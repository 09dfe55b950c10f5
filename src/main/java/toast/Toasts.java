/*
 * Builds a toast with duration as the first argument; the caller still has to call show().
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {
    public static Toast make(int duration, Context context, String text) {
        return Toast.makeText(context, text, duration);
    }
}
