// Stand-in for the TV list library's saved child states.
package androidx.leanback.widget;

import android.util.SparseArray;

import androidx.collection.LruCache;

public class x0_2 {
    public LruCache<String, SparseArray> c;
}
