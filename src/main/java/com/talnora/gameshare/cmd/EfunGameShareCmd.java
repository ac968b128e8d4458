/*
 * Fetches share entries for an activity and server, then turns the reply into EfunShareEntity
 * objects. The constructor prepares the POST parameters only when the URL and game code are
 * non-empty. On a non-empty reply, execute builds a referer-style query string of game, role and
 * device details. EfunJsonUtil.parseShareJson combines that string with the reply and the invite
 * code. Call setInviteCode before execute for the code to take part, and read the results with
 * getShareEntities afterwards.
 */
package com.talnora.gameshare.cmd;

import android.content.Context;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.gameshare.entity.EfunShareEntity;
import com.talnora.gameshare.utils.EfunJsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 获取游戏邀请分享数据
 * */
public class EfunGameShareCmd extends EfunCommand {
	private static final long serialVersionUID = 1L;
	/**
	 * 游戏代码
	 */
	private String gameCode;
	/**
	 * 服务器代码
	 */
	private String serverCode;
	/**
	 * Stays null until execute parses a non-empty reply; an empty reply or a skipped request
	 * leaves the earlier value in place.
	 */
	List<EfunShareEntity> shareEntities;
	/**
	 * 请求Url
	 */
	private String shareUrl;
	/**
	 * 请求的参数
	 */
	private List<NameValuePair> params;
	/**
	 * 服务器响应数据
	 */
	private String response;

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * userid, roleid and roleLevel are not in the POST body; they appear only in the referer
	 * string built by execute.
	 */
	private String userid;
	private String roleid;
	private String inviteCode;
	private String roleLevel;

	public List<EfunShareEntity> getShareEntities() {
		return shareEntities;
	}

	public void setShareEntities(List<EfunShareEntity> shareEntities) {
		this.shareEntities = shareEntities;
	}

	/**
	 * EfunGameShareCmd 构造函数
	 * 
	 * @param url
	 *            请交互主机地址
	 * @param serverCode
	 *            服务器代码
	 * @param activityCode
	 *            活动代码
	 * @param userid
	 *            用户ID
	 * @param roleid
	 *            角色ID
	 * @param roleLevel
	 *            角色等级
	 */
	public EfunGameShareCmd(Context context, String url, String serverCode,
			String activityCode, String userid, String roleid, String roleLevel) {
		this.context = context;
		this.shareUrl = url;
		this.userid = userid;
		this.serverCode = serverCode;
		this.roleid = roleid;
		this.roleLevel = roleLevel;
		this.gameCode = EfunResConfiguration.getGameCode(context);
		// 判断参数是否有效
		if (EfunStringUtil.isNotEmpty(shareUrl)
				&& EfunStringUtil.isNotEmpty(gameCode)) {
			// Only gameCode, activityCode and serverCode are posted, and the endpoint name is
			// appended directly to the caller's url.
			shareUrl = shareUrl + "cp_multimodeShares.shtml";

			// 构造Post请求参数(Post的形式为name1=value1&name2=value2)
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gameCode", gameCode));
			params.add(new BasicNameValuePair("activityCode", activityCode));
			params.add(new BasicNameValuePair("serverCode", serverCode));

		}
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	public void execute() throws Exception {
		if (params != null) {
			EfunLogUtil.logD("shareUrl:" + shareUrl);
			// 发送Post请求
			response = EfunHttpUtil.efunExecutePostRequest(shareUrl, params);
			if (EfunStringUtil.isEmpty(response))
				return;

			// The game code is read again here, and an empty one throws only after the request has
			// already been sent.
			String platformCode = EfunResConfiguration.getGameCode(context);
			String androidId = EfunLocalUtil.getLocalAndroidId(context) == null ? ""
					: EfunLocalUtil.getLocalAndroidId(context);
			String macAddress = EfunLocalUtil.getLocalMacAddress(context) == null ? ""
					: EfunLocalUtil.getLocalMacAddress(context);
			String imei = EfunLocalUtil.getLocalImeiAddress(context) == null ? ""
					: EfunLocalUtil.getLocalImeiAddress(context);
			String ip = EfunLocalUtil.getLocalIpAddress(context) == null ? ""
					: EfunLocalUtil.getLocalIpAddress(context);
			String androidVersion = EfunLocalUtil.getOsVersion();
			String phoneType = EfunLocalUtil.getDeviceType();
			if (EfunStringUtil.isEmpty(platformCode)) {
				throw new RuntimeException("gameCode is empty or null");
			}

			// 拼上referer
			StringBuilder builder = new StringBuilder();
			// Each pair starts with "&", so the string begins with one; tpid is sent empty and
			// partner is fixed. The activityCode here is the game code plus "share", so "g" gives
			// "gshare", not the activityCode passed to the constructor.
			builder.append("&gameCode=").append(platformCode)
					.append("&serverCode=").append(serverCode)
					.append("&partner=efun").append("&tpid=")
					.append("&userid=").append(userid).append("&roleid=")
					.append(roleid).append("&roleLevel=").append(roleLevel)
					.append("&mac=").append(macAddress).append("&imei=")
					.append(imei).append("&ip=").append(ip)
					.append("&androidid=").append(androidId)
					.append("&osVersion=").append(androidVersion)
					.append("&phoneModel=").append(phoneType)
					.append("&activityCode="+platformCode+"share");

			EfunLogUtil.logD("builder.toString:"+builder.toString());
			// A null or empty invite code goes to the parser as an empty string.
			if (EfunStringUtil.isEmpty(inviteCode)) {
				inviteCode = "";
			}

			shareEntities = EfunJsonUtil.parseShareJson(response,
					builder.toString(), inviteCode);

		}
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

}
