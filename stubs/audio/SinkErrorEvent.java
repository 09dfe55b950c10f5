// Stand-in for the player library's queued audio sink error event.
package audio;

import dispatch.AudioEventDispatcher;

public final class SinkErrorEvent implements Runnable {
    final AudioEventDispatcher dispatcher;
    final Exception error;
    final int kind;

    public SinkErrorEvent(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
