/*
 * Robolectric tests that drive the platform's customer-service, summary and person-centre screens
 * the way a player would, starting from the floating menu. Each test starts the platform with its
 * own uid through Platform.start, then opens a menu item with Platform.open, which builds the
 * activity from the intent the tap started. The await helpers idle the main looper until
 * GameServer's answers have reached the views. The steps within a test must run in order, because
 * later ones read data that earlier ones created on the server: a question asked before it can be
 * scored and asked again, and gifts got before their serials are listed.
 */
package com.sydelin.platform;

import static com.sydelin.platform.Platform.await;
import static com.sydelin.platform.Platform.awaitText;
import static com.sydelin.platform.Platform.awaitToast;
import static com.sydelin.platform.Platform.text;
import static com.sydelin.platform.Platform.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydelin.platform.support.cs.csFragmentActivity;
import com.sydelin.platform.entrance.impl.OnEfunBindPhoneCallBack;
import com.sydelin.platform.support.person.personFragmentActivity;
import com.sydelin.platform.support.summary.summaryFragmentActivity;
import com.talnora.phone.EfunSDKBindPhone;
import com.talnora.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/**
 * The Robolectric runner supplies the shadows that the Platform helpers read: the main looper, the
 * window manager's views, toasts, dialogs and started intents.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Waits until the list with that id name has count rows. */
	private static ListView awaitRows(Activity a, String id, int count) throws Exception {
		// Both checks run inside await's polling loop. The view may be missing, or not yet a
		// ListView, until its fragment is shown, and the count changes as pages arrive. The wait
		// ends only at exactly count rows, for example 10 for the first page and then 11 once
		// scrolling has loaded the next one.
		await(() -> view(a, id) instanceof ListView && ((ListView) view(a, id)).getAdapter().getCount() == count);
		return view(a, id);
	}

	/**
	 * Reads one child of an adapter row without needing an activity, resolving the id by name in
	 * the row's own package.
	 */
	private static View row(ListView list, int position, String id) {
		// Passing null as the recycled view makes the adapter build a fresh row from its current
		// data, so later reads see changes such as a lowered gift count. The row is not attached
		// to the list.
		View row = list.getAdapter().getView(position, null, list);
		return row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
	}

	/**
	 * One long flow through the customer-service screen: the FAQ, then asking a question, scoring
	 * the reply and asking about it again.
	 */
	@Test
	public void customerService() throws Exception {
		Activity game = Platform.start("cs1");
		// The class passed in must be the activity that the "客服中心" item's intent names, because
		// Platform.open builds that class from the intent.
		csFragmentActivity cs = Platform.open(game, "客服中心", csFragmentActivity.class);
		// Waiting on the title also ensures the WebView exists before it is looked up.
		awaitText(cs, "js_web_title", "常見問題");
		WebView web = view(cs, "js_web");
		// The shadow WebView records the URL it was last asked to load, so the FAQ page is checked
		// without any page actually rendering.
		assertEquals(GameServer.BASE + "platform/web/csFaq2.html", shadowOf(web).getLastLoadedUrl());

		// Ask: type, text and a screenshot, then submit; the reply tab then lists it with its reply.
		view(cs, "cs_nav_ask").performClick();
		// The role label is "角色" followed by the roleId "r1" from Platform.params. Waiting for it
		// ensures the ask form has loaded before the test fills it in.
		awaitText(cs, "cs_ask_qs_role", "角色r1");
		((Spinner) view(cs, "cs_ask_qs_type")).setSelection(1);
		((EditText) view(cs, "cs_ask_ed_content")).setText("儲值後沒有收到鑽石");
		// The upload button asks for an image through startActivityForResult. The next three lines
		// answer that request by hand.
		view(cs, "cs_qs_upload_btn").performClick();
		Uri shot = Uri.parse("content://gallery/images/shot7.png");
		// Registers a stream for the chosen Uri so that, when the screen opens it through its
		// content resolver, it reads these three bytes.
		shadowOf(cs.getContentResolver()).registerInputStream(shot, new ByteArrayInputStream(new byte[] {1, 2, 3}));
		// Returns RESULT_OK with the Uri to the exact request the upload button made, as a picker
		// would. Reading that request also removes it from the shadow's queue.
		shadowOf(cs).receiveResult(shadowOf(cs).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(shot));
		// The question is submitted only after the upload toast, so the screenshot has been
		// accepted first.
		awaitToast("圖片上傳成功");
		view(cs, "cs_ask_confirm_btn").performClick();
		awaitToast("提交成功");
		// On submission the screen moves to its reply list. Exactly one row means the new question
		// is listed there.
		ListView replies = awaitRows(cs, "paging_listview", 1);
		assertEquals("儲值後沒有收到鑽石", ((TextView) row(replies, 0, "cs_reply_content")).getText().toString());

		// Reply detail: the question, the reply and its score row; a score of 5 stars.
		replies.getAdapter().getView(0, null, replies).performClick();
		// The thread's three children are the question, the reply and the score row. Index 2 is
		// the score row, and clicking it opens the grading dialog.
		LinearLayout thread = awaitChildren(cs, 3);
		thread.getChildAt(2).performClick();
		Dialog grade = ShadowDialog.getLatestDialog();
		ViewGroup stars = grade.findViewById(cs.getResources().getIdentifier("ratingbar_grade_question", "id", cs.getPackageName()));
		// The star children are indexed from 0, so index 4 is the fifth star, a score of 5.
		stars.getChildAt(4).performClick();
		// Platform.tap searches the whole dialog window for a visible view whose text is "確定".
		Platform.tap(grade.getWindow().getDecorView(), "確定");
		awaitToast("評分成功");

		// Read, it is an old question now; a question asked again there gets the player's line.
		view(cs, "cs_nav_reply").performClick();
		// After scoring, the question is listed under the "舊問題" sub-tab, which again has one row.
		Platform.tap(cs.getWindow().getDecorView(), "舊問題");
		replies = awaitRows(cs, "paging_listview", 1);
		replies.getAdapter().getView(0, null, replies).performClick();
		// Waits for the thread to load again so the re-ask button is in place before it is
		// clicked.
		awaitChildren(cs, 3);
		view(cs, "cs_reply_reask_btn").performClick();
		// The re-ask button opens a dialog with a text field, and that is now the latest dialog.
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(cs.getResources().getIdentifier("common_dialog_edit", "id", cs.getPackageName()))).setText("還是沒有收到");
		Platform.tap(ask.getWindow().getDecorView(), "送出");
		awaitToast("追問成功");
		// The player's follow-up adds a fourth child to the thread.
		awaitChildren(cs, 4);
	}

	/**
	 * Checks the summary screen's tabs and the pages they load, then the bind-phone entry, which
	 * reuses the same activity.
	 */
	@Test
	public void summaryLimitedActivitiesAndBindPhoneView() throws Exception {
		Activity game = Platform.start("sum1");
		summaryFragmentActivity summary = Platform.open(game, "最新消息", summaryFragmentActivity.class);
		awaitText(summary, "js_web_title", "最新消息");
		// The first tab loads summary0.html as soon as the screen opens.
		assertEquals(GameServer.BASE + "platform/web/summary0.html", shadowOf((WebView) view(summary, "js_web")).getLastLoadedUrl());
		// After the tab tap, the new URL is loaded asynchronously, so the next line polls for
		// summary1.html rather than asserting at once.
		Platform.tap(summary.getWindow().getDecorView(), "遊戲介紹");
		await(() -> (GameServer.BASE + "platform/web/summary1.html").equals(shadowOf((WebView) view(summary, "js_web")).getLastLoadedUrl()));
		// The pay activities (type 103) the server lists, one tab each.
		await(() -> Platform.find(summary.getWindow().getDecorView(), "累積儲值") != null);
		// The activity tabs exist only after the server's activity list has arrived, which is why
		// the line above waits for the "累積儲值" text to appear.
		Platform.tap(summary.getWindow().getDecorView(), "累積儲值");
		awaitText(summary, "js_web_title", "限時活動");
		// Choosing an activity tab switches the title to "限時活動" and loads that activity's own page
		// under activity/.
		assertEquals(GameServer.BASE + "activity/A2.html", shadowOf((WebView) view(summary, "js_web")).getLastLoadedUrl());
		// "消費排行" gets no tab, so find returns null for it.
		assertNull(Platform.find(summary.getWindow().getDecorView(), "消費排行"));

		// The bind-phone view: the summary screen, whose closing calls the game back.
		final boolean[] closed = {false};
		// The callback only sets the flag, so the assertions below can check when the game is
		// called back.
		EfunSDKBindPhone.getInstance().efunStartBindPhone(game, () -> closed[0] = true);
		Intent intent = shadowOf(game).getNextStartedActivity();
		// The bind-phone entry starts the summary activity, not a screen of its own.
		assertEquals(summaryFragmentActivity.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume.
		ActivityController<summaryFragmentActivity> bind = Robolectric.buildActivity(summaryFragmentActivity.class, intent).setup();
		// While the screen is open, the game has not yet been called back.
		assertFalse(closed[0]);
		bind.pause().stop().destroy();
		// Once the screen has been paused, stopped and destroyed, the game's callback has run.
		assertTrue(closed[0]);
	}

	/** Waits until the reply thread has count rows. */
	private static LinearLayout awaitChildren(Activity a, int count) throws Exception {
		// The null check comes first because the container exists only once the thread fragment is
		// shown. The count rises as the question, the reply, the score row and any follow-ups are
		// added.
		await(() -> view(a, "container") != null && ((LinearLayout) view(a, "container")).getChildCount() == count);
		return view(a, "container");
	}

	/**
	 * Covers the person centre: profile, sign-in, gifts and their paging, serials, and two web
	 * pages.
	 */
	@Test
	public void personCentre() throws Exception {
		Activity game = Platform.start("person1");
		personFragmentActivity person = Platform.open(game, "個人中心", personFragmentActivity.class);
		// The profile loads from the server, so the uid text is awaited before the other fields
		// are read.
		awaitText(person, "person_uid", "person1");
		// The nickname is "玩家" followed by the uid, and the integral starts at 0 for a new uid.
		assertEquals("玩家person1", text(person, "person_nick_name"));
		assertEquals("0", text(person, "person_integral"));

		view(person, "person_signin_btn").performClick();
		// One sign-in takes the day count to 1 and the integral from 0 to 10. The button is then
		// disabled, so the player cannot sign in twice on the same day.
		awaitText(person, "person_signin_days", "已簽到1天");
		assertEquals("10", text(person, "person_integral"));
		assertFalse(view(person, "person_signin_btn").isEnabled());

		// Gift centre: a page of 10 gifts; getting one shows its serial and lowers the count.
		view(person, "person_nav_giftcenter").performClick();
		// grid_listview holds the gift list. Its first page has 10 gifts.
		ListView gifts = awaitRows(person, "grid_listview", 10);
		assertEquals("剩餘100個", ((TextView) row(gifts, 0, "game_gift_remain")).getText().toString());
		// The button is clicked on a fresh, unattached row, which is enough to send the request.
		// The serial then arrives in a dialog.
		row(gifts, 0, "game_gift_reward_btn").performClick();
		await(() -> ShadowDialog.getLatestDialog() != null);
		String serial = ((TextView) ShadowDialog.getLatestDialog().findViewById(
				person.getResources().getIdentifier("dialog_gift_serial", "id", person.getPackageName()))).getText().toString();
		// The serial is kept so it can be found again at the end of the serial list.
		assertTrue(serial.startsWith("CYZG-"));
		// A freshly built row shows the new data: the remaining count falls from 100 to 99 and the
		// button text becomes "已領取".
		assertEquals("剩餘99個", ((TextView) row(gifts, 0, "game_gift_remain")).getText().toString());
		assertEquals("已領取", ((TextView) row(gifts, 0, "game_gift_reward_btn")).getText().toString());

		// Serials: 11 gifts got (the 11th from the gift list's second page); the serial list's first
		// page has the newest 10, scrolling down loads the first one got.
		gifts.setSelection(9);
		// Selecting the tenth row loads the next page. The wait for 12 rows shows that the page
		// brought 2 more gifts.
		gifts = awaitRows(person, "grid_listview", 12);
		// Gets the gifts in rows 1 to 10. With the first one, that makes 11 gifts got.
		for (int i = 1; i < 11; i++) {
			row(gifts, i, "game_gift_reward_btn").performClick();
			// Copies i into a local that does not change, so the lambda can capture it.
			int got = i;
			// shownToastCount counts every toast since the test began. The wait assumes two toasts
			// before the loop and one for each gift got: 3 after row 1 and 12 after row 10. This
			// keeps each click waiting for its own answer before the next one.
			await(() -> ShadowToast.shownToastCount() == got + 2);
		}
		view(person, "person_nav_giftserial").performClick();
		// The serial list pages newest first, 10 rows to a page, so the first serial got is not on
		// page one.
		ListView serials = awaitRows(person, "paging_listview", 10);
		serials.setSelection(9);
		serials = awaitRows(person, "paging_listview", 11);
		// Row 10 is the eleventh row, the one the second page added. It holds the serial from the
		// first gift got.
		assertEquals(serial, ((TextView) row(serials, 10, "gift_serial_code")).getText().toString());

		// Shop and system information: their configured pages.
		view(person, "person_nav_shop").performClick();
		awaitText(person, "js_web_title", "商城");
		WebView web = view(person, "js_web");
		// The shop tab loads shop5.html, and the system-information tab then loads sysInfo6.html.
		assertEquals(GameServer.BASE + "platform/web/shop5.html", shadowOf(web).getLastLoadedUrl());
		view(person, "person_nav_sysinfo").performClick();
		awaitText(person, "js_web_title", "系統信息");
		web = view(person, "js_web");
		assertEquals(GameServer.BASE + "platform/web/sysInfo6.html", shadowOf(web).getLastLoadedUrl());
	}
}
