// Stand-in for the player library's loader and its retry decisions.
package loading;

public final class TaskLoader {
    public static final RetryAction DONT_RETRY = new RetryAction();
}
