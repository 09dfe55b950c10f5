// Stand-in for the player library's audio renderer event dispatcher.
package dispatch;

import android.os.Handler;

import audio.AudioSinkListener;

public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioSinkListener listener;

    public AudioEventDispatcher(Handler handler, AudioSinkListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
