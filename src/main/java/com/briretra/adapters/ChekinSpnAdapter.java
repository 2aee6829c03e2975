package com.briretra.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretra.R;

/**
 * List adapter for the share/privacy dialog (listview_share). Each row shows one label with its
 * icon: the selected icon for the row at selectedPosition, the unselected icon for the others.
 * The label and both icon arrays are read by the same index.
 */
public class ChekinSpnAdapter extends BaseAdapter {

    private Fragment fragment;
    private String[] shareType;
    private int selectedPosition;
    private int[] imageArraySelect;
    private int[] imageArrayDeselect;

    public ChekinSpnAdapter(Fragment fragment, String[] shareType, int selectedPosition, int[] imageArraySelect, int[] imageArrayDeselect) {
        this.fragment = fragment;
        this.shareType = shareType;
        this.selectedPosition = selectedPosition;
        this.imageArraySelect = imageArraySelect;
        this.imageArrayDeselect = imageArrayDeselect;
    }

    @Override
    public int getCount() {
        return shareType.length;
    }

    @Override
    public Object getItem(int position) {
        return shareType[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.chekin_spn_row_item, null);

            holder.ivShareIcon = (ImageView) rowView.findViewById(R.id.iv_share_icon);
            holder.tvShareLabel = (TextView) rowView.findViewById(R.id.tv_share_label);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvShareLabel.setText(shareType[position]);
        // Both branches set the icon because a recycled row keeps the previous one.
        if (position == selectedPosition) {
            holder.ivShareIcon.setImageResource(imageArraySelect[position]);
        } else {
            holder.ivShareIcon.setImageResource(imageArrayDeselect[position]);
        }

        return rowView;
    }

    public class ViewHolder {
        ImageView ivShareIcon;
        TextView tvShareLabel;
    }

}
