/*
 * Shows a portrait list of videos fetched as JSON from the video endpoint with parentid 3 and
 * opens a tapped video's URL in an external viewer. onCreate checks connectivity and starts
 * MyTask. MyTask's background step downloads the text, and its UI-thread step parses each array
 * element into a string map and calls setAdapterToListview4. That method binds the maps to a
 * PersonalVideoAdapter and handles row taps, so it depends on eve_video_List having been filled
 * first. The header icons and the back key route through onClick and onBackPressed, and the back
 * paths lead to MyVideosActivity.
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

public class MyEventVideoAlbumActivity extends ListActivity implements View.OnClickListener {
    /**
     * parentid=3 picks the video category; only this string ties the screen to that set of videos.
     */
    private static String url = "http://www.starfansite.example/api/videos.php?parentid=3";
    /**
     * These names double as JSON field names and map keys; getString throws when a key is absent,
     * so every element must carry all seven for it to be listed.
     */
    private static final String TAG_VIDEO_ID = "video_id";
    private static final String TAG_ALBUM_ID = "album_id";
    public static final String TAG_VIDEO_NAME = "video_name";
    static final String TAG_URL = "videourl";
    static final String TAG_ALBUM_IMAGE = "smallpic";
    static final String TAG_ALBUM_DATE = "date_added";
    static final String TAG_ALBUM_STATUS = "status";

    /**
     * Built in onPostExecute, one map per video in server order; the row position in the click
     * handler indexes straight into it.
     */
    private ArrayList<HashMap<String, String>> eve_video_List;

    HashMap<String,String> eventvideoMap;
    JSONObject c;

    ImageView twitter,fb,awardback,youtube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_my_movies);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // When offline the task is never started, so the list stays unbound and only the toast
        // explains why.
        if (Utils.isNetworkAvailable(this)) {
            new MyTask().execute(url);
        } else {
            showToast("No Network Connection!!!");
        }

        awardback = (ImageView) findViewById(R.id.movieback);
        awardback.setOnClickListener(this);
        fb = (ImageView) findViewById(R.id.facebook);
        fb.setOnClickListener(this);
        youtube = (ImageView) findViewById(R.id.youtube);
        youtube.setOnClickListener(this);

    }

    /**
     * Call only after eve_video_List is assigned; every call creates a new adapter and click
     * listener that replace the old ones.
     */
    public void setAdapterToListview4() {

        ListView lv = getListView();

        PersonalVideoAdapter adapter = new PersonalVideoAdapter(this,
                eve_video_List);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                // This local map shadows the field of the same name and reads the row matching the
                // tapped position.
                HashMap<String, String> eventvideoMap = eve_video_List.get(position);
                String videourl = eventvideoMap.get(TAG_URL);
                System.out.println("video url is:" + videourl);
                // The stored videourl string is parsed unchanged, and whichever installed app
                // claims that URI handles playback.
                Intent video = new Intent(Intent.ACTION_VIEW, Uri.parse(videourl));
                startActivity(video);
                // finish() only schedules the close, so the statements below still run.
                finish();

                System.out.println("Album_ID is : " + eve_video_List.get(position));
                String album_id = eventvideoMap.get(TAG_ALBUM_ID);
                System.out.println("ID IS : " + album_id);

                System.out.println("albumid is22 : " + eve_video_List.get(position));


            }
        });

    }

    private void showToast(String msg) {
        Toast.makeText(MyEventVideoAlbumActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // Every case finishes this screen after starting its target, so leaving for Facebook,
        // YouTube or the videos menu never returns to this list.
        switch (v.getId()) {
            case R.id.facebook:
                Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/StarFanPage"));
                startActivity(fb);
                finish();
                break;

            case R.id.youtube:
                Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/starfanchannel"));
                startActivity(youtube);
                finish();
                break;

            case R.id.movieback:
                Intent back = new Intent(this, MyVideosActivity.class);
                startActivity(back);
                finish();
                break;
        }
    }

    /**
     * Overrides back without calling super: it always opens MyVideosActivity and closes this
     * screen rather than popping to the caller.
     */
    public void onBackPressed()
    {
        Intent onback = new Intent(this,MyVideosActivity.class);
        startActivity(onback);
        finish();
    }

    /**
     * The URL comes from execute; the download runs on a worker thread and the parse and bind run
     * back on the UI thread.
     */
    class MyTask extends AsyncTask<String, Void, String> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MyEventVideoAlbumActivity.this);
            pDialog.setMessage("Loading...");
            // Cannot be dismissed by the user; only onPostExecute closes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Only params[0] is fetched, so passing several URLs to execute has no further effect.
            return Utils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closed first so it disappears whether the response parses or not.
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

            // A null or empty body counts as a network failure: no adapter is attached and the
            // toast is shown instead.
            if (result != null && result.length() != 0) {
                try {
                    // Created before the JSON is parsed, so a parse error still leaves a non-null
                    // list holding the elements read before it; e.g. if element 1 lacks smallpic,
                    // only element 0 is kept.
                    eve_video_List = new ArrayList<HashMap<String, String>>();
                    JSONArray json = new JSONArray(result);
                    System.out.println("contacts length" + json.length());
                    for (int i = 0; i < json.length(); i++) {
                        eventvideoMap = new HashMap<>();
                        c = json.getJSONObject(i);
                        System.out.println("jsonObject: " + c);
                        eventvideoMap.put(TAG_VIDEO_ID, c.getString(TAG_VIDEO_ID));
                        eventvideoMap.put(TAG_ALBUM_ID, c.getString(TAG_ALBUM_ID));
                        eventvideoMap.put(TAG_VIDEO_NAME, c.getString(TAG_VIDEO_NAME));
                        eventvideoMap.put(TAG_URL, c.getString(TAG_URL));
                        eventvideoMap.put(TAG_ALBUM_IMAGE, c.getString(TAG_ALBUM_IMAGE));
                        eventvideoMap.put(TAG_ALBUM_DATE, c.getString(TAG_ALBUM_DATE));
                        eventvideoMap.put(TAG_ALBUM_STATUS, c.getString(TAG_ALBUM_STATUS));
                        eve_video_List.add(eventvideoMap);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Called even if parsing threw, so partial results are still shown.
                setAdapterToListview4();
            } else {
                showToast("No Network Connection...!!!");
            }

        }
    }


}
