/*
 * Covers the fetching screens' failure paths: no active network, an endpoint with no response in
 * api, an empty list and a row that lacks a key.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** No network, a failed fetch and a row missing a key. */
public class ErrorPathsTest extends ScreenTestBase {

	@Test
	public void noNetworkFetchesNothingAndSaysSo() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the screen must show its toast and send no request at all.
		shadowOf(manager).setActiveNetworkInfo(null);
		startAndFetch(HotnewsActivity.class, new Intent());
		assertEquals("No Network Connection!!!", toast());
		assertTrue(requests.isEmpty());
	}

	@Test
	public void aFailedFetchGivesTheScreensToast() throws Exception {
		// Nothing is put in api for these endpoints, so the fetches fail. Each screen shows its
		// own wording, and the award screen's message ends in three dots.
		startAndFetch(AwardAsyncActivity.class, new Intent());
		assertEquals("No Network Connection...!!!", toast());
		startAndFetch(LatestUpdatesActivity.class, new Intent());
		assertEquals("No Network Connection!!!", toast());
	}

	@Test
	public void anEmptyNewsListSaysSo() throws Exception {
		api.put("hotnews.php", "[]");
		startAndFetch(HotnewsActivity.class, new Intent());
		assertEquals("No Network Connection!!!", toast());
	}

	@Test
	public void aRowMissingAKeyKeepsTheRowsBeforeIt() throws Exception {
		// Only the first row is kept. The second lacks keys the screen reads, and parsing stops
		// there, which drops the third row even though it is complete.
		api.put("films.php", "[" + ProfileScreensTest.film("First") + ",{\"film_name\":\"Second\"}," + ProfileScreensTest.film("Third") + "]");
		ListView list = startAndFetch(MoviesListActivity.class, new Intent()).getListView();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("First", rowText(list, 0, R.id.title));
	}
}
