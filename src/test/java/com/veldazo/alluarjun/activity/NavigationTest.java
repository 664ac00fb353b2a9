/*
 * Checks where each navigation leads: the splash timing from the launcher, the home and section
 * menus, and every screen's back button, back key and social links. Most checks start a screen,
 * click a view by id and compare the intent it started, using the inherited start, click, started
 * and assertOpens.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The menus, and each screen's back, back key and social links. */
public class NavigationTest extends ScreenTestBase {

	@Test
	public void launcherShowsSplashThenOpensHomeAfterTwoSeconds() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		// The manifest's launcher query must resolve to the splash screen; AppStart makes the same
		// query.
		assertEquals(SplashScreenActivity.class.getName(), launcher.activityInfo.name);

		Activity splash = start(SplashScreenActivity.class);
		// The splash image is read as the first child of the content frame, and it must come from
		// R.drawable.splash.
		ImageView art = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash, shadowOf(art.getDrawable()).getCreatedFromResId());
		// At 1900 ms nothing has started, and 100 ms more opens home, which pins the delay to two
		// seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(started(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertOpens(HomeActivity.class, splash);
	}

	@Test
	public void splashPausedFirstOpensNothing() {
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// Pausing before the delay ends must stop the start, even after three seconds have passed.
		splash.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(started(splash.get()));
	}

	@Test
	public void homeOpensEachSection() {
		int[] entries = { R.id.myprofile, R.id.myphotos, R.id.myvideos, R.id.isayicon, R.id.icon_hotnews, R.id.latestupdate_icon };
		Class<?>[] sections = { MyProfileAvtivity.class, MyPhotosActivity.class, MyVideosActivity.class,
				IsayActivity.class, HotnewsActivity.class, LatestUpdatesActivity.class };
		// A fresh home screen is started for each entry, since every click finishes the screen it
		// was made on.
		for (int i = 0; i < entries.length; i++) {
			Activity home = start(HomeActivity.class);
			click(home, entries[i]);
			assertOpens(sections[i], home);
		}
	}

	@Test
	public void profileMenuOpensItsScreensAndGoesHome() {
		int[] entries = { R.id.biography, R.id.film, R.id.awards, R.id.backprofile };
		Class<?>[] targets = { BiographyActivity.class, MoviesListActivity.class, AwardAsyncActivity.class, HomeActivity.class };
		for (int i = 0; i < entries.length; i++) {
			Activity profile = start(MyProfileAvtivity.class);
			click(profile, entries[i]);
			assertOpens(targets[i], profile);
		}
		Activity profile = start(MyProfileAvtivity.class);
		profile.onBackPressed();
		assertOpens(HomeActivity.class, profile);
	}

	@Test
	public void biographyShowsItsText() {
		Activity biography = start(BiographyActivity.class);
		String text = ((TextView) biography.findViewById(R.id.biographytext)).getText().toString();
		assertEquals(biography.getString(R.string.biography1), text);
	}

	@Test
	public void photosMenuOpensMobileUploadsAndTheAlbums() {
		Class<?>[] targets = { PhotoViewActivity.class, MyPersonalAlbumActivity.class, MyEventPicAlbumActivity.class,
				MyFilmPicAlbumActivity.class };
		String[] labels = { "Mobile Uploads", "Personal Pics", "Event Pics", "Film Pics" };
		// Position i must carry labels[i] and open targets[i]. Only Mobile Uploads, at position 0,
		// is checked for an albumid extra of "133".
		for (int i = 0; i < targets.length; i++) {
			Activity photos = start(MyPhotosActivity.class);
			GridView grid = (GridView) photos.findViewById(R.id.gridView_pics);
			TextView label = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView1);
			assertEquals(labels[i], label.getText().toString());
			grid.performItemClick(null, i, i);
			Intent intent = started(photos);
			assertEquals(targets[i].getName(), intent.getComponent().getClassName());
			if (i == 0) {
				assertEquals("133", intent.getStringExtra("albumid"));
			}
		}
	}

	@Test
	public void videosMenuOpensLatestVideoAndTheLists() {
		Activity videos = start(MyVideosActivity.class);
		GridView grid = (GridView) videos.findViewById(R.id.gridView1);
		// There are four tiles. Position 0 starts an intent whose data is a video link, and
		// positions 1 to 3 open the three list screens, hence i + 1 below.
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals("http://www.youtube.com/watch?feature=player_embedded&v=IH-cH34GPjM", started(videos).getDataString());
		Class<?>[] targets = { MyPersonalVideoAlbumActivity.class, MyFilmVideoAlbumActivity.class, MyEventVideoAlbumActivity.class };
		for (int i = 0; i < targets.length; i++) {
			videos = start(MyVideosActivity.class);
			((GridView) videos.findViewById(R.id.gridView1)).performItemClick(null, i + 1, i + 1);
			assertOpens(targets[i], videos);
		}
	}

	@Test
	public void everyScreenGoesBackWhereItsCodeSaysAndOpensItsLinks() {
		// Every screen in the loop starts with no active network, so only its navigation is
		// exercised.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		String audio = "http://www.fanportal.example/files/say.wav";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// One intent carries the extras that screens here read: path for the two players and
		// film_desc for the film details.
		Intent withExtras = new Intent().putExtra("path", audio).putExtra("film_desc", "");
		// Each pair is a screen and the screen that its back button and back key must open. The
		// players go back to I Say, film details goes back to the film list, and the rest go to
		// their section menu or home.
		Object[][] screens = {
				{ BiographyActivity.class, MyProfileAvtivity.class }, { AwardAsyncActivity.class, MyProfileAvtivity.class },
				{ MoviesListActivity.class, MyProfileAvtivity.class }, { MovieDetailsActivity.class, MoviesListActivity.class },
				{ MyPersonalAlbumActivity.class, MyPhotosActivity.class }, { MyFilmPicAlbumActivity.class, MyPhotosActivity.class },
				{ MyEventPicAlbumActivity.class, MyPhotosActivity.class }, { PersonalAlbum2Activity.class, MyPhotosActivity.class },
				{ PhotoViewActivity.class, MyPhotosActivity.class }, { MyPersonalVideoAlbumActivity.class, MyVideosActivity.class },
				{ MyFilmVideoAlbumActivity.class, MyVideosActivity.class }, { MyEventVideoAlbumActivity.class, MyVideosActivity.class },
				{ IsayActivity.class, HomeActivity.class }, { Player2Activity.class, IsayActivity.class },
				{ MediaPlaybackActivity.class, IsayActivity.class }, { HotnewsActivity.class, HomeActivity.class },
				{ LatestUpdatesActivity.class, HomeActivity.class }, { LatestSingleActivity.class, HomeActivity.class } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
			// A copy of the intent is used for each start, and the back button and the back key
			// are each tried on a fresh screen.
			Activity activity = start(type, new Intent(withExtras));
			click(activity, R.id.movieback);
			assertOpens((Class<?>) screen[1], activity);
			activity = start(type, new Intent(withExtras));
			activity.onBackPressed();
			assertOpens((Class<?>) screen[1], activity);
			// The links are clicked on the screen already left by the back key. The host of each
			// started intent's data is checked, with the screen's name as the failure message.
			click(activity, R.id.facebook);
			assertEquals(type.getSimpleName(), "www.facebook.com", started(activity).getData().getHost());
			click(activity, R.id.youtube);
			assertEquals(type.getSimpleName(), "www.youtube.com", started(activity).getData().getHost());
		}
	}

	@Test
	public void myPhotosAndVideosGoHome() {
		// These two menus use a view with id back rather than movieback, and both the view and the
		// back key must lead home.
		for (Class<? extends Activity> type : java.util.Arrays.asList(MyPhotosActivity.class, MyVideosActivity.class)) {
			Activity activity = start(type);
			click(activity, R.id.back);
			assertOpens(HomeActivity.class, activity);
			activity = start(type);
			activity.onBackPressed();
			assertOpens(HomeActivity.class, activity);
		}
	}
}
