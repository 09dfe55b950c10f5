// Stand-in for the support library's view offset helper.
package views;

import android.view.View;

public final class ViewOffsets {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
