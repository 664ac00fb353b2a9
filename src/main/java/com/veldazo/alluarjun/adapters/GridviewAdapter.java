/*
 * Backs a grid with two parallel lists. The labels give the tile count and getItem, and the
 * drawables give each tile's picture at the same position, so drawables must be at least as long
 * as labels.
 */
package com.veldazo.alluarjun.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.alluarjun.activity.R;

import java.util.ArrayList;

/**
 * One grid tile per label, showing the drawable at the same index.
 */
public class GridviewAdapter extends BaseAdapter {

	private final Activity activity;
	private final ArrayList<String> labels;
	private final ArrayList<Integer> drawables;

	public GridviewAdapter(Activity activity, ArrayList<String> labels, ArrayList<Integer> drawables) {
		this.activity = activity;
		this.labels = labels;
		this.drawables = drawables;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled tile is reused as is, but both its image and its text are set again below, so
		// nothing from its previous position stays visible.
		View tile = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.gridview_row, parent, false);
		((ImageView) tile.findViewById(R.id.imageView1)).setImageResource(drawables.get(position));
		((TextView) tile.findViewById(R.id.textView1)).setText(labels.get(position));
		return tile;
	}
}
