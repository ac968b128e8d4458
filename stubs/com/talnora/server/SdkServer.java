/*
 * The game servers' stand-in, SDK facade part: the share list and share-activity check, and the
 * test-mode data reporting (action key and reports, at the reporting host named in SDKDataManager,
 * which is routed here).
 */
package com.talnora.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdkServer {

	/** The share activities it holds, activity code → the channels it is shared on, in order. */
	public static final Map<String, List<String>> SHARE_ACTIVITIES = new HashMap<String, List<String>>();
	/** The action keys handed out to testers, and the reports that came in with them. */
	static final Set<String> ACTION_KEYS = Collections.synchronizedSet(new HashSet<String>());
	public static final List<JSONObject> REPORTS = Collections.synchronizedList(new ArrayList<JSONObject>());

	static {
		SHARE_ACTIVITIES.put("cyzgshare", Arrays.asList("line", "wechat", "sms"));
	}

	private SdkServer() {
	}

	static void register() {
		// The reporting host (http://sdk-assist.vendor.example/) is reached through this server as a
		// proxy; requests to this machine still go straight.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(GameServer.PORT));
		GameServer.ENDPOINTS.put("fb/cp_multimodeShares.shtml", new GameServer.Endpoint() {
			public JSONObject answer(Map<String, String> p) throws Exception {
				List<String> channels = SHARE_ACTIVITIES.get(p.get("activityCode"));
				if (!"cyzg".equals(p.get("gameCode")) || channels == null) {
					return new JSONObject().put("code", "1001").put("message", "活動不存在");
				}
				JSONArray shares = new JSONArray();
				for (String channel : channels) {
					shares.put(new JSONObject().put("shareCode", channel).put("orderid", String.valueOf(shares.length() + 1))
							.put("mark", "0").put("context", "伺服器" + p.get("serverCode") + "的朋友，一起來玩！")
							.put("prctureName", "efun_game_share_" + channel).put("pictureUrl", GameServer.BASE + "files/" + channel + ".png")
							.put("resrtictionsServers", "").put("statisticalUrl", GameServer.BASE + "fb/share.html?activity=" + p.get("activityCode")));
				}
				return new JSONObject().put("code", "1000").put("shares", shares);
			}
		});
		GameServer.ENDPOINTS.put("fb/fb_checkActivityisOpen.shtml", new GameServer.Endpoint() {
			public JSONObject answer(Map<String, String> p) throws Exception {
				if (!signed(p, p.get("gameCode") + p.get("activityCode"))) {
					return new JSONObject().put("code", "1002").put("message", "簽名錯誤");
				}
				boolean open = SHARE_ACTIVITIES.containsKey(p.get("activityCode"));
				return new JSONObject().put("code", "1000").put("isOpen", open ? "1" : "0");
			}
		});
		GameServer.ENDPOINTS.put("actionkey", new GameServer.Endpoint() {
			public JSONObject answer(Map<String, String> p) {
				final String key = "ak" + (ACTION_KEYS.size() + 1);
				ACTION_KEYS.add(key);
				// The key is the whole body, not JSON.
				return new JSONObject() {
					public String toString() {
						return key;
					}
				};
			}
		});
		GameServer.ENDPOINTS.put("save", new GameServer.Endpoint() {
			public JSONObject answer(Map<String, String> p) throws Exception {
				JSONObject report = new JSONObject(p.get("json"));
				if (!ACTION_KEYS.contains(report.optString("actionKey"))) {
					return new JSONObject().put("code", "1002").put("message", "action_key無效");
				}
				REPORTS.add(report);
				List<String> empty = new ArrayList<String>();
				JSONObject params = report.getJSONArray("params").getJSONObject(0);
				for (Iterator<String> names = params.keys(); names.hasNext();) {
					String name = names.next();
					if (params.optString(name).isEmpty()) {
						empty.add(name);
					}
				}
				return new JSONObject().put("code", "1000").put("message",
						report.optString("description") + (empty.isEmpty() ? "：参数完整" : "：参数为空 " + empty));
			}
		});
	}

	/** Whether the signature is the MD5 of the app key, the timestamp and then these values. */
	private static boolean signed(Map<String, String> p, String values) {
		return LoginServer.md5(LoginServer.APP_KEY + p.get("timestamp") + values).equals(p.get("signature"));
	}
}
