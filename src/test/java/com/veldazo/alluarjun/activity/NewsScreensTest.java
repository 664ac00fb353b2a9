/*
 * Checks three news screens against canned JSON from the local API server: the hot news list, the
 * latest updates list and the single update screen. Each list test fetches, then reads rows
 * through the adapter; the updates test also taps a row and inspects the Intent it starts, and the
 * single screen is started directly with the extra that Intent carries.
 */
package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Hot news, latest updates and one update. */
public class NewsScreensTest extends ScreenTestBase {

	@Test
	public void hotNewsListsEachItemWithoutNbsp() throws Exception {
		// The first item holds both entities; the expected row drops each &nbsp; with nothing in
		// its place but keeps &quot; as sent, so "New&nbsp;film" shows as "Newfilm".
		api.put("hotnews.php", "[{\"newsdesc\":\"New&nbsp;film &quot;starts&quot;\"},{\"newsdesc\":\"Audio launch\"}]");
		ListActivity news = startAndFetch(HotnewsActivity.class, new Intent());
		assertEquals("http://www.fanportal.example/api/hotnews.php", requests.get(0));
		ListView list = news.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Newfilm &quot;starts&quot;", rowText(list, 0, R.id.name));
		assertEquals("Audio launch", rowText(list, 1, R.id.name));
	}

	@Test
	public void latestUpdatesListTitlesAndATapOpensTheUpdate() throws Exception {
		api.put("latestupdates.php", "[{\"update_title\":\"Trailer\",\"description\":\"Out today\"},"
				+ "{\"update_title\":\"Wrapped\",\"description\":\"Shooting done\"}]");
		ListActivity updates = startAndFetch(LatestUpdatesActivity.class, new Intent());
		assertEquals("http://www.fanportal.example/api/latestupdates.php", requests.get(0));
		ListView list = updates.getListView();
		assertEquals("Wrapped", rowText(list, 1, R.id.name));
		// Row 1 is the second item, so the started Intent must carry its description rather than
		// its title.
		tapRow(list, 1);
		Intent single = started(updates);
		assertEquals(LatestSingleActivity.class.getName(), single.getComponent().getClassName());
		assertEquals("Shooting done", single.getStringExtra("description"));
	}

	@Test
	public void oneUpdateShowsItsDescription() {
		Activity single = start(LatestSingleActivity.class, new Intent().putExtra("description", "Out today"));
		assertEquals("Out today", ((TextView) single.findViewById(R.id.name_label)).getText().toString());
	}
}
