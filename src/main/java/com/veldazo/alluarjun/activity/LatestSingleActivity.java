/*
 * Shows one text, passed in by the calling screen under the "description" intent extra, in
 * name_label, locked to portrait. The Facebook and YouTube icons open their pages and finish this
 * screen. The back icon and the back key open HomeActivity and finish it too.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LatestSingleActivity extends Activity implements View.OnClickListener{

	TextView latest_desc;
	ImageView twitter;
	ImageView awardback;
	
	private static final String TAG_DESC = "name";
	ImageView youtube, fb;
		
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_list_item);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//---get the description from the calling Activity---
		String lupdate_desc = getIntent().getStringExtra("description");
		System.out.println("LU DESC :"+lupdate_desc);
		 latest_desc = (TextView) findViewById(R.id.name_label);
		
			latest_desc.setText(lupdate_desc); 
		
		awardback=(ImageView)findViewById(R.id.movieback);
		awardback.setOnClickListener(this);

		fb=(ImageView)findViewById(R.id.facebook);
		fb.setOnClickListener(this);

		youtube=(ImageView)findViewById(R.id.youtube);
		youtube.setOnClickListener(this);
		
	    }
	
	 //---controls the button click events---
	 @Override
	 public void onClick(View v) {
	           switch(v.getId()){
	               
	           case R.id.facebook:
	         	final Intent fb=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/SampleStarPage"));
	         	startActivity(fb);
	             finish();
	               break;
	           
	           case R.id.youtube:
	         	final Intent youtube=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/samplestarchannel"));
	         	startActivity(youtube);
	             finish();
	               break;      
	           case R.id.movieback:
	         	  Intent back = new Intent(LatestSingleActivity.this, HomeActivity.class);
		   	       		startActivity(back);
		   	       		finish();
		   			break;
		          }
	 }
	   //----overriding the back key of the Android phone 
	   public void onBackPressed() {

	        	    // Starts HomeActivity explicitly instead of returning through the back stack,
	        	    // then finishes this screen so it is not kept behind it.
	        	    Intent onback=new Intent(LatestSingleActivity.this,HomeActivity.class);
	        	    startActivity(onback);
	        	  finish();
	        	  
	          }
}
