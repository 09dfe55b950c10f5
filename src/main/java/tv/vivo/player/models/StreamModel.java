package tv.vivo.player.models;

/**
 * One playlist entry. lastWatched is 0 for a stream never watched.
 */
public class StreamModel {
    public String name;
    public String url;
    public String categoryId;
    public int contentType;
    public boolean catchUp;
    public boolean favourite;
    public long lastWatched;

    @Override
    public String toString() {
        return name;
    }
}
