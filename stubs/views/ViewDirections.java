// Stand-in for the support library's view layout direction helper.
package views;

import android.view.View;

public final class ViewDirections {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
