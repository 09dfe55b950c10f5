// Stand-in for the player library's DASH time offset load callback.
package dash;

public class TimeOffsetCallback {
    public final DashSource mediaSource;
    public boolean resolved;

    public TimeOffsetCallback(DashSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void onTimeOffsetResolved() {
        resolved = true;
    }
}
