/*
 * Lists hot-news descriptions fetched from url. onCreate starts MyTask when a network is
 * available. Its background step downloads the JSON array and builds hotnewslist, with one map per
 * item that holds only the description under TAG_DESC. onPostExecute binds that list through a
 * SimpleAdapter, or shows a toast if the list is empty. Every header icon ends this screen: the
 * Facebook and YouTube icons open their pages and then finish, and the back icon and back key
 * return to HomeActivity.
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
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.veldazo.alluarjun.utils.ConnectionDetector;
import com.veldazo.alluarjun.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotnewsActivity extends ListActivity implements View.OnClickListener{
	
private static String url = "http://www.fanportal.example/api/hotnews.php";
	
	private static final String TAG_ID = "news_id";
	private static final String TAG_DESC = "newsdesc";
	private static final String TAG_STATUS = "status";
	private static final String TAG_DATEADDED= "date_added";
	
	ArrayList<HashMap<String, String>> hotnewslist;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	ImageView awardback;
	ImageView youtube, fb, twitter;
	TextView stylish,star;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotnews);
		

		// The task starts before the icons are looked up. Its result is delivered on the main
		// thread only after onCreate returns, so the listeners are in place by then.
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
	}
		public void setAdapterToListview3(){
		    // Maps each entry's TAG_DESC value into the R.id.name text view of list_item, which is
		    // the only key each map holds.
		    ListAdapter adapter = new SimpleAdapter(this,hotnewslist,
	                R.layout.list_item,new String[] {TAG_DESC},new int []{ R.id.name});
	        setListAdapter(adapter);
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
	                finish();
	                  break;
	              
	              case R.id.youtube:
	            	final Intent youtube=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/samplestarchannel"));
	            	startActivity(youtube);
	                finish();
	                  break;      
	              case R.id.movieback:
	            	  Intent bak = new Intent(HotnewsActivity.this, HomeActivity.class);
	  	   	       		startActivity(bak);
	  	   	       		finish();
	  	   			break;
	          }
	    }
	    //----overriding the back key of the Android phone 
		  public void onBackPressed() {

		       	    Intent onback=new Intent(HotnewsActivity.this,HomeActivity.class);
		       	    startActivity(onback);
		       	  finish();
		       	  
		         }
		  
		  class MyTask extends AsyncTask<String, Void, String> {
				
				ProgressDialog pDialog;

				protected void onPreExecute() {
					super.onPreExecute();
					pDialog = new ProgressDialog(HotnewsActivity.this);   
		            pDialog.setMessage("Loading...");
		            pDialog.setCancelable(false);
		            pDialog.show();
				}

				@Override
				protected String doInBackground(String... params) {
					String path = params[0];
					String result="";		
					result=Utils.getJSONString(path);
					if (pDialog != null && pDialog.isShowing()) 
			            pDialog.dismiss();
					
					
						try {
							// The list is rebuilt on every run and filled on the background
							// thread. onPostExecute then reads it on the main thread after this
							// method has returned.
							hotnewslist = new ArrayList<HashMap<String, String>>(); 
							JSONArray contacts = new JSONArray(result);
							System.out.println("contacts length"+contacts.length());
							for(int i = 0; i < contacts.length(); i++){
								JSONObject c = contacts.getJSONObject(i);	
								// Only the literal "&nbsp;" is removed. Other HTML entities stay
								// in the text.
								String desc = c.getString(TAG_DESC).replaceAll("&nbsp;", "");
								
								HashMap<String, String> newsmap = new HashMap<String, String>(); 
								newsmap.put(TAG_DESC,desc);
								hotnewslist.add(newsmap);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						// The returned string is not used; onPostExecute decides by the contents
						// of hotnewslist instead.
						return ("");
					
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					if (pDialog != null && pDialog.isShowing()) 
			            pDialog.dismiss();
					// An empty list is reported as no network. This covers an empty JSON array and
					// a parse failure before the first item.
					if(!hotnewslist.isEmpty())
					setAdapterToListview3();
					else{
						showToast("No Network Connection!!!");
					}
				}
			}

}
