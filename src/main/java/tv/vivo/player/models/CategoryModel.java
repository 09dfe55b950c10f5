package tv.vivo.player.models;

/**
 * A group of streams; contentType 0 is live, 1 movies and 2 series.
 */
public class CategoryModel {
    final String id;
    public final String name;
    public final int contentType;

    public CategoryModel(String id, String name, int contentType) {
        this.id = id;
        this.name = name;
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
