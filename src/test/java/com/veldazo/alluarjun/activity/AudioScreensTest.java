/*
 * Checks the I Say list and both audio players against Robolectric's MediaPlayer, using inherited
 * helpers such as start, click, startAndFetch, the api responses and the requests list. Before
 * each test the audio URL is registered as lasting 60 seconds, and the idle helper advances
 * main-looper time to move playback, updates and completion forward. Some tests switch the shadow
 * player to emulate or assert invalid-state calls so that wrong-state calls behave as on a device.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** I Say, and its two players; the MediaPlayer is Robolectric's, told the audio lasts 60 s. */
public class AudioScreensTest extends ScreenTestBase {

	static final String AUDIO = "http://www.fanportal.example/files/say1.wav";

	@Before
	public void registerAudio() {
		// The arguments are a 60000 ms duration and no preparation delay; the percentages and time
		// labels below are worked out from that length.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int shownImage(android.app.Activity activity, int id) {
		// Returns the resource id the image's drawable was created from, which lets a test tell
		// the play icon from the pause icon.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void isayListsCleanTextAndDatesAndThePlayIconOpensThePlayer() throws Exception {
		// saydesc holds HTML entities, and the expected row text shows them dropped. The &quot;
		// marks vanish and the &nbsp; vanishes as well, which joins the two words.
		api.put("isayrecords.php", "[{\"saydesc\":\"&quot;Thank&nbsp;you&quot; fans\",\"audiopath\":\"" + AUDIO
				+ "\",\"date_added\":\"2013-02-14\"}]");
		ListActivity isay = startAndFetch(IsayActivity.class, new Intent());
		assertEquals("http://www.fanportal.example/api/isayrecords.php", requests.get(0));
		ListView list = isay.getListView();
		assertEquals("Thankyou fans", rowText(list, 0, R.id.isay));
		assertEquals("2013-02-14", rowText(list, 0, R.id.date));
		list.getAdapter().getView(0, null, list).findViewById(R.id.play_icon).performClick();
		Intent player = started(isay);
		assertEquals(Player2Activity.class.getName(), player.getComponent().getClassName());
		assertEquals(AUDIO, player.getStringExtra("path"));
	}

