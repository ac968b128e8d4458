package com.meldelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldelix.GameTests;
import com.meldelix.basic.widgets.MeldelixWebViewActivity;
import com.meldelix.basic.widgets.MeldelixWebViewActivitySimple;
import com.meldelix.android.R;
import com.meldelix.download.DownLoadService;
import com.meldelix.widgets.MeldelixDownloadDialogActivity;
import com.talnora.server.GameApiServer;
import com.telnovo.ares.PCMeldelix;
import com.telnovo.ares.ares;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeldelixTest {

	ares game;
	Meldelix mst;
	final GameTests.Results results = new GameTests.Results();

	@Before
	public void setUp() {
		GameTests.start();
		GameApiServer.latestVersion = GameApiServer.minVersion = 1;
		game = GameTests.game();
		mst = Meldelix.getInstance();
	}

	@Test
	public void luaInitAsksTheGameServerWhileShowingProgress() throws Exception {
		PCMeldelix.doAction("init", "");
		assertTrue(GameTests.until(() -> mst.accountComp.mcb != null));
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
		assertEquals(game.getString(R.string.mst_wait), shadowOf(progress).getMessage());
		assertFalse(progress.isShowing());
	}

	@Test
	public void anOptionalUpdateIsOfferedInTheBackgroundAndInitGoesOn() throws Exception {
		GameApiServer.latestVersion = 2;
		mst.init(results);
		assertTrue(GameTests.until(() -> results.contains(MeldelixCallBacker.INIT_SUCCESS + " ")));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新版本 2 可以下載", ((TextView) dialog.findViewById(R.id.mst_custom_dialog_textview_message)).getText().toString());
		dialog.findViewById(R.id.mst_custom_dialog_positiveButton).performClick();
		Intent service = shadowOf(game).getNextStartedService();
		assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
		assertEquals(com.talnora.server.GameServer.BASE + "files/" + GameApiServer.APK, service.getStringExtra("path"));
	}

	@Test
	public void aForcedUpdateStopsInitAndOpensTheDownloadDialog() throws Exception {
		GameApiServer.latestVersion = GameApiServer.minVersion = 2;
		mst.init(results);
		assertTrue(GameTests.until(() -> ShadowDialog.getLatestDialog() instanceof com.meldelix.widgets.CustomDialog));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.mst_custom_dialog_negativeButton).getVisibility());
		dialog.findViewById(R.id.mst_custom_dialog_positiveButton).performClick();
		assertEquals(MeldelixDownloadDialogActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(results.isEmpty());
	}

	@Test
	public void anInitRefusedByTheServerIsToldAndFails() throws Exception {
		String appId = MeldelixConfig.APP_ID;
		MeldelixConfig.APP_ID = "999";
		try {
			mst.init(results);
			assertTrue(GameTests.until(() -> !results.isEmpty()));
		} finally {
			MeldelixConfig.APP_ID = appId;
		}
		assertEquals("[" + MeldelixCallBacker.INIT_FAIL + " ]", results.toString());
		assertEquals("未知的遊戲 999", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noAnswerOffersARetryOrLeavingTheGame() throws Exception {
		String api = MeldelixConfig.INIT_API;
		MeldelixConfig.INIT_API = api + "_gone";
		try {
			mst.init(results);
			assertTrue(GameTests.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		} finally {
			MeldelixConfig.INIT_API = api;
		}
		assertEquals(game.getString(R.string.mst_network_busy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
		GameTests.idle(50);
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void luaOpensUrlsInTheFullPageTheSimplePageOrTheBrowser() throws Exception {
		PCMeldelix.doAction("loadUrl", "{\"url\":\"http://127.0.0.1/page\",\"type\":\"2\"}");
		assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
		PCMeldelix.doAction("loadUrl", "{\"url\":\"http://127.0.0.1/page\",\"type\":\"0\"}");
		GameTests.idle(50);
		assertEquals(MeldelixWebViewActivitySimple.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		PCMeldelix.doAction("loadUrl", "{\"url\":\"http://127.0.0.1/page\",\"type\":\"3\"}");
		GameTests.idle(50);
		Intent full = shadowOf(game).getNextStartedActivity();
		MeldelixWebViewActivity page = Robolectric.buildActivity(MeldelixWebViewActivity.class, full).setup().get();
		WebView web = page.findViewById(com.meldelix.basicsdk.R.id.mst_webview);
		assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
		View bar = page.findViewById(page.getResources().getIdentifier("mst_webview_progress", "id", page.getPackageName()));
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		GameTests.idle(50);
		assertEquals(View.GONE, bar.getVisibility());
		page.findViewById(com.meldelix.basicsdk.R.id.mst_game_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void luaGetsTheDeviceIdInfoAndChannel() throws Exception {
		assertEquals("a1b2c3d4", PCMeldelix.doAction("getDeviceId", ""));
		assertEquals(android.os.Build.MODEL, new JSONObject(PCMeldelix.doAction("getDeviceInfo", "")).getString("model"));
		assertEquals("google", PCMeldelix.doAction("getChannelInfo", ""));
	}
}
