// Stand-in for the fragment library's cancellable fragment operation.
package androidx.fragment.app;

public class s0_2 {
    public boolean canceled;

    public void a() {
        canceled = true;
    }
}
