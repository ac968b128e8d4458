/*
 * Stand-in for the account server: the endpoints under login/ that the login requests
 * (com.talnora.platform.login.comm) post to. It keeps the accounts it registered and the
 * third-party ids bound to them, checks passwords and request signatures, and keeps what it would
 * send by SMS or email in OUTBOX.
 */
package com.talnora.server;

import com.talnora.server.GameServer.Endpoint;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginServer {

	/** The game's app key (string efunAppKey), with which requests are signed. */
	static final String APP_KEY = "cyzgappkey";

	/** What the server sent by SMS or email (verification codes, passwords), by phone or address. */
	public static final Map<String, String> OUTBOX = new ConcurrentHashMap<String, String>();

	private static final class Account {
		long userid = 10000 + BY_ID.size();
		String name, pwd, phone = "", email = "";
		int loginTimes;
	}

	private static final Map<Long, Account> BY_ID = new HashMap<Long, Account>();
	private static final Map<String, Account> BY_NAME = new HashMap<String, Account>();
	/** Accounts by thirdPlate + "/" + third-party id. */
	private static final Map<String, Account> BY_THIRD = new HashMap<String, Account>();

	private LoginServer() {
	}

	static void register() {
		put("standard_login.shtml", p -> {
			Account a = checked(p);
			return a == null ? answer("1001", "帳號或密碼錯誤") : login(a, "1000", "登入成功");
		}, "loginName", "loginPwd");
		put("standard_register.shtml", p -> {
			if (BY_NAME.containsKey(p.get("loginName"))) {
				return answer("1002", "帳號已存在");
			}
			// A phone that was sent an SMS code (assist_loadCode, TcServer) registers only with that code.
			if (OUTBOX.containsKey(p.getOrDefault("phone", "")) && !OUTBOX.remove(p.get("phone"), p.get("code"))) {
				return answer("1008", "驗證碼錯誤");
			}
			Account a = named(create(), p);
			a.phone = p.getOrDefault("phone", "");
			a.email = p.getOrDefault("email", "");
			return login(a, "1000", "註冊成功");
		}, "loginName", "loginPwd");
		put("standard_changePwd.shtml", p -> {
			Account a = checked(p);
			if (a == null) {
				return answer("1001", "帳號或密碼錯誤");
			}
			a.pwd = p.get("newPwd");
			return answer("1000", "密碼修改成功");
		}, "loginName", "loginPwd", "newPwd");
		// The password goes to the account's email or phone that the request names.
		Endpoint retrieve = p -> {
			Account a = BY_NAME.get(p.get("loginName"));
			String to = a == null ? "" : match(a.email, p.get("email")) ? a.email : match(a.phone, p.get("phone")) ? a.phone : "";
			if (to.isEmpty()) {
				return answer("1004", "帳號與郵箱或手機不符");
			}
			OUTBOX.put(to, a.pwd);
			return answer("1000", "密碼已發送至 " + to);
		};
		put("standard_findPwdByEmail.shtml", retrieve, "loginName", "email");
		put("assist_retrievePassword.shtml", retrieve, "loginName");
		put("third_thirdPlateLogin.shtml", p -> {
			Account a = BY_THIRD.get(third(p));
			boolean created = a == null;
			if (created) {
				BY_THIRD.put(third(p), a = create());
			}
			a.loginTimes++;
			return login(a, created ? "1006" : "1000", "登入成功");
		}, "loginid", "thirdPlate");
		put("thirdLogin_accountBind.shtml", p -> {
			Account a = BY_NAME.get(p.get("loginName"));
			Account bound = BY_THIRD.get(third(p));
			if (a != null && !a.pwd.equals(p.get("loginPwd"))) {
				return answer("1001", "帳號或密碼錯誤");
			} else if (bound != null && bound.name != null && bound != a) {
				return answer("1015", "已綁定帳號 " + bound.name);
			}
			BY_THIRD.put(third(p), a = a != null ? a : named(bound != null ? bound : create(), p));
			return login(a, "1000", "綁定成功");
		}, "loginid", "thirdPlate", "loginName", "loginPwd");
		put("third_hasBindEfun.shtml", p -> {
			Account a = BY_THIRD.get(third(p));
			if (a != null && a.name != null) {
				return answer("1015", "已綁定帳號").put("userName", a.name);
			}
			return answer("1000", "未綁定帳號").put("loginTimes", a == null ? 0 : a.loginTimes);
		}, "loginid", "thirdPlate");
		put("assist_validateUserMessage.shtml", p -> {
			Account a = checked(p);
			if (a == null) {
				return answer("1001", "帳號或密碼錯誤");
			}
			return answer("1000", "查詢成功").put("phone", a.phone).put("email", a.email)
					.put("isAuthPhone", a.phone.isEmpty() ? "0" : "1").put("isAuthEmail", a.email.isEmpty() ? "0" : "1")
					.put("phone_count", BY_ID.values().stream().filter(o -> match(o.phone, a.phone)).count())
					.put("email_count", BY_ID.values().stream().filter(o -> match(o.email, a.email)).count());
		}, "loginName", "loginPwd");
		put("assist_loadCodeWithAccount.shtml", p -> {
			String to = p.getOrDefault("phone", "").isEmpty() ? p.getOrDefault("email", "") : p.get("phone");
			if (checked(p) == null) {
				return answer("1001", "帳號或密碼錯誤");
			} else if (to.isEmpty()) {
				return answer("1007", "請輸入手機或郵箱");
			}
			OUTBOX.put(to, String.format("%06d", new Random().nextInt(1000000)));
			return answer("1000", "驗證碼已發送至 " + to);
		}, "loginName", "loginPwd");
		put("assist_bind.shtml", p -> {
			Account a = BY_NAME.get(p.get("loginName"));
			boolean phone = !p.getOrDefault("phone", "").isEmpty();
			String to = phone ? p.get("phone") : p.getOrDefault("email", "");
			if (a == null || to.isEmpty() || !OUTBOX.remove(to, p.get("code"))) {
				return answer("1008", "驗證碼錯誤");
			} else if (phone) {
				a.phone = to;
			} else {
				a.email = to;
			}
			return answer("1000", "綁定成功");
		}, "loginName", "code");
	}

	/** Registers endpoint under login/; requests whose signature doesn't match signed are refused. */
	private static void put(String endpoint, Endpoint answer, String... signed) {
		GameServer.ENDPOINTS.put("login/" + endpoint, p -> {
			StringBuilder text = new StringBuilder(APP_KEY).append(p.get("timestamp"));
			for (String field : signed) {
				text.append(p.getOrDefault(field, ""));
			}
			if (!md5(text.append(p.get("gameCode")).toString()).equals(p.get("signature"))) {
				return answer("1003", "簽名錯誤");
			}
			synchronized (LoginServer.class) {
				return answer.answer(p);
			}
		});
	}

	/** The account named in the request if the password is its own. */
	private static Account checked(Map<String, String> p) {
		Account a = BY_NAME.get(p.get("loginName"));
		return a != null && a.pwd.equals(p.get("loginPwd")) ? a : null;
	}

	private static Account create() {
		Account a = new Account();
		BY_ID.put(a.userid, a);
		return a;
	}

	private static Account named(Account a, Map<String, String> p) {
		a.name = p.get("loginName");
		a.pwd = p.get("loginPwd");
		BY_NAME.put(a.name, a);
		return a;
	}

	private static String third(Map<String, String> p) {
		return p.get("thirdPlate") + "/" + p.get("loginid");
	}

	private static boolean match(String kept, String given) {
		return !kept.isEmpty() && kept.equals(given);
	}

	private static JSONObject answer(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}

	/** A logged-in answer: userid, timestamp and sign = md5(appKey + userid + timestamp). */
	private static JSONObject login(Account a, String code, String message) throws Exception {
		long time = System.currentTimeMillis();
		return answer(code, message).put("userid", a.userid).put("timestamp", time).put("sign", md5(APP_KEY + a.userid + time));
	}

	static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
