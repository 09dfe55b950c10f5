// Stand-in for the TV list library's pending selection move.
package androidx.leanback.widget;

public class n_2 {
    public final p_2 u;
    public final p_2.Grid b;
    public boolean s;
    public int t;
    public int a = -1;
    public boolean stopped;

    public n_2(p_2 owner, int moves) {
        u = owner;
        b = owner.q;
        t = moves;
    }

    public void h() {
        stopped = true;
    }
}
