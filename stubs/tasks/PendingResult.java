// Stand-in for the support library's settable future.
package tasks;

import futures.BaseFuture;

public class PendingResult extends BaseFuture {
}
