/*
 * Shows a static full-screen biography page with no title bar, locked to portrait. The Facebook
 * and YouTube icons open those pages in an external viewer and leave this screen running. The back
 * icon and the back key both open MyProfileAvtivity and finish this screen.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class BiographyActivity extends Activity implements View.OnClickListener{

	
		ImageView awardback;
		ImageView youtube, fb,twitter;

		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView or the platform throws, so
			// this call and the fullscreen flags come first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.biography);
			awardback=(ImageView)findViewById(R.id.movieback);
			awardback.setOnClickListener(this);

			fb=(ImageView)findViewById(R.id.facebook);
			fb.setOnClickListener(this);

			youtube=(ImageView)findViewById(R.id.youtube);
			youtube.setOnClickListener(this);
	//---force it to portrait---
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		/**
		 * Same result as the back icon in onClick: the profile screen is started and this one is
		 * finished.
		 */
		public void onBackPressed() {
			Intent onback=new Intent(BiographyActivity.this,MyProfileAvtivity.class);
			startActivity(onback);
			finish();
		}
		@Override
		public void onClick(View v) {
			switch(v.getId()){
	                  
	        case R.id.facebook:
	        	final Intent fb=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/SampleStarPage"));
	        	startActivity(fb);
				break;
	        
	        case R.id.youtube:
	        	final Intent youtube=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/samplestarchannel"));
	        	startActivity(youtube);
				break;      
				
			
			case R.id.movieback:
				Intent back=new Intent(BiographyActivity.this,MyProfileAvtivity.class);
				startActivity(back);
				finish();
				break;
		}
	}
}
