// Stand-in for the list library's child layout params with their view holder.
package recycler;

import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.LayoutParams {
    public final Holder holder = new Holder();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public static class Holder {
        public boolean removed;

        public boolean isRemoved() {
            return removed;
        }
    }
}
