/*
 * Robolectric tests of the ares game activity and its JSON action bridge. They cover full-screen
 * startup on the engine view, lifecycle calls passed on to the classes named in
 * MeldelixConfig.COMPONENTS, network tracking after a return from the background, and the process
 * ending when ANDROID_ID is empty. Further tests cover actions sent through ares.doPlatformAction,
 * native dialogs that report to Lua handlers, and analytics logging. GameTests.game() provides a
 * running ares, and GameTests.lua() returns the Lua calls made so far in order. Many actions post
 * their work to the main thread, so tests idle before asserting.
 */
package com.telnovo.ares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.meldelix.GameTests;
import com.meldelix.core.Meldelix;
import com.meldelix.core.MeldelixConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AresTest {

	@Before
	public void setUp() {
		GameTests.start();
	}

	@Test
	public void startsFullScreenOnTheEngineAndForwardsTheLifecycleToTheComponents() throws Exception {
		// COMPONENTS is swapped for the Recorder alone and restored in finally, so later tests see
		// the original list even when an assertion fails. CALLS is static and is cleared first.
		String[] components = MeldelixConfig.COMPONENTS;
		MeldelixConfig.COMPONENTS = new String[] { GameTests.Recorder.class.getName() };
		GameTests.Recorder.CALLS.clear();
		try {
			ActivityController<ares> controller = Robolectric.buildActivity(ares.class).setup();
			ares game = controller.get();
			assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
			// The engine's surface view is found by its resource name through getIdentifier.
			assertNotNull(game.findViewById(game.getResources().getIdentifier("game_gl_surfaceview", "id", game.getPackageName())));
			assertSame(game, ares.getSharedAres());
			assertSame(game, Meldelix.getInstance().gameAct);
			controller.pause().destroy();
			// After pause and destroy, the Recorder must have seen exactly these four calls in
			// this order, and a normal destroy must not kill the process.
			assertEquals(Arrays.asList("onCreate", "onResume", "onPause", "onDestroy"), GameTests.Recorder.CALLS);
			assertTrue(!ShadowProcess.wasKilled(android.os.Process.myPid()));
		} finally {
			MeldelixConfig.COMPONENTS = components;
		}
	}

	@Test
	public void theGameFollowsTheNetworkAgainWhenItComesBackFromTheBackground() {
		ActivityController<ares> controller = Robolectric.buildActivity(ares.class).setup();
		// The activity goes through the background and back before the Wi-Fi broadcast;
		// networkStatus reading "wifi" after the looper idles shows the activity picks up network
		// changes again after restart.
		controller.pause().stop().restart().resume();
		shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("wifi", controller.get().networkStatus);
	}

	@Test
	public void anEmulatorEndsTheGame() {
		// An empty ANDROID_ID makes starting the game kill the process.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
		GameTests.game();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	static String act(String json) {
		// Sends one JSON action to the bridge and returns its string result.
		return ares.doPlatformAction(json);
	}

	@Test
	public void platformToolsShowPagesAndLoadingAndToastAndOpenOtherApps() throws Exception {
		ares game = GameTests.game();
		act("{\"action\":\"BasePlatformToolWebView\",\"url\":\"http://127.0.0.1/page\"}");
		act("{\"action\":\"BasePlatformToolShowLoading\",\"style\":2}");
		act("{\"action\":\"BasePlatformToolShowToastText\",\"message\":\"hi\",\"duration\":\"short\"}");
		act("{\"action\":\"BasePlatformToolOpenURL\",\"url\":\"http://127.0.0.1/news\"}");
		act("{\"action\":\"BasePlatformToolSwitchToBackground\"}");
		// The five actions post UI work; a 50 ms idle lets it run before the checks.
		GameTests.idle(50);
		ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
		// The web page is the first child of the last view added to the window's decor view.
		WebView page = (WebView) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
		assertEquals("http://127.0.0.1/page", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.VISIBLE, game.findViewById(game.id_loadingImage).getVisibility());
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		// Both SwitchToBackground's home-category intent and OpenURL's view intent for the news
		// URL are recorded as started activities.
		assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertEquals(Uri.parse("http://127.0.0.1/news"), shadowOf(game).getNextStartedActivity().getData());
		// Style 0 hides the loading view: the loading frame becomes GONE.
		act("{\"action\":\"BasePlatformToolShowLoading\",\"style\":0}");
		GameTests.idle(50);
		assertEquals(View.GONE, game.findViewById(game.id_loadingFrame).getVisibility());
	}

	@Test
	public void platformToolsTellTheDevice() throws Exception {
		// The permission and a device id are set before the game starts, so equipment info reports
		// that id as "imei" and uuid.getUUID returns the same value.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		GameTests.game();
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), act("{\"action\":\"BasePlatformToolGetExternalStoragePath\"}"));
		JSONObject info = new JSONObject(act("{\"action\":\"BasePlatformToolGetEquipInfo\"}"));
		assertEquals(Build.MODEL, info.getString("model"));
		assertEquals("356938035643809", info.getString("imei"));
		// PlatformTool_GetMac must return the same value as mac_address in the equipment info.
		assertEquals(info.getString("mac_address"), act("{\"action\":\"PlatformTool_GetMac\"}"));
		uuid.setContext(RuntimeEnvironment.getApplication());
		assertEquals("356938035643809", uuid.getUUID());
	}

	@Test
	public void quittingAsksFirstWithTheAlertAndOpensTheSetUrlBeforeItEnds() throws Exception {
		ares game = GameTests.game();
		act("{\"action\":\"BasePlatformToolSetOpenURLBeforeQuit\",\"url\":\"http://127.0.0.1/bye\"}");
		// With alert true, quitting only shows the quit dialog and the game keeps running. With
		// alert false, it opens the URL set just before, finishes the activity and kills the
		// process.
		act("{\"action\":\"BasePlatformToolQuitGame\",\"alert\":true}");
		GameTests.idle(50);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(com.talnora.downloader.R.string.quit_message), shadowOf(ask).getMessage());
		assertFalse(game.isFinishing());
		act("{\"action\":\"BasePlatformToolQuitGame\",\"alert\":false}");
		GameTests.idle(50);
		assertEquals(Uri.parse("http://127.0.0.1/bye"), shadowOf(game).getNextStartedActivity().getData());
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void theBackKeyQuitsHidesOrCallsLua() throws Exception {
		ares game = GameTests.game();
		// By default back shows the quit dialog. "hide" sends the game home, and a registered
		// callback calls Lua's onBack() and starts no activity.
		game.onBackPressed();
		GameTests.idle(50);
		assertEquals(game.getString(com.talnora.downloader.R.string.quit_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		act("{\"action\":\"BasePlatformToolSetBackButtonAction\",\"button_action\":\"hide\"}");
		game.onBackPressed();
		GameTests.idle(50);
		assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		act("{\"action\":\"BasePlatformToolSetBackButtonCallback\",\"callback\":\"onBack\"}");
		game.onBackPressed();
		GameTests.idle(50);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(Arrays.asList("onBack()"), GameTests.lua());
	}

	@Test
	public void luaAddsActionsThatCallItBack() throws Exception {
		GameTests.game();
		// The action registered by name returns "" at once; its Lua callback later receives the
		// whole JSON, so the test polls for it.
		act("{\"action\":\"BasePlatformToolAddActionListener\",\"name\":\"LuaShare\",\"callback\":\"onShare\"}");
		assertNotNull(BasePlatformTool.getActionListener("LuaShare"));
		assertEquals("", act("{\"action\":\"LuaShare\",\"text\":\"x\"}"));
		assertTrue(GameTests.until(() -> GameTests.lua().contains("onShare({\"action\":\"LuaShare\",\"text\":\"x\"})")));
	}

	@Test
	public void nativeAlertAndInputDialogsHandLuaItsHandler() throws Exception {
		GameTests.game();
		// The arguments are message, title, positive label and handler 7, then negative label and
		// handler 0; the positive click calls "handler 7()" with no argument.
		PCAlertView.alertWithTwoButton("Sure?", "Title", "Yes", 7, "No", 0);
		GameTests.idle(50);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(alert).getTitle());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameTests.idle(50);
		assertEquals(Arrays.asList("handler 7()"), GameTests.lua());
		// The box opens with "ares" in its field. After the field is changed to "Zeus", the OK
		// button, with handler 9, closes the dialog and passes the field's text to that handler.
		PCInputBox box = new PCInputBox();
		box.setTitle("Name");
		box.setMessage("Your name");
		box.setText("ares");
		box.addButton("OK", 9);
		box.show();
		GameTests.idle(50);
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		EditText text = (EditText) shadowOf(input).getView();
		assertEquals("ares", text.getText().toString());
		text.setText("Zeus");
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameTests.idle(50);
		assertFalse(input.isShowing());
		assertEquals(Arrays.asList("handler 7()", "handler 9(Zeus)"), GameTests.lua());
		// The third button hands its handler the text and shows nothing more.
		box.addButton("Later", 0);
		// With three buttons, Cancel with handler 11 sits at BUTTON_NEGATIVE, and clicking it
		// passes "ares" to that handler.
		box.addButton("Cancel", 11);
		box.show();
		GameTests.idle(50);
		AlertDialog three = ShadowAlertDialog.getLatestAlertDialog();
		three.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GameTests.idle(50);
		assertSame(three, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList("handler 7()", "handler 9(Zeus)", "handler 11(ares)"), GameTests.lua());
	}

	@Test
	public void analyticsReachMixpanel() throws Exception {
		GameTests.game();
		// The token starts the agent. Map 1001 holds level 12, and tracking "levelUp" with map id
		// 1001 sends those properties for the identified user.
		MPAgent.sharedAPIWithToken("token1");
		PCToHashMap.createOneHashMap(1001);
		PCToHashMap.setObject(1001, "level", 12);
		MPAgent.identifyUser("role7");
		MPAgent.track("levelUp", 1001);
		GameTests.idle(50);
		MPAgent.flush();
		// After flush, the first MPMetrics log entry must hold the event name, the level as the
		// string "12", and the user id.
		String log = ShadowLog.getLogsForTag("MPMetrics").get(0).msg;
		assertTrue(log, log.contains("levelUp") && log.contains("\"level\":\"12\"") && log.contains("role7"));
	}
}
