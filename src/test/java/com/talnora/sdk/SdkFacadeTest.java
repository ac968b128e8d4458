package com.talnora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talnora.gameshare.adapter.EfunGameShareAdapter;
import com.talnora.gameshare.entity.EfunShareEntity;
import com.talnora.gameshare.entrance.EfunGameShareManager;
import com.talnora.server.GameServer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

	private Context ctx;
	private Activity act;

	@Before
	public void setUp() {
		GameServer.start();
		ctx = RuntimeEnvironment.getApplication();
		act = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs the main looper until the value is there (background work has called back). */
	private static <T> T await(Supplier<T> value) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; value.get() == null && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return value.get();
	}

	private void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(ctx.getPackageManager()).installPackage(info);
	}

	@Test
	public void serverShareListShowsLineWeChatAndSmsThroughTheAdapter() throws Exception {
		AtomicReference<List<EfunShareEntity>> got = new AtomicReference<>();
		EfunGameShareManager.openGameShare(act, GameServer.BASE + "fb/", "S1", "cyzgshare", "u1", "r1", "10", "AB12",
				(a, shares) -> got.set(shares));
		List<EfunShareEntity> shares = await(got::get);
		assertEquals(3, shares.size());
		EfunGameShareAdapter adapter = new EfunGameShareAdapter(act, shares, 48);
		FrameLayout parent = new FrameLayout(act);

		adapter.getView(0, null, parent).performClick();
		String line = shadowOf(act).getNextStartedActivity().getData().toString();
		assertTrue(line, line.startsWith("http://line.naver.jp/R/msg/text/?AB12伺服器S1"));
		assertTrue(line, line.contains("&userid=u1&roleid=r1&roleLevel=10"));

		adapter.getView(1, null, parent).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.tencent.mm",
				shadowOf(act).getNextStartedActivity().getData().toString());
		install("com.tencent.mm");
		adapter.getView(1, null, parent).performClick();
		assertTrue(((WXTextObject) WXAPIFactory.SENT.get(0).message.mediaObject).text.startsWith("AB12伺服器S1"));

		adapter.getView(2, null, parent).performClick();
		assertEquals("此設備不是手機，沒有短信發送功能!", ShadowToast.getTextOfLatestToast());
	}
}
