/*
 * Lists countries, one row each with a name and a phone code, read from the RESULT list of a
 * CountryBean. getView reuses recycled rows. It keeps the row's TextViews in a holder stored as
 * the row's tag, so it looks them up only when it inflates a new row.
 */
package com.briretra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretra.R;
import com.briretra.bean.CountryBean;

public class PhoneCodeListAdapter extends BaseAdapter {

    private Context context;
    private CountryBean countryBean;
    private Context contextFav;
    private int deletePosition;

    public PhoneCodeListAdapter(Context context, CountryBean bean) {
        countryBean = new CountryBean();
        this.context = context;
        countryBean = bean;
    }

    @Override
    public int getCount() {
        // The bean and its RESULT list must be non-null; getCount, getItem and getView all read
        // through them.
        return countryBean.getRESULT().size();
    }

    @Override
    public Object getItem(int position) {
        return countryBean.getRESULT().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout_ attributes on the row's root in the XML are
            // not applied.
            rowView = inflater.inflate(R.layout.country_code_listview_inflater_view, null);

            holder.countryName = (TextView) rowView.findViewById(R.id.country_name);
            holder.countryCode = (TextView) rowView.findViewById(R.id.country_code);

            // The holder rides on the tag. The else branch relies on every recycled view coming
            // from this method.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.countryName.setText(countryBean.getRESULT().get(position).getName());
        holder.countryCode.setText(countryBean.getRESULT().get(position).getPhonecode());

        return rowView;
    }

    public class ViewHolder {
        TextView countryName;
        TextView countryCode;
    }

}
