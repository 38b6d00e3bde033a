/*
 * ListView or GridView adapter over an append-only list. It creates item views through a
 * ViewHolderDelegate and recycles them via view tags: each new row gets its own holder, stored as
 * the view's tag.
 */
package com.alsavo.ui.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends BaseAdapter {
	private final ViewHolderDelegate delegate;
	private final List<Object> data = new ArrayList<Object>();

	public DataAdapter(ViewHolderDelegate delegate) {
		this.delegate = delegate;
	}

	public void appendData(List<?> list) {
		// Adds to the end and refreshes; this class has no way to remove items.
		data.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change whenever earlier items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = delegate.getItemView();
			convertView = holder.createView(parent.getContext());
			convertView.setTag(holder);
		} else {
			// A recycled view already carries its holder, so only setData runs for it.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.setData(data.get(position));
		return convertView;
	}
}
