package com.veldazo.alluarjun.adapters;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.veldazo.alluarjun.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Film rows: the poster through ImageLoader, the name and the release year. The album and video
 * rows are the same with their own layout and keys.
 */
public class LazyAdapter extends SimpleAdapter {

	private final ImageLoader imageLoader;

	public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		this(activity, data, R.layout.list_row_movie, new String[] { "film_image", "film_name", "release_year" },
				new int[] { R.id.list_image, R.id.title, R.id.artist });
	}

	/**
	 * A null list, as PersonalAlbum2Activity passes when it found no data, shows no rows.
	 */
	LazyAdapter(Activity activity, List<HashMap<String, String>> data, int resource, String[] from, int[] to) {
		super(activity, data == null ? new ArrayList<HashMap<String, String>>() : data, resource, from, to);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public void setViewImage(ImageView imageView, String url) {
		imageLoader.DisplayImage(url, imageView);
	}
}
