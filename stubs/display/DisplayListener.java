// Stand-in for the player library's default display listener.
package display;

import android.view.Display;

public interface DisplayListener {
    void onDefaultDisplayChanged(Display display);
}
