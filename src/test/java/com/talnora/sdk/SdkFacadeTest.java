/*
 * Checks the SDK facade's entry points the way a game calls them, through
 * EfunPlatform.getInstance() and EfunSDK.getInstance(), under Robolectric with the local
 * GameServer running. Each test makes a call on a bare Activity. It then observes the effect
 * through Robolectric shadows (started intents, dialogs, toasts, permissions) or through static
 * recorders such as EfunFacebookProxy.SENT, EfunAdsPlatform.INITS, TcServer.ROLES and
 * SdkServer.REPORTS. Flags such as EfunGooglePay.paid and EfunSDKData.isOpen are static too, so
 * the tests that set them put them back. await, next and first are the shared helpers for waiting
 * on background work, following a started activity and finding a view.
 */
package com.talnora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.efun.EfunFacebookProxy;
import com.sydelin.platform.Platform;
import com.sydelin.platform.support.summary.summaryFragmentActivity;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.ads.event.AppCrash;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.gameshare.adapter.EfunGameShareAdapter;
import com.talnora.gameshare.entity.EfunShareEntity;
import com.talnora.gameshare.entrance.EfunGameShareManager;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.phone.EfunSDKBindPhone;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdkdata.entrance.EfunSDKData;
import com.talnora.server.GameServer;
import com.talnora.server.SdkServer;
import com.talnora.server.TcServer;
import com.talnora.tc.ads.AdvertUtil;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.entrance.EfunPlatform;
import com.talnora.tc.google.BillingActivity;
import com.talnora.tc.google.EfunWebGoogleActivity;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.service.EfunCustomerService;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.AccountManagerInGameView;
import com.talnora.tc.ui.view.StackLoginView;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The facade's jobs, started through EfunPlatform and EfunSDK.getInstance() as a game calls them. */
@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

	/**
	 * One facade instance, taken from the singleton, used by every test.
	 */
	private final EfunPlatform sdk = EfunPlatform.getInstance();
	private Application app;
	private Activity game;

	@Before
	public void setUp() {
		GameServer.start();
		app = RuntimeEnvironment.getApplication();
		// READ_PHONE_STATE is granted by default. Two tests deny it to reach the no-permission
		// paths.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// The platform app (whose account a login imports) is not installed.
		shadowOf(app).declareActionUnbindable("com.talnora.platform.aidl.startgameservice");
		// A plain Activity, created and resumed, plays the game's activity.
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs the main looper until done holds (background work has answered). */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Idles the main looper every 10 ms, for at most 10 seconds, so callbacks posted back from
		// background work are delivered.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Fails with "timed out" if the condition still does not hold.
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The activity that the last startActivity asked for, of that class, created. */
	private <T extends Activity> T next(Class<T> type) {
		// Pops the next started intent from the application's queue, so each call consumes one.
		// The class check catches an unexpected screen before it is built.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The first view of that class under root. */
	private static <T extends View> T first(View root, Class<T> type) {
		// Depth-first search in child order. The loop only runs while root is a ViewGroup that
		// does not itself match. A leaf, or a matching root, is decided by the last line.
		for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = first(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return type.isInstance(root) ? type.cast(root) : null;
	}

	private void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		// A minimal PackageInfo is enough for package lookups to find the package. The share test
		// uses this to switch the WeChat item from its store link to sending.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** Shows the float view for role r<uid> of uid on server s1. */
	private void floatView(String uid) throws Exception {
		// E.g. floatView("pf1") shows role rpf1 of user pf1 at level "30" on server s1.
		sdk.efunCreateFloatView(game, uid, "s1", "r" + uid, "30", "role");
		// Waits until Platform.button finds the float button on the game activity.
		await(() -> Platform.button(game) != null);
	}

	@Test
	public void loginHandsBackTheResultAndLogoutForgetsTheAccount() throws Exception {
		sdk.efunAds(game);
		// efunAds fetches the dynamic URLs and the notice config in the background. The test waits
		// until both are cached before logging in.
		await(() -> EfunDynamicUrl.getUrlBean(game) != null && EfunDynamicUrl.getGameNoticeConfigBean(game) != null);
		// A device of its own (the free login is by the device's MAC address).
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		// A fixed MAC gives this test a device of its own, so the free login registers a new user
		// (1006).
		shadowOf(wifi).setMacAddress("02:00:00:00:07:01");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		List<LoginParameters> logins = new ArrayList<>();
		sdk.efunLogin(game, false, logins::add);
		PageContainer page = next(PageContainer.class);
		// One idle pass lets the page build its views before StackLoginView is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		first(page.getWindow().getDecorView(), StackLoginView.class).getFreeLoginBtn().performClick();
		await(() -> !logins.isEmpty());
		assertEquals("1006", logins.get(0).getCode());
		assertEquals("mac", EfunUiHelper.getLoginType(game));

		// A signed-in Facebook user is set so that the logout can be seen clearing it along with
		// the login type.
		EfunFacebookProxy.signedInUserId = "fb9";
		EfunSDK.getInstance().efunLogout(game, new EfunLogoutEntity());
		assertEquals("", EfunUiHelper.getLoginType(game));
		assertEquals(null, EfunFacebookProxy.signedInUserId);
	}

	@Test
	public void payIsUnpaidUnlessTheBillingSaysPaidAndTheWalletListenerHearsIt() throws Exception {
		List<EfunBaseWalletBean> heard = new ArrayList<>();
		sdk.efunGooglePay(game, "u1", "c1", "s1", "10", "role", "rm", "r1", "card1", "sku1", heard::add);
		// Building BillingActivity runs the purchase flow, which calls the listener; heard is
		// filled by the time of the next line.
		next(BillingActivity.class);
		assertFalse(heard.get(0).isPurchaseSuccess());

		// With paid set, the same flow reports success. It is reset right after the build so other
		// tests see the unpaid default.
		EfunGooglePay.paid = true;
		List<EfunBaseWalletBean> paid = new ArrayList<>();
		sdk.efunGooglePay(game, "u1", "c1", "s1", "10", "role", "rm", "r1", "card1", "sku1", paid::add);
		next(BillingActivity.class);
		EfunGooglePay.paid = false;
		assertTrue(paid.get(0).isPurchaseSuccess());
	}

	@Test
	public void floatViewHidesResumesAndCloses_itsFbItemOpensTheInviteScreen() throws Exception {
		floatView("pf1");
		sdk.efunPauseAndStopFloatView(game);
		// Pause hides the button (GONE) and resume shows it again. Destroy at the end removes it,
		// so Platform.button returns null.
		assertEquals(View.GONE, Platform.button(game).getVisibility());
		sdk.efunResumeFloatView(game);
		assertEquals(View.VISIBLE, Platform.button(game).getVisibility());

		EfunFacebookProxy.signedInUserId = "fbpf1";
		// With a Facebook user signed in, tapping the fan page item of the float menu starts
		// InviteActivity. The start comes later, hence the await.
		Platform.button(game).performClick();
		Platform.tap(Platform.menu(game), "粉絲團");
		await(() -> shadowOf(game).peekNextStartedActivity() != null);
		assertEquals(InviteActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		sdk.efunDestroyFloatView(game);
		assertEquals(null, Platform.button(game));
	}

	@Test
	public void customerServiceSystemSettingAndChannelTypeReadBackByPayAndPlatform() throws Exception {
		sdk.efunCustomerService(game, "u2", "s2", "r2", "role2", "v3");
		Intent cs = shadowOf(app).getNextStartedActivity();
		assertEquals(EfunCustomerService.class.getName(), cs.getComponent().getClassName());
		EfunCustomerServiceBean bean = (EfunCustomerServiceBean) cs.getSerializableExtra("EfunCustomerServiceBean");
		assertEquals("u2 s2 r2 role2 v3", bean.getEfunUserId() + " " + bean.getEfunServerCode() + " " + bean.getEfunRoleId() + " "
				+ bean.getEfunRoleName() + " " + bean.getEfunViplvl());

		List<Integer> codes = new ArrayList<>();
		sdk.startAccountManager(game, codes::add);
		// Clicking logout in the account manager dialog reports code 0 to the listener, and
		// nothing else.
		first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AccountManagerInGameView.class).getLogout().performClick();
		assertEquals(List.of(0), codes);

		// With channel Efun_Efun set, the short efunGooglePay overload opens EfunWebGoogleActivity
		// with levelType "1".
		sdk.efunSetIdentification(game, ChannelType.Efun_Efun);
		sdk.efunGooglePay(game, "u2", "c2", "s2", "10", "role2", "", "r2", "card2");
		Intent pay = shadowOf(app).getNextStartedActivity();
		assertEquals(EfunWebGoogleActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1", pay.getStringExtra("levelType"));
		floatView("cs2");
		assertEquals("", GameToPlatformParamsSaveUtil.getInstanse().getRoleLevel());
		sdk.efunAds(game);
		assertEquals("gw$$gw_cyzg_tw_2_apk", EfunAdsPlatform.INITS.get(EfunAdsPlatform.INITS.size() - 1));
		sdk.efunDestroyFloatView(game);
	}

	@Test
	public void facebookFeedAndLineShare() throws Exception {
		List<String> told = new ArrayList<>();
		// One listener serves both shares. The call with no signed-in user reports fail and the
		// one with a user reports success; the order is asserted.
		FbFeed listener = new FbFeed(told);
		EfunFacebookProxy.signedInUserId = null;
		sdk.efunFBShare(game, "http://link", "http://pic", "S1", "caption", "desc", listener);
		EfunFacebookProxy.signedInUserId = "fbs1";
		sdk.efunFBShare(game, "http://link", "http://pic", "S1", "caption", "desc", listener);
		await(() -> told.size() == 2);
		assertEquals(List.of("fail", "success"), told);
		assertTrue(EfunFacebookProxy.SENT.contains("share S1 http://link"));

		sdk.efunLineShare(game, "來玩 ", "http://link");
		// The LINE share opens a URI with the message and the link appended directly after the
		// path.
		assertEquals("http://line.naver.jp/R/msg/text/?來玩 http://link", shadowOf(game).getNextStartedActivity().getData().toString());
	}

	/**
	 * Records each callback as a word so their order can be asserted.
	 */
	private static class FbFeed implements com.talnora.callback.FbFeedCallback.FbFeedListener {
		private final List<String> told;

		FbFeed(List<String> told) {
			this.told = told;
		}

		public void onSuccess() {
			told.add("success");
		}

		public void onFail() {
			told.add("fail");
		}
	}

	@Test
	public void serverShareListShowsLineWeChatAndSmsThroughTheAdapter() throws Exception {
		AtomicReference<List<EfunShareEntity>> got = new AtomicReference<>();
		EfunGameShareManager.openGameShare(game, GameServer.BASE + "fb/", "S1", "cyzgshare", "u1", "r1", "10", "AB12",
				(a, shares) -> got.set(shares));
		await(() -> got.get() != null);
		List<EfunShareEntity> shares = got.get();
		// The server lists three shares. The clicks below show positions 0, 1 and 2 acting as
		// LINE, WeChat and SMS.
		assertEquals(3, shares.size());
		EfunGameShareAdapter adapter = new EfunGameShareAdapter(game, shares, 48);
		FrameLayout parent = new FrameLayout(game);

		adapter.getView(0, null, parent).performClick();
		String line = shadowOf(game).getNextStartedActivity().getData().toString();
		assertTrue(line, line.startsWith("http://line.naver.jp/R/msg/text/?AB12伺服器S1"));
		assertTrue(line, line.contains("&userid=u1&roleid=r1&roleLevel=10"));

		// Without the WeChat package, the click opens its store page. After install(), the same
		// click sends a text through WXAPIFactory, recorded in SENT.
		adapter.getView(1, null, parent).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.tencent.mm",
				shadowOf(game).getNextStartedActivity().getData().toString());
		install("com.tencent.mm");
		adapter.getView(1, null, parent).performClick();
		assertTrue(((WXTextObject) WXAPIFactory.SENT.get(0).message.mediaObject).text.startsWith("AB12伺服器S1"));

		// With READ_PHONE_STATE denied, the SMS item shows a toast instead of sending.
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		adapter.getView(2, null, parent).performClick();
		assertEquals("此設備不是手機，沒有短信發送功能!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void redPeopleEventSyncsTheRoleAndBindPhoneCallsTheGameBack() throws Exception {
		EfunTrackingEventEntity event = new EfunTrackingEventEntity();
		event.setEvent("RedPeople_Event");
		event.setUserId("u7");
		event.setServerCode("s7");
		// The event reaches TcServer.ROLES as an entry for u7 holding the server code. It is also
		// logged to EfunFirebaseAnalytics with an empty bundle.
		EfunSDK.getInstance().efunTrackingEvent(game, event);
		await(() -> TcServer.ROLES.containsKey("u7"));
		assertTrue(TcServer.ROLES.get("u7").contains("s7"));
		assertTrue(EfunGoogleProxy.EfunFirebaseAnalytics.EVENTS.contains("RedPeople_Event Bundle[{}]"));

		floatView("bp7");
		// The bind-phone flow is started only after the float view has saved the user.
		await(() -> GameToPlatformParamsSaveUtil.getInstanse().getUser() != null);
		boolean[] back = new boolean[1];
		EfunSDKBindPhone.getInstance().efunStartBindPhone(game, () -> back[0] = true);
		// Creating the started summary activity and destroying it is what calls the game back.
		Robolectric.buildActivity(summaryFragmentActivity.class, shadowOf(game).getNextStartedActivity()).setup().destroy();
		assertTrue(back[0]);
		sdk.efunDestroyFloatView(game);
	}

	@Test
	public void adsSetupAsksForPermissionsAndRunsTheS2SListenerAndCrashCatcher() {
		// Static recorders are cleared first, so the assertions see only this call's effects.
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		EfunAdsPlatform.INITS.clear();
		AdvertUtil.STARTED.clear();
		AppCrash.gameCode = null;
		sdk.efunAds(game);
		// With READ_PHONE_STATE missing, efunAds asks the game activity for it.
		assertTrue(shadowOf(game).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_PHONE_STATE));
		assertEquals("s2s", EfunAdsPlatform.INITS.get(EfunAdsPlatform.INITS.size() - 1));
		assertTrue(AdvertUtil.STARTED.containsAll(List.of("appsflyer", "facebook")));
		assertEquals("cyzg", AppCrash.gameCode);
	}

	@Test
	public void testModeOpensForATesterAndReportsTheCalls() throws Exception {
		// With this package installed, efunAds goes through its test-mode checks.
		install("com.talnora.it");
		sdk.efunAds(game);
		// First the manifest check's findings, then the server's action key asks whether to open test mode.
		await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).matches("EfunTest-温馨提示\\(ak\\d+\\)"));
		// The neutral button opens test mode. The test then takes the action key from the
		// clipboard.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(EfunSDKData.isOpen);
		String key = String.valueOf(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
		try {
			// With test mode open, the efunLogin call is reported to SdkServer with the copied
			// action key and the role "it".
			sdk.efunLogin(game, false, result -> { });
			await(() -> SdkServer.REPORTS.stream().anyMatch(r -> r.optString("method").equals("efunLogin")));
			JSONObject report = SdkServer.REPORTS.stream().filter(r -> r.optString("method").equals("efunLogin")).findFirst().get();
			assertEquals(key, report.getString("actionKey"));
			assertEquals("it", report.getString("role"));
			// The server's verdict is shown to the tester.
			await(() -> String.valueOf(((TextView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0))
					.getText()).endsWith("参数验证结果：\n登录：参数完整"));
		} finally {
			// isOpen is static, so it is reset even on failure and later tests run without test
			// mode.
			EfunSDKData.isOpen = false;
		}
	}
}
