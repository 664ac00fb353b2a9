/*
 * Shows the splash layout in portrait, then after two seconds opens HomeActivity and finishes. If
 * the activity is paused before then, it finishes at once and the delayed task starts nothing.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity {
	
	private boolean handlerStatus = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (handlerStatus) {
					Intent intentToMainMenuScreen = new Intent(SplashScreenActivity.this, HomeActivity.class);
					startActivity(intentToMainMenuScreen);
					finish();
				}
			}
		}, 2000);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Cleared before finish so that the still-pending delayed task skips opening HomeActivity.
		handlerStatus = false;
		finish();

	}

}
