// Stand-in for the support library's cancellation signal listener.
package signals;

public interface CancelListener {
    void onCancel();
}
