// Stand-in for the TV list library's saved child states.
package androidx.leanback.widget;

import collection.LruStore;

public class x0_2 {
    public LruStore c;
}
