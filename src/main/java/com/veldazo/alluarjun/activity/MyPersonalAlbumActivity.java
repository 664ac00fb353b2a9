/*
 * Lists photo albums fetched as a JSON array from a fixed web address and opens the chosen album
 * in PersonalAlbum2Activity. onCreate checks connectivity and starts MyTask. MyTask shows a
 * blocking progress dialog and downloads the text off the UI thread. It converts each object into
 * a four-key map in personal_albumList, then binds the list through setAdapterToListview4. A row
 * tap records the album id both in the static album_Id and as the parentid extra before finishing
 * this screen. The back control and the back key return to MyPhotosActivity.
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

import com.veldazo.alluarjun.adapters.PersonalAlbumAdapter;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPersonalAlbumActivity extends ListActivity implements View.OnClickListener {

	private static String url = "http://www.fanportal.example/api/photoalbums.php?parentid=1";

	public static final String TAG_PARENTID = "parent_id";
    private static final String TAG_ALBUM_ID = "album_id";
	public static final String TAG_ALBUM_NAME = "album_name";
	public static final String TAG_ALBUM_IMAGE = "album_image";
   
	static final String TAG_ALBUM_DATE = "date_added";
	static final String TAG_ALBUM_STATUS = "status";
	private ArrayList<HashMap<String, String>> personal_albumList;
	/**
	 * Static, so it outlives this activity and holds the last tapped album id for any code that
	 * reads it; null until a row is tapped.
	 */
	public static String album_Id;
	
	ImageView awardback,fb,twitter,youtube;
	HashMap<String, String> albumMap;
	JSONObject c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_my_movies);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (Utils.isNetworkAvailable(MyPersonalAlbumActivity.this))
			new MyTask().execute(url);
		else
			showToast("No Network Connection!!!");
		awardback=(ImageView)findViewById(R.id.movieback);
		awardback.setOnClickListener(MyPersonalAlbumActivity.this);		
		fb=(ImageView)findViewById(R.id.facebook);
		fb.setOnClickListener(MyPersonalAlbumActivity.this);
		youtube=(ImageView)findViewById(R.id.youtube);
		youtube.setOnClickListener(MyPersonalAlbumActivity.this);
	}

	public void setAdapterToListview4() {
		ListView lv = getListView();
		PersonalAlbumAdapter adapter = new PersonalAlbumAdapter(
				MyPersonalAlbumActivity.this, personal_albumList);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				HashMap<String, String> albumMap = personal_albumList
						.get(position);
				// albumMap here is a local that shadows the field, so the id comes from the map
				// built for the tapped row.
				album_Id=albumMap.get(TAG_ALBUM_ID);
				System.out.println("ALBUM ID IS:"+album_Id);
				System.out.println("ALBUM ID IS 1:"+album_Id);
				 Intent in = new Intent(getApplicationContext(),PersonalAlbum2Activity.class);
				    // The album id travels under the extra key parentid; finish then closes this
				    // list screen.
				    in.putExtra("parentid", album_Id);
				    startActivity(in);
				    finish();
				    System.out.println("ALBUM ID IS 2:"+album_Id);
			}
		});
	}

	private void showToast(String msg) {
		Toast.makeText(MyPersonalAlbumActivity.this, msg, Toast.LENGTH_LONG)
				.show();
	}


	 class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Non-cancelable, so the back key cannot dismiss the dialog while the download runs;
			// onPostExecute dismisses it on the UI thread.
			pDialog = new ProgressDialog(MyPersonalAlbumActivity.this);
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
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// A null or empty response skips parsing and only shows a toast, so no adapter or
			// click handler is installed.
			if (result != null && result.length() != 0) {
				try {
					 
					personal_albumList = new ArrayList<HashMap<String, String>>();
					JSONArray json = new JSONArray(result);
					
					System.out.println("contacts length" + json.length());
					
					// All four keys are required per object, because a missing one makes getString
					// throw and the catch leaves only the maps added so far. For example, five
					// objects where the third lacks album_image yield two rows.
					for (int i = 0; i < json.length(); i++) {
						albumMap = new HashMap<String, String>();
						c = json.getJSONObject(i);
						
						System.out.println("jsonObject: " + c);
						
                        albumMap.put(TAG_ALBUM_ID,c.getString(TAG_ALBUM_ID));
                        albumMap.put(TAG_PARENTID,c.getString(TAG_PARENTID));
                        albumMap.put(TAG_ALBUM_IMAGE,c.getString(TAG_ALBUM_IMAGE));
                        albumMap.put(TAG_ALBUM_NAME,c.getString(TAG_ALBUM_NAME));
                        
				       personal_albumList.add(albumMap);
            
      
					}
					System.out.println("AlbumLIst :"+personal_albumList);
					 

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached whether or not parsing failed; if the JSONArray constructor itself
				// throws, the list is empty and no rows show.
				setAdapterToListview4();
			} else {
				showToast("No Network Connection...!!!");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each handled button starts an activity and finishes this one; views with other ids are
		// ignored.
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
			Intent back = new Intent(MyPersonalAlbumActivity.this,	MyPhotosActivity.class);
			startActivity(back);
			finish();
			break;
		default:
			break;
			
		}
	}
	@Override
	public void onBackPressed() {
		Intent onback = new Intent(MyPersonalAlbumActivity.this,MyPhotosActivity.class );
		startActivity(onback);
		finish();		
	}
	
	
}
