/*
 * Asks the server whether an activity is open for a role. The constructor builds the signed POST
 * parameters only when the URL, game code and app key are all non-empty. Otherwise params stays
 * null, execute sends nothing, and getResponse returns null.
 */
package com.talnora.gameshare.cmd;

import android.content.Context;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EfunGameShareCheckCmd extends EfunCommand {
	private static final long serialVersionUID = 1L;
	/**
	 * 游戏代码
	 */
	private String gameCode;

	/**
	 * 请求Url
	 */
	private String checkShareUrl;

	/**
	 * 请求的参数
	 */
	private List<NameValuePair> params;
	/**
	 * 服务器响应数据
	 */
	private String response;

	/**
	 * EfunGameShareCheckCmd 构造函数
	 * 
	 * @param url
	 *            请交互主机地址
	 * @param activityCode
	 *            活动代码
	 * @param roleid
	 *            角色ID
	 */
	public EfunGameShareCheckCmd(Context context,String url,String activityCode,String roleid) {
		this.checkShareUrl = url;
		this.gameCode = EfunResConfiguration.getGameCode(context);
		final String appkey = EfunResConfiguration.getAppKey(context);
		// Milliseconds since the epoch as a decimal string; the same value is sent as timestamp
		// and fed into the signature.
		final String timeStamp = System.currentTimeMillis()+"";
		// 判断参数是否有效
		if (EfunStringUtil.isNotEmpty(checkShareUrl)
				&& EfunStringUtil.isNotEmpty(gameCode)
				&& EfunStringUtil.isNotEmpty(appkey)) {
			// The endpoint name is appended directly, so the caller's url must already end where a
			// path segment can follow.
			checkShareUrl = checkShareUrl + "fb_checkActivityisOpen.shtml";

			// 构造Post请求参数(Post的形式为name1=value1&name2=value2)
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gameCode", gameCode));
			params.add(new BasicNameValuePair("activityCode", activityCode));
			params.add(new BasicNameValuePair("timestamp", timeStamp));
			EfunLogUtil.logD("activityCode:"+activityCode+"  timeStamp:"+timeStamp+"  gameCode:"+gameCode );
			EfunLogUtil.logD("signature:"+EfunStringUtil.toMd5(appkey + timeStamp
					+ gameCode + activityCode, false));
			// The signature is the MD5 of appkey, timestamp, gameCode and activityCode joined in
			// that order, which differs from the parameter order. For example "k", "123", "g" and
			// "a" hash "k123ga". The app key itself is not sent.
			params.add(new BasicNameValuePair("signature", EfunStringUtil.toMd5(appkey
					+ timeStamp + gameCode + activityCode, false)));
			
			// A null MAC address is sent as an empty string.
			String macAddress = EfunLocalUtil.getLocalMacAddress(context) == null ? "" : EfunLocalUtil
					.getLocalMacAddress(context);
			params.add(new BasicNameValuePair("uniqueCode", macAddress));
			params.add(new BasicNameValuePair("roleid", roleid));
			
		}
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	public void execute() throws Exception {
		if (params != null) {
			EfunLogUtil.logD("checkShareUrl:" + checkShareUrl);
			// 发送Post请求
			response = EfunHttpUtil.efunExecutePostRequest(checkShareUrl, params);
		}
	}

}
