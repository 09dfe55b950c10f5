// Stand-in for the player library's queued audio underrun event.
package loading;

import dispatch.AudioEventDispatcher;

public final class QueuedEvent implements Runnable {
    final AudioEventDispatcher dispatcher;
    final int bufferSize;
    final long bufferSizeMs;
    final long elapsedSinceLastFeedMs;

    public QueuedEvent(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
