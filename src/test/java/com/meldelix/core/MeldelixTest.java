/*
 * Robolectric tests that drive the Meldelix SDK the way the game's Lua side would, mostly through
 * PCMeldelix.doAction, and check what comes back: Lua's callback lines read by lua(), a recording
 * callback, dialogs, toasts and started activities. setUp starts the game server, gives the device
 * an id and launches the game with its start-up permissions declined. Asynchronous steps are
 * awaited with GameTests.until, which pumps the main looper, and activities the SDK starts are
 * built by hand from their intents. Tests that change static settings set them back, in finally or
 * right after use.
 */
package com.meldelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.efun.EfunFacebookProxy;
import com.meldelix.GameTests;
import com.meldelix.android.R;
import com.meldelix.basic.widgets.MeldelixWebViewActivity;
import com.meldelix.basic.widgets.MeldelixWebViewActivitySimple;
import com.meldelix.components.EfunShareComponent;
import com.meldelix.download.DownLoadService;
import com.meldelix.widgets.MeldelixDownloadDialogActivity;
import com.sydelin.platform.Platform;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.server.GameApiServer;
import com.talnora.tc.google.BillingActivity;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.StackLoginView;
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
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeldelixTest {

	ares game;
	Meldelix mst;
	/**
	 * Receives the results of init calls made straight on mst; Lua's results are read from the log
	 * through lua() instead.
	 */
	final GameTests.Results results = new GameTests.Results();

	@Before
	public void setUp() {
		GameTests.start();
		// The update tests raise these to 2; because setUp sets both back each time, one test's
		// value never reaches the next.
		GameApiServer.latestVersion = GameApiServer.minVersion = 1;
		game = GameTests.game();
		mst = Meldelix.getInstance();
	}

	/** The results that Lua's meldelixCallback received, as "code message"; init's comes first. */
	static List<String> lua() {
		List<String> results = new ArrayList<String>();
		for (String line : GameTests.lua()) {
			if (line.startsWith("meldelixCallback(")) {
				// Strips the call wrapper and joins code and message with one space:
				// "meldelixCallback(1, abc)" gives "1, abc", then "1 abc"; an empty message leaves
				// "1 ".
				results.add(line.substring("meldelixCallback(".length(), line.length() - 1).replaceFirst(", ", " "));
			}
		}
		return results;
	}

	/** Lua's init, which Lua hears succeed. */
	private void init() throws Exception {
		PCMeldelix.doAction("init", "");
		assertTrue(GameTests.until(() -> !lua().isEmpty()));
		// The whole list must equal the single init result, so this passes only while nothing else
		// has reached Lua's callback yet.
		assertEquals(Arrays.asList(MeldelixCallBacker.INIT_SUCCESS + " "), lua());
	}

	/** Lua's init and login; the player grants the permissions and signs in with the device (a new one). */
	private void login() throws Exception {
		WifiInfo device = ShadowWifiInfo.newInstance();
		// The mask keeps the low 40 bits of nanoTime as ten hex digits, and the regex puts a colon
		// after each pair but the last: 0x0a1b2c3d4e becomes "02:0a:1b:2c:3d:4e", so runs are
		// unlikely to share an address.
		shadowOf(device).setMacAddress("02:" + String.format("%010x", System.nanoTime() & 0xffffffffffL).replaceAll("(..)(?!$)", "$1:"));
		shadowOf(game.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(device);
		// The SDK's server addresses, fetched as the game starts (the ads service's S2S run).
		assertTrue(GameTests.until(() -> EfunDynamicUrl.getUrlBean(game) != null));
		init();
		// Grants the storage request that init left open, so it does not hold up the login flow.
		GameTests.answerPermissions(game, true);
		PCMeldelix.doAction("login", "");
		// The SDK's notice comes first; the player closes it.
		assertTrue(GameTests.until(() -> ShadowDialog.getLatestDialog().getClass() == Dialog.class));
		ShadowDialog.getLatestDialog().dismiss();
		assertTrue(GameTests.until(() -> shadowOf(game).peekNextStartedActivity() != null));
		// Robolectric only records started activities, so the login screen is built here from the
		// intent the SDK sent.
		PageContainer page = Robolectric.buildActivity(PageContainer.class, shadowOf(game).getNextStartedActivity()).setup().get();
		GameTests.idle(50);
		find(page.getWindow().getDecorView(), StackLoginView.class).getFreeLoginBtn().performClick();
		GameTests.idle(50);
		GameTests.answerPermissions(page, true);
		// Two results: init's first, then the login's.
		assertTrue(GameTests.until(() -> lua().size() == 2));
	}

	/**
	 * Depth-first with children in order: returns root itself when it matches, else the first
	 * match below it, or null; with matches at child 0's grandchild and at child 1, the grandchild
	 * is returned.
	 */
	static <T> T find(View root, Class<T> type) {
		for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return type.isInstance(root) ? type.cast(root) : null;
	}

	@Test
	public void luaInitAsksTheGameServerWithProgressThenAsksForStorage() throws Exception {
		init();
		// get() throws when no ProgressDialog was ever shown, which fails the test instead of
		// giving null.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
		assertEquals(game.getString(R.string.mst_wait), shadowOf(progress).getMessage());
		assertFalse(progress.isShowing());
		assertTrue(mst.getMstShareComp() instanceof EfunShareComponent);
		assertEquals("[" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]", Arrays.toString(
				shadowOf(game).peekNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
		GameTests.answerPermissions(game, false);
		GameTests.idle(50);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("如果您拒絕此權限"));
		// Declining storage brings up an explanation alert; its positive button finishes the game
		// and kills the process, as the next check asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		GameTests.idle(50);
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void initWhileTheSdksPermissionDialogIsStillOpenSucceeds() throws Exception {
		// The permission answer that GameTests.game gives is skipped, so the SDK's request is
		// still pending when init runs.
		game = Robolectric.buildActivity(ares.class).setup().get();
		mst.init(results);
		assertTrue(GameTests.until(() -> !results.isEmpty()));
		assertEquals(MeldelixCallBacker.INIT_SUCCESS + " ", results.get(0));
	}

	@Test
	public void luaLoginGoesThroughTheAccountScreensAndTheGameServersVerify() throws Exception {
		login();
		assertTrue(lua().get(1).startsWith(MeldelixCallBacker.LOGIN_SUCCESS + " "));
		// substring(2) drops the code and its space, which holds only while the success code is
		// one digit; the rest is the JSON body.
		JSONObject verified = new JSONObject(lua().get(1).substring(2));
		String userid = verified.getString("userid");
		assertEquals(GameApiServer.VERIFIED.get(userid), verified.getString("token"));
		// A forged sign for the same user must produce a third Lua result, LOGIN_FAIL with an
		// empty message.
		mst.accountComp.loginVerify(new JSONObject().put("userid", userid).put("sign", "forged").put("timestamp", "1"));
		assertTrue(GameTests.until(() -> lua().size() == 3));
		assertEquals(MeldelixCallBacker.LOGIN_FAIL + " ", lua().get(2));
	}

	@Test
	public void luaLogsOutAndSwitchesUser() throws Exception {
		login();
		PCMeldelix.doAction("logout", "");
		assertTrue(GameTests.until(() -> lua().size() == 3));
		assertEquals(MeldelixCallBacker.LOGOUT + " ", lua().get(2));
		assertEquals(null, mst.accountComp.loginInfo);
		// Kept so the wait below can tell a newly shown dialog from the one already there.
		Dialog notice = ShadowDialog.getLatestDialog();
		PCMeldelix.doAction("switchUser", "");
		assertTrue(GameTests.until(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing()));
		assertTrue(GameTests.until(() -> lua().size() == 4));
		// switchUser reports a logout of its own before its notice leads to the account screens.
		assertEquals(MeldelixCallBacker.LOGOUT + " ", lua().get(3));
		ShadowDialog.getLatestDialog().dismiss();
		assertTrue(GameTests.until(() -> shadowOf(game).peekNextStartedActivity() != null));
		assertEquals(PageContainer.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void luaSendsTheRoleThePlatformFloatsForItAndChargesArePaidThroughTheFacade() throws Exception {
		login();
		PCMeldelix.doAction("sendUserInfo", "{\"role_id\":\"r7\",\"role_name\":\"Ares\",\"level\":\"30\",\"sec\":\"s1\"}");
		// Waits until the platform has made its floating button; the role id must also have become
		// the Crashlytics user identifier.
		assertTrue(GameTests.until(() -> Platform.button(game) != null));
		assertEquals("r7", Crashlytics.userIdentifier);
		// Bill b1 unpaid, then b2 paid: each result reaches Lua once.
		for (boolean paid : new boolean[] { false, true }) {
			EfunGooglePay.paid = paid;
			// The bill id follows the flag, unpaid giving b1 and paid giving b2, so each result
			// can be matched to its bill.
			PCMeldelix.doAction("charge", "{\"bill_id\":\"b" + (paid ? 2 : 1) + "\",\"role_id\":\"r7\",\"sec\":\"s1\",\"product_id\":\"gem60\"}");
			assertTrue(GameTests.until(() -> shadowOf(game).peekNextStartedActivity() != null));
			Robolectric.buildActivity(BillingActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		}
		EfunGooglePay.paid = false;
		assertTrue(GameTests.until(() -> lua().size() >= 4));
		// The extra wait gives any repeated result time to arrive, so the exact list below catches
		// duplicates, not only missing results.
		GameTests.idle(300);
		// Unpaid b1 fails with an empty message; paid b2 succeeds with its bill id as the message.
		assertEquals(Arrays.asList(MeldelixCallBacker.CHARGE_FAIL + " ", MeldelixCallBacker.CHARGE_SUCCESS + " b2"), lua().subList(2, lua().size()));
	}

	@Test
	public void luaSharesToFacebookAndAsksWhatIsSupported() throws Exception {
		init();
		EfunFacebookProxy.signedInUserId = "fb1";
		PCMeldelix.doAction("share", "{\"url\":\"http://127.0.0.1/s\",\"title\":\"ares\",\"message\":\"m\",\"description\":\"d\"}");
		GameTests.idle(50);
		// Cleared right after the share so the signed-in state does not leak into other tests.
		EfunFacebookProxy.signedInUserId = null;
		assertTrue(EfunFacebookProxy.SENT.contains("share ares http://127.0.0.1/s"));
		assertEquals("1", PCMeldelix.doAction("isMethodSupported", "login"));
		assertEquals("1", PCMeldelix.doAction("isMethodSupported", "share"));
		// An unsupported method answers with an empty string, a supported one with "1".
		assertEquals("", PCMeldelix.doAction("isMethodSupported", "openForum"));
	}

	@Test
	public void anOptionalUpdateIsOfferedInTheBackgroundAndInitGoesOn() throws Exception {
		// Only the latest version rises while minVersion stays 1, so the update is optional and
		// init still succeeds.
		GameApiServer.latestVersion = 2;
		mst.init(results);
		assertTrue(GameTests.until(() -> results.contains(MeldelixCallBacker.INIT_SUCCESS + " ")));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新版本 2 可以下載", ((TextView) dialog.findViewById(R.id.mst_custom_dialog_textview_message)).getText().toString());
		dialog.findViewById(R.id.mst_custom_dialog_positiveButton).performClick();
		Intent service = shadowOf(game).getNextStartedService();
		assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
		// The download path is the server base, then "files/", then the APK name.
		assertEquals(com.talnora.server.GameServer.BASE + "files/" + GameApiServer.APK, service.getStringExtra("path"));
	}

	@Test
	public void aForcedUpdateStopsInitAndOpensTheDownloadDialog() throws Exception {
		// Raising the minimum as well makes the update forced: the negative button is hidden and
		// init never reports a result.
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
		// An unknown app id makes the server refuse init; the toast names the id, and finally
		// restores it even when the wait fails.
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
		// Pointing init at a changed path leaves it without an answer, which brings up the
		// network-busy alert.
		MeldelixConfig.INIT_API = api + "_gone";
		try {
			mst.init(results);
			assertTrue(GameTests.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		} finally {
			MeldelixConfig.INIT_API = api;
		}
		assertEquals(game.getString(R.string.mst_network_busy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The negative button leaves the game: the activity finishes and the process is killed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
		GameTests.idle(50);
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void luaOpensUrlsInTheFullPageTheSimplePageOrTheBrowser() throws Exception {
		// Type 2 hands the URL to an ACTION_VIEW activity outside the game.
		PCMeldelix.doAction("loadUrl", "{\"url\":\"http://127.0.0.1/page\",\"type\":\"2\"}");
		assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
		// Type 0 opens the simple page, which ignores volume keys and closes on back.
		PCMeldelix.doAction("loadUrl", "{\"url\":\"http://127.0.0.1/page\",\"type\":\"0\"}");
		GameTests.idle(50);
		Intent simple = shadowOf(game).getNextStartedActivity();
		assertEquals(MeldelixWebViewActivitySimple.class.getName(), simple.getComponent().getClassName());
		MeldelixWebViewActivitySimple small = Robolectric.buildActivity(MeldelixWebViewActivitySimple.class, simple).setup().get();
		small.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(small.isFinishing());
		small.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(small.isFinishing());
		// Type 3 opens the full page, which loads the URL, hides its progress bar at 100 and
		// closes from its back button.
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
		// The device id is the ANDROID_ID that GameTests.start wrote; the channel must read
		// "google".
		assertEquals("a1b2c3d4", PCMeldelix.doAction("getDeviceId", ""));
		assertEquals(android.os.Build.MODEL, new JSONObject(PCMeldelix.doAction("getDeviceInfo", "")).getString("model"));
		assertEquals("google", PCMeldelix.doAction("getChannelInfo", ""));
	}
}
