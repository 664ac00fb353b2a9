package com.veldazo.alluarjun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs screens as the app starts them, with the web API answered by a server in this JVM that
 * the JVM's http proxy settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	/** Answers by the request's last path segment, e.g. "awards.php"; anything else is a 404. */
	final Map<String, String> api = new HashMap<>();
	/** The absolute URL of each request. */
	final List<String> requests = new CopyOnWriteArrayList<>();
	private HttpServer server;

	@Before
	public void startApi() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String url = exchange.getRequestURI().toString();
			requests.add(url);
			String body = api.get(url.replaceAll("^.*/|\\?.*$", ""));
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopApi() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Waits for the app's background threads to ask for url. */
	void awaitRequest(String url) throws InterruptedException {
		for (int i = 0; i < 50 && !requests.contains(url); i++) {
			Thread.sleep(100);
		}
		assertTrue(url, requests.contains(url));
	}

	/** Creates, starts and resumes the screen with the Intent its caller sends. */
	static <T extends Activity> ActivityController<T> setup(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return setup(screen, intent).get();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}

	/** Waits for the AsyncTasks on their own executor, then runs what they posted. */
	static void finishTasks() throws Exception {
		FutureTask<Void> marker = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		marker.get(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T startAndFetch(Class<T> screen, Intent intent) throws Exception {
		T activity = start(screen, intent);
		finishTasks();
		return activity;
	}

	/** The screen the activity started last. */
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpens(Class<?> expected, Activity activity) {
		assertEquals(expected.getName(), started(activity).getComponent().getClassName());
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The text of view id in list row position, laid out as the list shows it. */
	static String rowText(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The messages of the alerts shown, in order. */
	static List<String> alerts() {
		List<String> messages = new java.util.ArrayList<>();
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && !(dialog instanceof android.app.ProgressDialog)) {
				messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
			}
		}
		return messages;
	}
}
