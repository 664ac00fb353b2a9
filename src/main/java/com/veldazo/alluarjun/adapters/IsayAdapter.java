/*
 * Binds saydesc and date_added from each row's map to its two text views through SimpleAdapter. It
 * then attaches a click handler to the play icon that reads audiopath from the same map.
 */
package com.veldazo.alluarjun.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.veldazo.alluarjun.activity.Player2Activity;
import com.veldazo.alluarjun.activity.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * I Say rows: the text, its date and a play icon that opens Player2Activity on the row's audio.
 */
public class IsayAdapter extends SimpleAdapter {

	private final Activity activity;
	private final ArrayList<HashMap<String, String>> data;

	public IsayAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		super(activity, data, R.layout.isay_list_row, new String[] { "saydesc", "date_added" },
				new int[] { R.id.isay, R.id.date });
		this.activity = activity;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The path is read on every call and captured by a new listener, so a recycled row always
		// plays its current position's audio. A row whose map has no audiopath passes a null
		// extra.
		final String path = data.get(position).get("audiopath");
		row.findViewById(R.id.play_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent player = new Intent(activity, Player2Activity.class);
				player.putExtra("path", path);
				activity.startActivity(player);
			}
		});
		return row;
	}
}
