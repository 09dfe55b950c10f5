// Stand-in for the player library's loader retry decision.
package loading;

public final class RetryAction {
}
