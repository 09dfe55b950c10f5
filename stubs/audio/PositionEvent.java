// Stand-in for the player library's queued position-advancing event.
package audio;

import dispatch.AudioEventDispatcher;

public final class PositionEvent implements Runnable {
    final AudioEventDispatcher dispatcher;
    final long playoutStartSystemTimeMs;

    public PositionEvent(AudioEventDispatcher dispatcher, long playoutStartSystemTimeMs) {
        this.dispatcher = dispatcher;
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onPositionAdvancing(playoutStartSystemTimeMs);
    }
}
