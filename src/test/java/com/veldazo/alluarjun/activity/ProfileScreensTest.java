/*
 * Checks the awards list, the films list and the film details screen against canned JSON. The
 * awards test sends the years out of order to show that the list sorts them, and it maps five JSON
 * fields onto five row views. The films test taps a row and checks that the details Intent carries
 * the film's fields as extras. The details test then starts that screen directly with those
 * extras.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Awards, films and a film's details. */
public class ProfileScreensTest extends ScreenTestBase {

	/**
	 * Only the movie and year vary; the other five fields are the same in every award.
	 */
	static String award(String movie, String year) {
		return "{\"award_id\":\"1\",\"award_type\":\"Best Actor\",\"awarded_movie\":\"" + movie + "\",\"awarded_year\":\"" + year
				+ "\",\"date_added\":\"2013-01-10\",\"award_desc\":\"State award\",\"status\":\"1\"}";
	}

	static String film(String name) {
		return "{\"film_name\":\"" + name + "\",\"film_image\":\"http://www.fanportal.example/files/" + name + ".png\","
				+ "\"release_year\":\"2008\",\"film_desc\":\"<b>An</b> action drama\",\"director\":\"D\",\"producer\":\"P\","
				+ "\"music_director\":\"M\",\"cinematographer\":\"C\"}";
	}

	@Test
	public void awardsAreListedByYearWithTheirFiveFields() throws Exception {
		// Sent in year order 2008, 2011, 2003, so a list kept in arrival order would fail the loop
		// below.
		api.put("awards.php", "[" + award("Second", "2008") + "," + award("Third", "2011") + "," + award("First", "2003") + "]");
		Activity awards = startAndFetch(AwardAsyncActivity.class, new Intent());
		assertEquals("http://www.fanportal.example/api/awards.php", requests.get(0));
		ListView list = (ListView) awards.findViewById(R.id.listview);
		assertEquals(3, list.getAdapter().getCount());
		String[] order = { "First", "Second", "Third" };
		for (int i = 0; i < 3; i++) {
			assertEquals(order[i], rowText(list, i, R.id.tvname));
		}
		// The view ids don't match the fields they show: tvcity holds award_type, tvbdate the
		// year, tvgender date_added and tvage award_desc.
		assertEquals("Best Actor", rowText(list, 0, R.id.tvcity));
		assertEquals("2003", rowText(list, 0, R.id.tvbdate));
		assertEquals("2013-01-10", rowText(list, 0, R.id.tvgender));
		assertEquals("State award", rowText(list, 0, R.id.tvage));
	}

	@Test
	public void filmsAreListedAndATapOpensTheDetails() throws Exception {
		api.put("films.php", "[" + film("First") + "," + film("Second") + "]");
		MoviesListActivity films = startAndFetch(MoviesListActivity.class, new Intent());
		assertEquals("http://www.fanportal.example/api/films.php", requests.get(0));
		ListView list = films.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Second", rowText(list, 1, R.id.title));
		assertEquals("2008", rowText(list, 1, R.id.artist));
		// The row image is fetched on a background thread, so this polls up to 50 times at 100 ms
		// for the film_image URL.
		awaitRequest("http://www.fanportal.example/files/Second.png");
		tapRow(list, 1);
		Intent details = started(films);
		assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Second", details.getStringExtra("film_name"));
		assertEquals("http://www.fanportal.example/files/Second.png", details.getStringExtra("film_image"));
		// The details Intent carries every field of the tapped film as an extra, down to the
		// cinematographer.
		assertEquals("C", details.getStringExtra("cinematographer"));
	}

	@Test
	public void filmDetailsShowWhatTheListSent() throws Exception {
		Intent intent = new Intent().putExtra("film_image", "http://www.fanportal.example/files/poster.png")
				.putExtra("film_name", "First").putExtra("film_desc", "<b>A</b> romance").putExtra("director", "D")
				.putExtra("producer", "P").putExtra("music_director", "M").putExtra("cinematographer", "C");
		Activity details = start(MovieDetailsActivity.class, intent);
		int[] ids = { R.id.moviename, R.id.txt_desc, R.id.txt_director, R.id.txt_producer, R.id.txt_mdirector, R.id.txt_cdirector };
		// film_desc is sent as "<b>A</b> romance" and is expected to appear without the bold tags.
		String[] shown = { "First", "A romance", "D", "P", "M", "C" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) details.findViewById(ids[i])).getText().toString());
		}
		// The poster is loaded from the film_image extra, off the main thread, so the test waits
		// for its request.
		awaitRequest("http://www.fanportal.example/files/poster.png");
	}
}
