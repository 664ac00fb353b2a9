/*
 * Shows a portrait-only grid of four photo categories and sends a tap on each cell to the screen
 * for that category, finishing itself each time. onCreate calls prepareList before building the
 * adapter, and from then on the grid position is the only link between a cell and where it leads.
 * The back icon and the system back key both start HomeActivity instead of returning through the
 * stack.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.veldazo.alluarjun.adapters.GridviewAdapterPic;

import java.util.ArrayList;

public class MyPhotosActivity extends Activity implements View.OnClickListener {
	ImageView back;
	private GridView gridView;
	private GridviewAdapterPic mAdapter;
	
	String album_Id = null;
	private ArrayList<String> listPics;
	private ArrayList<Integer> list_img;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myphotos);		
		
		   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Must run before the adapter is built below, because both lists are null until it fills
		// them.
		prepareList();
		
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		mAdapter = new GridviewAdapterPic(this, listPics, list_img);

		gridView = (GridView) findViewById(R.id.gridView_pics);
		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order in which prepareList adds items. For example,
				// position 2 is "Event Pics" with its drawable and opens MyEventPicAlbumActivity.
				// Positions above 3 do nothing.
				switch (position) {
				case 0:					
						// The first cell skips the album list and sends a fixed id straight to
						// PhotoViewActivity, which reads the "albumid" extra.
						album_Id = "133";
						Intent mobile = new Intent(MyPhotosActivity.this, PhotoViewActivity.class);
						mobile.putExtra("albumid", album_Id);
						System.out.println("ALBUM ID IS:" + album_Id);
						startActivity(mobile);
						finish();
					
					break;
				case 1:
					Intent per = new Intent(MyPhotosActivity.this, MyPersonalAlbumActivity.class);
					startActivity(per);
					finish();
					break;
				case 2:
					Intent eve = new Intent(MyPhotosActivity.this, MyEventPicAlbumActivity.class);
					startActivity(eve);
					finish();
					break;
				case 3:
					Intent film = new Intent(MyPhotosActivity.this, MyFilmPicAlbumActivity.class);
					startActivity(film);
					finish();
					break;
				default:
					break;
				}

			}
		});

	}

	/**
	 * Label i pairs with drawable i, so both lists must keep the same length and order as the
	 * click switch in onCreate.
	 */
	public void prepareList() {
		listPics = new ArrayList<String>();
		listPics.add("Mobile Uploads");			
		listPics.add("Personal Pics");		
		listPics.add("Event Pics");		
        listPics.add("Film Pics");
		           
		list_img = new ArrayList<Integer>();
		list_img.add(R.drawable.mobileupdates);
		list_img.add(R.drawable.myprslpicsgallery);
		list_img.add(R.drawable.evntpicsgallery);
		list_img.add(R.drawable.myfilmpicsgallry);
		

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
		Intent onback = new Intent(this, HomeActivity.class);
		startActivity(onback);
		finish();

	}

}
