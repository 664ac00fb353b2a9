/*
 * Runs the three video album screens on one canned videos.php answer. For each screen it checks
 * that the screen requests its own parentid, lists the videos by name and opens a tapped video's
 * URL with a view Intent.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

/** The three video lists. */
public class VideoScreensTest extends ScreenTestBase {

	static String video(String id, String name) {
		return "{\"video_id\":\"" + id + "\",\"album_id\":\"1\",\"video_name\":\"" + name + "\",\"videourl\":\"http://www.youtube.com/watch?v="
				+ id + "\",\"smallpic\":\"http://www.fanportal.example/files/v.png\",\"date_added\":\"2013-01-01\",\"status\":\"1\"}";
	}

	@Test
	public void videoListsFetchTheirParentAndATapOpensTheVideo() throws Exception {
		// the last video came without its url; the lists stop parsing there
		api.put("videos.php", "[" + video("v1", "At home") + "," + video("v2", "Trailer") + ",{\"video_name\":\"Teaser\"}]");
		// Here the film videos keep the fanportal host, and only the event list uses the other
		// host.
		Object[][] screens = { { MyPersonalVideoAlbumActivity.class, "http://www.fanportal.example/api/videos.php?parentid=1" },
				{ MyFilmVideoAlbumActivity.class, "http://www.fanportal.example/api/videos.php?parentid=2" },
				{ MyEventVideoAlbumActivity.class, "http://www.starfansite.example/api/videos.php?parentid=3" } };
		for (Object[] screen : screens) {
			// Cleared on each pass, so contains checks only the current screen's requests.
			requests.clear();
			@SuppressWarnings("unchecked")
			ListActivity videos = startAndFetch((Class<? extends ListActivity>) screen[0], new Intent());
			assertTrue(requests.contains(screen[1]));
			ListView list = videos.getListView();
			assertEquals("Trailer", rowText(list, 1, R.id.artist1));
			tapRow(list, 0);
			Intent opened = started(videos);
			// Tapping row 0 opens the videourl of v1 through ACTION_VIEW rather than through a
			// screen of the app.
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals("http://www.youtube.com/watch?v=v1", opened.getDataString());
		}
	}
}
