/*
 * List adapter that takes its count and items straight from the p0_2 of channels it was given, not
 * from ArrayAdapter's own storage.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import io.realm.p0_2;

public class CatchUpChannelAdapter extends ArrayAdapter<Object> {
    public p0_2 channels;

    public CatchUpChannelAdapter(Context context, p0_2 channels) {
        super(context, android.R.layout.simple_list_item_1);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }
}
