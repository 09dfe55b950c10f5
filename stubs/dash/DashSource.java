// Stand-in for the player library's DASH media source.
package dash;

public class DashSource {
    public int manifestsProcessed;
    public boolean scanned;

    public void processManifest(boolean scanNow) {
        manifestsProcessed++;
        scanned = scanNow;
    }
}
