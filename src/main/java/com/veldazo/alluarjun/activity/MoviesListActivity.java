/*
 * Fetches a JSON array of films and stores eight fields of each in a map inside moviesList. The
 * list is shown through LazyAdapter. Tapping a row opens MovieDetailsActivity with seven of those
 * fields as extras. doInBackground only downloads the text. Parsing, list building and adapter
 * setup all happen in onPostExecute on the main thread. Back and the back image go to
 * MyProfileAvtivity, and every click branch finishes this screen.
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

import com.veldazo.alluarjun.adapters.LazyAdapter;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesListActivity extends ListActivity implements View.OnClickListener {

	// url to make request
	private static String url = "http://www.fanportal.example/api/films.php";

	// JSON Node names
	private static final String TAG_CONTACTS = "contacts";
	private static final String TAG_ID = "film_id";
	/**
	 * These strings are both the JSON keys read from the feed and the extra keys read by
	 * MovieDetailsActivity, so changing one changes both.
	 */
	public static final String TAG_FILMNAME = "film_name";
	public static final String TAG_FILMIMG = "film_image";
	static final String TAG_RELEASEYEAR = "release_year";
	static final String TAG_FILMDESC = "film_desc";
	public static final String TAG_DIRECTOR = "director";
	static final String TAG_PRODUCER = "producer";
	static final String TAG_MUSIC = "music_director";
	static final String TAG_CINEMOTOGRAPHER = "cinematographer";
	static final String TAG_DATE = "date_added";
	/**
	 * The field is reassigned for each element, so each list entry still gets its own map.
	 */
	HashMap<String, String> movieMap;
	ImageView awardback, fb, twitter, youtube;

	// contacts JSONArray
	JSONArray contacts = null;
	private ArrayList<HashMap<String, String>> moviesList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_my_movies);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// With no network the task never runs, moviesList stays null and only the toast appears.
		if (Utils.isNetworkAvailable(MoviesListActivity.this))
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

	class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MoviesListActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			// The raw text is handed straight to onPostExecute. A null or empty value there means
			// the fetch gave nothing.
			String result = Utils.getJSONString(params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			if (result != null && result.length() != 0) {
				try {
					// A new list is built on each run, replacing any earlier one.
					moviesList = new ArrayList<HashMap<String, String>>();
					JSONArray json = new JSONArray(result);
					System.out.println("contacts length" + json.length());

					for (int i = 0; i < json.length(); i++) {
						movieMap = new HashMap<String, String>();
						JSONObject c = json.getJSONObject(i);
						System.out.println("jsonObject: " + c);
						// getString throws JSONException for a missing key. That ends the loop,
						// the map being filled is not added, and the earlier films are kept.
						movieMap.put(TAG_FILMNAME, c.getString(TAG_FILMNAME));
						movieMap.put(TAG_FILMIMG, c.getString(TAG_FILMIMG));
						movieMap.put(TAG_RELEASEYEAR,
								c.getString(TAG_RELEASEYEAR));
						movieMap.put(TAG_FILMDESC, c.getString(TAG_FILMDESC));
						movieMap.put(TAG_DIRECTOR, c.getString(TAG_DIRECTOR));
						movieMap.put(TAG_PRODUCER, c.getString(TAG_PRODUCER));
						movieMap.put(TAG_MUSIC, c.getString(TAG_MUSIC));
						movieMap.put(TAG_CINEMOTOGRAPHER,
								c.getString(TAG_CINEMOTOGRAPHER));
						moviesList.add(movieMap);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This sits after the catch, so a parse failure still shows the films read before
				// it. If the array itself fails to parse, an empty list is shown.
				setAdapterToListview4();

			} else {
				showToast("No Network Connection...!!!");
			}
		}
	}

	public void setAdapterToListview4() {

		ListView lv = getListView();
		// The adapter shares the moviesList reference, so a row's position indexes the same map
		// that the click handler reads.
		LazyAdapter adapter = new LazyAdapter(this, moviesList);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// getting values from selected ListItem
				HashMap<String, String> movieMap = moviesList.get(position);

				// Starting the movie details activity
				Intent in = new Intent(getApplicationContext(),
						MovieDetailsActivity.class);

				// release_year is stored in the map but not passed on. Only these seven fields
				// reach the details screen.
				in.putExtra(TAG_FILMNAME, movieMap.get(TAG_FILMNAME));
				in.putExtra(TAG_FILMIMG, movieMap.get(TAG_FILMIMG));
				in.putExtra(TAG_FILMDESC, movieMap.get(TAG_FILMDESC));
				in.putExtra(TAG_DIRECTOR, movieMap.get(TAG_DIRECTOR));
				in.putExtra(TAG_PRODUCER, movieMap.get(TAG_PRODUCER));
				in.putExtra(TAG_MUSIC, movieMap.get(TAG_MUSIC));
				in.putExtra(TAG_CINEMOTOGRAPHER,
						movieMap.get(TAG_CINEMOTOGRAPHER));
				startActivity(in);
			}
		});
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each branch starts its target and finishes this activity.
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
			break;
		case R.id.movieback:
			Intent back = new Intent(MoviesListActivity.this,
					MyProfileAvtivity.class);
			startActivity(back);
			finish();
			break;

		}

	}

	/**
	 * Back is replaced by an explicit jump to MyProfileAvtivity plus finish.
	 */
	public void onBackPressed() {
		Intent onback = new Intent(MoviesListActivity.this,
				MyProfileAvtivity.class);
		startActivity(onback);
		finish();
	}

}
