package com.veldazo.alluarjun.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veldazo.alluarjun.utils.Utilities;

import java.io.IOException;

/**
 * Plays the single audio file named by the "path" extra and acts as its own click, completion and
 * seek bar listener.
 */
public class Player2Activity extends Activity implements View.OnClickListener,
		MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener{
	
	Handler seekHandler = new Handler();
	SeekBar seek_bar;
	ImageView play_button,stop_button, play, pause_button, awardback, fb, youtube, twitter;
	MediaPlayer player;
	public String audio_path;
	TextView text_shown;
	private TextView songCurrentDurationLabel;
	private TextView songTotalDurationLabel;
	private ImageButton btnForward;
	private ImageButton btnBackward;
	private Handler mHandler = new Handler();	 
	private Utilities utils = new Utilities();
	private boolean isRepeat = false;
	private int seekForwardTime = 5000; // 5000 milliseconds
	private int seekBackwardTime = 5000; // 5000 milliseconds
	private int currentSongIndex = 0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must be read before getInit, which parses this path to build the player.
		audio_path = getIntent().getStringExtra("path");
		System.out.println("Audio Path is Media :"+audio_path);
		// views and player must exist before listeners are attached
		getInit();
		seek_bar.setOnSeekBarChangeListener(this);
		if (player != null)
			player.setOnCompletionListener(this);
		seekUpdation();
	}

	public void getInit() {
		seek_bar = (SeekBar)findViewById(R.id.seek_bar);
		play_button = (ImageView)findViewById(R.id.play_button);
		stop_button = (ImageView)findViewById(R.id.stop_button);
		awardback = (ImageView)findViewById(R.id.movieback);
		fb = (ImageView)findViewById(R.id.facebook);
		youtube = (ImageView)findViewById(R.id.youtube);
		text_shown = (TextView)findViewById(R.id.text_shown);
		btnForward = (ImageButton)findViewById(R.id.btnForward);
		btnBackward = (ImageButton)findViewById(R.id.btnBackward);
		songCurrentDurationLabel = (TextView)findViewById(R.id.songCurrentDurationLabel);
		songTotalDurationLabel = (TextView)findViewById(R.id.songTotalDurationLabel);
		btnBackward.setOnClickListener(this);
		btnForward.setOnClickListener(this);
		play_button.setOnClickListener(this);
		stop_button.setOnClickListener(this);
		awardback.setOnClickListener(this);
		fb.setOnClickListener(this);
		youtube.setOnClickListener(this);
		// MediaPlayer.create returns a player that is already prepared, so it can start on the
		// first tap of the play button. The player is null without a path, or when the path
		// cannot be played.
		player = audio_path == null ? null : MediaPlayer.create(this, Uri.parse(audio_path));
		System.out.println("Audio Path is getInit :"+audio_path);
		// The seek bar counts in percent, as playSong, mUpdateTimeTask and onStopTrackingTouch do.
		seek_bar.setMax(100);
	}
	
	Runnable run = new Runnable() {
		@Override
		public void run() {
			seekUpdation();
		}
	};

	/**
	 * Each call posts run, which calls back here, so the seek bar follows the playback position
	 * once a second from onCreate until onDestroy.
	 */
	public void seekUpdation() {
		if (player != null)
			seek_bar.setProgress(utils.getProgressPercentage(player.getCurrentPosition(), player.getDuration()));
		seekHandler.postDelayed(run, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
  	  	case R.id.play_button:
  	  		text_shown.setText("Playing...");
  	  		// One button toggles playback: it pauses if playing and starts otherwise, and its icon
  	  		// shows what the next tap will do.
  	  		if(player != null && player.isPlaying()){
  				if (player != null) {
  					player.pause();
  					play_button.setImageResource(R.drawable.btn_play);
  				}
  			} else {
  				if (player != null) {
  					player.start();
  					text_shown.setText("Playing...");
  					play_button.setImageResource(R.drawable.btn_pause);
  				}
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
		case R.id.facebook :
			Intent fb = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/ExampleStar"));
			startActivity(fb);
			break;
		
		case R.id.youtube :
			Intent youtube = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/examplestarchannel"));
			startActivity(youtube);
			break;
		
		case R.id.movieback :
			Intent back = new Intent(Player2Activity.this,IsayActivity.class);
			startActivity(back);
			break;
		// The target is clamped at 0. For example, at 3000 ms, 3000 - 5000 is below 0, so it seeks
		// to 0.
		case R.id.btnBackward :
			if (player == null)
				break;
			// get current song position  
    	    int currentPosition = player.getCurrentPosition();
    	    // check if seekBackward time is greater than 0 sec
    	    if(currentPosition - seekBackwardTime >= 0){
    	        // backward song
    	    	player.seekTo(currentPosition - seekBackwardTime);
    	    }else{
    	        // backward to starting position
    	    	player.seekTo(0);
    	    }
			break;
		// The target is clamped at the duration. For example, with 60000 ms total, 57000 + 5000 =
		// 62000, so it seeks to 60000.
		case R.id.btnForward :
			if (player == null)
				break;
	         // get current song position  
	         int currentPosition1 = player.getCurrentPosition();
	         // check if seekForward time is lesser than song duration
	         if(currentPosition1 + seekForwardTime <= player.getDuration()){
	             // forward song
	        	 player.seekTo(currentPosition1 + seekForwardTime);
	         }else{
	             // forward to end position
	        	 player.seekTo(player.getDuration());
	         }
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back 
		Intent onback = new Intent(this,IsayActivity.class);
		// Back always opens IsayActivity and finishes this screen rather than returning to the
		// previous one.
		startActivity(onback);
		finish();
	}
	
	/**
	 * Show Toast for Warring caution 
	 */
	
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		// The first tick comes after 100 ms; mUpdateTimeTask then reposts itself every 100 ms.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}	
	/**
	 * Refreshes the time labels and the progress bar every 100 milliseconds
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			long totalDuration = player.getDuration();
			long currentDuration = player.getCurrentPosition();
			// Displaying Total Duration time
			songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
			// Displaying time completed playing
			songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
			// Updating progress bar
			int progress = utils.getProgressPercentage(currentDuration, totalDuration);
			seek_bar.setProgress(progress);
			// Running this thread after 100 milliseconds
			mHandler.postDelayed(this, 100);
		}
	};
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

	}
	/**
	 * When user starts moving the progress handler
	 * */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	/**
	 * When user stops moving the progress hanlder
	 * */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (player == null)
			return;
		// Removes any pending tick first, so updateProgressBar below does not leave two copies of
		// the task running.
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = player.getDuration();
		int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
		// foward or backward to seek position
		player.seekTo(currentPosition);
		// update timer progress again
		updateProgressBar();
	}
	
	

	/**
	 * When the song has finished playing
	 * */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// check for repeat is ON or OFF
		if(isRepeat){
			// repeat is on play same song again
			playSong(currentSongIndex);
		} else{
			// no repeat : play next song
			if(currentSongIndex < (audio_path.length() - 1)){
				// playSong always reloads audio_path whatever index it is given, so the index only
				// decides when playback wraps back to 0.
				playSong(currentSongIndex + 1);
				currentSongIndex = currentSongIndex + 1;
			}else{
				// play first song
				playSong(0);
				currentSongIndex = 0;
			}
		}
	}
	
	/**
	 * Function to play a song
	 * @param songIndex - index of song
	 * */
	public void playSong(int songIndex) {
		// Play song
		try {
			// reset returns the player to the idle state that setDataSource requires, even after
			// stop or completion.
			player.reset();
			player.setDataSource(audio_path);
			player.prepare();
			player.start();
			// Changing Button Image to pause image
			play_button.setImageResource(R.drawable.btn_pause);
			// set Progress bar values
			seek_bar.setProgress(0);
			// The range stays 0 to 100, as set in getInit.
			seek_bar.setMax(100);
			// Updating progress bar
			updateProgressBar();
		} catch (IllegalArgumentException e) {
			// Failures are only printed; the player is then left unprepared and the button and
			// progress are not updated.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}				
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player cannot be used after release, so both updates stop first.
		seekHandler.removeCallbacks(run);
		mHandler.removeCallbacks(mUpdateTimeTask);
		if (player != null)
			player.release();
	}
}
