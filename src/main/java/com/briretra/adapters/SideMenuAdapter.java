/*
 * Supplies a list with one row per entry of titles, so getCount, getItem and the two icon arrays
 * are all indexed by the same position and must stay aligned. getView inflates a row only when the
 * list offers no recycled view. It keeps the icon and title views in a ViewHolder stored in the
 * row's tag, and on every call rebinds both from the arrays. The selection array is only read
 * here, never written.
 */
package com.briretra.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretra.R;

/**
 * Drawer rows: one title and icon per row. The row whose entry in the shared selection array is
 * true shows its selected icon; HomeActivity changes that array and calls notifyDataSetChanged.
 */
public class SideMenuAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;
    private TypedArray icons;
    private TypedArray selectedIcons;
    /**
     * Held by reference as passed in, so entries the caller changes later take effect on the next
     * getView without building a new adapter.
     */
    private SparseArray<Boolean> selected;

    public SideMenuAdapter(Context context, String[] titles, TypedArray icons, TypedArray selectedIcons, SparseArray<Boolean> selected) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.selectedIcons = selectedIcons;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a row only while the titles keep their order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.side_menu_list_item, parent, false);

            holder.icon = (ImageView) rowView.findViewById(R.id.img_side_menu_icon);
            holder.title = (TextView) rowView.findViewById(R.id.tv_side_menu_title);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Both title and icon are reset on every call because a recycled row still shows whatever
        // position it last displayed.
        holder.title.setText(titles[position]);
        // A row with no entry in the array counts as not selected.
        if (selected.get(position, false)) {
            holder.icon.setImageResource(selectedIcons.getResourceId(position, 0));
        } else {
            holder.icon.setImageResource(icons.getResourceId(position, 0));
        }

        return rowView;
    }

    public class ViewHolder {
        ImageView icon;
        TextView title;
    }

}
