/*
 * Reuses LazyAdapter's image loading for album rows. album_image is loaded through ImageLoader
 * into list_image1, and album_name is shown as text.
 */
package com.veldazo.alluarjun.adapters;

import android.app.Activity;

import com.veldazo.alluarjun.activity.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Photo album rows: the album image and its name.
 */
public class PersonalAlbumAdapter extends LazyAdapter {

	public PersonalAlbumAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		super(activity, data, R.layout.list_row_personalalbum, new String[] { "album_image", "album_name" },
				new int[] { R.id.list_image1, R.id.artist1 });
	}
}
