/*
 * Holds one playlist's URL and returns it unchanged.
 */
package tv.vivo.player.models;

public class PlaylistModel {
    final String url;

    public PlaylistModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
