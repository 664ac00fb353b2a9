/*
 * Pages a ViewPager through an array of image URLs. Each page gets a new ImageView that is handed
 * to ImageLoader, which fills it from its cache or after a background fetch.
 */
package com.veldazo.alluarjun.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One ImageView page for each image URL.
 */
public class ImageAdapter extends PagerAdapter {

	private final Activity activity;
	private final String[] urls;
	private final ImageLoader imageLoader;

	public ImageAdapter(Activity activity, String[] urls) {
		this.activity = activity;
		this.urls = urls;
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page's key, so comparing identity is
		// all the pager needs.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageLoader.DisplayImage(urls[position], imageView);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The pager passes back the same ImageView that instantiateItem returned, so it can be
		// removed directly.
		container.removeView((View) object);
	}
}
