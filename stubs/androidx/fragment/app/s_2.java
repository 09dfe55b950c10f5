// Stand-in for the fragment library's activity with fragments.
package androidx.fragment.app;

import android.app.Activity;

public class s_2 extends Activity {
    public final h0_2 p = new h0_2(this);

    public h0_2 i() {
        return p;
    }
}
