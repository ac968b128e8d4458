/*
 * Stand-in for the game's own server (com.meldelix): init with the update check, login verify of
 * the platform's sign-in, and bill check; and the game's APK, served under /files/ with an ETag.
 */
package com.talnora.server;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GameApiServer {

	public static final String APP_ID = "1001";

	/** The newest version code, and the lowest one that may still play; set by a test or the launcher. */
	public static int latestVersion = 1;
	public static int minVersion = 1;

	public static final String APK = "ares.apk";

	/** Users whose login was verified: userid → the token given. */
	public static final Map<String, String> VERIFIED = new ConcurrentHashMap<String, String>();

	private GameApiServer() {
	}

	static void register() {
		File apk = new File(GameServer.FILES, APK);
		if (!apk.isFile()) {
			byte[] data = new byte[200 * 1024];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) (i * 31);
			}
			try (FileOutputStream out = new FileOutputStream(apk)) {
				out.write(data);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		GameServer.ENDPOINTS.put("meldelix/init", new GameServer.Endpoint() {
			@Override
			public JSONObject answer(Map<String, String> p) throws Exception {
				if (!APP_ID.equals(p.get("app_id"))) {
					return new JSONObject().put("result", 0).put("description", "未知的遊戲 " + p.get("app_id"));
				}
				int version = Integer.parseInt(p.get("version_code"));
				int status = version < minVersion ? 2 : version < latestVersion ? 1 : 0;
				return new JSONObject().put("result", 1).put("data", new JSONObject().put("update_status", status)
						.put("update_msg", status == 0 ? "" : "新版本 " + latestVersion + " 可以下載")
						.put("update_url", GameServer.BASE + "files/" + APK)
						.put("game_server_url", GameServer.BASE + "meldelix/login_verify"));
			}
		});
		GameServer.ENDPOINTS.put("meldelix/login_verify", new GameServer.Endpoint() {
			@Override
			public JSONObject answer(Map<String, String> p) throws Exception {
				// The platform's sign-in: sign = md5(appKey + userid + timestamp), as the account server gives it.
				String userid = p.get("userid");
				if (!LoginServer.md5(LoginServer.APP_KEY + userid + p.get("timestamp")).equals(p.get("sign"))) {
					return new JSONObject().put("result", 0).put("description", "登入驗證失敗");
				}
				String token = LoginServer.md5(userid + p.get("timestamp") + p.get("device_id"));
				VERIFIED.put(userid, token);
				return new JSONObject().put("result", 1).put("data", new JSONObject().put("userid", userid).put("token", token));
			}
		});
		GameServer.ENDPOINTS.put("meldelix/check_bill", new GameServer.Endpoint() {
			@Override
			public JSONObject answer(Map<String, String> p) throws Exception {
				if (!VERIFIED.containsKey(String.valueOf(p.get("userid")))) {
					return new JSONObject().put("result", 0).put("description", "未登入");
				}
				return new JSONObject().put("result", 1).put("data", new JSONObject().put("bill_id", p.get("bill_id")).put("userid", p.get("userid")));
			}
		});
	}
}
