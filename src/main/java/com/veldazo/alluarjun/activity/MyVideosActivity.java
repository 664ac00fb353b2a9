/*
 * Shows a portrait-only grid of four video categories built from two parallel lists and turns each
 * tap into navigation, finishing itself afterward. The first cell opens a fixed web address
 * through an ACTION_VIEW intent, which Android hands to whatever installed app can handle it. The
 * other three cells open in-app album screens. Back, from the icon or the system key, starts
 * HomeActivity.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.veldazo.alluarjun.adapters.GridviewAdapter;

import java.util.ArrayList;

public class MyVideosActivity extends Activity implements View.OnClickListener {
	ImageView back;
	private GridView gridView;
	private GridviewAdapter mAdapter;

	private ArrayList<String> listVideos;
	private ArrayList<Integer> list_img;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvideos);
		
		   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		// Fills listVideos and list_img, which the adapter constructor below receives.
		prepareList();

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		mAdapter = new GridviewAdapter(this, listVideos, list_img);

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the lists from prepareList. Position 2 shows "Film Videos"
				// and opens MyFilmVideoAlbumActivity, and position 3 shows "Event Videos". Film
				// and event come in the opposite order from the photos grid, so each switch must
				// follow its own list.
				switch (position) {
				case 0:
					// An implicit intent, so the system picks the app that views the link.
					// startActivity throws ActivityNotFoundException when no app on the device can
					// view it.
					Intent youtubelatest = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.youtube.com/watch?feature=player_embedded&v=IH-cH34GPjM"));
					startActivity(youtubelatest);
					
					finish();

					break;
				case 1:
					Intent per = new Intent(MyVideosActivity.this, MyPersonalVideoAlbumActivity.class);
					startActivity(per);
					finish();
					break;
				case 2:
					Intent film = new Intent(MyVideosActivity.this, MyFilmVideoAlbumActivity.class);
					startActivity(film);
					finish();
					break;
				case 3:
					Intent eve = new Intent(MyVideosActivity.this, MyEventVideoAlbumActivity.class);
					startActivity(eve);
					finish();
					break;
				default:
					break;
				}

			}
		});

	}

	/**
	 * Parallel lists: label i goes with drawable i. Keep the length and order in step with the
	 * click switch.
	 */
	public void prepareList() {
		listVideos = new ArrayList<String>();
		listVideos.add("My Latest");
		listVideos.add("Personal Videos");
		listVideos.add("Film Videos");
		listVideos.add("Event Videos");
		

		list_img = new ArrayList<Integer>();
		list_img.add(R.drawable.latest);
		list_img.add(R.drawable.parsnal_vedios);
		list_img.add(R.drawable.film_vedios);
		list_img.add(R.drawable.event_vedios);
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			Intent bac = new Intent(this, HomeActivity.class);
			startActivity(bac);
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Like the back icon, this starts HomeActivity rather than unwinding the stack.
	 */
	@Override
	public void onBackPressed() {		
		Intent onback = new Intent(this, HomeActivity.class);
		startActivity(onback);
		finish();

	}

}
