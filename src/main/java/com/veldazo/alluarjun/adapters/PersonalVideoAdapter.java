/*
 * Reuses LazyAdapter for video rows. smallpic is loaded through ImageLoader and video_name is
 * shown, using the same row layout as the album list.
 */
package com.veldazo.alluarjun.adapters;

import android.app.Activity;

import com.veldazo.alluarjun.activity.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Video rows: the video's small picture and its name.
 */
public class PersonalVideoAdapter extends LazyAdapter {

	public PersonalVideoAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		super(activity, data, R.layout.list_row_personalalbum, new String[] { "smallpic", "video_name" },
				new int[] { R.id.list_image1, R.id.artist1 });
	}
}
