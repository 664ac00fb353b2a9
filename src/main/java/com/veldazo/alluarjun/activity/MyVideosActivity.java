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

/**
 * Grid of four video categories. Here position 2 is film and 3 is event, the reverse of the photo
 * grid's order.
 */
public class MyVideosActivity extends Activity implements View.OnClickListener {
	ImageView back;
	private GridView gridView;
	private GridviewAdapter mAdapter;

	private ArrayList<String> listCountry;
	private ArrayList<Integer> listFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvideos);
		
		   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		prepareList();

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		mAdapter = new GridviewAdapter(this, listCountry, listFlag);

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Positions follow the insertion order in prepareList. Position 0 leaves the app
				// with ACTION_VIEW on a fixed YouTube watch URL; the others open in-app album
				// screens.
				switch (position) {
				case 0:
					Intent youtubelatest = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.youtube.com/watch?feature=player_embedded&v=IH-cH34GPjM"));
					startActivity(youtubelatest);
					
					// Finished even for the external link, so returning from the viewer does not
					// come back to this grid.
					finish();

					break;
				case 1:
					Intent per = new Intent(MyVideosActivity.this, MyPersonalVideoAlbumActivity.class);
					startActivity(per);
					finish();
					break;
				case 2:
					Intent eve = new Intent(MyVideosActivity.this, MyFilmVideoAlbumActivity.class);
					startActivity(eve);
					finish();
					break;
				case 3:
					Intent fvideo = new Intent(MyVideosActivity.this, MyEventVideoAlbumActivity.class);
					startActivity(fvideo);
					finish();
					break;
				default:
					break;
				}

			}
		});

	}

	/**
	 * Parallel lists despite their names: label i goes with drawable i. Keep the length and order
	 * in step with the click switch.
	 */
	public void prepareList() {
		listCountry = new ArrayList<String>();
		listCountry.add("My Latest");
		listCountry.add("Personal Videos");
		listCountry.add("Film Videos");
		listCountry.add("Event Videos");
		

		listFlag = new ArrayList<Integer>();
		listFlag.add(R.drawable.latest);
		listFlag.add(R.drawable.parsnal_vedios);
		listFlag.add(R.drawable.film_vedios);
		listFlag.add(R.drawable.event_vedios);
		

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

	@Override
	public void onBackPressed() {		
		Intent photos3 = new Intent(this, HomeActivity.class);
		startActivity(photos3);
		finish();

	}

}
