// Stand-in for the TV list library's grid child layout params.
package androidx.leanback.widget;

import recycler.ItemLayoutParams;

public class m_2 extends ItemLayoutParams {
    public m_2(int width, int height) {
        super(width, height);
    }
}
