package com.talnora.tc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;
import com.talnora.server.GameServer;
import com.talnora.tc.entrance.EfunUIFunction;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.LoginPager;
import com.talnora.tc.ui.view.StackLoginView;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The account screens' jobs, started from EfunUIFunction as the game does, through the screens' views. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	private static int accounts;
	private Activity game;
	private final List<LoginParameters> logins = new ArrayList<LoginParameters>();

	@Before
	public void setUp() throws Exception {
		GameServer.start();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS);
		// The platform app (whose account efunLogin imports) is not installed.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.talnora.platform.aidl.startgameservice");
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// The game's start-up (the ads service's S2S run) reads the dynamic URLs, notice and login ways.
		EfunDynamicHelper.checkDynamicUrl(game);
		await(() -> EfunDynamicUrl.getUrlBean(game) != null && EfunDynamicUrl.getGameNoticeConfigBean(game) != null);
	}

	private void login(boolean showNotice) {
		EfunUIFunction.efunLogin(game, showNotice, logins::add);
	}

	/** Registers an account at the server; returns {name, userid}. */
	private String[] account(String password) throws Exception {
		String name = "tcplayer" + (++accounts) + System.nanoTime() % 10000;
		EfunUserRegisterCmd cmd = new EfunUserRegisterCmd(game, name, password, "", "", "", "android", "", "");
		cmd.setPreferredUrl(GameServer.BASE + "login/");
		cmd.execute();
		return new String[] { name, new JSONObject(cmd.getResponse()).getString("userid") };
	}

	/** The activity that the last startActivity asked for, created and shown. */
	private static <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done holds (the background commands answer meanwhile). */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean toasted(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	private static String str(String name) {
		return EfunResourceUtil.findStringByName(RuntimeEnvironment.getApplication(), name);
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static View dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d.getWindow().getDecorView();
	}

	/** The first view of that class under root. */
	private static <T extends View> T first(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = first(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The first text view under root whose text or hint is the string resource of that name. */
	private static TextView text(View root, String name) {
		String text = str(name);
		if (root instanceof TextView && (text.equals(((TextView) root).getText().toString())
				|| text.equals(String.valueOf(((TextView) root).getHint())))) {
			return (TextView) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView found = text(((ViewGroup) root).getChildAt(i), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Types value into the input beside the label (or hint) named hint. */
	private static void type(View root, String hint, String value) {
		TextView label = text(root, hint);
		ViewGroup row = (ViewGroup) label.getParent();
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof EditText && (row.getChildAt(i) != label || label.isFocusable())) {
				((EditText) row.getChildAt(i)).setText(value);
				return;
			}
		}
	}

	private static void click(View v) {
		assertTrue(v.performClick());
		idle();
	}

	@Test
	public void loginScreenLogsInWithAccountAndPassword() throws Exception {
		String[] account = account("secret1");
		login(false);
		PageContainer page = next(PageContainer.class);
		click(first(root(page), StackLoginView.class).getEfunBtn());
		LoginPager pager = first(root(page), LoginPager.class);
		click(pager.getLoginConfirm());
		assertTrue(toasted(str("toast_empty_account")));
		type(pager, "efun_ui_login_hint_account", account[0]);
		type(pager, "efun_ui_login_hint_password", "wrong12");
		click(pager.getLoginConfirm());
		await(() -> toasted("帳號或密碼錯誤"));
		type(pager, "efun_ui_login_hint_password", "secret1");
		click(pager.getLoginConfirm());
		await(() -> !logins.isEmpty());
		assertEquals("1000", logins.get(0).getCode());
		assertEquals(account[1], String.valueOf(logins.get(0).getUserId()));
		assertTrue(page.isFinishing());
	}
}
