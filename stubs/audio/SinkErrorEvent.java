// Stand-in for the player library's queued audio sink error event.
package audio;

import dispatch.AudioEventDispatcher;

public final class SinkErrorEvent implements Runnable {
    final AudioEventDispatcher dispatcher;
    final Exception error;

    public SinkErrorEvent(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