	@Test
	public void playerTogglesStopsAndSkipsFiveSeconds() {
		Player2Activity player = start(Player2Activity.class, new Intent().putExtra("path", AUDIO));
		click(player, R.id.play_button);
		assertTrue(player.player.isPlaying());
		assertEquals("Playing...", text(player, R.id.text_shown));
		assertEquals(R.drawable.btn_pause, shownImage(player, R.id.play_button));
		// Going forward twice and back once moves 0 → 5000 → 10000 → 5000 ms, which is the
		// position asserted after the loop.
		for (int button : new int[] { R.id.btnForward, R.id.btnForward, R.id.btnBackward }) {
			click(player, button);
			idle(0);
		}
		assertEquals(5000, player.player.getCurrentPosition());
		click(player, R.id.play_button);
		assertFalse(player.player.isPlaying());
		assertEquals(R.drawable.btn_play, shownImage(player, R.id.play_button));
		// as on a device, a stopped player starts only once prepared again
		shadowOf(player.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		click(player, R.id.stop_button);
		assertEquals("Stoped...", text(player, R.id.text_shown));
		assertFalse(player.player.isPlaying());
		click(player, R.id.play_button);
		assertTrue("plays again after a stop", player.player.isPlaying());
	}

	@Test
	public void playerSeekBarFollowsInPercentAndADragSeeksThere() {
		Player2Activity player = start(Player2Activity.class, new Intent().putExtra("path", AUDIO));
		click(player, R.id.play_button);
		// 15 s of a 60 s track is 25 percent on a bar whose maximum is 100; the delta allows one
		// percent either way.
		idle(15000);
		SeekBar bar = (SeekBar) player.findViewById(R.id.seek_bar);
		assertEquals(100, bar.getMax());
		assertEquals(25, bar.getProgress(), 1);
		// Ending a drag at 50 percent must seek to 50 × 60000 / 100 = 30000 ms.
		bar.setProgress(50);
		player.onStartTrackingTouch(bar);
		player.onStopTrackingTouch(bar);
		idle(0);
		assertEquals(30000, player.player.getCurrentPosition());
		// After 100 ms the labels read 0:30 for 30000 ms and 1:00 for the 60000 ms total.
		idle(100);
		assertEquals("0:30", text(player, R.id.songCurrentDurationLabel));
		assertEquals("1:00", text(player, R.id.songTotalDurationLabel));
	}

	@Test
	public void playerReplaysOnCompletionKeepsItsLabelsAndLeavesWithoutTouchingTheReleasedPlayer() {
		ActivityController<Player2Activity> controller = setup(Player2Activity.class, new Intent().putExtra("path", AUDIO));
		Player2Activity player = controller.get();
		click(player, R.id.play_button);
		// Idling past the 60 s end triggers completion, and the player is expected to be playing
		// again from the start.
		idle(60000);
		assertTrue("replaying", player.player.isPlaying());
		// 6.5 s into the replay the label truncates to 0:06, and 6500 of 60000 ms is about 10.8
		// percent, which is within 1 of 10.
		idle(6500);
		assertEquals("0:06", text(player, R.id.songCurrentDurationLabel));
		assertEquals(10, ((SeekBar) player.findViewById(R.id.seek_bar)).getProgress(), 1);
		// as on a device, a released player throws when its position is asked
		shadowOf(player.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		player.onBackPressed();
		controller.pause().stop().destroy();
		// With assert behaviour set, any update still scheduled during these 1.5 s that asks the
		// released player for its position fails the test.
		idle(1500);
	}

	@Test
	public void simplePlayerPlaysStopsAndItsBarFollowsAndReleasesThePlayerOnLeaving() {
		ActivityController<MediaPlaybackActivity> controller = setup(MediaPlaybackActivity.class, new Intent().putExtra("path", AUDIO));
		MediaPlaybackActivity player = controller.get();
		click(player, R.id.play_button);
		assertTrue(player.player.isPlaying());
		assertEquals("Playing...", text(player, R.id.text_shown));
		idle(3000);
		// This bar's progress is expected in milliseconds, 3000 after 3 s, unlike
		// Player2Activity's percent bar.
		assertEquals(3000, ((SeekBar) player.findViewById(R.id.seek_bar)).getProgress(), 100);
		shadowOf(player.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		click(player, R.id.stop_button);
		assertEquals("Stoped...", text(player, R.id.text_shown));
		assertFalse(player.player.isPlaying());
		click(player, R.id.play_button);
		assertTrue("plays again after a stop", player.player.isPlaying());
		shadowOf(player.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		player.onBackPressed();
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(player.player).getState());
		idle(1500);
	}

	@Test
	public void playersWithoutAPlayablePathOpenAndLeaveTheirButtonsIdle() {
		// Each case runs twice: once with no path extra and once with a path that has no
		// registered media info. Every button click must pass without throwing.
		for (Intent intent : new Intent[] { new Intent(), new Intent().putExtra("path", "http://www.fanportal.example/files/gone.wav") }) {
			MediaPlaybackActivity simple = start(MediaPlaybackActivity.class, intent);
			click(simple, R.id.play_button);
			assertEquals("No Audio Path is Found...!!!!", toast());
			click(simple, R.id.stop_button);
			Player2Activity player = start(Player2Activity.class, intent);
			for (int button : new int[] { R.id.play_button, R.id.stop_button, R.id.btnForward, R.id.btnBackward }) {
				click(player, button);
			}
			player.onStopTrackingTouch((SeekBar) player.findViewById(R.id.seek_bar));
		}
	}

	@Test
	public void isayPlaysOneEntryAtATime() {
		IsayActivity isay = start(IsayActivity.class);
		// Each playSound call replaces mp and must release the earlier player to END. A path with
		// no media info still releases the previous player and leaves mp null.
		isay.playSound(AUDIO);
		MediaPlayer first = isay.mp;
		isay.playSound(AUDIO);
		assertEquals("the earlier entry stops", State.END, shadowOf(first).getState());
		assertTrue(isay.mp.isPlaying());
		MediaPlayer second = isay.mp;
		isay.playSound("http://www.fanportal.example/files/gone.wav");
		assertEquals(State.END, shadowOf(second).getState());
		assertNull("a failed entry leaves no player", isay.mp);
	}
}
