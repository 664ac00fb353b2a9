/*
 * Shows one film's details, all taken from intent extras. The image is loaded through ImageLoader,
 * the description is rendered from HTML, and the crew fields are shown as plain text. The extra
 * keys are the same strings MoviesListActivity puts, for example "film_name" and "film_image". The
 * back image and the Back key start MoviesListActivity and finish this screen, and the link images
 * open external pages and also finish it.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.alluarjun.adapters.ImageLoader;

public class MovieDetailsActivity extends Activity implements View.OnClickListener {

	private Activity activity;
	public ImageLoader imageLoader;
	ImageView filmimg, awardback, fb, twitter, youtube;
	TextView film_name, film_desc, tx_director, tx_producer, tx_musicdirector,
			tx_cinemoto;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_details);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The loader must exist before DisplayImage is called below. It is given the application
		// context rather than this activity.
		imageLoader = new ImageLoader(getApplicationContext());

		Intent in = getIntent();

		// getStringExtra returns null for any key the caller did not put, so each field can be
		// null.
		String img = in.getStringExtra("film_image");
		String name = in.getStringExtra("film_name");
		String desc = in.getStringExtra("film_desc");
		String director = in.getStringExtra("director");
		String producer = in.getStringExtra("producer");
		String music = in.getStringExtra("music_director");
		String cinemoto = in.getStringExtra("cinematographer");

		filmimg = (ImageView) findViewById(R.id.filmimg);
		film_name = (TextView) findViewById(R.id.moviename);
		film_desc = (TextView) findViewById(R.id.txt_desc);
		tx_director = (TextView) findViewById(R.id.txt_director);
		tx_producer = (TextView) findViewById(R.id.txt_producer);
		tx_musicdirector = (TextView) findViewById(R.id.txt_mdirector);
		tx_cinemoto = (TextView) findViewById(R.id.txt_cdirector);

		imageLoader.DisplayImage(img, filmimg);
		// Html.fromHtml turns markup in the description into styled text, so tags in the feed are
		// not shown literally.
		film_desc.setText(Html.fromHtml(desc));
		film_name.setText(name);
		tx_director.setText(director);
		tx_producer.setText(producer);
		tx_musicdirector.setText(music);
		tx_cinemoto.setText(cinemoto);

		awardback = (ImageView) findViewById(R.id.movieback);
		awardback.setOnClickListener(this);
		fb = (ImageView) findViewById(R.id.facebook);
		fb.setOnClickListener(this);
		youtube = (ImageView) findViewById(R.id.youtube);
		youtube.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Every branch finishes this activity after starting the target, so it is not left on the
		// back stack.
		switch (v.getId()) {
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
			Intent back = new Intent(MovieDetailsActivity.this,
					MoviesListActivity.class);
			startActivity(back);
			finish();
			break;

		}
	}

	/**
	 * Back goes explicitly to MoviesListActivity, which builds a new list screen and fetches the
	 * films again.
	 */
	public void onBackPressed() {
		Intent onback = new Intent(MovieDetailsActivity.this,
				MoviesListActivity.class);
		startActivity(onback);
		finish();
	}

}
