/*
 * Shows an awards list. On creation it checks connectivity and, if online, runs MyTask, which
 * downloads a JSON array from url on a background thread, turns each object into an Item, sorts
 * the items by awarded year and binds them to the list through NewsRowAdapter. The Facebook and
 * YouTube icons open those pages in an external viewer. The back icon and the hardware back key
 * both return to MyProfileAvtivity and finish this screen. arrayOfList is the state shared between
 * the task and setAdapterToListview.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.veldazo.alluarjun.adapters.NewsRowAdapter;
import com.veldazo.alluarjun.utils.Item;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardAsyncActivity extends Activity implements View.OnClickListener{

	static Boolean isNetworkAvailable;
	ImageView awardback;
	private static final String url="http://www.fanportal.example/api/awards.php";
	private static final String ID = "award_id";	
	private static final String AWARD_TYPE = "award_type";
	private static final String MOVIE = "awarded_movie";
	private static final String STATUS = "status";
	private static final String AWARDED_YEAR = "awarded_year";
	private static final String AWARD_DATE = "date_added";
	private static final String AWARD_DESC = "award_desc";
	ImageView youtube,fb;
	ImageView twitter;
	NewsRowAdapter objAdapter;
	List<Item> arrayOfList;
	ListView listView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_award_async);	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		listView=(ListView)findViewById(R.id.listview);
		


		awardback=(ImageView)findViewById(R.id.movieback);
		awardback.setOnClickListener(this);

		fb=(ImageView)findViewById(R.id.facebook);
		fb.setOnClickListener(this);

		youtube=(ImageView)findViewById(R.id.youtube);
		youtube.setOnClickListener(this);

		// onPostExecute only appends to this list, so each new instance of this screen starts from
		// an empty list, and the list must exist before the task is started below.
		arrayOfList = new ArrayList<Item>();

		// When offline, no task runs, the list never gets an adapter and only the toast appears.
		if(Utils.isNetworkAvailable(this)){
			new MyTask().execute(url);
		}
		else{
			showToast("No Network Connection!!!");
		}
	}

	//---sets the adapter for the Awards tags----
	public void setAdapterToListview(){
			// Reads arrayOfList at call time, so it must run after the parse and sort in
			// onPostExecute. award_list_item is the row layout handed to NewsRowAdapter.
			objAdapter=new NewsRowAdapter(this,R.layout.award_list_item,arrayOfList);   
			listView.setAdapter(objAdapter);
	}

	//---just a util method which shows the messages---
	public void showToast(String msg){
		Toast.makeText(this,msg, Toast.LENGTH_LONG).show();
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


		case R.id.movieback:
			// This icon and onBackPressed behave the same way: the profile screen is started and
			// this one is finished, so this screen does not stay on the back stack.
			Intent back=new Intent(AwardAsyncActivity.this,com.veldazo.alluarjun.activity.MyProfileAvtivity.class);
			startActivity(back);
			finish();
			break;
		}
	}

	//----overriding the back key of the Android phone 
	public void onBackPressed() {

		Intent onback=new Intent(AwardAsyncActivity.this,com.veldazo.alluarjun.activity.MyProfileAvtivity.class);
		startActivity(onback);
		finish();
	}

	/*
	 * AsyncTask that fetches the awards JSON array in doInBackground()
	 * and fills the list with NewsRowAdapter in onPostExecute().
	 */
	class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AwardAsyncActivity.this);   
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
			
			// A null or empty body is treated as no network, and only the toast is shown.
			if(result!=null && result.length()!=0){
				
			JSONArray jsonArray;
			// getString throws JSONException when a key is missing, which ends the loop at that
			// object. The items added before it stay in the list and are still sorted and shown.
			try {
				jsonArray = new JSONArray(result);
				for(int j=0;j<jsonArray.length();j++){
					JSONObject objJson = jsonArray.getJSONObject(j);

						Item objItem = new Item();
						// These keys must match the JSON field names.
						objItem.setawarded_movie(objJson.getString(MOVIE)); 
						objItem.setaward_type(objJson.getString(AWARD_TYPE));
						objItem.setawarded_year(objJson.getString(AWARDED_YEAR));
						objItem.setdate_added(objJson.getString(AWARD_DATE));
						objItem.setaward_desc(objJson.getString(AWARD_DESC));

						arrayOfList.add(objItem);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			for(int k=0;k<arrayOfList.size();k++){
				Item objItem = arrayOfList.get(k);
				System.out.println(objItem.getawarded_movie());
				System.out.println(objItem.getaward_type());
				System.out.println(objItem.getawarded_year());
				System.out.println(objItem.getdate_added());
				System.out.println(objItem.getaward_desc());

			}
			 // Example: items with years "2014" and "2011" compare as 2014 - 2011 = 3, a positive
			 // result, so the 2011 item is placed first.
			 Collections.sort(arrayOfList, new Comparator<Item>()   { 
		            @Override
		            public int compare(Item o1, Item o2) {
		           
		                // Integer.parseInt throws NumberFormatException when awarded_year is not a
		                // plain integer, and nothing here catches it. Earliest year first.
		                return Integer.parseInt(o1.getawarded_year()) - Integer.parseInt(o2.getawarded_year());
		            }
		      });
			setAdapterToListview();
			}
			else{
				showToast("No Network Connection...!!!");
			}
		}
	}
}
