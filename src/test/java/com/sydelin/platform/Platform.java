package com.sydelin.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.entrance.PlatformManager;
import com.sydelin.platform.entrance.impl.OnEfunBindPhoneCallBack;
import com.sydelin.platform.entrance.impl.OnEfunFloatBtnItemClickLinstener;
import com.sydelin.platform.floate.window.view.EfunFloatingBtn;
import com.talnora.phone.EfunSDKBindPhone;
import com.talnora.server.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/** Starts the platform for a role as EfunSDKImpl does, and finds what it shows. */
public final class Platform {

	/** The game's activity with the platform started for role r1 of uid on server s1. */
	public static Activity start(String uid) throws Exception {
		// Returns only once the floating button is attached, so callers can click it straight
		// away.
		Activity game = game();
		PlatformManager.getInstance().startPlatform(game, params(uid));
		await(() -> button(game) != null);
		return game;
	}

	/** A game activity that may read the phone's state, with the server stand-in up. */
	public static Activity game() {
		GameServer.start();
		// The permission is granted before the activity is built.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The game's start parameters for role r1 of uid on server s1. */
	public static HashMap<String, Object> params(String uid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Flat key/value pairs, so the array length must stay even. The remark value is an empty
		// string, not a missing key.
		String[] values = {"creditId", "r1", "efunLevel", "30", "gameCode", "cyzg", "payFrom", "efun", "remark", "", "roleId", "r1",
				"serverCode", "s1", "sign", "sign-" + uid, "timestamp", "1700000000000", "uid", uid, "platformType", "tw",
				"loginType", "efun", "isNeedSetting", "false"};
		for (int i = 0; i < values.length; i += 2) {
			params.put(values[i], values[i + 1]);
		}
		// The callbacks go in as objects, which is why the map holds Object values.
		params.put("fbButtonCallBack", (OnEfunFloatBtnItemClickLinstener) type -> { });
		// The bind-phone callback is looked up when it is called, so it runs whatever callback
		// efunStartBindPhone registered last.
		params.put("limitedActBindPhone", (OnEfunBindPhoneCallBack) () -> EfunSDKBindPhone.getInstance().getBindPhoneCallBack().callBack());
		return params;
	}

	/** Runs the main looper until done is true (background requests have answered). */
	public static void await(Callable<Boolean> done) throws Exception {
		// There is a 10 s limit. done is checked before each idle, so a condition that is already
		// true returns at once.
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One more idle runs work posted by the step that made done true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the view with that id name shows the text. */
	public static void awaitText(Activity a, String id, String text) throws Exception {
		await(() -> view(a, id) != null && text.equals(text(a, id)));
	}

	/** Waits until the latest toast says text. */
	public static void awaitToast(String text) throws Exception {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The views added to the game's window manager, in the order they were added.
	 */
	private static List<View> windows(Activity game) {
		return ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews();
	}

	/** The floating button, or null. */
	public static EfunFloatingBtn button(Activity game) {
		EfunFloatingBtn button = null;
		for (View v : windows(game)) {
			// The last attached button wins, so a detached earlier one is skipped.
			button = v instanceof EfunFloatingBtn && v.isAttachedToWindow() ? (EfunFloatingBtn) v : button;
		}
		return button;
	}

	/** The floating menu's window, or null. */
	public static ViewGroup menu(Activity game) {
		for (View v : windows(game)) {
			// The class must match exactly; subclasses of LinearLayout are not taken for the menu.
			if (v.getClass() == LinearLayout.class && v.isAttachedToWindow()) {
				return (ViewGroup) v;
			}
		}
		return null;
	}

	/** Opens the menu, taps the item with that label and builds the screen it starts. */
	public static <T extends Activity> T open(Activity game, String label, Class<T> screen) throws Exception {
		// The button is tapped only when the menu is absent or hidden, so an open menu is used as
		// it is.
		if (menu(game) == null || menu(game).getVisibility() != View.VISIBLE) {
			button(game).performClick();
		}
		ViewGroup menu = menu(game);
		for (int i = 0; i < menu.getChildCount(); i++) {
			// Every menu child must be a TextView, and every child with the label is clicked.
			if (label.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
				menu.getChildAt(i).performClick();
			}
		}
		Intent intent = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The view of activity a with that id name. */
	public static <V extends View> V view(Activity a, String id) {
		return a.findViewById(EfunResourceUtil.findViewIdByName(a, id));
	}

	public static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/** The shown view under root with that text, or null. */
	public static View find(View root, String text) {
		// Depth-first, and the first match wins. Only the matching view's own visibility is
		// checked, not its parents'.
		if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		View found = null;
		for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			found = find(((ViewGroup) root).getChildAt(i), text);
		}
		return found;
	}

	/** Taps the shown view under root with that text. */
	public static void tap(View root, String text) {
		// Throws NullPointerException when no view matches.
		find(root, text).performClick();
	}
}
