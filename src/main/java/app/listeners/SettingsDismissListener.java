/*
 * Dismiss listener that recreates the settings activity each time a dialog closes, whatever its
 * kind, so onCreate runs again and the screen is rebuilt.
 */
package app.listeners;

import android.content.DialogInterface;

import tv.vivo.player.activities.SettingsActivity;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsActivity settings;
    public final int kind;

    public SettingsDismissListener(SettingsActivity settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        settings.recreate();
    }
}
