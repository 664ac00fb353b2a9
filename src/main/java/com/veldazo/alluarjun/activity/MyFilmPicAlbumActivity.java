/*
 * Shows a portrait list of film photo albums fetched as JSON from the photo-album endpoint with
 * parentid 2, and opens a tapped album in PersonalAlbum2Activity. onCreate checks connectivity and
 * launches MyTask. MyTask's worker step downloads the JSON text and its UI-thread step parses it
 * into film_albumList, one string map per album, before calling setAdapterToListview4. That method
 * attaches a PersonalAlbumAdapter and the click handler, so it must follow the parse. The header
 * icons and the back key exit through onClick and onBackPressed, returning to MyPhotosActivity on
 * the back paths.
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

public class MyFilmPicAlbumActivity extends ListActivity implements View.OnClickListener {
    /**
     * parentid=2 selects the film category on the same album script the event screen calls with 3.
     */
    private static String url = "http://www.starfansite.example/api/photoalbums.php?parentid=2";
    /**
     * Each TAG string is used both to read a JSON field and as the key in the per-album map that
     * the adapter and the click handler read back.
     */
    private static final String TAG_ALBUM_ID = "album_id";
    public static final String TAG_PARENTID = "parent_id";
    static final String TAG_ALBUM_IMAGE = "album_image";
    static final String TAG_ALBUM_NAME = "album_name";
    static final String TAG_ALBUM_DATE = "date_added";
    static final String TAG_ALBUM_STATUS = "status";

    /**
     * Null until onPostExecute assigns it; its order follows the JSON array, and that order
     * defines the row positions.
     */
    private ArrayList<HashMap<String, String>> film_albumList;

    JSONObject c;
    /**
     * Static, so the id of the last tapped film album stays available after this activity
     * finishes.
     */
    public static String album_Id;

    HashMap<String,String> filmMap;

    ImageView twitter,fb,awardback,youtube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_my_movies);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // If there is no network the task is skipped and the list never gets an adapter; the icons
        // below are wired regardless.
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
     * Depends on film_albumList being assigned first; each call installs a new adapter and
     * replaces the earlier click listener.
     */
    public void setAdapterToListview4() {

        ListView lv = getListView();

        PersonalAlbumAdapter adapter = new PersonalAlbumAdapter(this,
                film_albumList);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                System.out.println("position is : " + position);
                // The position indexes film_albumList directly, since the adapter was built from
                // it.
                HashMap<String, String> filmalbumMap = film_albumList.get(position);
                album_Id = filmalbumMap.get(TAG_ALBUM_ID);
                System.out.println("ALBUM ID IS:" + album_Id);

                System.out.println("ALBUM ID IS 1:" + album_Id);

                Intent filmpics = new Intent(getApplicationContext(),
                        PersonalAlbum2Activity.class);
                // The album id goes out under the extra name parentid, and finishing afterwards
                // removes this list from the back stack.
                filmpics.putExtra("parentid", album_Id);
                startActivity(filmpics);
                finish();
            }
        });

    }

    private void showToast(String msg) {
        Toast.makeText(MyFilmPicAlbumActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // Every case starts its target and then finishes this screen, so returning from Facebook
        // or YouTube does not come back to this list.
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
                Intent back = new Intent(this,MyPhotosActivity.class);
                startActivity(back);
                finish();
                break;
        }
    }

    /**
     * super is not called: back always opens MyPhotosActivity and closes this screen instead of
     * returning to the caller.
     */
    public void onBackPressed()
    {
        Intent onback = new Intent(this,MyPhotosActivity.class);
        startActivity(onback);
        finish();
    }

    /**
     * The download runs on a worker thread; the dialog, the parse and the binding all run on the
     * UI thread around it.
     */
    class MyTask extends AsyncTask<String, Void, String> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MyFilmPicAlbumActivity.this);
            pDialog.setMessage("Loading...");
            // Non-cancelable, so the screen stays blocked until the response arrives and
            // onPostExecute dismisses the dialog.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Fetches only the first URL given to execute.
            return Utils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before any parsing so neither the success nor the error path leaves it
            // open.
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

            // A null or zero-length response shows the toast and skips binding entirely.
            if (result != null && result.length() != 0) {
                try {
                    // Allocated before parsing, so a JSONException leaves a non-null list with the
                    // albums read so far; if element 3 lacks parent_id, elements 0 to 2 remain.
                    film_albumList = new ArrayList<HashMap<String, String>>();
                    JSONArray json = new JSONArray(result);
                    System.out.println("contacts length" + json.length());
                    for (int i = 0; i < json.length(); i++) {
                        filmMap = new HashMap<>();
                        c = json.getJSONObject(i);
                        System.out.println("jsonObject: " + c);
                        filmMap.put(TAG_ALBUM_ID, c.getString(TAG_ALBUM_ID));
                        filmMap.put(TAG_PARENTID, c.getString(TAG_PARENTID));
                        filmMap.put(TAG_ALBUM_IMAGE, c.getString(TAG_ALBUM_IMAGE));
                        filmMap.put(TAG_ALBUM_NAME, c.getString(TAG_ALBUM_NAME));
                        film_albumList.add(filmMap);

                    }
                    System.out.println("Film AlbumLIst :"
                            + film_albumList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after a JSONException too, so whatever was parsed is still displayed.
                setAdapterToListview4();
            } else {
                showToast("No Network Connection...!!!");
            }

        }
    }


}
