/*
 * Sends a request that binds the current user id to a given third-party id on the invite server,
 * and stores the reply's code and message in mFbBindResponse. The constructor stores the id and
 * then reads an "apps" value from the local "Efun.db" store. execute builds the endpoint, posts
 * the parameters, keeps the raw body in response and parses it. The signature is an MD5 over
 * appkey, uid, the third-party id and timeStamp, so those values must match the ones sent as
 * parameters.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.FbBindResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FbBindCmd extends EfunBaseInviteCmd{
	private static String TAG = "FbBindCmd";

	private static String FB_INVITE_BIND_API = "invite_banding.shtml";

	public FbBindResponse mFbBindResponse;

	String apps = null;
	// 账号绑定需要的参数

	private String fbid = "";

	public FbBindCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback,String fbid) {
		super(_context, _fullFriends, callback);
		init(fbid);
		apps = EfunDatabase.getSimpleString(_context, "Efun.db", "EFUN_APP_BUSINESS_IDS");
	}


	/**
	 * The base init runs first, then the id is stored. Both the thirdid parameter and the
	 * signature read fbid, so it must be set before execute.
	 */
	private void init(String fbid) {
		super.init();
		this.fbid = fbid;
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	public void execute() throws Exception {

		EfunLogUtil.logI(TAG, "FbBindCmd execute");

		// When no url was set, the configured invite URL is used as the base that the API path is
		// appended to.
		if (EfunStringUtil.isEmpty(url))
			url = ConfigUtils.getConfigedInviteUrl(context);
		String site = new StringBuilder(String.valueOf(url)).append(FB_INVITE_BIND_API)
				.toString();
		EfunLogUtil.logI(TAG, "FbBindCmd execute + site:" +site);
		response = HttpRequest.post(site, makeParams());

		EfunLogUtil.logI(TAG, "FbBindCmd execute + response:" +response);

		parseResponse(response);
	}

	/**
	 * 绑定fbid响应结果
	 * @param response
	 */
	private void parseResponse(String response) {

		// A new response object is made on every parse. On an empty body its code and message are
		// never set. On malformed JSON the exception is logged and the object is left as it was.
		mFbBindResponse = new FbBindResponse();
		try {
			if(!TextUtils.isEmpty(response)){
				JSONObject mJsonObject = new JSONObject(response);
				// optString yields an empty string when the key is missing, so callers see ""
				// rather than null.
				mFbBindResponse.setCode(mJsonObject.optString("code"));
				mFbBindResponse.setMessage(mJsonObject.optString("message"));
			}
			
		} catch (JSONException e) {
			EfunLogUtil.logI(TAG, "FbBindCmd parseResponse exception");
			e.printStackTrace();
		}

	}

	/**
	 * params is the shared map inherited from the base class, so these puts overwrite any earlier
	 * values under the same keys.
	 */
	private Map<String, String> makeParams() {
		params.put("gameCode", gamecode);
		params.put("userid", uid);
		params.put("thirdid", fbid);
		params.put("signature", makeSignature());
		params.put("language", language);
		params.put("timestamp", timeStamp);
		params.put("version", "4.0");
		params.put("apps", apps);
		return params;

	}

	/**
	 * The concatenation order appkey, uid, thirdid, timeStamp must match the server's check. Any
	 * reorder changes the hash.
	 */
	private String makeSignature() {
		//md5(appkey+userid+thirdid+timeStamp)
		return EfunStringUtil.toMd5(new StringBuilder(String.valueOf(appkey)).append(uid)
						.append(fbid)
						.append(timeStamp).toString(), false);

	}
}
