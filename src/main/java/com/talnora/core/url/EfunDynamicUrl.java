package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.beans.GameNoticeConfigBean;
import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server-side configuration. Each init* method fetches a JSON document in the background, from the
 * preferred address else the spare one, keeps it in the SharedPreferences file "efun.dynamic" and
 * then calls back on the main thread; the getters answer from what was kept.
 * <ul>
 * <li>URL config, base + gameCode + "/url.json": efunLoginPreferredUrl, efunLoginSpareUrl,
 * efunGamePreferredUrl, efunGameSpareUrl, efunFbPreferredUrl, efunFbSpareUrl, efunPayPreferredUrl,
 * efunPaySpareUrl, efunAdsPreferredUrl, efunAdsSpareUrl, efunPlatformPreferredUrl,
 * efunQuestionPreferredUrl, qxdlSwitch (boolean); getDynamicUrl reads any other string field
 * (PlatFormQuestionPreferredUrl, useterms, privacypolicy).</li>
 * <li>Game notice, base + gameCode + "/notice.json": open (boolean), platforms, versions, packages,
 * users (comma lists, empty for all), gameUrl, noticeUrl.</li>
 * <li>Invite config, base + gameCode + "/invite_" + type + ".json": the same switch fields, jumpUrl,
 * fbShareContent, fbShareUrl, fbLikeUrl, fbIconUrl, fbInviteContent.</li>
 * <li>Platform URLs: the version file (any text), then, when that changed or could not be read, the
 * content file: a JSON object of key to URL.</li>
 * </ul>
 */
public class EfunDynamicUrl {

	/**
	 * Every kept config shares this file, under the keys url, notice, invite, platform and
	 * platformVersion.
	 */
	private static final String FILE = "efun.dynamic";

	public static void initDynamicUrl(Context ctx, String gameCode, String preferredUrl, String spareUrl, EfunCommandCallBack cb) {
		// gameCode is appended directly, so base addresses must end in "/": "cfg/" and "g1" give
		// "cfg/g1/url.json".
		String path = gameCode + "/url.json";
		run(ctx, "url", new EfunDynamicUrlCmd(preferredUrl + path, spareUrl + path), cb);
	}

	public static void initGameNoticeConfig(EfunCommandCallBack cb, Context ctx, String gameCode, String preferredUrl, String spareUrl) {
		final String url = preferredUrl + gameCode + "/notice.json";
		final String spare = spareUrl + gameCode + "/notice.json";
		// Has no typed result; its response is kept under "notice" and read back by
		// getGameNoticeConfigBean.
		run(ctx, "notice", new EfunCommand() {
			private static final long serialVersionUID = 1L;
			private String response;

			@Override
			public void execute() {
				response = fetch(url, spare);
			}

			@Override
			public String getResponse() {
				return response;
			}
		}, cb);
	}

	public static void initInviteConfig(EfunCommandCallBack cb, Context ctx, String gameCode, String preferredUrl, String spareUrl, String type) {
		// Every type is kept under the one key "invite", so a later call replaces the config of an
		// earlier type.
		String path = gameCode + "/invite_" + type + ".json";
		run(ctx, "invite", new EfunInviteConfigCmd(preferredUrl + path, spareUrl + path), cb);
	}

	public static void initPlatformDynamicUrl(final Context ctx, final String versionFileUrlCdn, final String versionFileUrlServer,
			final String contentFileUrlCdn, final String contentFileUrlServer, EfunCommandCallBack cb) {
		// Keeps the content and its version together itself, hence no key for run.
		run(ctx, null, new EfunCommand() {
			private static final long serialVersionUID = 1L;
			private String response;

			@Override
			public void execute() {
				// The version file is plain text, not JSON, so it is read without
				// efunTransformToJSONStr.
				String version = HttpRequest.get(versionFileUrlCdn);
				if (EfunStringUtil.isEmpty(version)) {
					version = HttpRequest.get(versionFileUrlServer);
				}
				// Fetches when no version was read, nothing is kept, or the trimmed version
				// differs; otherwise response stays null and the kept content remains.
				if (EfunStringUtil.isEmpty(version) || kept(ctx, "platform") == null
						|| !version.trim().equals(EfunDatabase.getSimpleString(ctx, FILE, "platformVersion"))) {
					response = fetch(contentFileUrlCdn, contentFileUrlServer);
					if (response != null) {
						// Saved on the pool thread so that content and version are written
						// together; run is given no key.
						EfunDatabase.saveSimpleInfo(ctx, FILE, "platform", response);
						// An unread version is kept as "", which no version read later equals, so
						// the next call fetches again.
						EfunDatabase.saveSimpleInfo(ctx, FILE, "platformVersion", version == null ? "" : version.trim());
					}
				}
			}

			@Override
			public String getResponse() {
				// Also null when the kept content was already current, so null here does not only
				// mean failure.
				return response;
			}
		}, cb);
	}

	/** The kept URL config, or null. */
	public static UrlBean getUrlBean(Context ctx) {
		JSONObject json = kept(ctx, "url");
		return json == null ? null : new UrlBean(json);
	}

	/** The kept game notice config, or null. */
	public static GameNoticeConfigBean getGameNoticeConfigBean(Context ctx) {
		JSONObject json = kept(ctx, "notice");
		return json == null ? null : new GameNoticeConfigBean(json);
	}

	/** The kept invite config, or null. */
	public static InviteConfigBean getInviteConfigBean(Context ctx) {
		JSONObject json = kept(ctx, "invite");
		return json == null ? null : new InviteConfigBean(json);
	}

	/** The URL config's field key, or defaultValue when it has none. */
	public static String getDynamicUrl(Context ctx, String key, String defaultValue) {
		JSONObject json = kept(ctx, "url");
		// A missing field reads as "", so an empty value also falls back to defaultValue.
		String value = json == null ? "" : json.optString(key);
		return value.isEmpty() ? defaultValue : value;
	}

	/** For each key the kept platform URL, or the default at the same index (which may be null). */
	public static String[] getPlatformDynamicUrls(Context ctx, String[] keys, String[] defaults) {
		JSONObject json = kept(ctx, "platform");
		// defaults must be at least as long as keys.
		String[] urls = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			String value = json == null ? "" : json.optString(keys[i]);
			urls[i] = value.isEmpty() ? defaults[i] : value;
		}
		return urls;
	}

	/** Runs cmd; on the main thread keeps its response under key (if any) when it has one, then calls cb. */
	private static void run(final Context ctx, final String key, EfunCommand cmd, final EfunCommandCallBack cb) {
		cmd.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				// A null response leaves the earlier kept copy in place, so the getters still
				// answer after a failed fetch.
				if (key != null && command.getResponse() != null) {
					// Saved on the main thread before cb runs, so cb can already read the new
					// value through the getters.
					EfunDatabase.saveSimpleInfo(ctx, FILE, key, command.getResponse());
				}
				if (cb != null) {
					cb.cmdCallBack(command);
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(ctx, cmd);
	}

	/** The JSON object text from url, else from spareUrl; null when neither gives one. */
	private static String fetch(String url, String spareUrl) {
		String json = EfunJSONUtil.efunTransformToJSONStr(HttpRequest.get(url));
		// The spare address is also tried when the preferred one answers with something that is
		// not a JSON object.
		return json != null ? json : EfunJSONUtil.efunTransformToJSONStr(HttpRequest.get(spareUrl));
	}

	private static JSONObject kept(Context ctx, String key) {
		String text = EfunDatabase.getSimpleString(ctx, FILE, key);
		try {
			// Nothing kept, or kept text that does not parse as an object, reads as null.
			return text.isEmpty() ? null : new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
