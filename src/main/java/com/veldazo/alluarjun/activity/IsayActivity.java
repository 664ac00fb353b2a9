/*
 * Lists spoken clips and plays their audio. On creation MyTask fetches a JSON array from url,
 * stores each entry's text, date and audio path as a map in the static isaylist, and binds the
 * list through IsayAdapter. playSound streams one clip through the single MediaPlayer held in mp.
 * The completion listener also reads mp, and so does a call-state listener that pauses playback
 * when a call rings or is answered. That call listener is registered in onCreate and removed in
 * onDestroy. The header icons open the Facebook and YouTube pages or return to HomeActivity.
 */
package com.veldazo.alluarjun.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.veldazo.alluarjun.adapters.IsayAdapter;
import com.veldazo.alluarjun.adapters.IsayNewsRowAdapter;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IsayActivity extends ListActivity implements View.OnClickListener{

	private static String url = "http://www.fanportal.example/api/isayrecords.php";
	private static final String TAG_ID = "say_id";
	public static final String TAG_SAY_DESC = "saydesc";
	public static final String TAG_SAY_AUDIO_PATH = "audiopath";
	public static final String TAG_SAY_DATE = "date_added";
	private static final String TAG_SAY_STATUS = "status";
	
	/**
	 * Static, so it outlives this screen. Each non-empty fetch replaces it with a new list rather
	 * than appending to it.
	 */
	static ArrayList<HashMap<String, String>> isaylist;
	static String audio_path;
	ImageView awardback,play;
	ImageView youtube, fb,twitter;
	IsayNewsRowAdapter isayobjAdapter;

	private int IMAGE_PLAY  = R.drawable.myvideos1;

	 /**
	  * Null before the first playSound, after the latest clip completes and after a failed
	  * playSound; otherwise it holds the most recent player.
	  */
	 MediaPlayer mp = null;
	 JSONObject c;
	 ListView isaylistview;
	 PhoneStateListener phoneStateListener;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isay);
		//---force it to portrait---
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
		if(Utils.isNetworkAvailable(this)){
		new MyTask().execute(url);
	}
	else{
		showToast("No Network Connection!!!");
	}
		awardback=(ImageView)findViewById(R.id.movieback);
		awardback.setOnClickListener(this);

		fb=(ImageView)findViewById(R.id.facebook);
		fb.setOnClickListener(this);

		youtube=(ImageView)findViewById(R.id.youtube);
		youtube.setOnClickListener(this);
        
       play=(ImageView)findViewById(R.id.play_icon);
        
        
        // pauses playback when a call rings or is answered
        phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// Ringing and off-hook both pause a playing clip. The idle branch is empty, so a
				// clip paused by a call stays paused after the call ends.
				if (state == TelephonyManager.CALL_STATE_RINGING) {

					if (mp != null) {

						if (mp.isPlaying())
							mp.pause();

					}
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {

				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

					if (mp != null) {

						if (mp.isPlaying())
							mp.pause();
					}

				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			// LISTEN_CALL_STATE is what makes onCallStateChanged fire. onDestroy must pass this
			// same listener object with LISTEN_NONE to stop the callbacks.
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	public void setAdapterToListview2(){
		ListView lv = getListView();
		// Builds the adapter from the static isaylist as it is at call time, so it is called only
		// after onPostExecute has refilled that list.
		IsayAdapter adapter=new IsayAdapter(this, isaylist);
		lv.setAdapter(adapter);
}
	 //---just a util method which shows the messages---
    public void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    //---controls the button click events---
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
                
                  
              // Unlike the back key, this starts HomeActivity without finishing, so this screen
              // and its player mp stay alive behind it.
              case R.id.movieback:
            	  Intent back=new Intent(IsayActivity.this,HomeActivity.class);
      	   	       	startActivity(back);
      				break;
      		    }
    }
    

	/**
	 * prepare() is synchronous, so for a remote path it blocks the calling thread until the player
	 * is ready. Any failure, such as a bad path or an I/O error, is only logged, the new player is
	 * released and nothing plays.
	 */
	public void playSound(String pathSound) {
		Log.i("Playsound pathFile", "Path:" + pathSound);
		System.out.println("PLAYSOUND PATH" +pathSound);
		try {
			System.out.println("setDataSource");
			System.out.println("PLAYSOUND PATH in Try :" +pathSound);
			// Each call releases the earlier player and creates a new one, and mp points to it.
			if (mp != null) {
				mp.release();
			}
			mp = new MediaPlayer();
			if (mp.isPlaying()){			
				mp.reset();
			}
			mp.setDataSource(pathSound);
			mp.prepare();		
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				// On completion the finished player is released and, if it is still the latest,
				// mp is set to null, so the call-state listener finds no player.
				public void onCompletion(MediaPlayer completedPlayer) {
					showToast("Audio Playing is Over...!");
					completedPlayer.stop();
					completedPlayer.release();
					if (mp == completedPlayer)
						mp = null;
				}
			});

			// start is reached only after setDataSource and prepare succeed. If either throws,
			// control jumps to the catch block, so neither start nor the completion listener set
			// above takes effect.
			mp.start();
			
		} catch (Exception e) {
			Log.i("PLAY SOUND ERROR", e.toString());
			if (mp != null) {
				mp.release();
				mp = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the call-state listener would otherwise keep this screen reachable
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	 //----overriding the back key of the Android phone 
	  public void onBackPressed() {

	       	    Intent onback=new Intent(IsayActivity.this,HomeActivity.class);
	       	    startActivity(onback);
	       	    finish();
	       	  
	         }
		
		class MyTask extends AsyncTask<String, Void, String> {
			
			ProgressDialog pDialog;

			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(IsayActivity.this);   
	            pDialog.setMessage("Loading...");
	            pDialog.setCancelable(false);
	            pDialog.show();
			}

			@Override
			protected String doInBackground(String... params) {
				String path = params[0];
				String result="";		
				result=Utils.getJSONString(path);
				return (result);
				}
			

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (pDialog != null && pDialog.isShowing()) 
		            pDialog.dismiss();
				
				if(result!=null && result.length()!=0){
					
					try {
						// Created before parsing. If the JSON is malformed, the previous list is
						// already dropped, and an empty or partial list is bound below.
						isaylist = new ArrayList<HashMap<String, String>>(); 
						
						JSONArray contacts = new JSONArray(result);
						System.out.println("contacts length"+contacts.length());
						for(int i = 0; i < contacts.length(); i++){
							
							// c is a field, so after the loop it still holds the last object
							// parsed.
							c = contacts.getJSONObject(i);
							
							// Example: "a&nbsp;b" becomes "ab", because the entity is deleted
							// rather than replaced by a space.
							String saydesc = c.getString(TAG_SAY_DESC).replaceAll("&nbsp;", "");
							String audiopath = c.getString(TAG_SAY_AUDIO_PATH);
							String saydate = c.getString(TAG_SAY_DATE);
													
							System.out.println("AUDIEO PATH :"+audiopath);
							
							HashMap<String, String> saymap = new HashMap<String, String>(); 
							// "&quot;" is removed, not turned into a quote character, so
							// "&quot;hi&quot;" becomes "hi".
							saymap.put(TAG_SAY_DESC,saydesc.replaceAll("&quot;", ""));
							saymap.put(TAG_SAY_DATE,saydate);
							saymap.put(TAG_SAY_AUDIO_PATH,audiopath);

							isaylist.add(saymap);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// Runs even after a JSONException and binds whatever entries were added before
					// the failure.
					setAdapterToListview2();
					}
					else{
						showToast("No Network Connection!!!");
					}
				}
		}
}
