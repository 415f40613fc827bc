package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter of a picker wheel: each item is a row inflated from the item layout, its text put in the
 * item's text view.
 */
public abstract class PickerWheelAdapter extends BaseAdapter {

    /**
     * The wheel shows this many rows, the chosen one in the middle.
     */
    private static final int VISIBLE_ITEMS = 5;

    protected final Context context;
    private final LayoutInflater inflater;
    private int itemResource;
    private int itemTextResource;

    protected PickerWheelAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    public final void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public final void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getVisibleItemCount() {
        return VISIBLE_ITEMS;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        text.setText(getItemText(position));
        return view;
    }
}
