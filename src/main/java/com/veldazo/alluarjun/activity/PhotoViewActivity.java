/*
 * Pages through the large images of one album in a ViewPager, fetched from a web service by the
 * album id in the "albumid" extra. MyTask shows a modal progress dialog and checks that the
 * endpoint answers with text. It then requests the same url again with albumid as a GET parameter
 * and collects each element's "largepic" value into both a list of maps and a string array.
 * setAdapterToListview4 gives that array to ImageAdapter, or shows an alert when the array is
 * null. The social icons open external pages without closing this screen, and back navigation goes
 * to MyPhotosActivity.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldazo.alluarjun.JsonParser.JSONParser2;
import com.veldazo.alluarjun.adapters.ImageAdapter;
import com.veldazo.alluarjun.adapters.ImageLoader;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoViewActivity extends Activity implements View.OnClickListener {

	private static String url = "http://www.fanportal.example/api/photos.php";

	public static final String TAG_PHOTOID = "photo_id";
	static final String TAG_PHOTO_NAME = "photo_name";
	private static final String TAG_ALBUM_ID = "album_id";
	static final String TAG_SMALLPIC = "smallpic";
	static final String TAG_LARGEPIC = "largepic";
	static final String TAG_ALBUM_STATUS = "status";
	static final String TAG_ALBUM_DATE = "date_added";

	JSONParser2 jsonParser = new JSONParser2();

	/**
	 * Static and rebuilt on each parse, so it holds the latest album's photos for any code reading
	 * it through the class. Each map carries only the largepic entry.
	 */
	public static ArrayList<HashMap<String, String>> personal_albumList;

	HashMap<String, String> albumMap;

	JSONObject c;

	
	public ImageLoader imageLoader;
	
	 /**
	  * imgurls gathers the image addresses while parsing, and mStringArray is the array copy
	  * handed to the adapter. A null mStringArray makes setAdapterToListview4 show the empty-album
	  * alert.
	  */
	 List<String> imgurls;
	  String[] mStringArray;

	ImageView awardback;
	ImageView fb, youtube, twitter;
	
	String parent_id = null;
	public static String album_id;

	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallary);
		
		  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		// Filled by MyPhotosActivity with a fixed id, or by PersonalAlbum2Activity with the tapped
		// album's id. Being static, it is shared across instances and set before the task starts.
		album_id = getIntent().getStringExtra("albumid");

		// Without a network the task never starts, so the pager gets no adapter and no alert
		// appears.
		if (Utils.isNetworkAvailable(this)) {
			new MyTask().execute(url);
		} else {
			showToast("No Network Connection!!!");
		}

		System.out.println("Album_ID is in View is :"+album_id);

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
			pDialog = new ProgressDialog(PhotoViewActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String result = Utils.getJSONString(params[0]);
			if (result == null || result.length() == 0) {
				// dialogs must be shown from the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog alert = new AlertDialog.Builder(PhotoViewActivity.this).create();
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
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("albumid", album_id));
				String json = jsonParser.makeHttpRequest(url, "GET", param);

				try {
					personal_albumList = new ArrayList<HashMap<String, String>>();
					
					imgurls=new ArrayList<String>();
					JSONArray json1 = new JSONArray(json);
					// Only largepic is read from each element. For example, a three-photo reply
					// yields three maps and three entries in imgurls, in reply order.
					for (int i = 0; i < json1.length(); i++) {
						albumMap = new HashMap<String, String>();
						c = json1.getJSONObject(i);
						
						String largepic = c.getString(TAG_LARGEPIC);
						imgurls.add(largepic);

						 albumMap.put(TAG_LARGEPIC, largepic);								
						 System.out.println("url is :" + largepic);
						

						personal_albumList.add(albumMap);
					
					}
					// An empty array leaves null rather than a zero-length array, which is the
					// case setAdapterToListview4 tests for.
					if (imgurls.size() > 0)
					{							
							mStringArray = imgurls.toArray(new String[imgurls.size()]);
					}
					else
					{
						mStringArray=null;
					}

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
			setAdapterToListview4();
		}
	}
	
	 public void  setAdapterToListview4()
	  {
	    ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
	    // With photos, a new ImageAdapter replaces any earlier one. Without photos, the pager is
	    // left as it is and an alert explains why.
	    if (mStringArray != null) {
		    ImageAdapter adapter = new ImageAdapter(this, mStringArray);
		    viewPager.setAdapter(adapter);
	    }
	    else{
	    	AlertDialog alert = new AlertDialog.Builder(PhotoViewActivity.this).create();
			alert.setTitle("Alert");
			alert.setMessage("This album does not have any photos");
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			alert.show();

	    }
	    	   
	    
	  }

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Unlike the album list screen, the social links leave this activity open, so pressing
		// back from the external page returns here.
		case R.id.facebook:
			Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/FanPortalPage"));
			startActivity(fb);

			break;
		case R.id.youtube:
			Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/fanportalchannel"));
			startActivity(youtube);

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
	 * Back goes to the photo categories even when this screen was opened from the album list.
	 */
	@Override
	public void onBackPressed() {		
		Intent onback = new Intent(this, MyPhotosActivity.class);
		startActivity(onback);
		
		finish();

	}

}
