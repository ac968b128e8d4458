/*
 * Tests EfunDownLoader against files served by GameServer, and the demo MainActivity that drives
 * it. Before each test, serve writes 300 KiB of seeded random bytes as game.apk. loader builds a
 * downloader whose listener records end and status events in events and the current byte counts in
 * progress. awaitEnd idles the main looper until an end event arrives. The demo test instead
 * pauses and resumes through the demo's buttons, and it checks resumption through the demo's log
 * lines and its progress bar.
 */
package com.talnora.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.meldelix.GameTests;
import com.talnora.MainActivity;
import com.talnora.downloader.R;
import com.talnora.download.listener.EfunDownLoadListener;
import com.talnora.server.GameServer;
import com.talnora.service.FileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class EfunDownLoaderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Holds every listener event except update, in the order heard. reachFile and
	 * fileInDownloading are status events, and the rest end a download.
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * Holds the current byte counts passed to update, in order.
	 */
	private final List<Integer> progress = new ArrayList<Integer>();
	/**
	 * 300 × 1024 = 307200 bytes, filled from Random(7), so each run serves the same content.
	 */
	private byte[] data;

	private final EfunDownLoadListener listener = new EfunDownLoadListener() {
		public void finish(String resp, String path) { events.add("finish " + resp + " " + path); }
		public void unFinish() { events.add("unFinish"); }
		public void update(int total, int current) { progress.add(current); }
		public void reachFile(int total) { events.add("reachFile " + total); }
		public void lackStorageSpace() { events.add("lackStorageSpace"); }
		public void fileInDownloading() { events.add("fileInDownloading"); }
		public void remoteFileNotFind() { events.add("remoteFileNotFind"); }
	};

	@Before
	public void serve() throws Exception {
		GameServer.start();
		data = new byte[300 * 1024];
		new Random(7).nextBytes(data);
		// Writing into GameServer.FILES makes the file available at GameServer.BASE +
		// "files/game.apk".
		Files.write(new File(GameServer.FILES, "game.apk").toPath(), data);
	}

	private EfunDownLoader loader(String name) {
		EfunDownLoader loader = new EfunDownLoader();
		loader.setDownUrl(GameServer.BASE + "files/" + name);
		loader.setDownLoadListener(listener);
		return loader;
	}

	/** Runs the main looper until the listener has heard an end event. */
	private String awaitEnd() throws InterruptedException {
		// Up to 500 rounds with a 20 ms sleep each, so about 10 seconds. Each round returns the
		// first event that is not a status event: finish, unFinish, lackStorageSpace or
		// remoteFileNotFind.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String e : events) {
				if (!e.startsWith("reachFile") && !e.equals("fileInDownloading")) {
					return e;
				}
			}
			Thread.sleep(20);
		}
		// No end event arrived in time. The message lists what was heard.
		throw new AssertionError("no end event: " + events);
	}

	@Test
	public void downloadsWithProgressAndRefusesASecondStart() throws Exception {
		EfunDownLoader loader = loader("game.apk");
		loader.startDownLoad(app);
		// A second start while the first download is running is answered with fileInDownloading,
		// not a second download.
		loader.startDownLoad(app);
		String end = awaitEnd();
		String path = FileService.getDefaultSaveDirectory(app) + "/game.apk";
		// The finish event carries the URL and the absolute path of the saved file, which is named
		// after the URL's last segment.
		assertEquals("finish " + GameServer.BASE + "files/game.apk " + new File(path).getAbsolutePath(), end);
		assertTrue(events.contains("fileInDownloading"));
		// reachFile reports the full size, 307200.
		assertTrue(events.contains("reachFile " + data.length));
		// The reported byte counts only ever rise, and the last one equals the file's length.
		for (int i = 1; i < progress.size(); i++) {
			assertTrue(progress.get(i) > progress.get(i - 1));
		}
		assertEquals(data.length, (int) progress.get(progress.size() - 1));
		// The saved bytes match the served bytes exactly.
		assertArrayEquals(data, Files.readAllBytes(new File(path).toPath()));
	}

	/** The demo's own buttons: 下載 and 暫停 at once, then 下載 again goes on from the saved length. */
	@Test
	public void theDemoDownloadsPausesAndResumesFromItsButtons() throws Exception {
		MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
		ProgressBar bar = demo.findViewById(R.id.progressBar);
		byte[] served = Files.readAllBytes(new File(GameServer.FILES, "app/SprirtBlast.apk").toPath());
		// The pause is clicked straight after the download, so the task stops partway through the
		// file.
		demo.findViewById(R.id.download).performClick();
		demo.findViewById(R.id.pause).performClick();
		// The paused task has ended once the serial executor runs what comes after it.
		boolean[] ended = new boolean[1];
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this flag is set only after the
		// paused download task has ended.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> ended[0] = true);
		assertTrue(GameTests.until(() -> ended[0]));
		GameTests.idle(50);
		int paused = bar.getProgress();
		// Partway means the bar's progress is above 0 and below the file's length.
		assertTrue(paused > 0 && paused < served.length);
		// Clearing the log leaves only lines from the resumed run for logs() to read.
		ShadowLog.clear();
		demo.findViewById(R.id.download).performClick();
		assertTrue(GameTests.until(() -> logs().contains("finish download")));
		// The first line of the resumed run must show the full size and a downloaded size above
		// the paused count. replaceAll(".*:", "") strips everything up to the last colon, so
		// "fileSize:N downLoadedSize:1234" gives 1234.
		assertTrue(logs().get(0), logs().get(0).matches("fileSize:" + served.length + " downLoadedSize:(\\d+)")
				&& Integer.parseInt(logs().get(0).replaceAll(".*:", "")) > paused);
		assertEquals(served.length, bar.getMax());
		assertEquals(served.length, bar.getProgress());
		// The resumed file on disk is byte for byte what was served.
		assertArrayEquals(served, Files.readAllBytes(new File(FileService.getDefaultSaveDirectory(demo), "SprirtBlast.apk").toPath()));
	}

	/** What the demo logged, less the file size that it logs first. */
	private static List<String> logs() {
		List<String> logs = new ArrayList<String>();
		// Keeps only progress lines and "finish" lines from the "efun" tag, in the order logged.
		for (String msg : GameTests.log("efun")) {
			if (msg.contains("downLoadedSize") || msg.startsWith("finish")) {
				logs.add(msg);
			}
		}
		return logs;
	}

	@Test
	public void aMissingRemoteFileIsReported() throws Exception {
		loader("nothing.apk").startDownLoad(app);
		// A URL with no file behind it ends with remoteFileNotFind, not with finish.
		assertEquals("remoteFileNotFind", awaitEnd());
	}
}
