package com.sydelin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.sydelin.platform.entrance.PlatformManager;
import com.sydelin.platform.floate.window.view.EfunFloatingBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {

	@Test
	public void floatingButtonShowsTheServersMenuAndFollowsTheGame() throws Exception {
		Activity game = Platform.start("float1");
		EfunFloatingBtn button = Platform.button(game);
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
		assertFalse(button.isAttachedToWindow());
	}
}
