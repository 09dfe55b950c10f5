// Stand-in for the TV list library's grid layout manager.
package androidx.leanback.widget;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class p_2 {
    public static final Rect c0 = new Rect();
    public final ArrayList<View> children = new ArrayList<>();
    public final Grid q = new Grid(this);
    public final Grid a = q;
    public final Recycler y = new Recycler();
    public final Orientation s = new Orientation();
    public final State t = new State();
    public final Reversal S = new Reversal();
    public final z0_2 U = new z0_2();
    public final x0_2 Z = new x0_2();
    public n_2 D;
    public int u, z, r, G, B, Q = 1, F = -1, rowSize;
    public boolean hasFocus;

    public View s(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    public void B(Rect rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public int Z0(int rowIndex) {
        return rowIndex * rowSize;
    }

    public void e1(View view, int rowIndex, int start, int end, int secondary) {
        int size = r == 0 ? view.getMeasuredHeight() : view.getMeasuredWidth();
        if (r == 0) {
            view.layout(start, secondary, end, secondary + size);
        } else {
            view.layout(secondary, start, secondary + size, end);
        }
    }

    public void A1() {
    }

    public int k1(int moves, boolean preventScroll) {
        return moves;
    }

    public boolean c1() {
        return B >= t.b() - 1;
    }

    public int H() {
        return children.size();
    }

    public boolean R() {
        return hasFocus;
    }

    public void b(View view, int index, boolean disappearing) {
        children.add(index == -1 ? children.size() : index, view);
    }

    public void S0() {
    }

    public void g1(View view) {
    }

    public static int W0(View view) {
        return view.getMeasuredWidth();
    }

    public static int V0(View view) {
        return view.getMeasuredHeight();
    }

    public void C0(Recycler recycler, int position, View view) {
        children.remove(view);
    }

    public void w0(View view, Recycler recycler) {
        children.remove(view);
    }

    public static class Grid {
        public final p_2 r_3;

        Grid(p_2 layout) {
            r_3 = layout;
        }

        public View E(int position) {
            return r_3.s(position - r_3.u);
        }

        public void H(View view) {
        }

        public int J(View view) {
            return r_3.children.indexOf(view) + r_3.u;
        }
    }

    public static class Recycler {
        public final ArrayList<View> views = new ArrayList<>();

        public View d(int index) {
            return views.get(index);
        }
    }

    /**
     * Always measures with left and right edges, whatever the orientation, unlike the library's
     * orientation helpers, which have a vertical form that uses top and bottom.
     */
    public static class Orientation {
        public int b(View view) {
            return view.getRight();
        }

        public int e(View view) {
            return view.getLeft();
        }
    }

    public static class State {
        public int count;
        public boolean g;

        public int b() {
            return count;
        }
    }

    public static class Reversal {
        public boolean c;
    }
}
