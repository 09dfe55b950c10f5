/*
 * Stores and reads long values in the same preferences file that Utils.preferences opens.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = Utils.preferences(context);
    }

    public void saveLong(long value, String key) {
        // apply writes to disk asynchronously, but the new value can be read at once.
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns 0 for a key that was never saved.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }
}
