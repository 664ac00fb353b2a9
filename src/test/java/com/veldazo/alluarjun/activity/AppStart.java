/*
 * Runs the app under Robolectric as a printed walkthrough with no assertions. It resolves the
 * launcher activity from the manifest, sets it up, advances two seconds of main-looper time and
 * builds the activity the launcher started. With a screen property it also builds that activity,
 * waits for queued AsyncTask work and prints it. Each screen is printed as its text, images,
 * showing alert dialogs and latest toast.
 */
package com.veldazo.alluarjun.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URL;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as its host would: the manifest's launcher activity, then the activity it asks
 * for, printing what each screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.veldazo.alluarjun.activity");
		String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0).activityInfo.name;
		Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
		show(launcher, splash);
		// Two seconds of looper time lets a delayed start from the launcher fire. The intent it
		// sent is then used to build HomeActivity, and show prints the component that intent
		// names.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		show(next.getComponent().getClassName(), home);
		// -Dscreen=NAME [-Dextra=key=value] also opens that screen, as a tap or a link would
		String screen = System.getProperty("screen");
		if (screen != null) {
			Intent open = new Intent().setClassName(home, getClass().getPackage().getName() + "." + screen);
			// The split limit of two keeps any further "=" in the value, so k=a=b gives the key k
			// and the value a=b.
			String[] extra = System.getProperty("extra", "=").split("=", 2);
			if (extra[0].equals("path")) {
				// a device decodes the audio to learn its length; Robolectric's MediaPlayer is told it
				AudioInputStream audio = AudioSystem.getAudioInputStream(new URL(extra[1]));
				// The duration in milliseconds is frames × 1000 ÷ frames per second; for example,
				// 441000 frames at 44100 per second gives 10000 ms.
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(extra[1]), new ShadowMediaPlayer.MediaInfo(
						(int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0));
			}
			Activity shown = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName())
					.asSubclass(Activity.class), open.putExtra(extra[0], extra[1])).setup().get();
			FutureTask<Void> fetched = new FutureTask<Void>(() -> null);
			// SERIAL_EXECUTOR runs its tasks one at a time in order, so this empty task completes
			// only after any work the screen queued before it. get waits up to 30 seconds and
			// throws if that time runs out.
			AsyncTask.SERIAL_EXECUTOR.execute(fetched);
			fetched.get(30, TimeUnit.SECONDS);
			// One more second of main-looper time lets results posted back to the UI thread reach
			// the views before they are printed.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			show(screen, shown);
		}
	}

	private static void show(String name, Activity activity) {
		System.out.println("== " + name);
		print(activity.getWindow().getDecorView(), "  ");
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog instanceof AlertDialog) {
				System.out.println("  alert: " + shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void print(View view, String indent) {
		// Empty text views are skipped, and an image with no content description prints as
		// "picture". The recursion passes the same indent to every descendant, so the printed list
		// is flat.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(indent + "text: " + ((TextView) view).getText());
		} else if (view instanceof ImageView) {
			CharSequence description = view.getContentDescription();
			System.out.println(indent + "image: " + (description != null ? description : "picture"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
