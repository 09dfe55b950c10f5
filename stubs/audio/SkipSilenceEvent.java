// Stand-in for the player library's queued skip-silence event.
package audio;

import dispatch.AudioEventDispatcher;

public final class SkipSilenceEvent implements Runnable {
    final AudioEventDispatcher dispatcher;
    final boolean enabled;

    public SkipSilenceEvent(AudioEventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
