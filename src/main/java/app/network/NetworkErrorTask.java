/*
 * Runs one UI action on the host activity, chosen by type: 0, 1 and 2 each show the same short
 * network-error toast through the application context, while 3, 4 and any other value call
 * setLoading(false). Toasts and loading changes touch the UI, so the task is meant to be run on
 * the main thread, for example by posting it.
 */
package app.network;

import android.widget.Toast;

import iptv.tiivi.player.R;

import toast.Toasts;

public final class NetworkErrorTask implements Runnable {
    /**
     * Fixed per instance; it selects the action, not any detail of the message.
     */
    public final int type;
    public final HostActivity owner;

    public NetworkErrorTask(HostActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Toasts.make(Toast.LENGTH_SHORT, this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.network_error))
                        .show();
                break;
            case 1:
                Toasts.make(Toast.LENGTH_SHORT, this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.network_error))
                        .show();
                break;
            case 2:
                Toasts.make(Toast.LENGTH_SHORT, this.owner.getApplicationContext(), this.owner.getResources().getString(R.string.network_error))
                        .show();
                break;
            case 3:
                this.owner.setLoading(false);
                break;
            case 4:
                this.owner.setLoading(false);
                break;
            default:
                this.owner.setLoading(false);
                break;
        }
    }
}
