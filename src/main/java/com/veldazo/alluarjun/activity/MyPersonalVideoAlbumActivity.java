/*
 * Shows a list of videos fetched as a JSON array from a fixed web address and opens a tapped
 * video's URL through an ACTION_VIEW intent. onCreate starts MyTask only when Utils reports a
 * network. MyTask blocks the screen with a progress dialog and downloads on a worker thread. It
 * fills per_video_albumList with one seven-key map per object, then calls setAdapterToListview4 to
 * bind that list and its click handler. Rows appear only after onPostExecute, since the list field
 * is null until then. The back key and the back-control button lead to MyVideosActivity.
 */
package com.veldazo.alluarjun.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.veldazo.alluarjun.adapters.PersonalVideoAdapter;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPersonalVideoAlbumActivity extends ListActivity implements View.OnClickListener{

	/**
	 * Request address passed to MyTask.execute; the parentid query value picks which videos come
	 * back.
	 */
	private static String url="http://www.fanportal.example/api/videos.php?parentid=1";

	private static final String TAG_ALBUM_ID = "album_id";
	public static final String TAG_VIDEO_NAME = "video_name";
	static final String TAG_URL = "videourl";
    public static final String TAG_ALBUM_IMAGE = "smallpic";
	static final String TAG_ALBUM_DATE = "date_added";
	static final String TAG_ALBUM_STATUS = "status";
	private static final String TAG_VIDEO_ID = "video_id";
	/**
	 * Indexed by ListView row position in the click handler, so it must be the same list the
	 * adapter was built from; reassigned on each non-empty response.
	 */
	private ArrayList <HashMap<String, String>> per_video_albumList;
	ImageView awardback,fb,twitter,youtube;

	/**
	 * Scratch fields reused by the parse loop; after it they refer to the last item parsed.
	 */
	HashMap<String, String> pervideoMap;
	
	JSONObject c;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_my_movies);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Without a network no task starts, so the ListView gets no adapter; the buttons below are
		// still wired.
		if (Utils.isNetworkAvailable(MyPersonalVideoAlbumActivity.this)) 
		new MyTask().execute(url);
		else  showToast("No Network Connection!!!");
		awardback=(ImageView)findViewById(R.id.movieback);
		awardback.setOnClickListener(MyPersonalVideoAlbumActivity.this);		
		fb=(ImageView)findViewById(R.id.facebook);
		fb.setOnClickListener(MyPersonalVideoAlbumActivity.this);
		youtube=(ImageView)findViewById(R.id.youtube);
		youtube.setOnClickListener(MyPersonalVideoAlbumActivity.this);
		
	}
	
	public void setAdapterToListview4() {
		ListView lv = getListView();
		final PersonalVideoAdapter adapter = new PersonalVideoAdapter(MyPersonalVideoAlbumActivity.this,per_video_albumList );
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
            @SuppressWarnings("deprecation")
			public void onItemClick(AdapterView<?> parent, View view,
   					int position, long id) {
   				
   				// This local shadows the field, so the tapped row's map is used rather than the
   				// last one parsed.
   				HashMap<String, String> pervideoMap = per_video_albumList.get(position );
   				System.out.println("Album_ID is : "+ per_video_albumList.get(position));
   				
   				String videourl= pervideoMap.get(TAG_URL);
   				
   				System.out.println("video url is:"+videourl);
		    		
   				// The system picks whichever app handles the parsed URL for ACTION_VIEW.
   				Intent video=new Intent(Intent.ACTION_VIEW, Uri.parse(videourl));
   				startActivity(video);
   				// finish() does not return early, so the lines below still run.
   				finish();
   				String album_id = pervideoMap.get(TAG_ALBUM_ID);
   				
   				System.out.println("ID IS : " + album_id);
   				System.out.println("albumid is22 : "+ per_video_albumList.get(position));
			}
		    });
		}
	
	 private void showToast(String msg) {
		 Toast.makeText(MyPersonalVideoAlbumActivity.this, msg, Toast.LENGTH_LONG).show();
	 }

	 class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MyPersonalVideoAlbumActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			return Utils.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, where the dialog can be dismissed; the
			// isShowing check skips one already gone.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// Null or empty text skips parsing and only shows a toast.
			if (result != null && result.length() != 0) {
				try {
					per_video_albumList = new ArrayList<HashMap<String, String>>();
					JSONArray json = new JSONArray(result);
					
					System.out.println("contacts length" + json.length());
		            
					// getString throws JSONException when any of the seven keys is absent, which
					// stops the loop. With four objects where the last lacks status, three rows
					// are shown.
					for (int i = 0; i < json.length(); i++) {
		                pervideoMap = new HashMap<String, String>();
		                
		                c = json.getJSONObject(i); 
		                
		                System.out.println("jsonObject: " + c);
				
                        pervideoMap.put(TAG_VIDEO_ID, c.getString(TAG_VIDEO_ID));
                        pervideoMap.put(TAG_ALBUM_ID, c.getString(TAG_ALBUM_ID)); 
                        pervideoMap.put(TAG_VIDEO_NAME, c.getString(TAG_VIDEO_NAME));	
                        pervideoMap.put(TAG_URL, c.getString(TAG_URL));
                        pervideoMap.put(TAG_ALBUM_IMAGE, c.getString(TAG_ALBUM_IMAGE));
                        pervideoMap.put(TAG_ALBUM_DATE,c.getString(TAG_ALBUM_DATE));
                        pervideoMap.put(TAG_ALBUM_STATUS,c.getString(TAG_ALBUM_STATUS));
                        
                        per_video_albumList.add(pervideoMap);
            		          
		            }
		            
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Called even after a parse failure, so whatever maps were added before the
				// exception are displayed.
				setAdapterToListview4();
			} else {
				showToast("No Network Connection...!!!");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each handled button starts another activity and finishes this one; other view ids fall
		// through to default.
		switch (v.getId()) {
		case R.id.facebook:
			Intent fb=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SampleStarPage"));
			startActivity(fb);
			finish();
			break;
		case R.id.youtube:
			Intent youtube=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/samplestarchannel"));
			startActivity(youtube);
			finish();
			break;
		case R.id.movieback:
			Intent back = new Intent(MyPersonalVideoAlbumActivity.this,	MyVideosActivity.class);
			startActivity(back);
			finish();
			break;
		default:
			break;
			
		}
	}
	
	@Override
	public void onBackPressed() {
		Intent onback = new Intent(MyPersonalVideoAlbumActivity.this,MyVideosActivity.class );
		startActivity(onback);
		finish();		
	}

}
