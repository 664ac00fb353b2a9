package com.veldazo.alluarjun.adapters;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The photo categories' grid, tiled like the videos' one.
 */
public class GridviewAdapterPic extends GridviewAdapter {

	public GridviewAdapterPic(Activity activity, ArrayList<String> labels, ArrayList<Integer> drawables) {
		super(activity, labels, drawables);
	}
}
