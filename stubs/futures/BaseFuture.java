// Stand-in for the support library's abstract future.
package futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class BaseFuture {
    public static final Atomic ATOMIC = new Atomic();
    volatile Object value;
    final CountDownLatch done = new CountDownLatch(1);

    /**
     * This only wakes the get() callers, whereas the library's complete also runs the future's
     * registered listeners.
     */
    public static void complete(BaseFuture future) {
        future.done.countDown();
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).exception);
        }
        return value;
    }

    public static final class Atomic {
        public synchronized boolean casValue(BaseFuture future, Object expect, Object update) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
