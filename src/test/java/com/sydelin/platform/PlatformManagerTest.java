/*
 * Robolectric tests of PlatformManager. The first two cover the floating button and the menu built
 * from the server's items: pauseAndStop and resume hide and show them, play time is written to
 * platform.db, and destory detaches them from the window, including when the button was already
 * removed. The others cover restarting a role that has no serverCode, and request and response
 * classes building post parameters and parsing answers. The Platform helper used here starts a
 * game activity for a uid and returns its button and menu.
 */
package com.sydelin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.sydelin.platform.constant.Http;
import com.sydelin.platform.entrance.PlatformManager;
import com.sydelin.platform.floate.window.view.EfunFloatingBtn;
import com.sydelin.platform.http.request.GetSigninRewardRequest;
import com.sydelin.platform.http.response.CommonStatusResponse;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {

	@Test
	public void floatingButtonShowsTheServersMenuAndFollowsTheGame() throws Exception {
		// Each test starts with its own uid, here "float1".
		Activity game = Platform.start("float1");
		EfunFloatingBtn button = Platform.button(game);
		// Clicking the button opens the menu; the labels of its children are read in view order.
		button.performClick();
		ViewGroup menu = Platform.menu(game);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < menu.getChildCount(); i++) {
			items.add(((TextView) menu.getChildAt(i)).getText().toString());
		}
		// The server's "activity" item is left out.
		assertEquals(Arrays.asList("個人中心", "客服中心", "最新消息", "粉絲團", "隱藏"), items);

		// Two minutes played, then paused: the time is kept, and the paused span is not counted.
		EfunDatabase.saveSimpleInfo(game, "platform.db", "FIRST_TIME", System.currentTimeMillis() - 120000);
		PlatformManager.getInstance().pauseAndStop(game);
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
		PlatformManager.getInstance().resume(game);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(View.VISIBLE, menu.getVisibility());
		PlatformManager.getInstance().pauseAndStop(game);
		long total = EfunDatabase.getSimpleLong(game, "platform.db", "TOTAL_TIME");
		assertTrue(total >= 120000 && total < 125000);

		PlatformManager.getInstance().destory(game);
		// After destory the button is no longer attached to a window.
		assertFalse(button.isAttachedToWindow());
	}

	@Test
	public void aButtonWhoseWindowIsAlreadyGoneIsBuiltAgainForTheNextGame() throws Exception {
		Activity game = Platform.start("float2");
		EfunFloatingBtn button = Platform.button(game);
		button.performClick();
		Platform.await(button::isAttachedToWindow);
		ViewGroup menu = Platform.menu(game);
		// The button is taken out of the window manager directly, so destory meets a button whose
		// window is already gone. It must still detach the menu, and a new start for the same uid
		// must work.
		game.getWindowManager().removeViewImmediate(button);
		PlatformManager.getInstance().destory(game);
		assertFalse(menu.isAttachedToWindow());
		Activity next = Platform.start("float2");
		PlatformManager.getInstance().destory(next);
	}

	@Test
	public void aRoleStartedWithoutAServerCodeCanBeStartedAgain() {
		Activity game = Platform.game();
		HashMap<String, Object> params = Platform.params("noserver");
		// Without serverCode, startPlatform still records the uid, and a second call with the same
		// params goes through.
		params.remove("serverCode");
		PlatformManager.getInstance().startPlatform(game, params);
		assertEquals("noserver", GameToPlatformParamsSaveUtil.getInstanse().getUid());
		// The same role again is told apart by its missing server code too.
		PlatformManager.getInstance().startPlatform(game, params);
		PlatformManager.getInstance().destory(game);
	}

	@Test
	public void requestsSendTheirOwnFieldsAndAnswersParseOrFail() {
		GetSigninRewardRequest request = new GetSigninRewardRequest(null, "signin");
		// Request type 23 is set here so it can be checked on the parsed response's request bean
		// at the end.
		request.setReqType(23);
		// The built parameters must be exactly these four entries: an empty token, the award type
		// from the constructor, and fixed crossdomain and language values.
		assertEquals(Map.of("token", "", "awardType", "signin", "crossdomain", "false", "language", "zh_HK"),
				request.buildPostParamsAfter6(GetSigninRewardRequest.class));
		CommonStatusResponse response = new CommonStatusResponse();
		response.setContext(RuntimeEnvironment.getApplication());
		// A null body yields Http.ERROR with the no-data flag, and an HTML body also yields ERROR.
		// Only JSON with code "1000" yields SUCCESS and parsed data.
		response.pares(request, null, false);
		assertEquals(Http.ERROR, response.getEfunCode());
		assertTrue(response.isHasNoData());
		response.pares(request, "<html>busy</html>", false);
		assertEquals(Http.ERROR, response.getEfunCode());
		response.pares(request, "{\"code\":\"1000\",\"message\":\"ok\"}", false);
		assertEquals(Http.SUCCESS, response.getEfunCode());
		assertEquals("1000", response.getData().getCode());
		assertEquals(23, response.getRequestBean().getReqType());
	}
}
