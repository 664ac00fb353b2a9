/*
 * Profile menu with portrait-locked icons that open the biography, film list and awards screens,
 * plus a back icon. Every choice starts its target and finishes this activity, so it never stays
 * on the stack.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class MyProfileAvtivity extends Activity implements View.OnClickListener {

	ImageView biography, films, awards, back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.myprofile);
		
		   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		biography = (ImageView) findViewById(R.id.biography);
		films = (ImageView) findViewById(R.id.film);
		awards = (ImageView) findViewById(R.id.awards);
		back = (ImageView) findViewById(R.id.backprofile);

		biography.setOnClickListener(this);
		awards.setOnClickListener(this);
		films.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so a new icon needs both a listener in onCreate and a case here.
		// Unknown ids fall to the empty default.
		switch (v.getId()) {
		case R.id.awards:
			Intent awards = new Intent(this, AwardAsyncActivity.class);
			startActivity(awards);
			finish();
			break;
		case R.id.biography:
			Intent biography = new Intent(this, BiographyActivity.class);
			startActivity(biography);
			finish();
			break;
		case R.id.film:
			Intent film = new Intent(this, MoviesListActivity.class);
			startActivity(film);
			finish();
			break;
		case R.id.backprofile:
			Intent backpro = new Intent(this, HomeActivity.class);
			startActivity(backpro);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Matches the back icon: it goes to HomeActivity instead of the previous screen.
	 */
	@Override
	public void onBackPressed() {		
		Intent onback = new Intent(this, HomeActivity.class);
		startActivity(onback);
		finish();

	}
}
