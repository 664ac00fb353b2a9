/*
 * Inflates the given row layout, or reuses a recycled row, and copies an Item's five strings into
 * fixed text views.
 */
package com.veldazo.alluarjun.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldazo.alluarjun.activity.R;
import com.veldazo.alluarjun.utils.Item;

import java.util.List;

/**
 * Award rows: the five fields of an Item, in the order AwardAsyncActivity sets them.
 */
public class NewsRowAdapter extends ArrayAdapter<Item> {

	private final Activity activity;
	private final int resource;

	public NewsRowAdapter(Activity activity, int resource, List<Item> items) {
		super(activity, resource, items);
		this.activity = activity;
		// The layout id is kept because getView inflates it itself instead of relying on
		// ArrayAdapter's own row creation.
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(resource, parent, false);
		// The view ids do not name the fields they receive: tvname shows the movie, tvcity the
		// award type, tvbdate the year, tvgender the date added and tvage the description.
		Item item = getItem(position);
		((TextView) row.findViewById(R.id.tvname)).setText(item.getawarded_movie());
		((TextView) row.findViewById(R.id.tvcity)).setText(item.getaward_type());
		((TextView) row.findViewById(R.id.tvbdate)).setText(item.getawarded_year());
		((TextView) row.findViewById(R.id.tvgender)).setText(item.getdate_added());
		((TextView) row.findViewById(R.id.tvage)).setText(item.getaward_desc());
		return row;
	}
}
