/*
 * Downloads a JSON array of updates in the background, turns each element into a map holding its
 * title and description, and lists the titles. Tapping a row opens LatestSingleActivity with that
 * row's description. MyTask fills the shared latestUpdates_list field in doInBackground, and
 * onPostExecute builds the adapter only once that field is non-null, so the list has to be filled
 * before the adapter reads it. The back image and the Back key both start HomeActivity and finish
 * this screen.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestUpdatesActivity extends ListActivity implements
		View.OnClickListener {
	private static String url = "http://www.fanportal.example/api/latestupdates.php";
	private static final String TAG_ID = "update_id";
	private static final String TAG_UPDATE_TITLE = "update_title";
	static final String TAG_DESC = "description";
	private static final String TAG_DATEADDED = "date_added";
	ArrayList<HashMap<String, String>> latestUpdates_list;
	ImageView awardback, fb, twitter, youtube;
	TextView star, stylish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotnews);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Without a network no task is started, so latestUpdates_list stays null, no adapter is
		// set and the list stays empty apart from the toast.
		if (Utils.isNetworkAvailable(LatestUpdatesActivity.this))
			new MyTask().execute(url);
		else {
			showToast("No Network Connection!!!");
		}

		awardback = (ImageView) findViewById(R.id.movieback);
		awardback.setOnClickListener(this);
		fb = (ImageView) findViewById(R.id.facebook);
		fb.setOnClickListener(this);
		youtube = (ImageView) findViewById(R.id.youtube);
		youtube.setOnClickListener(this);

	}

	public void setAdapterToListview4() {

		// Only the title of each map is bound, into R.id.name. The description is held in the map
		// for the click handler and never appears in the row.
		ListAdapter adapter = new SimpleAdapter(this, latestUpdates_list,
				R.layout.lupdate_list_item, new String[] { TAG_UPDATE_TITLE },
				new int[] { R.id.name });

		setListAdapter(adapter);

		ListView lv = getListView();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// getting values from selected ListItem
				HashMap<String, String> movieMap = latestUpdates_list
						.get(position);

				// Starting the single update activity
				Intent in = new Intent(LatestUpdatesActivity.this.getApplicationContext(),
						LatestSingleActivity.class);
				// Only the description travels, under the key "description", so the receiving
				// activity must read exactly that key.
				in.putExtra(TAG_DESC, movieMap.get(TAG_DESC));
				startActivity(in);
			}
		});
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

	}

	class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(LatestUpdatesActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			String result = Utils.getJSONString(params[0]);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			if (result != null && result.length() != 0) {
				try {

					// A fresh list is built on each run, which replaces whatever an earlier run
					// left in the field.
					latestUpdates_list = new ArrayList<HashMap<String, String>>();
					JSONArray contacts = new JSONArray(result);
					System.out.println("contacts length" + contacts.length());

					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						// getString throws JSONException when a key is missing, which ends the
						// loop. The entries parsed up to that point stay in the list, and
						// onPostExecute still shows them.
						String title = c.getString(TAG_UPDATE_TITLE);
						String desc = c.getString(TAG_DESC);
						System.out.println("TITLE : " + title + "DESC : "
								+ desc);

						HashMap<String, String> latest = new HashMap<String, String>();

						latest.put(TAG_UPDATE_TITLE, title);
						latest.put(TAG_DESC, desc);

						// adding the update to the list
						latestUpdates_list.add(latest);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {

				// toasts must be shown from the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast("No Network Connection!!!");
					}
				});
			}

			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null list means the fetch returned nothing and no list was ever built, so no
			// adapter is attached.
			if (latestUpdates_list != null) {
				setAdapterToListview4();
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Each branch starts the target and then finishes this activity, so returning from an
		// external page does not come back here.
		switch (v.getId()) {
		case R.id.movieback:
			Intent bak = new Intent(LatestUpdatesActivity.this, HomeActivity.class);
			startActivity(bak);
			finish();
			break;
			
		case R.id.facebook:
			Intent fb = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/ExampleStarPage"));
			startActivity(fb);
			finish();
			break;
			
		case R.id.youtube:
			Intent youtube = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.youtube.com/examplestarchannel"));
			startActivity(youtube);
			finish();
		}

	}

	/**
	 * Back is replaced by an explicit jump to HomeActivity plus finish, rather than relying on the
	 * back stack.
	 */
	public void onBackPressed() {
		Intent onback = new Intent(LatestUpdatesActivity.this,
				HomeActivity.class);
		startActivity(onback);
		finish();
	}
}
