// Stand-in for the TV list library's window alignment.
package androidx.leanback.widget;

public class z0_2 {
    public final y0_2 i = new y0_2();
    public final y0_2 j = new y0_2();
}
