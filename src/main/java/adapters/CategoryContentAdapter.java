/*
 * Adapter for one category's items that shows one of three p0_2 lists, chosen by the category's
 * content type.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import io.realm.p0_2;

import tv.vivo.player.models.CategoryModel;

public class CategoryContentAdapter extends ArrayAdapter<Object> {
    public final Context context;
    public final CategoryModel category;
    public final int contentType;
    public p0_2 liveChannels = new p0_2();
    public p0_2 movies = new p0_2();
    public p0_2 seriesList = new p0_2();

    public CategoryContentAdapter(Context context, CategoryModel category) {
        super(context, android.R.layout.simple_list_item_1);
        this.context = context;
        this.category = category;
        this.contentType = category.contentType;
    }

    p0_2 shown() {
        // 0 shows liveChannels, 1 movies, and any other value seriesList; the type is fixed at
        // construction, so assigning a new list to a field changes the rows but not which field is
        // read.
        return contentType == 0 ? liveChannels : contentType == 1 ? movies : seriesList;
    }

    @Override
    public int getCount() {
        return shown().size();
    }

    @Override
    public Object getItem(int position) {
        return shown().get(position);
    }
}
