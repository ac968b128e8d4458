/*
 * Stand-in for the servers' endpoints that the account screens (com.talnora.tc) call themselves:
 * activation of a device, the login ways and account-manager buttons of the game package, the
 * phone area codes, the SMS code for registering (kept in LoginServer.OUTBOX, where the register
 * endpoint checks it) and the role sync of the red-packet event.
 */
package com.talnora.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TcServer {

	/** Activation codes handed out to players, used up when a device activates with one. */
	public static final Set<String> ACTIVATION_CODES = ConcurrentHashMap.newKeySet();
	/** Devices (equipmentCode) that are activated. */
	public static final Set<String> ACTIVATED = ConcurrentHashMap.newKeySet();
	/** The login ways of the game package (loginWays) and the account-manager buttons that are on. */
	public static volatile String loginWays = "mac,fb,google,baha";
	public static final Map<String, String> BUTTONS = new ConcurrentHashMap<String, String>();
	/** Servers on which each user has roles, from the role sync. */
	public static final Map<String, Set<String>> ROLES = new ConcurrentHashMap<String, Set<String>>();

	static {
		BUTTONS.put("officialWebsite", GameServer.BASE + "platform/official.html");
		BUTTONS.put("fbWebsite", GameServer.BASE + "fb/fans.html");
		BUTTONS.put("bahaWebsite", GameServer.BASE + "platform/baha.html");
	}

	private TcServer() {
	}

	static void register() {
		GameServer.ENDPOINTS.put("login/standard_preheatUsers.shtml", p -> {
			if (!signed(p, "timestamp", "activaTion", "equipmentCode", "gameCode", "codeType")) {
				return answer("1003", "簽名錯誤");
			} else if (ACTIVATED.contains(p.getOrDefault("equipmentCode", ""))) {
				return answer("2000", "設備已激活");
			} else if (!"1".equals(p.get("codeType")) && !ACTIVATION_CODES.remove(p.get("activaTion"))) {
				return answer("1001", "激活碼無效");
			}
			ACTIVATED.add(p.getOrDefault("equipmentCode", ""));
			return answer("1000", "激活成功");
		});
		GameServer.ENDPOINTS.put("login/standard_checkIsBound.shtml", p -> ACTIVATED.contains(p.getOrDefault("equipmentCode", ""))
				? answer("1000", "設備已激活") : answer("1001", "設備未激活"));
		GameServer.ENDPOINTS.put("game/gamePackage_findloginWays.shtml", p -> {
			JSONArray buttons = new JSONArray();
			for (Map.Entry<String, String> b : BUTTONS.entrySet()) {
				buttons.put(new JSONObject().put("buttonKey", b.getKey()).put("condition", "").put("remark", b.getValue()).put("status", "1"));
			}
			return answer("1000", "查詢成功").put("loginWays", loginWays).put("buttonControlJson", buttons.toString());
		});
		GameServer.ENDPOINTS.put("platform/utils_getSelectData.shtml", p -> {
			if (!"areaCode".equals(p.get("type"))) {
				return answer("1001", "類型錯誤");
			}
			JSONArray areas = new JSONArray();
			String[][] codes = { { "886", "台灣" }, { "852", "香港" }, { "853", "澳門" }, { "86", "中國大陸" } };
			for (String[] code : codes) {
				areas.put(new JSONObject().put("key", code[0]).put("value", code[1]));
			}
			return answer("1000", "查詢成功").put("result", areas);
		});
		GameServer.ENDPOINTS.put("login/assist_loadCode.shtml", p -> {
			String phone = p.getOrDefault("phone", "");
			if (!signed(p, "timestamp", "gameCode", "phone")) {
				return answer("1003", "簽名錯誤");
			} else if (phone.isEmpty()) {
				return answer("1007", "請輸入手機號碼");
			}
			LoginServer.OUTBOX.put(phone, String.format("%06d", new Random().nextInt(1000000)));
			return answer("1000", "驗證碼已發送至 " + phone);
		});
		GameServer.ENDPOINTS.put("fb/rp_synchronousRoles.shtml", p -> {
			if (!signed(p, "timestamp", "gameCode", "serverCode", "userid")) {
				return answer("1003", "簽名錯誤");
			}
			ROLES.computeIfAbsent(p.get("userid"), k -> ConcurrentHashMap.newKeySet()).add(p.get("serverCode"));
			return answer("1000", "同步成功");
		});
	}

	/** Whether signature = md5(appKey + the fields in order). */
	private static boolean signed(Map<String, String> p, String... fields) {
		StringBuilder text = new StringBuilder(LoginServer.APP_KEY);
		for (String field : fields) {
			text.append(p.getOrDefault(field, ""));
		}
		return LoginServer.md5(text.toString()).equals(p.get("signature"));
	}

	private static JSONObject answer(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}
}
