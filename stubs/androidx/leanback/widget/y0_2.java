// Stand-in for the TV list library's axis bounds.
package androidx.leanback.widget;

public class y0_2 {
    public int i;
    public int j;
    public int k;
}
