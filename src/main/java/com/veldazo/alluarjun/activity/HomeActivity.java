/*
 * Shows the home layout locked to portrait and sends all six image entries to one click handler.
 * The handler maps the tapped view's id to the section activity to start. After starting a
 * section, the screen finishes itself so it does not stay under that section on the back stack.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The main menu. Each entry starts its section and finishes this screen; every section's back
 * returns here.
 */
public class HomeActivity extends Activity implements View.OnClickListener {

	/**
	 * These are kept only to attach the listener; onClick tells the entries apart by view id, not
	 * by these references.
	 */
	ImageView myprofile, myphotos, myvideos, isay, hotnews, latestupdates;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		myprofile = (ImageView) findViewById(R.id.myprofile);
		myphotos = (ImageView) findViewById(R.id.myphotos);
		myvideos = (ImageView) findViewById(R.id.myvideos);
		isay = (ImageView) findViewById(R.id.isayicon);
		hotnews = (ImageView) findViewById(R.id.icon_hotnews);
		latestupdates = (ImageView) findViewById(R.id.latestupdate_icon);

		myprofile.setOnClickListener(this);
		myphotos.setOnClickListener(this);
		myvideos.setOnClickListener(this);
		isay.setOnClickListener(this);
		hotnews.setOnClickListener(this);
		latestupdates.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Class<?> target;
		// An id that is not one of the six returns before anything is started, so this screen
		// stays open.
		switch (v.getId()) {
		case R.id.myprofile:
			target = MyProfileAvtivity.class;
			break;
		case R.id.myphotos:
			target = MyPhotosActivity.class;
			break;
		case R.id.myvideos:
			target = MyVideosActivity.class;
			break;
		case R.id.isayicon:
			target = IsayActivity.class;
			break;
		case R.id.icon_hotnews:
			target = HotnewsActivity.class;
			break;
		case R.id.latestupdate_icon:
			target = LatestUpdatesActivity.class;
			break;
		default:
			return;
		}
		startActivity(new Intent(this, target));
		// Without this call, the home screen would remain on the back stack underneath the section
		// it opened.
		finish();
	}
}
