// Stand-in for the player library's API 32 audio attributes helper.
package audio;

import android.media.AudioAttributes;

public final class SpatializationHelper {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
