// Stand-in for the material library's swipe-dismiss behaviour.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int c_3;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public boolean r(View view) {
        return true;
    }
}
