// Stand-in for the TV list library's grid item provider.
package androidx.leanback.widget;

public interface l0_2 {
    int n();

    int o(int position);

    int s(int position);

    void i(Object view, int index, int length, int rowIndex, int edge);

    int k(int position, boolean append, Object[] childViews, boolean disappearing);

    void v(int index);
}
