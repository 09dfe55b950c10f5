// Stand-in for the fragment library's fragment transaction.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    final h0_2 manager;
    final ArrayList<p_2> removed = new ArrayList<>();

    public a_2(h0_2 manager) {
        this.manager = manager;
    }

    public void h(p_2 fragment) {
        removed.add(fragment);
    }

    public void c() {
        for (p_2 fragment : removed) {
            manager.fragments.values().remove(fragment);
            fragment.dialog.dismiss();
        }
    }
}
