/*
 * Lists ListingBean names in a BaseAdapter and filters them by a name substring. getView reuses
 * rows through a ViewHolder kept in the view tag. ItemFilter always scans originalData and
 * publishes its matches into filteredData, which getCount, getItem and getView then read. Both
 * lists start as the same reference passed to the constructor.
 */
package com.briretra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.bean.ListingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Needed for the cast of results.values in publishResults.
 */
@SuppressWarnings("unchecked")
public class CountrySelectAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<ListingBean> filteredData = null;
	private List<ListingBean> originalData = null;
	private ItemFilter mFilter = new ItemFilter();

	public CountrySelectAdapter(Context context, List<ListingBean> configArray) {
		this.filteredData = configArray;
		this.originalData = configArray;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return filteredData.size();
	}

	public Object getItem(int position) {
		return filteredData.get(position);
	}

	public long getItemId(int position) {
		// The id is the position in the current filtered list, so the same item gets another id
		// after filtering.
		return position;
	}

	static class ViewHolder {
		@BindView(R.id.tv_list_item)
		TextView tvListItem;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row is needed. Otherwise the holder stored in its tag is
		// reused, which avoids repeated view lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.choose_location_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvListItem.setText("" + filteredData.get(position).getName());
		return convertView;
	}

	public Filter getFilter() {
		return mFilter;
	}

	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Lowercasing both sides makes the match case-insensitive. For example, "ind" keeps
			// "India" and "Indonesia", and an empty constraint keeps every item.
			String filterString = constraint.toString().toLowerCase();
			FilterResults results = new FilterResults();
			// Reading originalData rather than filteredData lets a shorter query widen the results
			// again after a longer one narrowed them.
			final List<ListingBean> list = originalData;
			int count = list.size();
			final ArrayList<ListingBean> filterList = new ArrayList<ListingBean>(count);
			String filterableString;
			String id;
			String phoneCode;

			for (int i = 0; i < count; i++) {
				filterableString = list.get(i).getName();
				id = list.get(i).getId();
				phoneCode = list.get(i).getPhoneCode();
				if (filterableString.toLowerCase().contains(filterString)) {
					// Matches are copies holding only name, id and phone code, so items in
					// filteredData are not the objects in originalData.
					ListingBean listingBean = new ListingBean();
					listingBean.setName(filterableString);
					listingBean.setId(id);
					listingBean.setPhoneCode(phoneCode);
					filterList.add(listingBean);

				}
			}
			results.values = filterList;
			results.count = filterList.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Android runs this on the UI thread after performFiltering, so replacing filteredData
			// and notifying here updates the list safely.
			filteredData = (ArrayList<ListingBean>) results.values;
			notifyDataSetChanged();
		}
	}
}
