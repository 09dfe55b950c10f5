/*
 * Menu click handler that finishes the home activity when its kind is 3; with any other kind the
 * click does nothing.
 */
package app.listeners;

import android.view.View;

import tv.vivo.player.activities.HomeActivity;

public final class HomeActionListener implements View.OnClickListener {
    public final HomeActivity home;
    public final int kind;

    public HomeActionListener(HomeActivity home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            home.finish();
        }
    }
}
