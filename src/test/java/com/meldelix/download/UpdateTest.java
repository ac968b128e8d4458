/*
 * Robolectric tests of the update download path. DownLoadService handles background updates and
 * MeldelixDownloadDialogActivity handles forced ones; both are given a "path" extra, fetch the APK
 * from the local game server and then start an activity with the package-archive MIME type to
 * install it. Before each test, setUp starts the shared fixture, marks external storage as mounted
 * and sets up a connected Wi-Fi network. network() swaps the active network and broadcasts the
 * change. The download runs off the test thread, so tests poll with GameTests.until for the
 * started install intent, then compare its file with the served bytes.
 */
package com.meldelix.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.GameTests;
import com.meldelix.android.R;
import com.meldelix.widgets.MeldelixDownloadDialogActivity;
import com.meldelix.widgets.MeldelixNetworkDialogActivity;
import com.talnora.server.GameApiServer;
import com.talnora.server.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	Application app;
	/**
	 * The download URL that every test except the last passes as the "path" extra; the same APK
	 * name under GameServer.FILES is the copy the downloaded bytes are compared against.
	 */
	final String url = GameServer.BASE + "files/" + GameApiServer.APK;

	@Before
	public void setUp() {
		GameTests.start();
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Wi-Fi is the default for each test; tests that need mobile data or no network call
		// network again.
		network(ConnectivityManager.TYPE_WIFI);
	}

	/** The device's network: a connected one of the type, or none (-1); the change is broadcast. */
	void network(int type) {
		// A negative type sets a null active network, so the device looks offline; any other type
		// sets a connected NetworkInfo of that type with subtype 0.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		// Changing the shadow alone notifies no one; receivers registered for CONNECTIVITY_ACTION
		// only react once this broadcast is sent.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Test
	public void theBackgroundUpdateDownloadsWithProgressThenInstalls() throws Exception {
		// startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, handing the service
		// the intent with the path.
		Robolectric.buildService(DownLoadService.class, new Intent().putExtra("path", url)).create().startCommand(0, 1);
		// peek leaves the recorded start in place, so getNextStartedActivity on the next line
		// still returns the install intent.
		assertTrue(GameTests.until(() -> shadowOf(app).peekNextStartedActivity() != null));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(app.getString(R.string.mst_download_background_hint), ShadowToast.getTextOfLatestToast());
		// The install intent's data URI names the downloaded file; it must equal the served APK
		// byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(GameServer.FILES, GameApiServer.APK).toPath()),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void theForcedUpdateDownloadsInItsDialogThenInstalls() throws Exception {
		MeldelixDownloadDialogActivity dialog = Robolectric.buildActivity(MeldelixDownloadDialogActivity.class,
				new Intent(app, MeldelixDownloadDialogActivity.class).putExtra("path", url)).setup().get();
		// The positive button is disabled while the download runs and enabled once it has
		// finished, when the progress bar stands at 100.
		assertFalse(dialog.findViewById(R.id.mst_download_activity_positiveButton).isEnabled());
		assertTrue(GameTests.until(() -> shadowOf(dialog).peekNextStartedActivity() != null));
		assertEquals("application/vnd.android.package-archive", shadowOf(dialog).getNextStartedActivity().getType());
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.mst_download_activity_progressbar)).getProgress());
		assertTrue(dialog.findViewById(R.id.mst_download_activity_positiveButton).isEnabled());
		// A true return means the dialog consumes the back key itself.
		assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// A request that fails shows the no-network prompt.
		Robolectric.buildActivity(MeldelixDownloadDialogActivity.class,
				new Intent(app, MeldelixDownloadDialogActivity.class).putExtra("path", GameServer.BASE + "files/missing.apk")).setup();
		// No file named missing.apk is served, so this request fails and the dialog raises the
		// prompt asynchronously.
		assertTrue(GameTests.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals(app.getString(R.string.mst_network_prompt_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void onMobileDataTheBackgroundUpdateAsksFirstAndGoesOnWhenConfirmed() throws Exception {
		// On mobile data the service starts a prompt activity before it downloads; that intent is
		// then used to build the MeldelixNetworkDialogActivity under test.
		network(ConnectivityManager.TYPE_MOBILE);
		Robolectric.buildService(DownLoadService.class, new Intent().putExtra("path", url)).create().startCommand(0, 1);
		assertTrue(GameTests.until(() -> shadowOf(app).peekNextStartedActivity() != null));
		Intent prompt = shadowOf(app).getNextStartedActivity();
		MeldelixNetworkDialogActivity activity = Robolectric.buildActivity(MeldelixNetworkDialogActivity.class, prompt).setup().get();
		assertEquals(app.getString(R.string.mst_network_gps_message),
				((TextView) activity.findViewById(R.id.mst_network_activity_message)).getText().toString());
		// Confirming restarts DownLoadService with the same path and isNetworkAtyLaunch set to
		// true, and finishes the prompt.
		activity.findViewById(R.id.mst_network_activity_positiveButton).performClick();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(url, service.getStringExtra("path"));
		assertTrue(service.getBooleanExtra("isNetworkAtyLaunch", false) && activity.isFinishing());
	}

	@Test
	public void aDownloadPausesWhenTheNetworkGoesGoesOnWhenItComesBackAndInstallsOnce() throws Exception {
		// 4 << 20 gives 4 MiB of bytes from a seed-1 Random, so the content is the same each run;
		// the check below needs the download still short of fileSize when the network drops.
		byte[] data = new byte[4 << 20];
		new java.util.Random(1).nextBytes(data);
		Files.write(new File(GameServer.FILES, "big.apk").toPath(), data);
		// The listener service is created before the download starts, so it is running when
		// network() broadcasts the drop and the return below.
		Robolectric.buildService(NetWrokServiceListener.class).create();
		DownLoadService service = Robolectric.buildService(DownLoadService.class,
				new Intent().putExtra("path", GameServer.BASE + "files/big.apk")).create().startCommand(0, 1).get();
		assertTrue(GameTests.until(() -> service.downloadedSize > 0));
		network(-1);
		// The first 300 ms lets reads already in progress settle; an unchanged downloadedSize over
		// the next 300 ms, still below fileSize and with no install started, shows the download
		// has paused.
		GameTests.idle(300);
		int stopped = service.downloadedSize;
		GameTests.idle(300);
		assertTrue(stopped == service.downloadedSize && stopped < service.fileSize && shadowOf(app).peekNextStartedActivity() == null);
		// When Wi-Fi returns the download goes on from where it stopped, and the installed file
		// must match all of the random data.
		network(ConnectivityManager.TYPE_WIFI);
		assertTrue(GameTests.until(() -> shadowOf(app).peekNextStartedActivity() != null));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertArrayEquals(data, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		// A drop and return of the network after the download finished change nothing.
		network(-1);
		GameTests.idle(100);
		network(ConnectivityManager.TYPE_WIFI);
		// A full second after the network comes back, still no second install intent has been
		// recorded.
		GameTests.idle(1000);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
