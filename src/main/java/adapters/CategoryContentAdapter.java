package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.realm.p0_2;

import tv.vivo.player.models.CategoryModel;

/**
 * Lists the live channels, movies or series of one category, as its content type says.
 */
public class CategoryContentAdapter extends BaseAdapter {
    public final Context context;
    public final CategoryModel category;
    public final int contentType;
    public p0_2 liveChannels = new p0_2();
    public p0_2 movies = new p0_2();
    public p0_2 seriesList = new p0_2();

    public CategoryContentAdapter(Context context, CategoryModel category) {
        this.context = context;
        this.category = category;
        this.contentType = category.contentType;
    }

    p0_2 shown() {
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText(String.valueOf(getItem(position)));
        return view;
    }
}
