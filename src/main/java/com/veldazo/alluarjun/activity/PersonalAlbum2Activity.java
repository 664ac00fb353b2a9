/*
 * Lists the sub-albums of one parent album fetched from a web service and opens the photo viewer
 * for the tapped album. onCreate stores the incoming "parentid" extra and starts MyTask only when
 * the network is up. The task shows a modal progress dialog and continues only if
 * Utils.getJSONString returns non-empty text for the url. It then requests the same url again with
 * parentid as a GET parameter and turns the JSON array into one map per album. onPostExecute
 * passes that list to setAdapterToListview4, whose click handler forwards the album's id as the
 * "albumid" extra. Back navigation goes to MyPhotosActivity.
 */
package com.veldazo.alluarjun.activity;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import com.veldazo.alluarjun.JsonParser.JSONParser2;
import com.veldazo.alluarjun.adapters.PersonalAlbumAdapter;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalAlbum2Activity extends ListActivity implements View.OnClickListener {

	ImageView awardback;
	/**
	 * The same strings are read from each JSON object and used as map keys, so every album map is
	 * keyed by the server's field names.
	 */
	public static final String TAG_ALBUM_NAME = "album_name";
	public static final String TAG_ALBUM_IMAGE = "album_image";
	public static final String TAG_PARENTID = "parent_id";
	private static final String TAG_ALBUM_ID = "album_id";
	static final String TAG_ALBUM_STATUS = "status";
	static final String TAG_ALBUM_DATE = "date_added";

	/**
	 * Scratch for the parse loop: each iteration replaces both with the current album's map and
	 * JSON object.
	 */
	HashMap<String, String> albumMap2;
	JSONObject c;

	private static String url = "http://www.fanportal.example/api/photoalbums.php";

	JSONParser2 jsonParser2 = new JSONParser2();
	JSONArray json2;
	/**
	 * Created anew on each parse in doInBackground, then read on the UI thread by
	 * setAdapterToListview4 and its click handler once the task has finished.
	 */
	private ArrayList<HashMap<String, String>> personal_albumList2;
	ImageView fb, youtube, twitter;
	public static String album_Id;
	public static String parent_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_my_movies);
		
		   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		// parent_id is static, so it is shared with every instance of this class. The background
		// task reads it, so it is set before the task starts.
		parent_id = getIntent().getStringExtra("parentid");

		// With no network the task never starts, so only the toast appears and no list is loaded.
		if (Utils.isNetworkAvailable(this)) {
			new MyTask().execute(url);
		} else {
			showToast("No Network Connection!!!");
		}

		System.out.println("Parent_Id is in View is :" + parent_id);

		awardback = (ImageView) findViewById(R.id.movieback);
		awardback.setOnClickListener(this);

		fb = (ImageView) findViewById(R.id.facebook);
		fb.setOnClickListener(this);

		youtube = (ImageView) findViewById(R.id.youtube);
		youtube.setOnClickListener(this);

	}

	class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(PersonalAlbum2Activity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String result = Utils.getJSONString(params[0]);
			// A null or empty reply shows the alert and skips parsing. The method still returns
			// normally, so onPostExecute runs in both cases.
			if (result == null || result.length() == 0) {
				// dialogs must be shown from the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog alert = new AlertDialog.Builder(PersonalAlbum2Activity.this).create();
						alert.setTitle("Alert");
						alert.setMessage("Sorry, No Data Found...!");
						alert.setButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						alert.show();
					}
				});
			} else {
				System.out.println(" In Else ");
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				// The second request goes to the same url, with the parent id added as a GET
				// parameter through JSONParser2.
				param.add(new BasicNameValuePair("parentid", parent_id));
				System.out.println("PARAMETERS :" + param);
				String json = jsonParser2.makeHttpRequest(url, "GET", param);
				System.out.println("JSON IS :" + json);

				try {
					personal_albumList2 = new ArrayList<HashMap<String, String>>();
					json2 = new JSONArray(json);
					System.out.println("JSON 2 2 :" + json2);

					// Each element becomes one map with four string entries. getString throws
					// JSONException when a field is missing, which ends the loop and keeps the
					// albums parsed before that element.
					for (int i = 0; i < json2.length(); i++) {
						albumMap2 = new HashMap<String, String>();
						c = json2.getJSONObject(i);

						albumMap2.put(TAG_ALBUM_ID, c.getString(TAG_ALBUM_ID));
						albumMap2.put(TAG_PARENTID, c.getString(TAG_PARENTID));
						albumMap2.put(TAG_ALBUM_IMAGE, c.getString(TAG_ALBUM_IMAGE));
						albumMap2.put(TAG_ALBUM_NAME, c.getString(TAG_ALBUM_NAME));

						personal_albumList2.add(albumMap2);
					}
					System.out.println("AlbumList is :" + personal_albumList2.size());

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ((pDialog != null) && pDialog.isShowing())
				pDialog.dismiss();
			// Runs on the UI thread after the dialog closes, so the list view can be changed here.
			setAdapterToListview4();
		}
	}
	
	 public void  setAdapterToListview4()
	  {
	    final ListView lv = getListView();   
	    PersonalAlbumAdapter adapter = new PersonalAlbumAdapter(this, personal_albumList2);
	    lv.setAdapter(adapter); 
	     
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// The position indexes the same list the adapter was built from; for example, the
				// third row reads personal_albumList2.get(2).
				HashMap<String, String> albumMap2 = personal_albumList2.get(position);
				   
				  
					album_Id = albumMap2.get(TAG_ALBUM_ID);
					System.out.println("ALBUM ID IS:"+album_Id);
					    
				              
				System.out.println("ALBUM ID IS 1:"+album_Id);
			    Intent in = new Intent (getApplicationContext(),PhotoViewActivity.class);
			    in.putExtra("albumid", album_Id);
			    startActivity(in);
			    finish();
			    System.out.println("ALBUM ID IS 2:"+album_Id);
			}
		});
	 

	    
	  }

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	@Override
	public void onClick(View v) {
		
		
		// The two social icons open external web pages and also finish this screen. movieback
		// returns to the photo categories.
		switch (v.getId()) {
		case R.id.facebook:
			Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/FanPortalPage"));
			startActivity(fb);
			finish();
			
			break;
		case R.id.youtube:
			Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/fanportalchannel"));
			startActivity(youtube);
			finish();
			break;
		case R.id.movieback:
			Intent back = new Intent(this, MyPhotosActivity.class);
			startActivity(back);
			finish();
			break;
			
		default:
			break;
		}

	}

	/**
	 * Back returns to the photo categories screen, whichever screen opened this one.
	 */
	@Override
	public void onBackPressed() {		
		Intent onback = new Intent(this, MyPhotosActivity.class);
		startActivity(onback);
		finish();

	}
}
