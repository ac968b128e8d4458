package com.meldelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.meldelix.core.MeldelixCallBacker;
import com.meldelix.core.MeldelixComponent;
import com.talnora.server.GameServer;
import com.telnovo.ares.ares;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** What the game's tests share: the server stand-in, a device, the game activity, waiting. */
public final class GameTests {

	/** Starts the server and gives the device an id. */
	public static void start() {
		GameServer.start();
		// The platform app (whose account the SDK's login would import) is not installed.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.talnora.platform.aidl.startgameservice");
		// A fixed ANDROID_ID, so tests can assert the device id the game reports.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
	}

	/** A component that notes each call it gets; MeldelixConfig.COMPONENTS can name it. */
	public static class Recorder extends MeldelixComponent {
		/**
		 * Static, so it is shared by every instance and every test; clear it before reading it in
		 * a test.
		 */
		public static final List<String> CALLS = new ArrayList<String>();

		@Override
		public void onCreate(Bundle b) {
			CALLS.add("onCreate");
		}

		@Override
		public void onResume() {
			CALLS.add("onResume");
		}

		@Override
		public void onPause() {
			CALLS.add("onPause");
		}

		@Override
		public void onDestroy() {
			CALLS.add("onDestroy");
		}
	}

	/** A callback that notes each result as "code message". */
	public static class Results extends ArrayList<String> implements MeldelixCallBacker {
		@Override
		public void finish(int code, String message) {
			add(code + " " + message);
		}
	}

	/** The game, started; the player declines the permissions the SDK asks for at start. */
	public static ares game() {
		// setup() runs create, start and resume, so the SDK's start-up permission requests are
		// already queued when they are answered.
		ares game = Robolectric.buildActivity(ares.class).setup().get();
		answerPermissions(game, false);
		return game;
	}

	/** The player answers the permission dialogs open on the activity (other started activities are dropped). */
	public static void answerPermissions(Activity activity, boolean grant) {
		// Drains every started activity, not just the permission ones, so read any other intent
		// before calling this.
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;) {
			String[] names = i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
			if (names != null) {
				int[] results = new int[names.length];
				// Every permission in one request gets the same answer.
				Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
				shadowOf(activity).receiveResult(i, Activity.RESULT_OK, new Intent()
						.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
						.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
			}
		}
	}

	/** The messages logged under the tag, in order. */
	public static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only the message is kept; level and throwable are dropped.
			lines.add(item.msg);
		}
		return lines;
	}

	/** What Lua has received, a line a call: the native stand-in logs each under the tag "lua". */
	public static List<String> lua() {
		return log("lua");
	}

	/** Runs the main looper until done says so (or 10 s pass); returns its last answer. */
	public static boolean until(Callable<Boolean> done) throws Exception {
		// A wall-clock deadline; the 20 ms sleep lets background threads such as server calls
		// progress between idles.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			// Checked after each idle, so a condition already true still runs the looper once.
			if (done.call()) {
				return true;
			}
		}
		// Callers assert on false after the 10 s are up.
		return false;
	}

	/**
	 * Runs the looper for the whole time whatever happens, for steps with nothing to wait on.
	 */
	public static void idle(long millis) throws Exception {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
