/*
 * Runs the login command classes end to end against the local GameServer's login endpoint. Each
 * test builds a command and sends it through EfunCommandExecute as the screens do, then checks the
 * JSON the server answers with. run is the single path for this: it points both URLs at one
 * address, installs a callback and spins the main looper until the command reports back.
 * LoginServer.OUTBOX lets tests read the passwords and codes the server delivers to an email or
 * phone. setUp starts the server before any command runs.
 */
package com.talnora.platform.login.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.platform.login.comm.execute.EfunBaseLoginCmd;
import com.talnora.platform.login.comm.execute.EfunBindCheckMessageCmd;
import com.talnora.platform.login.comm.execute.EfunBindCmd;
import com.talnora.platform.login.comm.execute.EfunBindEmailPhoneCmd;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerificationCodeCmd;
import com.talnora.platform.login.comm.execute.EfunHasBindEfunCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;
import com.talnora.server.GameServer;
import com.talnora.server.LoginServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginCommandsTest {

	/**
	 * Login base URL under GameServer.BASE. The one-argument run targets it.
	 */
	private static final String LOGIN = GameServer.BASE + "login/";
	/**
	 * Static counter shared by every register call in the JVM, so the names it builds differ even
	 * within one millisecond.
	 */
	private static int accounts;
	private Context ctx;

	@Before
	public void setUp() {
		GameServer.start();
		ctx = RuntimeEnvironment.getApplication();
	}

	/** Runs cmd as the screens do (login URLs, executor) and returns its answer; null if none. */
	private static JSONObject run(EfunBaseLoginCmd cmd, String url) throws Exception {
		// Both URLs get the same address, so a fall back to the spare URL reaches the same place.
		// With an address nobody serves, both attempts fail.
		cmd.setPreferredUrl(url);
		cmd.setSparedUrl(url);
		AtomicReference<EfunCommand> done = new AtomicReference<EfunCommand>();
		// The callback receives the finished command. Storing it is the wait loop's stop signal.
		cmd.setCallback(done::set);
		EfunCommandExecute.getInstance().asynExecute(RuntimeEnvironment.getApplication(), cmd);
		// Idles the main looper every 10 ms so that results posted back to the main thread are
		// delivered. Gives up after 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; done.get() == null && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Returns null only when the command finished with no response body, as with the dead
		// address below. A timeout leaves done empty, and this dereference throws.
		return done.get().getResponse() == null ? null : new JSONObject(done.get().getResponse());
	}

	private static JSONObject run(EfunBaseLoginCmd cmd) throws Exception {
		return run(cmd, LOGIN);
	}

	/** Registers a new account with the password, email and phone; returns its name. */
	private String register(String password, String email, String phone) throws Exception {
		// Combines the counter with the last five digits of nanoTime. E.g. the third account at
		// nanoTime 123456789 gives 123456789 % 100000 = 56789, so the name is "player356789".
		String name = "player" + (++accounts) + System.nanoTime() % 100000;
		JSONObject answer = run(new EfunUserRegisterCmd(ctx, name, password, email, "ads", "efun", "android", phone, ""));
		// Any answer other than 1000 fails the calling test here, before it uses the name.
		assertEquals("1000", answer.getString("code"));
		return name;
	}

	private JSONObject login(String name, String password) throws Exception {
		return run(new EfunUserLoginCmd(ctx, name, password, "ads", "efun"));
	}

	@Test
	public void registerThenLoginWrongPasswordAndEmptyAccountRefused() throws Exception {
		String name = register("secret1", "", "");
		JSONObject ok = login(name, "secret1");
		assertEquals("1000", ok.getString("code"));
		assertTrue(ok.getLong("userid") > 0);
		// The sign is checked only for shape: 32 lowercase hex digits, together with a positive
		// timestamp.
		assertTrue(ok.getString("sign").matches("[0-9a-f]{32}") && ok.getLong("timestamp") > 0);
		// Registering an existing name again is answered 1002.
		assertEquals("1002", run(new EfunUserRegisterCmd(ctx, name, "other1", "", "", "", "android", "", "")).getString("code"));

		JSONObject refused = login(name, "wrong1");
		assertEquals("1001", refused.getString("code"));
		assertEquals("帳號或密碼錯誤", refused.getString("message"));
		// Checked by the request itself: answered although no server is at the address.
		assertEquals("1100", run(new EfunUserLoginCmd(ctx, "", "secret1", "", ""), GameServer.BASE + "nothing/").getString("code"));
		// With valid input, the same dead address yields no response body, so run returns null.
		assertNull(run(new EfunUserLoginCmd(ctx, name, "secret1", "", ""), GameServer.BASE + "nothing/"));
	}

	@Test
	public void changedPasswordLogsInAndOldOneIsRefused() throws Exception {
		String name = register("secret1", "", "");
		// After the change, the new password logs in and the old one gets 1001, the same answer as
		// a wrong password.
		assertEquals("1000", run(new EfunChangePasswordCmd(ctx, name, "secret1", "secret2")).getString("code"));
		assertEquals("1000", login(name, "secret2").getString("code"));
		assertEquals("1001", login(name, "secret1").getString("code"));
	}

	@Test
	public void forgottenPasswordSentToTheAccountsEmailOrPhone() throws Exception {
		String name = register("secret1", "p@example.com", "886912345678");
		// The password goes to whichever contact is given. OUTBOX.remove reads it and clears the
		// entry.
		assertEquals("1000", run(new EfunForgetPasswordCmd(ctx, name, "p@example.com", "")).getString("code"));
		assertEquals("secret1", LoginServer.OUTBOX.remove("p@example.com"));
		assertEquals("1000", run(new EfunForgetPasswordCmd(ctx, name, "", "886912345678")).getString("code"));
		assertEquals("secret1", LoginServer.OUTBOX.remove("886912345678"));
		// An email that is not the account's own is answered 1004, and nothing is queued for it.
		assertEquals("1004", run(new EfunForgetPasswordCmd(ctx, name, "q@example.com", "")).getString("code"));
	}

	@Test
	public void thirdPartyLoginRegistersOnceThenLogsTheSameUserIn() throws Exception {
		// For each plate, a fresh id first registers (1006), then logs in (1000) as the same
		// userid.
		for (String plate : new String[] { "mac", "fb", "google" }) {
			String id = plate + System.nanoTime();
			JSONObject first = run(new EfunThirdPlatLoginOrRegCmd2(ctx, id, "ads", "efun", "android", plate, ""));
			JSONObject second = run(new EfunThirdPlatLoginOrRegCmd2(ctx, id, "ads", "efun", "android", plate, "bid"));
			assertEquals("1006", first.getString("code"));
			assertEquals("1000", second.getString("code"));
			assertEquals(first.getLong("userid"), second.getLong("userid"));
		}
	}

	@Test
	public void boundThirdPartyIdIsReportedBound() throws Exception {
		// EfunHasBindEfunCmd is given no id. The free login therefore uses the device's MAC as
		// EfunLocalUtil reports it.
		String mac = EfunLocalUtil.getLocalMacAddress(ctx);
		JSONObject free = run(new EfunThirdPlatLoginOrRegCmd2(ctx, mac, "", "efun", "android", "mac", ""));
		JSONObject notBound = run(new EfunHasBindEfunCmd(ctx, "efun"));
		assertEquals("1000", notBound.getString("code"));
		// One login time is expected after the single free login just made.
		assertEquals(1, notBound.getInt("loginTimes"));

		String name = "bound" + System.nanoTime() % 100000;
		// EfunBindCmd ties the MAC login to a new named account. The check then answers 1015 with
		// that name, and logging in by name returns the userid the free login had.
		assertEquals("1000", run(new EfunBindCmd(ctx, mac, name, "secret1", "", "mac", "android", "", "efun")).getString("code"));
		JSONObject bound = run(new EfunHasBindEfunCmd(ctx, "efun"));
		assertEquals("1015", bound.getString("code"));
		assertEquals(name, bound.getString("userName"));
		assertEquals(free.getLong("userid"), login(name, "secret1").getLong("userid"));
	}

	@Test
	public void verificationCodeBindsPhoneThenCheckMessageReportsIt() throws Exception {
		String name = register("secret1", "", "");
		JSONObject before = run(new EfunBindCheckMessageCmd(ctx, name, "secret1", "", "0"));
		assertEquals("0", before.getString("isAuthPhone"));
		assertEquals("0", before.getString("isAuthEmail"));

		EfunGetVerificationCodeCmd codeCmd = new EfunGetVerificationCodeCmd(ctx, name, "secret1", "886900000001", "");
		// The request carries an extra, empty forceCode listener parameter.
		codeCmd.getListenerParameters().put("forceCode", "");
		assertEquals("1000", run(codeCmd).getString("code"));
		// The code is read with get, not remove, so it stays in OUTBOX under the phone number.
		String code = LoginServer.OUTBOX.get("886900000001");
		// Prefixing "x" makes a wrong code, answered 1008. The real code then binds with 1000.
		assertEquals("1008", run(new EfunBindEmailPhoneCmd(ctx, name, "x" + code, "886900000001", "")).getString("code"));
		assertEquals("1000", run(new EfunBindEmailPhoneCmd(ctx, name, code, "886900000001", "")).getString("code"));

		// Once bound, the check shows the phone as authorised, with its number and a count of 1.
		// The email stays unauthorised.
		JSONObject after = run(new EfunBindCheckMessageCmd(ctx, name, "secret1", "", "0"));
		assertEquals("1", after.getString("isAuthPhone"));
		assertEquals("886900000001", after.getString("phone"));
		assertEquals(1, after.getInt("phone_count"));
		assertEquals("0", after.getString("isAuthEmail"));
	}
}
