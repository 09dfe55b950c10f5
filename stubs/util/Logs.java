// Stand-in for the player library's logger and its initialization flag.
package util;

import android.util.Log;

public final class Logs {
    public static final Object lock = new Object();
    public static boolean initialized;

    public static void log(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
