package com.talnora.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talnora.download.listener.EfunDownLoadListener;
import com.talnora.server.GameServer;
import com.talnora.service.FileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class EfunDownLoaderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<String>();
	private final List<Integer> progress = new ArrayList<Integer>();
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
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String e : events) {
				if (!e.startsWith("reachFile") && !e.equals("fileInDownloading")) {
					return e;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no end event: " + events);
	}

	@Test
	public void downloadsWithProgressAndRefusesASecondStart() throws Exception {
		EfunDownLoader loader = loader("game.apk");
		loader.startDownLoad(app);
		loader.startDownLoad(app);
		String end = awaitEnd();
		String path = FileService.getDefaultSaveDirectory(app) + "/game.apk";
		assertEquals("finish " + GameServer.BASE + "files/game.apk " + new File(path).getAbsolutePath(), end);
		assertTrue(events.contains("fileInDownloading"));
		assertTrue(events.contains("reachFile " + data.length));
		for (int i = 1; i < progress.size(); i++) {
			assertTrue(progress.get(i) > progress.get(i - 1));
		}
		assertEquals(data.length, (int) progress.get(progress.size() - 1));
		assertArrayEquals(data, Files.readAllBytes(new File(path).toPath()));
	}

	@Test
	public void pauseStopsAndANewStartResumesFromTheRecordedLength() throws Exception {
		EfunDownLoader loader = loader("game.apk");
		loader.startDownLoad(app);
		loader.pauseDownLoad(app);
		assertEquals("unFinish", awaitEnd());
		int recorded = FileService.getLocalData(app, loader.getDownUrl()).getDownloadSize();
		assertTrue(recorded > 0 && recorded < data.length);
		events.clear();
		progress.clear();
		loader.startDownLoad(app);
		assertTrue(awaitEnd().startsWith("finish"));
		assertTrue(progress.get(0) > recorded);
		assertArrayEquals(data, Files.readAllBytes(new File(loader.getSaveDirectoryPath(), "game.apk").toPath()));
	}

	@Test
	public void aMissingRemoteFileIsReported() throws Exception {
		loader("nothing.apk").startDownLoad(app);
		assertEquals("remoteFileNotFind", awaitEnd());
	}
}
