/*
 * Plays a single audio item whose location arrives as the "path" extra. getInit binds the views,
 * creates a MediaPlayer for that path and sets the seek bar's range. A Handler loop then moves the
 * bar to the player's position once a second. Play starts the player, and Stop halts it and
 * prepares it again. The loop runs from onCreate until onDestroy removes it, and only after that
 * is the player released.
 */
package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class MediaPlaybackActivity extends Activity implements View.OnClickListener {
	SeekBar seek_bar;
	ImageView play_button, stop_button, pause_button, awardback, fb, twitter,
			youtube, play;
	MediaPlayer player;
	Handler seekHandler = new Handler();
	public String audio_path;
	TextView text_shown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_playback);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		audio_path = getIntent().getStringExtra("path");
		System.out.println("Audio Path is Media :" + audio_path);
		getInit();
		// This has to run after getInit so that seek_bar is bound. One call is enough, because
		// each call schedules run, which calls this again.
		seekUpdation();

	}

	Runnable run = new Runnable() {

		@Override
		public void run() {
			// update seekbar
			seekUpdation();
		}
	};

	/** Method which updates the SeekBar primary progress by current song playing position*/
	public void seekUpdation(){
		if (player != null)
			seek_bar.setProgress(player.getCurrentPosition());
		// The next tick is scheduled even when player is null, so the loop keeps going whether or
		// not any audio loaded.
		seekHandler.postDelayed(run, 1000);
	}

	public void getInit() {
		seek_bar = (SeekBar) findViewById(R.id.seek_bar);
		play_button = (ImageView) findViewById(R.id.play_button);
		stop_button = (ImageView) findViewById(R.id.stop_button);
		awardback = (ImageView) findViewById(R.id.movieback);
		fb = (ImageView) findViewById(R.id.facebook);
		youtube = (ImageView) findViewById(R.id.youtube);
		text_shown = (TextView) findViewById(R.id.text_shown);

		play_button.setOnClickListener(this);
		stop_button.setOnClickListener(this);
		awardback.setOnClickListener(this);
		fb.setOnClickListener(this);
		youtube.setOnClickListener(this);

		// null without a path, or when the path cannot be played
		player = audio_path == null ? null : MediaPlayer.create(this, Uri.parse(audio_path));
		System.out.println("Audio Path is getInit :" + audio_path);

		if (player != null)
			seek_bar.setMax(player.getDuration());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.play_button:
			// The status text changes before the null check, so "Playing..." shows even when the
			// toast reports no audio.
			text_shown.setText("Playing...");
			if (player != null) {
				player.start();
			} else {
				showToast("No Audio Path is Found...!!!!");
			}
			break;

		case R.id.stop_button:
			text_shown.setText("Stoped...");
			if (player != null) {
				player.stop();
				// a stopped player is prepared again, so that Play can start it
				try {
					player.prepare();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;

		// Unlike the other screens, these link branches do not finish the activity, so playback
		// state survives while the page is open.
		case R.id.facebook:
			Intent fb = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/ExampleStarPage"));
			startActivity(fb);
			break;

		case R.id.youtube:
			Intent youtube = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.youtube.com/examplestarchannel"));
			startActivity(youtube);
			break;
		// The back image opens IsayActivity without finishing, whereas the Back key below also
		// finishes this screen.
		case R.id.movieback:
			Intent back = new Intent(MediaPlaybackActivity.this,
					IsayActivity.class);
			startActivity(back);
			break;

		}
	}
	
	public void onBackPressed() {
		
		Intent onback = new Intent(MediaPlaybackActivity.this, IsayActivity.class);
		startActivity(onback);
		finish();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player cannot be used after release, so the seek bar's update stops first.
		seekHandler.removeCallbacks(run);
		if (player != null)
			player.release();
	}

}
