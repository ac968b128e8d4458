package com.sydelin.platform;

import static com.sydelin.platform.Platform.await;
import static com.sydelin.platform.Platform.text;
import static com.sydelin.platform.Platform.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelin.platform.support.person.personFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Waits until the view with that id name shows the text. */
	private static void awaitText(final Activity a, final String id, final String text) throws Exception {
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view(a, id) != null && text.equals(text(a, id));
			}
		});
	}

	/** Waits until the list with that id name has count rows. */
	private static ListView awaitRows(final Activity a, final String id, final int count) throws Exception {
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ListView list = view(a, id);
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
		return view(a, id);
	}

	private static View row(ListView list, int position, String id) {
		View row = list.getAdapter().getView(position, null, list);
		return row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
	}

	@Test
	public void personCentre() throws Exception {
		Activity game = Platform.start("person1");
		final personFragmentActivity person = Platform.open(game, "個人中心", personFragmentActivity.class);
		awaitText(person, "person_uid", "person1");
		assertEquals("玩家person1", text(person, "person_nick_name"));
		assertEquals("0", text(person, "person_integral"));

		view(person, "person_signin_btn").performClick();
		awaitText(person, "person_signin_days", "已簽到1天");
		assertEquals("10", text(person, "person_integral"));
		assertFalse(view(person, "person_signin_btn").isEnabled());

		// Gift centre: a page of 10 gifts; getting one shows its serial and lowers the count.
		view(person, "person_nav_giftcenter").performClick();
		ListView gifts = awaitRows(person, "grid_listview", 10);
		assertEquals("剩餘100個", ((TextView) row(gifts, 0, "game_gift_remain")).getText().toString());
		row(gifts, 0, "game_gift_reward_btn").performClick();
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		String serial = ((TextView) ShadowDialog.getLatestDialog().findViewById(
				person.getResources().getIdentifier("dialog_gift_serial", "id", person.getPackageName()))).getText().toString();
		assertTrue(serial.startsWith("CYZG-"));
		assertEquals("剩餘99個", ((TextView) row(gifts, 0, "game_gift_remain")).getText().toString());
		assertEquals("已領取", ((TextView) row(gifts, 0, "game_gift_reward_btn")).getText().toString());

		// Serials: 11 gifts got (the 11th from the gift list's second page); the serial list's first
		// page has the newest 10, scrolling down loads the first one got.
		gifts.setSelection(9);
		gifts = awaitRows(person, "grid_listview", 12);
		for (int i = 1; i < 11; i++) {
			row(gifts, i, "game_gift_reward_btn").performClick();
			final int got = i;
			await(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return ShadowToast.shownToastCount() == got + 2;
				}
			});
		}
		view(person, "person_nav_giftserial").performClick();
		ListView serials = awaitRows(person, "paging_listview", 10);
		serials.setSelection(9);
		serials = awaitRows(person, "paging_listview", 11);
		assertEquals(serial, ((TextView) row(serials, 10, "gift_serial_code")).getText().toString());

		// Shop and system information: their configured pages.
		view(person, "person_nav_shop").performClick();
		awaitText(person, "js_web_title", "商城");
		WebView web = view(person, "js_web");
		assertEquals("http://127.0.0.1:17880/platform/web/shop5.html", shadowOf(web).getLastLoadedUrl());
		view(person, "person_nav_sysinfo").performClick();
		awaitText(person, "js_web_title", "系統信息");
		web = view(person, "js_web");
		assertEquals("http://127.0.0.1:17880/platform/web/sysInfo6.html", shadowOf(web).getLastLoadedUrl());
	}
}
