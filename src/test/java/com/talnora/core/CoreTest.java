/*
 * Unit tests of the core library, run in Robolectric against GameServer: preferences stored by
 * name, resources looked up by name, the command executor's threads and dialog, form POSTs, and
 * fetching and keeping the dynamic URL configuration. They also cover the cipher and MD5 helpers.
 * setUp starts the server and takes the application context before each test. Asynchronous
 * commands report through EfunCommandCallBack, which recorder turns into an AtomicReference. await
 * then idles the main looper until that reference is set. A test that runs several commands resets
 * the reference to null between them, because await stops at the first value it finds.
 */
package com.talnora.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.HttpRequest;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.server.GameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	/**
	 * The application context from Robolectric, used for preferences, resources and the dynamic
	 * URL calls.
	 */
	private Context ctx;

	@Before
	public void setUp() {
		// Starts GameServer before each test, so that GameServer.BASE answers requests.
		GameServer.start();
		ctx = RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until ref is set (the background part has called back). */
	private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
		// Unlike Platform.await, a timeout does not fail here. The method returns null, and the
		// caller's assertion, or a cast followed by getResult, fails instead. Each round idles the
		// main looper so callbacks posted to it can run.
		for (long end = System.currentTimeMillis() + 10000; ref.get() == null && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return ref.get();
	}

	/** A callback that records the command it is given. */
	private static EfunCommandCallBack recorder(final AtomicReference<EfunCommand> into) {
		// Keeps only the latest command it is given, so callers clear the reference before reusing
		// it for the next command.
		return new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				into.set(command);
			}
		};
	}

	/**
	 * Each getter has a typed default for a missing key: "", 0L, 0 and false. After saving, each
	 * value reads back with its type.
	 */
	@Test
	public void typedPrefsRoundTripWithDefaults() {
		assertEquals("", EfunDatabase.getSimpleString(ctx, "Efun.db", "LOGIN_USERNAME"));
		assertEquals(0L, EfunDatabase.getSimpleLong(ctx, "platform.db", "TOTAL_TIME"));
		assertEquals(0, EfunDatabase.getSimpleInteger(ctx, "Efun.db", "ACTIVATION_CODE"));
		assertFalse(EfunDatabase.getSimpleBoolean(ctx, "Efun.db", "IS_AUTOLOGIN"));
		// saveSimpleInfo is overloaded on the value's type: String, long and boolean here.
		// Integers go through saveSimpleInteger.
		EfunDatabase.saveSimpleInfo(ctx, "Efun.db", "LOGIN_USERNAME", "tester");
		EfunDatabase.saveSimpleInfo(ctx, "platform.db", "TOTAL_TIME", 1234567890123L);
		EfunDatabase.saveSimpleInteger(ctx, "Efun.db", "ACTIVATION_CODE", 2);
		EfunDatabase.saveSimpleInfo(ctx, "Efun.db", "IS_AUTOLOGIN", true);
		assertEquals("tester", EfunDatabase.getSimpleString(ctx, "Efun.db", "LOGIN_USERNAME"));
		// 1234567890123 is larger than an int can hold, so this round trip shows the long is
		// stored whole.
		assertEquals(1234567890123L, EfunDatabase.getSimpleLong(ctx, "platform.db", "TOTAL_TIME"));
		assertEquals(2, EfunDatabase.getSimpleInteger(ctx, "Efun.db", "ACTIVATION_CODE"));
		assertTrue(EfunDatabase.getSimpleBoolean(ctx, "Efun.db", "IS_AUTOLOGIN"));
		// The file name given to EfunDatabase is the SharedPreferences name, and the string is
		// stored unchanged under its key.
		assertEquals("tester", ctx.getSharedPreferences("Efun.db", Context.MODE_PRIVATE).getString("LOGIN_USERNAME", null));
	}

	@Test
	public void resourcesByName() {
		// Missing names give "" for strings and 0 for ids, rather than throwing.
		assertEquals("", EfunResourceUtil.findStringByName(ctx, "no_such_string"));
		assertEquals(0, EfunResourceUtil.findViewIdByName(ctx, "no_such_id"));
		assertEquals("cyzg", EfunResourceUtil.findStringByName(ctx, "efunGameCode"));
		assertEquals("cyzg", EfunResConfiguration.getGameCode(ctx));
		// With no fetched configuration, as at the start of this test, the login URL resolves to
		// GameServer.BASE + "login/".
		assertEquals(GameServer.BASE + "login/", EfunResConfiguration.getLoginPreferredUrl(ctx));
	}

	@Test
	public void executorCallsBackOnMainThreadWithTheCommand() throws Exception {
		final AtomicReference<Thread> ranOn = new AtomicReference<Thread>();
		final AtomicReference<Thread> calledOn = new AtomicReference<Thread>();
		final AtomicReference<EfunCommand> calledWith = new AtomicReference<EfunCommand>();
		// The command records the thread execute runs on, so the test can compare it with the main
		// thread.
		EfunCommand cmd = new EfunCommand() {
			@Override
			public void execute() {
				ranOn.set(Thread.currentThread());
			}

			@Override
			public String getResponse() {
				return "done";
			}
		};
		cmd.setCommandMsg("Loading...");
		cmd.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				calledOn.set(Thread.currentThread());
				calledWith.set(command);
			}
		});
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The ProgressDialog is checked right after this call, before the looper has run, which
		// shows it is shown at once. execute then runs on another thread.
		EfunCommandExecute.getInstance().asynExecute(activity, cmd);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		// The callback reaches the main looper and runs only when await idles it. It is given the
		// same command object.
		assertSame(cmd, await(calledWith));
		assertSame(Looper.getMainLooper().getThread(), calledOn.get());
		assertNotSame(Looper.getMainLooper().getThread(), ranOn.get());
		// By the time the callback has run, the progress dialog has been dismissed.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void postSendsFormFieldsAndReturnsBody() throws Exception {
		// A LinkedHashMap keeps the fields in insertion order.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("gameCode", "cyzg");
		// The "&" and "=" must be form-encoded. Otherwise the echo would show extra fields, and
		// the length check of 3 would fail.
		params.put("name", "星辰 & co=1");
		// A null value is sent as an empty field, not dropped. The echo has "empty" as "".
		params.put("empty", null);
		JSONObject echo = new JSONObject(HttpRequest.post(GameServer.BASE + "echo", params));
		assertEquals("cyzg", echo.getString("gameCode"));
		assertEquals("星辰 & co=1", echo.getString("name"));
		assertEquals("", echo.getString("empty"));
		assertEquals(3, echo.length());
		// A path GameServer does not serve makes post return null, not an error body.
		assertNull(HttpRequest.post(GameServer.BASE + "nothing", params));
	}

	@Test
	public void dynamicConfigFetchedKeptAndReadBackWithSpareFallback() throws Exception {
		// Before any fetch, nothing is kept, and a lookup fills the result slot with null.
		assertNull(EfunDynamicUrl.getUrlBean(ctx));
		assertNull(EfunDynamicUrl.getPlatformDynamicUrls(ctx, new String[] { "efunLoginPreferredUrl" }, new String[1])[0]);
		String bad = GameServer.BASE + "nothing/";
		String dynamic = EfunResourceUtil.findStringByName(ctx, "efunDynamicPreUrl");

		AtomicReference<EfunCommand> got = new AtomicReference<EfunCommand>();
		// Both URLs are bad, so the command's result is null and nothing is kept.
		EfunDynamicUrl.initDynamicUrl(ctx, "cyzg", bad, bad, recorder(got));
		assertNull(((EfunDynamicUrlCmd) await(got)).getResult());
		assertNull(EfunDynamicUrl.getUrlBean(ctx));

		got.set(null);
		// The first URL is bad and the second serves the configuration, so the result comes from
		// the spare URL.
		EfunDynamicUrl.initDynamicUrl(ctx, EfunResConfiguration.getGameCode(ctx), bad, dynamic, recorder(got));
		UrlBean result = ((EfunDynamicUrlCmd) await(got)).getResult();
		assertEquals(GameServer.BASE + "login/", result.getEfunLoginPreferredUrl());
		// The fetched configuration is kept, and getUrlBean reads it back, including fields such
		// as the pay spare URL and the qxdl switch.
		UrlBean kept = EfunDynamicUrl.getUrlBean(ctx);
		assertEquals(GameServer.BASE + "pay/", kept.getEfunPaySpareUrl());
		assertEquals(GameServer.BASE + "game/", kept.getEfunGamePreferredUrl());
		assertFalse(kept.isQxdlSwitch());
		assertEquals(GameServer.BASE + "platform/useterms.html", EfunDynamicUrl.getDynamicUrl(ctx, "useterms", ""));
		// A key the configuration lacks returns the default given, here "dflt".
		assertEquals("dflt", EfunDynamicUrl.getDynamicUrl(ctx, "no_such_key", "dflt"));

		got.set(null);
		// initInviteConfig takes the callback first. Its preferred URL is bad and the spare serves
		// the "Fb" invite configuration, whose like URL and open check are then read back.
		EfunDynamicUrl.initInviteConfig(recorder(got), ctx, "cyzg", bad, dynamic, "Fb");
		assertEquals(GameServer.BASE + "fb/like.html", ((EfunInviteConfigCmd) await(got)).getResult().getFbLikeUrl());
		assertTrue(EfunDynamicUrl.getInviteConfigBean(ctx).isOpen("tw", "1", "com.talnora.cyzg.tw", "u"));

		got.set(null);
		// Here the order is reversed: the preferred URL is good and the spare is bad. Only the
		// kept bean is checked, not the command's result.
		EfunDynamicUrl.initGameNoticeConfig(recorder(got), ctx, "cyzg", dynamic, bad);
		await(got);
		assertEquals(GameServer.BASE + "platform/notice.html", EfunDynamicUrl.getGameNoticeConfigBean(ctx).getNoticeUrl());
	}

	@Test
	public void cipherRoundTripAndMd5() {
		String secret = EfunCipher.encryptEfunData("玩家 user@example.com");
		// Encryption changes the text, and decryption restores it, Chinese characters included.
		assertNotEquals("玩家 user@example.com", secret);
		assertEquals("玩家 user@example.com", EfunCipher.decryptEfunData(secret));
		// Decryption returns "" for empty input, for text that is not base64, and for valid base64
		// that encryptEfunData did not produce, rather than throwing.
		assertEquals("", EfunCipher.decryptEfunData(""));
		assertEquals("", EfunCipher.decryptEfunData("not base64 !!"));
		assertEquals("", EfunCipher.decryptEfunData("AAAAAAAAAAAAAAAAAAAAAA=="));
		// The expected value is the standard MD5 digest of "abc". The flag chooses lowercase or
		// uppercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", EfunStringUtil.toMd5("abc", false));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", EfunStringUtil.toMd5("abc", true));
	}
}
