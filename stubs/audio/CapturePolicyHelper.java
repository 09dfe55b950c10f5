// Stand-in for the player library's API 29 audio attributes helper.
package audio;

import android.media.AudioAttributes;

public final class CapturePolicyHelper {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
