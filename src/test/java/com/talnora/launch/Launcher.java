package com.talnora.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts a program under Robolectric, as the README's start command does: the game servers'
 * stand-in, then the Activity named by -Dlaunch, and prints what its screen shows.
 * Not a test: it asserts nothing, and the test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		GameServer.start();
		// A device has an id (the game takes one without it for an emulator and ends).
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c1a9e7b2d4c60");
		// Without -Dlaunch the demo's MainActivity starts.
		String name = System.getProperty("launch", "com.talnora.MainActivity");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
		Activity activity = Robolectric.buildActivity(type).setup().get();
		// Ten rounds of idle and a 100 ms sleep give background answers about a second to reach
		// the screen. Later updates are not printed.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		System.out.println("=== " + name + " shows:");
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// An invisible view and everything under it are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) {
			try {
				// Ids that are not resource names make this throw, and the raw number is printed
				// instead.
				line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (Exception e) {
				line.append(" #").append(view.getId());
			}
		}
		// Text views print their text only when it is not empty.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ProgressBar) {
			ProgressBar bar = (ProgressBar) view;
			line.append(" ").append(bar.getProgress()).append('/').append(bar.getMax());
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
