// Stand-in for the player library's audio sink listener.
package audio;

/**
 * All abstract here; the library defaults several.
 */
public interface AudioSinkListener {
    void onOffloadBufferEmptying();

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception error);

    void onPositionDiscontinuity();

    void onOffloadBufferFull();
}
