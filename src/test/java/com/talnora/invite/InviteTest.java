/*
 * Robolectric tests of the Facebook invite feature against GameServer, with EfunFacebookProxy
 * acting as Facebook. setUp loads the dynamic URL configuration the feature reads, then clears the
 * proxy's friend and invitable maps. start runs EfunFaceBookInviteEntry and captures the intent it
 * starts. open builds InviteActivity from that intent and waits for its rewards, which it reads
 * from the static InviteActivity.fullFriends. Several tests use two or three uids in turn, because
 * server data written by one user's screen, such as invitations, gifts and joins, is what another
 * user's screen then shows.
 */
package com.talnora.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.efun.EfunFacebookProxy;
import com.talnora.invite.activity.EfunFansActivity;
import com.talnora.invite.activity.InformaActivity;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.entity.Reward;
import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.ui.view.FriendSendView;
import com.talnora.invite.ui.view.InviteView;
import com.talnora.invite.ui.view.InvitefriendView;
import com.talnora.invite.ui.view.RewardRecordView;
import com.talnora.invite.ui.view.TaskRewardView;
import com.talnora.invite.ui.view.adapterview.RewardAdapterView;
import com.talnora.invite.ui.view.adapterview.SendRewardAdapterView;
import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.server.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	/** What the game's share callback heard. */
	private final List<String> gameHeard = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		GameServer.start();
		// The game's start loads the URL configuration.
		boolean[] urls = new boolean[1];
		// The preferred and spare URLs are the same. The callback only sets the flag, whatever the
		// result.
		EfunDynamicUrl.initDynamicUrl(RuntimeEnvironment.getApplication(), "cyzg", GameServer.BASE + "dynamic/", GameServer.BASE + "dynamic/", command -> urls[0] = true);
		waitFor(() -> urls[0]);
		// The tests fill these maps before opening a screen, so each test starts with no friends
		// and no invitable friends.
		EfunFacebookProxy.FRIENDS.clear();
		EfunFacebookProxy.INVITABLE.clear();
	}

	/** Runs the main looper until done holds (background requests have answered). */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Unlike the CoreTest wait, a timeout fails the test with "timed out". Unlike
		// Platform.await, there is no final idle after the condition holds.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean();) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** The game asks for the invite screen for uid, signed in to Facebook as fbid: the screen it gets. */
	private Intent start(String uid, String fbid) throws InterruptedException {
		// This is the Facebook id the proxy's sign-in gives. open passes null to act as a
		// cancelled sign-in.
		EfunFacebookProxy.signedInUserId = fbid;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// The role id is "r" followed by the uid, and the server code is "s1". The anonymous
		// callback records each share result in gameHeard.
		EfunFaceBookInviteEntry.startFbInvite(game, uid, "zh_HK", "r" + uid, "role", "s1", "player", new FbInviteFeedCallback.EfunFBCallBack() {
			public void onSuccess() {
				gameHeard.add("shared");
			}

			public void onFail() {
				gameHeard.add("failed");
			}
		});
		Intent[] started = new Intent[1];
		// The assignment inside the lambda keeps the intent, because getNextStartedActivity
		// removes it from the shadow's queue.
		waitFor(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
		return started[0];
	}

	/** The invite screen once it has its rewards from the server (or has closed). */
	private InviteActivity open(String uid, String fbid) throws InterruptedException {
		// The intent from start makes the activity run as the game launched it.
		InviteActivity activity = Robolectric.buildActivity(InviteActivity.class, start(uid, fbid)).setup().get();
		// The wait treats a cycle count of -1 as rewards not yet loaded. isFinishing ends the wait
		// for a screen that closes instead.
		waitFor(() -> activity.isFinishing() || InviteActivity.fullFriends.getRewards().getCycleTimes() != -1);
		return activity;
	}

	private static InviteView screen(Activity activity) {
		// The InviteView is the first child of the activity's content view.
		return (InviteView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The first visible view of the type under root, or null. */
	private static <T extends View> T find(View root, Class<T> type) {
		// A hidden view is not searched at all, even if it matches the type. A visible view of the
		// type is returned as it is.
		if (root.getVisibility() != View.VISIBLE || type.isInstance(root)) {
			return root.getVisibility() == View.VISIBLE ? type.cast(root) : null;
		}
		// Searches depth first and stops at the first child subtree that yields a match.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static <T extends View> T tab(Activity activity, View button, Class<T> type) throws InterruptedException {
		button.performClick();
		// Tabs appear asynchronously, so the lookup is repeated until the view of that type is
		// visible.
		waitFor(() -> find(screen(activity), type) != null);
		return find(screen(activity), type);
	}

	private static void toast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static String alert() {
		// String.valueOf turns the message, which is a CharSequence, into a String for contains
		// checks.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** Invites every invitable friend from the invite tab. */
	private static void inviteAll(Activity activity) throws InterruptedException {
		InvitefriendView tab = find(screen(activity), InvitefriendView.class);
		waitFor(() -> tab.getGridView().getAdapter() != null);
		tab.getImageView().performClick();
		tab.getInvitebtn().performClick();
		toast("邀請成功");
		// Once the invitation is sent, the invited friends leave the grid, so an empty grid means
		// everyone was invited.
		assertEquals(0, tab.getGridView().getAdapter().getCount());
	}

	/** The leaderboard's friends, on the gifts tab. */
	private static GridView friendsGrid(Activity activity) throws InterruptedException {
		// The leaderboard's friends are on the tab reached through getSentBtn.
		GridView grid = tab(activity, screen(activity).getSentBtn(), FriendSendView.class).getGridView();
		waitFor(() -> grid.getAdapter() != null);
		return grid;
	}

	/** The gift button of the leaderboard's first friend, on a row built afresh. */
	private static TextView giftButton(GridView grid) {
		// send_txt is read from a row built afresh, so it reflects the adapter's current data.
		return ((SendRewardAdapterView) grid.getAdapter().getView(0, null, grid)).send_txt;
	}

	/** The records list after a sub-tab click, once it shows count rows. */
	private static ListAdapter records(RewardRecordView view, TextView subTab, int count) throws InterruptedException {
		// A sub-tab click replaces the adapter. The wait needs a new adapter object with count
		// rows, so it never ends early by reading the previous list.
		ListAdapter before = view.getListView().getAdapter();
		subTab.performClick();
		waitFor(() -> view.getListView().getAdapter() != before && view.getListView().getAdapter().getCount() == count);
		return view.getListView().getAdapter();
	}

	@Test
	public void openInviteScreen() throws Exception {
		InviteActivity activity = open("u100", "f100");
		assertFalse(activity.isFinishing());
		// The signed-in Facebook id is the one the proxy gave.
		assertEquals("f100", InviteActivity.fullFriends.getMe().getFbid());
		assertEquals(3, InviteActivity.fullFriends.getRewards().getDefaultRewardlist().size());
		assertEquals("已邀請0位好友", screen(activity).getInviteCountPlayer().getText());
		assertEquals("讚好", screen(activity).getZanBtn().getcontentIV().getText().toString());
		assertEquals("說明", screen(activity).getInformBtn().getcontentIV().getText().toString());
		assertEquals("發送邀請", find(screen(activity), InvitefriendView.class).getInvitebtn().getcontentIV().getText().toString());
		// A Facebook id bound to another account, or a cancelled sign-in, closes the screen.
		assertTrue(open("u101", "f100").isFinishing());
		assertTrue(open("u102", null).isFinishing());
	}

	@Test
	public void inviteFriends() throws Exception {
		EfunFacebookProxy.INVITABLE.put("f201", "Amy");
		EfunFacebookProxy.INVITABLE.put("f202", "Ben");
		// Both invitable friends fill the grid, which has two rows.
		InvitefriendView tab = find(screen(open("u200", "f200")), InvitefriendView.class);
		GridView grid = tab.getGridView();
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		// Row 1 is f202. Clicking it picks that friend before the send.
		grid.getAdapter().getView(1, null, grid).performClick();
		tab.getInvitebtn().performClick();
		toast("邀請成功");
		assertEquals(1, grid.getAdapter().getCount());
		// The proxy records the request, which lists f202 as the only one invited.
		assertTrue(EfunFacebookProxy.SENT.contains("invite [f202] ares"));
		// Reopening for u200 reads the count from the server, and it now shows one friend invited.
		assertEquals("已邀請1位好友", screen(open("u200", "f200")).getInviteCountPlayer().getText());
	}

	@Test
	public void sendGiftsAndClaimAGiftReceived() throws Exception {
		// u301 opens once first, so it has been through the invite screen before u302 lists f301
		// as a friend.
		open("u301", "f301");
		EfunFacebookProxy.FRIENDS.put("f301", "Al");
		GridView grid = friendsGrid(open("u302", "f302"));
		TextView send = giftButton(grid);
		assertEquals("贈送禮物", send.getText());
		send.performClick();
		toast("贈送成功");
		// The button changes to "已贈送" after the send, and a row built again is disabled.
		assertEquals("已贈送", send.getText());
		// A row built again, as on scrolling, keeps the gift sent.
		assertFalse(giftButton(grid).isEnabled());

		EfunFacebookProxy.FRIENDS.clear();
		// The friends swap, so u301 now sees f302, who has just sent a gift.
		EfunFacebookProxy.FRIENDS.put("f302", "Bea");
		InviteActivity al = open("u301", "f301");
		GridView alGrid = friendsGrid(al);
		TextView back = giftButton(alGrid);
		// A friend who sent a gift gets a "回贈禮物" button, and the tips show one gift waiting to be
		// claimed.
		assertEquals("回贈禮物", back.getText());
		assertEquals("有1份好友禮物待領取", find(screen(al), FriendSendView.class).getTxtTips().getText());
		back.performClick();
		toast("贈送成功");
		assertFalse(giftButton(alGrid).isEnabled());
		RewardRecordView view = tab(al, screen(al).getRecordRewardBtn(), RewardRecordView.class);
		// The send sub-tab lists two gift records. The loop finds the one that can be claimed.
		ListAdapter gifts = records(view, view.getSendTextView(), 2);
		for (int i = 0; i < gifts.getCount(); i++) {
			TextView operate = ((RewardAdapterView) gifts.getView(i, null, view.getListView())).operate_txt;
			if ("領取".equals(operate.getText())) {
				operate.performClick();
				toast("領取成功");
				// Returning after the first claim keeps the error below for when no row reads
				// "領取".
				return;
			}
		}
		throw new AssertionError("no gift to claim");
	}

	@Test
	public void claimTaskAndInviteRewards() throws Exception {
		EfunFacebookProxy.INVITABLE.put("f402", "Cid");
		// u401 invites f402, and then u402 signs in as f402, which counts as the invited friend
		// joining.
		inviteAll(open("u401", "f401"));
		open("u402", "f402");
		InviteActivity activity = open("u401", "f401");
		TaskRewardView task = tab(activity, screen(activity).getTaskRewardBtn(), TaskRewardView.class);
		// With one friend joined, the first stage reads 100% and the second 0%.
		assertEquals("100%", task.getFristTextView().getText());
		assertEquals("0%", task.getTwoTextView().getText());
		BaseButtonView stage = task.getInviteOneView().getRewardCliam();
		stage.performClick();
		// The stage's label becomes "已領取" once the claim is answered, and the reward appears in an
		// alert containing "GIFT".
		waitFor(() -> "已領取".equals(stage.getcontentIV().getText().toString()));
		assertTrue(alert().contains("GIFT"));
		// The fourth view lists the joined friend by Facebook id. Claiming that reward hides the
		// view.
		assertEquals("好友加入：f402", task.getInviteFourView().getRewardNameTxt().getText());
		task.getInviteFourView().getRewardCliam().performClick();
		toast("領取成功");
		assertEquals(View.GONE, task.getInviteFourView().getVisibility());
	}

	@Test
	public void shareRewardsClaimedOncePerDay() throws Exception {
		InviteActivity activity = open("u500", "f500");
		TextView fb = screen(activity).getFBtextView(), line = screen(activity).getLine();
		// The first click shares and the second claims, in each round. Only round 0 shows a reward
		// alert, so the reward is given once a day.
		for (int round = 0; round < 2; round++) {
			fb.performClick();
			waitFor(() -> "領取獎勵".equals(fb.getText()));
			fb.performClick();
			waitFor(() -> "立即分享".equals(fb.getText()));
			assertEquals(round == 0, alert().contains("GIFT"));
		}
		// The game is told of both shares, including the one that brought no reward.
		assertEquals("[shared, shared]", gameHeard.toString());

		PackageInfo lineApp = new PackageInfo();
		lineApp.packageName = "jp.naver.line.android";
		lineApp.applicationInfo = new android.content.pm.ApplicationInfo();
		// Installing a package named as LINE lets the LINE share go to that app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(lineApp);
		line.performClick();
		// The share starts a LINE message URL intent, and the button turns to "領取獎勵" at once, with
		// no wait.
		assertEquals("http://line.naver.jp/R/msg/text/?ares", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("領取獎勵", line.getText());
		line.performClick();
		waitFor(() -> "立即分享".equals(line.getText()));
		// The LINE reward is a separate claim, so it still shows a reward alert on the same day.
		assertTrue(alert().contains("GIFT"));
	}

	@Test
	public void listShareSendAndPayRecords() throws Exception {
		// f602 opens first, so the later invite and gift have an existing user as their target.
		open("u602", "f602");
		EfunFacebookProxy.INVITABLE.put("f602", "Dee");
		EfunFacebookProxy.FRIENDS.put("f602", "Dee");
		InviteActivity activity = open("u601", "f601");
		inviteAll(activity);
		giftButton(friendsGrid(activity)).performClick();
		toast("贈送成功");
		TextView fb = screen(activity).getFBtextView();
		fb.performClick();
		waitFor(() -> "領取獎勵".equals(fb.getText()));
		fb.performClick();
		waitFor(() -> "立即分享".equals(fb.getText()));
		boolean[] paid = new boolean[1];
		// The pay reward is claimed directly through FriendService, without using the screen.
		new FriendService().claimFacebookPayReward(activity, InviteActivity.fullFriends, command -> paid[0] = true);
		waitFor(() -> paid[0]);

		RewardRecordView view = tab(activity, screen(activity).getRecordRewardBtn(), RewardRecordView.class);
		// Each sub-tab then lists exactly one record, titled after the action that earned it.
		assertEquals("分享禮包", ((Reward) records(view, view.getShareTextView(), 1).getItem(0)).getRewardTilte());
		assertEquals("贈禮獎勵", ((Reward) records(view, view.getSendTextView(), 1).getItem(0)).getRewardTilte());
		assertEquals("好友儲值禮包", ((Reward) records(view, view.getPayTextView(), 1).getItem(0)).getRewardTilte());
	}

	@Test
	public void fansAndInfoPagesOpen() throws Exception {
		InviteActivity activity = open("u700", "f700");
		screen(activity).getZanBtn().performClick();
		// The like button starts EfunFansActivity, which loads the configured like page.
		Activity fans = Robolectric.buildActivity(EfunFansActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals(GameServer.BASE + "fb/like.html", shadowOf(find(fans.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		screen(activity).getInformBtn().performClick();
		Activity info = Robolectric.buildActivity(InformaActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The info screen loads its HTML through loadDataWithBaseURL, so the data itself is
		// checked.
		assertTrue(shadowOf(find(info.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("邀請Facebook好友"));

		// With the invite activity closed, the game gets the fans page.
		GameServer.DYNAMIC.get("cyzg/invite_Fb.json").put("open", false);
		try {
			Intent closed = start("u700", "f700");
			// The closed case is marked by "isFlag" set to "NoOpen", and the fans page then loads
			// fans.html instead of the like page.
			assertEquals("NoOpen", closed.getStringExtra("isFlag"));
			fans = Robolectric.buildActivity(EfunFansActivity.class, closed).setup().get();
			assertEquals(GameServer.BASE + "fb/fans.html", shadowOf(find(fans.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		} finally {
			GameServer.DYNAMIC.get("cyzg/invite_Fb.json").put("open", true);
		}
	}
}
