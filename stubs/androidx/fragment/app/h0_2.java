// Stand-in for the fragment library's fragment manager.
package androidx.fragment.app;

import java.util.HashMap;

public class h0_2 {
    public final s_2 activity;
    public final HashMap<String, p_2> fragments = new HashMap<>();
    public boolean stateSaved;

    public h0_2(s_2 activity) {
        this.activity = activity;
    }

    public void K() {
        stateSaved = false;
    }

    public p_2 A(String tag) {
        return fragments.get(tag);
    }
}
