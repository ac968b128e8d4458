/*
 * Drives the account screens end to end under Robolectric. Each test starts a flow through
 * EfunUIFunction and takes the activity or dialog it opens. It finds views by class or by the
 * string resource shown as their label or hint, then types and clicks. It runs the main looper
 * until the background server calls have answered. setUp gives each test a fresh MAC address and
 * Android id and waits for the dynamic URL and notice beans. Logins reach the test through the
 * callback that appends to logins, and codes and passwords sent by SMS are read back from
 * LoginServer.OUTBOX.
 */
package com.talnora.tc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;
import com.appsflyer.AppsFlyerLib;
import com.facebook.efun.EfunFacebookProxy;
import com.talnora.google.GoogleSignIn;
import com.talnora.server.GameServer;
import com.talnora.server.LoginServer;
import com.talnora.server.TcServer;
import com.talnora.tc.entrance.EfunUIFunction;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.AutoLoginActivity;
import com.talnora.tc.ui.FacebookActivity;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.service.EfunCustomerService;
import com.talnora.tc.ui.view.AccountManagerInGameView;
import com.talnora.tc.ui.view.AccountManagerView;
import com.talnora.tc.ui.view.ActivationCodeView;
import com.talnora.tc.ui.view.AnnouncementView;
import com.talnora.tc.ui.view.AuthView;
import com.talnora.tc.ui.view.AutoLoginView;
import com.talnora.tc.ui.view.BindView;
import com.talnora.tc.ui.view.CustomServiceView;
import com.talnora.tc.ui.view.DialogwithTwoBtnView;
import com.talnora.tc.ui.view.LoginView;
import com.talnora.tc.ui.view.ResetPasswordView;
import com.talnora.tc.ui.view.RetrievePasswordView;
import com.talnora.tc.ui.view.LoginPager;
import com.talnora.tc.ui.view.RegisterPager;
import com.talnora.tc.ui.view.StackLoginView;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The account screens' jobs, started from EfunUIFunction as the game does, through the screens' views. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	/**
	 * Static, so it keeps counting across all tests in the run and the counter part of each name()
	 * differs.
	 */
	private static int accounts;
	private Activity game;
	/**
	 * Holds each LoginParameters the efunLogin callback delivers, in order. It is a new list per
	 * test, so tests wait on its size to know that a login finished.
	 */
	private final List<LoginParameters> logins = new ArrayList<LoginParameters>();

	@Before
	public void setUp() throws Exception {
		// Started first, because account() sends its register request to GameServer.BASE.
		GameServer.start();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS);
		// The platform app (whose account efunLogin imports) is not installed.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.talnora.platform.aidl.startgameservice");
		// Each test is a device of its own (the free login's id is its MAC address, activation's its Android id).
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		// The last field is the low six decimal digits of nanoTime. For example, a nanoTime ending
		// in 482913 gives 02:00:00:482913.
		shadowOf(wifi).setMacAddress("02:00:00:" + System.nanoTime() % 1000000);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a" + System.nanoTime());
		// The WifiInfo only counts once it is set as the WifiManager's connection info.
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// A plain Activity serves as the game. setup() takes it through create, start and resume,
		// so it can start activities and own dialogs.
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// The game's start-up (the ads service's S2S run) reads the dynamic URLs, notice and login ways.
		EfunDynamicHelper.checkDynamicUrl(game);
		// Waits at most 10 s. Without this wait, a test could open the login screens before the
		// URL and notice beans exist.
		await(() -> EfunDynamicUrl.getUrlBean(game) != null && EfunDynamicUrl.getGameNoticeConfigBean(game) != null);
	}

	private void login(boolean showNotice) {
		// showNotice decides whether the notice dialog comes before the login screen. logins::add
		// receives each result.
		EfunUIFunction.efunLogin(game, showNotice, logins::add);
	}

	private static String name() {
		// The name is the prefix, the incremented counter and the last four digits of nanoTime.
		// For example, the third call at a nanoTime ending in 1234 gives tcplayer31234.
		return "tcplayer" + (++accounts) + System.nanoTime() % 10000;
	}

	/** Registers an account at the server; returns {name, userid}. */
	private String[] account(String password, String phone) throws Exception {
		String name = name();
		// Registers through the command rather than the screens, so a test starts with a known
		// account. The fields these tests don't use are empty strings, and phone may be empty too.
		EfunUserRegisterCmd cmd = new EfunUserRegisterCmd(game, name, password, "", "", "", "android", phone, "");
		cmd.setPreferredUrl(GameServer.BASE + "login/");
		cmd.execute();
		// Later logins must report this userid, so tests compare it with String.valueOf of
		// getUserId().
		return new String[] { name, new JSONObject(cmd.getResponse()).getString("userid") };
	}

	/** The activity that the last startActivity asked for, created and shown. */
	private static <T extends Activity> T next(Class<T> type) {
		// getNextStartedActivity consumes the intent, so each started activity can be taken only
		// once. Code that still needs the intent peeks it first.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Fails at once if the flow started a screen other than the expected one.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Built from the intent that was actually started, so its extras reach the new activity.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs work the activity posted while starting, before the test looks at its views.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done holds (the background commands answer meanwhile). */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 10 ms for at most 10 s. The sleep gives background threads time to answer
		// and post back, and idle() then runs what they posted.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			idle();
			Thread.sleep(10);
		}
		// Checks once more after the loop, so a timeout fails the test.
		assertTrue(done.getAsBoolean());
	}

	private static boolean toasted(String text) {
		// Only the latest toast counts, so a matching toast is missed once another toast replaces
		// it.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	private static String str(String name) {
		// Tests look up text by resource name, so they match whatever the resources hold.
		return EfunResourceUtil.findStringByName(RuntimeEnvironment.getApplication(), name);
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static View dialog() {
		// Throws if no dialog has been shown yet. This is why waits on a dialog check
		// getLatestDialog() for null first.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** The first view under root (depth first) that matches. */
	private static View find(View root, Predicate<View> match) {
		// Pre-order: root is tested before its children, so a matching container wins over any
		// matching view inside it.
		if (match.test(root)) {
			return root;
		}
		// A view that is not a ViewGroup ends the loop at once, so a leaf that doesn't match gives
		// null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The first view of that class under root (with focusable: one that takes input). */
	private static <T extends View> T first(View root, Class<T> type, boolean... focusable) {
		// focusable is only checked for presence. Passing any value, even false, demands
		// isFocusable(), and passing none accepts any view of the class.
		return type.cast(find(root, v -> type.isInstance(v) && (focusable.length == 0 || v.isFocusable())));
	}

	/** The first text view under root whose text or hint is the string resource of that name. */
	private static TextView text(View root, String name) {
		String text = str(name);
		// Matches either the shown text or the hint, so an empty EditText is found by its hint.
		// String.valueOf keeps a null hint from throwing.
		return (TextView) find(root, v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString())
				|| text.equals(String.valueOf(((TextView) v).getHint()))));
	}

	/** Types value into the input that the label (or hint) named hint belongs to. */
	private static void type(View root, String hint, String value) {
		// Climbs from the label through its parents until one holds a focusable EditText. This way
		// a label beside its input works as well as the input's own hint. The loop has no other
		// exit, so a name with no input above it ends in an exception.
		for (View v = text(root, hint); ; v = (View) v.getParent()) {
			EditText input = first(v, EditText.class, true);
			if (input != null) {
				input.setText(value);
				return;
			}
		}
	}

	/** Whether a text view under root shows text matching regex. */
	private static boolean shows(View root, String regex) {
		// matches() needs the whole text to fit the regex. So "\\(3秒\\)" only finds a view whose
		// entire text is (3秒).
		return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().matches(regex)) != null;
	}

	private static void click(View v) {
		v.performClick();
		// performClick runs the listener at once, and idle() then runs whatever the listener
		// posted.
		idle();
	}

	@Test
	public void loginScreenLogsInWithAccountAndPassword() throws Exception {
		String[] account = account("secret1", "");
		login(false);
		PageContainer page = next(PageContainer.class);
		// The stacked login screen comes first, and its efun button opens the account pager.
		click(first(root(page), StackLoginView.class).getEfunBtn());
		LoginPager pager = first(root(page), LoginPager.class);
		click(pager.getLoginConfirm());
		// The empty form is refused before any request, so the toast is already there and no await
		// is needed.
		assertTrue(toasted(str("toast_empty_account")));
		type(pager, "efun_ui_login_hint_account", account[0]);
		type(pager, "efun_ui_login_hint_password", "wrong12");
		click(pager.getLoginConfirm());
		// This toast comes from the server's answer, hence the await.
		await(() -> toasted("帳號或密碼錯誤"));
		type(pager, "efun_ui_login_hint_password", "secret1");
		click(pager.getLoginConfirm());
		await(() -> !logins.isEmpty());
		// A successful account login reports code 1000, and the page finishes itself.
		assertEquals("1000", logins.get(0).getCode());
		assertEquals(account[1], String.valueOf(logins.get(0).getUserId()));
		assertTrue(page.isFinishing());
	}

	@Test
	public void registerWithSmsCodeAndClauseLogsIn() throws Exception {
		login(false);
		PageContainer page = next(PageContainer.class);
		click(first(root(page), StackLoginView.class).getEfunBtn());
		RegisterPager pager = first(root(page), RegisterPager.class);
		type(pager, "efun_ui_login_hint_account", name());
		type(pager, "efun_ui_login_hint_password", "secret1");
		type(pager, "efun_ui_login_hint_register_phonenum", "912345678");
		click(pager.getCheckNumBtn());
		// The code button turns into a countdown. The regex accepts 60S down to 50S, which allows
		// a few seconds to pass before the check.
		assertTrue(pager.getCheckNumBtn().getText().toString().matches("5\\dS|60S"));
		// OUTBOX keys are the area code 886 and the typed number, joined by a dash.
		await(() -> LoginServer.OUTBOX.containsKey("886-912345678"));
		type(pager, "efun_ui_login_hint_register_yzm", LoginServer.OUTBOX.get("886-912345678"));
		// With the clause unchecked, registering is refused locally with a toast.
		pager.getCheckBox().setChecked(false);
		click(pager.getRegisterConfirm());
		assertTrue(toasted(str("toast_empty_clause")));
		pager.getCheckBox().setChecked(true);
		click(pager.getRegisterConfirm());
		await(() -> !logins.isEmpty());
		assertEquals("1000", logins.get(0).getCode());
		// EVENTS joins name and value with a space, so this entry is the registration event with
		// an empty value.
		assertEquals("registration ", AppsFlyerLib.EVENTS.get(AppsFlyerLib.EVENTS.size() - 1));
	}

	@Test
	public void freeFacebookAndGoogleLoginsSignInThroughTheirStandIns() throws Exception {
		login(false);
		PageContainer page = next(PageContainer.class);
		click(first(root(page), StackLoginView.class).getFreeLoginBtn());
		await(() -> logins.size() == 1);
		assertEquals("mac", EfunUiHelper.getLoginType(game));

		// Logging out first makes the next efunLogin show PageContainer again, as
		// logoutClearsTheSavedLogin checks.
		EfunUIFunction.efunLogout(game);
		EfunFacebookProxy.signedInUserId = "fb" + System.nanoTime();
		login(false);
		page = next(PageContainer.class);
		click(first(root(page), StackLoginView.class).getFbBtn());
		// Peeked, not taken, so next() below can still consume the same intent. The request is
		// needed to return the result.
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		FacebookActivity fb = next(FacebookActivity.class);
		// The result that FacebookActivity set is handed to the page by hand through
		// receiveResult.
		shadowOf(page).receiveResult(request, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
		await(() -> logins.size() == 2);
		assertEquals("fb", EfunUiHelper.getLoginType(game));

		EfunUIFunction.efunLogout(game);
		GoogleSignIn.signedInId = "g" + System.nanoTime();
		login(false);
		page = next(PageContainer.class);
		click(first(root(page), StackLoginView.class).getGoogleLoginBtn());
		await(() -> logins.size() == 3);
		// After the Google login, the saved user name is the signed-in Google id.
		assertEquals(GoogleSignIn.signedInId, EfunUiHelper.takeUserName(game));
		for (LoginParameters p : logins) {
			// All three of these logins report 1006, not the 1000 of the account login.
			assertEquals("1006", p.getCode());
		}
	}

	@Test
	public void autoLoginCountsDownAndLogsInOrChangesAccount() throws Exception {
		String[] account = account("secret1", "");
		// With a saved account and efun as the login type, efunLogin goes to AutoLoginActivity
		// instead of PageContainer.
		EfunUiHelper.saveAccountInfo(game, account[0], "secret1");
		EfunUiHelper.saveLoginType(game, "efun");
		login(false);
		AutoLoginActivity auto = next(AutoLoginActivity.class);
		// Advances the looper's clock by 1.5 s without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(shows(root(auto), "\\(3秒\\)"));
		// Four more seconds run the countdown out, which logs in with the saved account.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		await(() -> !logins.isEmpty());
		assertEquals(account[1], String.valueOf(logins.get(0).getUserId()));
		assertTrue(auto.isFinishing());

		// The account is still saved, so the second login also opens auto-login. Its change button
		// leads to the login page with the saved name filled in.
		login(false);
		auto = next(AutoLoginActivity.class);
		click(first(root(auto), AutoLoginView.class).getChangeBtn());
		PageContainer page = next(PageContainer.class);
		assertEquals(account[0], first(root(page), LoginPager.class).getAccount().getText().toString());
	}

	/** Opens the account manager from the login screen's set button. */
	private AccountManagerView manager(PageContainer page) {
		click(first(root(page), StackLoginView.class).getEfunBtn());
		click(first(root(page), LoginView.class).getSetBtn());
		return first(root(page), AccountManagerView.class);
	}

	@Test
	public void accountManagerResetsAndRetrievesThePassword() throws Exception {
		// The phone carries the 886- prefix, which is the OUTBOX key that retrieval sends to.
		String[] account = account("secret1", "886-900000001");
		login(false);
		PageContainer page = next(PageContainer.class);
		click(manager(page).getResetBtn());
		ResetPasswordView reset = first(root(page), ResetPasswordView.class);
		type(reset, "efun_ui_login_hint_account", account[0]);
		type(reset, "efun_ui_resetpass_hint_old", "secret1");
		type(reset, "efun_ui_resetpass_hint_new", "secret2");
		click(reset.getConfirmBtn());
		await(() -> toasted("密碼修改成功"));
		// The saved password follows the reset.
		assertEquals("secret2", EfunUiHelper.getAccountInfo(game)[1]);
		click(first(root(page), LoginView.class).getSetBtn());
		click(first(root(page), AccountManagerView.class).getRetrievePasswordBtn());
		RetrievePasswordView retrieve = first(root(page), RetrievePasswordView.class);
		type(retrieve, "efun_ui_login_hint_account", account[0]);
		type(retrieve, "efun_ui_retrieve_hint_phone", "900000001");
		click(retrieve.getRetrieveBtn());
		// Retrieval sends the account's current password, so the value must already be the reset
		// one.
		await(() -> "secret2".equals(LoginServer.OUTBOX.get("886-900000001")));
	}

	@Test
	public void accountManagerBindsGoogleThenPhoneWithCode() throws Exception {
		String name = name();
		login(false);
		PageContainer page = next(PageContainer.class);
		click(manager(page).getBindBtn());
		BindView bind = first(root(page), BindView.class);
		// Clicking the label whose text is that resource picks Google as the bind target.
		click(text(bind, "hint_account_google"));
		type(bind, "efun_ui_login_hint_account", name);
		type(bind, "efun_ui_login_hint_password", "secret1");
		GoogleSignIn.signedInId = "gb" + System.nanoTime();
		click(bind.getConfirmBtn());
		// Checks for a null dialog before dialog() is called.
		await(() -> ShadowDialog.getLatestDialog() != null && first(dialog(), DialogwithTwoBtnView.class) != null);
		// The bound account is saved before the two-button dialog is answered.
		assertEquals(name, EfunUiHelper.getAccountInfo(game)[0]);
		click(first(dialog(), DialogwithTwoBtnView.class).getBind());
		AuthView auth = first(root(page), AuthView.class);
		await(() -> shows(auth, name));
		type(auth, "efun_ui_auth_hint_phone", "900000002");
		click(auth.getAuthBtn());
		// Waits for both the sent code and the countdown label (digits followed by the resource's
		// suffix).
		await(() -> LoginServer.OUTBOX.containsKey("886-900000002") && shows(auth, "\\d+" + str("efun_ui_auth_tv_yzm_cdt")));
		type(auth, "efun_ui_auth_hint_yzm", LoginServer.OUTBOX.get("886-900000002"));
		click(auth.getConfirmBtn());
		await(() -> toasted("綁定成功"));
	}

	@Test
	public void activationDialogActivatesTheDeviceThenTheNoticeShowsBeforeLogin() throws Exception {
		// GameServer.DYNAMIC is static, so the finally block turns qxdlSwitch off again even when
		// the await fails, and later tests see it off.
		JSONObject urls = GameServer.DYNAMIC.get("cyzg/url.json");
		urls.put("qxdlSwitch", true);
		try {
			EfunDynamicHelper.checkDynamicUrl(game);
			// The activation state is 2 after the check with the switch on, and 1 after
			// activating.
			await(() -> EfunUiHelper.getActivationCode(game) == 2);
		} finally {
			urls.put("qxdlSwitch", false);
		}
		login(false);
		// While activation is pending, efunLogin shows the activation dialog instead of starting
		// PageContainer.
		ActivationCodeView activation = first(dialog(), ActivationCodeView.class);
		click(text(activation, "efun_ui_activation_tv_getcode"));
		click(activation.getJihuo());
		await(() -> toasted("激活成功"));
		assertEquals(1, EfunUiHelper.getActivationCode(game));
		// After activation, the login goes on to the login page.
		next(PageContainer.class);

		login(true);
		AnnouncementView notice = first(dialog(), AnnouncementView.class);
		// With showNotice true, the notice dialog loads the server's notice page first, and only
		// its sure button leads to the login page.
		assertEquals(GameServer.BASE + "platform/notice.html", shadowOf(first(notice, WebView.class)).getLastLoadedUrl());
		click(notice.getSureBtn());
		next(PageContainer.class);
	}

	@Test
	public void inGameAccountManagerOpensTheSiteBindsAndLogsOut() throws Exception {
		// With fb as the saved login type, binding goes through FacebookActivity.
		EfunUiHelper.saveLoginType(game, "fb");
		EfunFacebookProxy.signedInUserId = "fbi" + System.nanoTime();
		List<Integer> codes = new ArrayList<Integer>();
		EfunUIFunction.startAccountManager(game, codes::add);
		AccountManagerInGameView manager = first(dialog(), AccountManagerInGameView.class);
		// The official website button needs this bean, so the test waits for it before clicking.
		await(() -> ThirdPlatformControl.instance().getOfficialWebsiteBean() != null);
		click(manager.getGuanWang());
		// The button opens the URL that TcServer serves for officialWebsite.
		assertEquals(TcServer.BUTTONS.get("officialWebsite"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		click(manager.getBindAccount());
		BindView bind = first(dialog(), BindView.class);
		String name = name();
		type(bind, "efun_ui_login_hint_account", name);
		type(bind, "efun_ui_login_hint_password", "secret1");
		click(bind.getConfirmBtn());
		FacebookActivity fb = next(FacebookActivity.class);
		// The game forwards activity results through onLoginActivityResult, and here the test does
		// so with FacebookActivity's result.
		EfunUIFunction.onLoginActivityResult(game, 4034, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
		await(() -> name.equals(EfunUiHelper.getAccountInfo(game)[0]));
		assertEquals("true", EfunUiHelper.getBindStartType(game));
		click(manager.getLogout());
		// Logout reports a single 0 to the callback and blanks the saved login type.
		assertEquals(Arrays.asList(0), codes);
		assertEquals("", EfunUiHelper.getLoginType(game));
	}

	@Test
	public void customerServiceLoadsThePageOfTheBeanAndAnswersGameInfo() throws Exception {
		EfunCustomerServiceBean bean = new EfunCustomerServiceBean();
		bean.setEfunUserId("10001");
		bean.setEfunServerCode("s1");
		bean.setEfunRoleName("勇者");
		EfunUIFunction.startCustomerService(game, bean);
		WebView web = first(root(next(EfunCustomerService.class)), WebView.class);
		String url = shadowOf(web).getLastLoadedUrl();
		// The page URL carries fromType=app and the bean's user id as uid.
		assertTrue(url, url.startsWith(GameServer.BASE + "platform/question/cs_gameService.shtml?fromType=app&uid=10001&"));
		// Called by hand, since no page really loads here; the JS interface is read after it.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		Object js = shadowOf(web).getJavascriptInterface(CustomServiceView.EFUN_JS_ANDROID_SERVICE);
		// gameInfo() answers with JSON that holds the bean's server code.
		assertEquals("s1", new JSONObject(((CustomServiceView.EfunAndroidJS) js).gameInfo()).getString("serverCode"));

		// With false as the third argument, customer service opens in a dialog instead of an
		// activity.
		EfunUIFunction.startCustomerService(game, bean, false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(first(dialog(), WebView.class)).getLastLoadedUrl().contains("&uid=10001&"));
		click(first(dialog(), CustomServiceView.class).getSetBtn());
		// The set button dismisses the dialog.
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void logoutClearsTheSavedLogin() throws Exception {
		EfunUiHelper.saveAccountInfo(game, name(), "secret1");
		EfunUiHelper.saveLoginType(game, "efun");
		EfunUIFunction.efunLogout(game);
		// Logout blanks the saved account name, so the next login opens PageContainer instead of
		// auto-login.
		assertEquals("", EfunUiHelper.getAccountInfo(game)[0]);
		login(false);
		next(PageContainer.class);
	}
}
