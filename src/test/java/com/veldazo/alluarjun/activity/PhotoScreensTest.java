/*
 * Checks the photo path from album lists to sub-albums to the pager viewer. Each screen gets JSON
 * through the api map, which is keyed on the last path segment, so one "photoalbums.php" entry
 * answers every host and parentid. Each step taps a row and checks the extra passed on: album_id
 * becomes "parentid", then "albumid". The last two tests cover an empty photo list and an empty
 * body.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.app.ListActivity;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

/** Photo albums, sub-albums and the photo viewer. */
public class PhotoScreensTest extends ScreenTestBase {

	/**
	 * Builds one album object; every album has parent_id 1 and the same image, and only the id and
	 * name vary.
	 */
	static String album(String id, String name) {
		return "{\"album_id\":\"" + id + "\",\"parent_id\":\"1\",\"album_image\":\"http://www.fanportal.example/files/a.png\","
				+ "\"album_name\":\"" + name + "\"}";
	}

	/** An album the server sent without its id; the lists stop parsing there. */
	static final String NO_ID = ",{\"album_name\":\"Unsorted\"}]";

	@Test
	public void albumListsFetchTheirParentAndATapOpensTheSubAlbums() throws Exception {
		api.put("photoalbums.php", "[" + album("11", "Family") + "," + album("12", "Travel") + NO_ID);
		// Pairs each screen with the URL it must request: the personal albums use the fanportal
		// host with parentid 1, and the film and event albums use the other host with parentid 2
		// and 3.
		Object[][] screens = { { MyPersonalAlbumActivity.class, "http://www.fanportal.example/api/photoalbums.php?parentid=1" },
				{ MyFilmPicAlbumActivity.class, "http://www.starfansite.example/api/photoalbums.php?parentid=2" },
				{ MyEventPicAlbumActivity.class, "http://www.starfansite.example/api/photoalbums.php?parentid=3" } };
		for (Object[] screen : screens) {
			// Cleared on each pass, so the contains check below sees only this screen's requests.
			requests.clear();
			@SuppressWarnings("unchecked")
			ListActivity albums = startAndFetch((Class<? extends ListActivity>) screen[0], new Intent());
			assertTrue(requests.contains(screen[1]));
			ListView list = albums.getListView();
			assertEquals("Travel", rowText(list, 1, R.id.artist1));
			tapRow(list, 1);
			Intent subAlbums = started(albums);
			assertEquals(PersonalAlbum2Activity.class.getName(), subAlbums.getComponent().getClassName());
			// Row 1 is Travel, whose album_id 12 is passed on as parentid.
			assertEquals("12", subAlbums.getStringExtra("parentid"));
		}
	}

	@Test
	public void subAlbumsAskForTheTappedAlbumAndATapOpensItsPhotos() throws Exception {
		api.put("photoalbums.php", "[" + album("111", "Holidays") + "," + album("112", "School") + NO_ID);
		ListActivity subAlbums = startAndFetch(PersonalAlbum2Activity.class, new Intent().putExtra("parentid", "11"));
		// The sub-album screen makes a bare fetch first and only then asks for the tapped album's
		// children.
		assertEquals("http://www.fanportal.example/api/photoalbums.php", requests.get(0));
		assertEquals("http://www.fanportal.example/api/photoalbums.php?parentid=11", requests.get(1));
		ListView list = subAlbums.getListView();
		assertEquals("Holidays", rowText(list, 0, R.id.artist1));
		tapRow(list, 0);
		Intent photos = started(subAlbums);
		assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals("111", photos.getStringExtra("albumid"));
	}

	@Test
	public void photoViewerShowsOnePagePerPhoto() throws Exception {
		api.put("photos.php", "[{\"largepic\":\"http://www.fanportal.example/files/1.png\"},"
				+ "{\"largepic\":\"http://www.fanportal.example/files/2.png\"}]");
		Activity viewer = startAndFetch(PhotoViewActivity.class, new Intent().putExtra("albumid", "111"));
		// Index 1, not 0: the albumid request comes after the viewer's first fetch.
		assertEquals("http://www.fanportal.example/api/photos.php?albumid=111", requests.get(1));
		assertEquals(2, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());
	}

	@Test
	public void photoViewerWithNoPhotosSaysSo() throws Exception {
		api.put("photos.php", "[]");
		startAndFetch(PhotoViewActivity.class, new Intent().putExtra("albumid", "112"));
		assertEquals(Arrays.asList("This album does not have any photos"), alerts());
	}

	@Test
	public void anEmptyAnswerToTheBareFetchShowsNoDataFound() throws Exception {
		// Both segments answer 200 with an empty body, unlike an unknown segment, which gets a
		// 404.
		api.put("photoalbums.php", "");
		api.put("photos.php", "");
		ListActivity subAlbums = startAndFetch(PersonalAlbum2Activity.class, new Intent().putExtra("parentid", "11"));
		assertEquals(0, subAlbums.getListView().getCount());
		startAndFetch(PhotoViewActivity.class, new Intent().putExtra("albumid", "111"));
		// the viewer goes on to say its album is empty
		assertEquals(Arrays.asList("Sorry, No Data Found...!", "Sorry, No Data Found...!", "This album does not have any photos"),
				alerts());
		// Once the answer is empty, neither screen follows its bare fetch with the parentid or
		// albumid request.
		assertEquals("only the bare fetches", 2, requests.size());
	}
}
