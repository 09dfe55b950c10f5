// Stand-in for the player library's display helper.
package video;

import display.DisplayListener;

public interface DisplayHelper {
    void register(DisplayListener listener);

    void unregister();
}
