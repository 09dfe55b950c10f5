/*
 * List adapter that takes its count and items straight from the p0_2 it was given, not from
 * ArrayAdapter's own storage, so its rows follow that object.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import io.realm.p0_2;

public class CatchUpAdapter extends ArrayAdapter<Object> {
    public p0_2 playlists;

    public CatchUpAdapter(Context context, p0_2 playlists) {
        super(context, android.R.layout.simple_list_item_1);
        this.playlists = playlists;
    }

    @Override
    public int getCount() {
        return playlists.size();
    }

    @Override
    public Object getItem(int position) {
        return playlists.get(position);
    }
}
