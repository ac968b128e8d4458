/*
 * Checks that EfunSDKBindPhone.efunCheckBindPhoneState reports what the local PlatformServer
 * knows. A new user starts not bound. After a phone is bound through the person centre screen, the
 * user reads back as bound. A user the server does not know gets the request-error state. The
 * state helper turns the callback into a return value by waiting for it.
 */
package com.talnora.phone;

import static com.sydelin.platform.Platform.await;
import static com.sydelin.platform.Platform.awaitToast;
import static com.sydelin.platform.Platform.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.sydelin.platform.Platform;
import com.sydelin.platform.support.person.personFragmentActivity;
import com.talnora.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EfunSDKBindPhoneTest {

	private static String state(Activity game, String uid) throws Exception {
		AtomicReference<String> state = new AtomicReference<String>();
		// The callback only stores the reported state. The AtomicReference carries it from
		// whatever thread the callback runs on.
		EfunSDKBindPhone.getInstance().efunCheckBindPhoneState(game, uid, s -> state.set(s));
		// Platform.await blocks until a state has arrived, so the helper returns a value rather
		// than null.
		await(() -> state.get() != null);
		return state.get();
	}

	@Test
	public void bindPhoneStateFollowsTheServer() throws Exception {
		Activity game = Platform.start("phone1");
		assertEquals(OnEfunBindPhoneStateCallback.NOT_BIND, state(game, "phone1"));

		// Bound in the person centre with the code the server sent by SMS.
		personFragmentActivity person = Platform.open(game, "個人中心", personFragmentActivity.class);
		Platform.awaitText(person, "person_uid", "phone1");
		((EditText) view(person, "person_ed_phone")).setText("912345678");
		view(person, "person_btn_phone_get_vcode").performClick();
		awaitToast("驗證碼已發送");
		((EditText) view(person, "person_ed_phone_vcode")).setText(PlatformServer.SMS.get("886-912345678"));
		view(person, "person_btn_phone_confirm_bind").performClick();
		Platform.awaitText(person, "person_has_bind_phone", "已綁定手機：886 912345678");
		assertEquals(OnEfunBindPhoneStateCallback.ALRESDY_BIND, state(game, "phone1"));

		// A user the server doesn't know: the request fails.
		assertEquals(OnEfunBindPhoneStateCallback.REQUERT_ERROR, state(game, "nobody"));
	}
}
