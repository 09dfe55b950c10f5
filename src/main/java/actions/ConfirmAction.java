/*
 * Click handler that closes a confirmation dialog and then opens the playlist screen, using the
 * settings activity it was built with.
 */
package actions;

import android.content.Intent;
import android.view.View;

import dialogs.ConfirmDialog;

import tv.vivo.player.activities.PlayListActivity;
import tv.vivo.player.activities.SettingsActivity;

public final class ConfirmAction implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity settings;
    public final ConfirmDialog dialog;

    public ConfirmAction(int kind, SettingsActivity settings, ConfirmDialog dialog) {
        this.kind = kind;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The settings activity serves both as the Intent's context and as the activity that
        // starts PlayListActivity.
        settings.startActivity(new Intent(settings, PlayListActivity.class));
    }
}
