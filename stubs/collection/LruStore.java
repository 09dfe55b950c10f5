// Stand-in for the list library's saved child state cache.
package collection;

import android.util.LruCache;
import android.util.SparseArray;

public class LruStore extends LruCache<String, SparseArray> {
    public LruStore(int maxSize) {
        super(maxSize);
    }
}
