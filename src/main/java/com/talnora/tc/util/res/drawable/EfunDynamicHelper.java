/*
 * Reads server-configured addresses from the UrlBean cached by EfunDynamicUrl and hands each one
 * out as a string, and starts the background requests that fill that cache and set the activation
 * state. checkDynamicUrl queues three jobs: the address fetch, the notice-config fetch and a
 * third-party login-ways query. The address-fetch callback decides whether to run an activation
 * check and stores its verdict through EfunUiHelper. getNoticeUrl later reads the cached notice
 * config to choose a notice address. The login-ways query reads the game addresses right after
 * initDynamicUrl returns, not inside its callback, so it uses whatever bean is cached at that
 * moment.
 */
package com.talnora.tc.util.res.drawable;

import android.content.Context;

import com.talnora.core.beans.GameNoticeConfigBean;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.tc.command.EfunCheckActivationCmd;
import com.talnora.tc.command.EfunCheckThirdLoginCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态接口配置获取帮助类
 */

public class EfunDynamicHelper {


	/**
	 * Every getter fetches the bean again instead of holding a copy, so it sees whatever
	 * EfunDynamicUrl currently stores; a null bean is treated as no configuration.
	 */
	private static UrlBean getUrlBean(Context con) {
		return EfunDynamicUrl.getUrlBean(con);
	}
	/**
	 * Each address getter follows one pattern: it returns the bean field only when a bean exists
	 * and the field is not empty by EfunStringUtil.isEmpty, and otherwise returns "". Callers
	 * therefore test for "" to detect a missing address.
	 */
	public static String getEfunAdsPreferredUrl(Context con) {
		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunAdsPreferredUrl())) {
			EfunLogUtil.logD("AdsPreferredUrl : " + bean.getEfunAdsPreferredUrl());
			return bean.getEfunAdsPreferredUrl();
		}
		return "";
	}
	public static String getEfunAdsSpareUrl(Context con) {
		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunAdsSpareUrl())) {
			EfunLogUtil.logD("getEfunAdsSpareUrl : " + bean.getEfunAdsSpareUrl());
			return bean.getEfunAdsSpareUrl();
		}
		return "";
	}
	/**
	 * 获取首选FB地址
	 */
	public static String getEfunFbPreferredUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunFbPreferredUrl())) {
			EfunLogUtil.logD("getEfunFbPreferredUrl : " + bean.getEfunFbPreferredUrl());
			return bean.getEfunFbPreferredUrl();
		}
		return "";
	}
	public static String getEfunFbSpareUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunFbSpareUrl())) {
			EfunLogUtil.logD("getEfunFbSpareUrl : " + bean.getEfunFbSpareUrl());
			return bean.getEfunFbSpareUrl();
		}
		return "";
	}
	/**
	 * 获取首选游戏Url
	 */
	public static String getEfunGamePreferredUrl(Context con) {
		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunGamePreferredUrl())) {
			EfunLogUtil.logD("getEfunGamePreferredUrl : " + bean.getEfunGamePreferredUrl());
			return bean.getEfunGamePreferredUrl();
		}
		return "";
	}
	/**
	 * 获取预备游戏Url
	 */
	public static String getEfunGameSpareUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunGameSpareUrl())) {
			EfunLogUtil.logD("getEfunGameSpareUrl : " + bean.getEfunGameSpareUrl());
			return bean.getEfunGameSpareUrl();
		}
		return "";
	}
	public static String getEfunLoginPreferredUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunLoginPreferredUrl())) {
			EfunLogUtil.logD("getEfunLoginPreferredUrl : " + bean.getEfunLoginPreferredUrl());
			return bean.getEfunLoginPreferredUrl();
		}
		return "";
	}
	public static String getEfunLoginSpareUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunLoginSpareUrl())) {
			EfunLogUtil.logD("getEfunLoginSpareUrl : " + bean.getEfunLoginSpareUrl());
			return bean.getEfunLoginSpareUrl();
		}
		return "";
	}
	public static String getEfunPayPreferredUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunPayPreferredUrl())) {
			EfunLogUtil.logD("getEfunPayPreferredUrl : " + bean.getEfunPayPreferredUrl());
			return bean.getEfunPayPreferredUrl();
		}
		return "";
	}
	public static String getEfunPaySpareUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunPaySpareUrl())) {
			EfunLogUtil.logD("getEfunPaySpareUrl : " + bean.getEfunPaySpareUrl());
			return bean.getEfunPaySpareUrl();
		}
		return "";
	}
	public static String getEfunPlatformPreferredUrl(Context con) {

		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunPlatformPreferredUrl())) {
			EfunLogUtil.logD("getEfunPlatformPreferredUrl : " + bean.getEfunPlatformPreferredUrl());
			return bean.getEfunPlatformPreferredUrl();
		}
		return "";
	}
	public static String getEfunQuestionPreferredUrl(Context con) {
		UrlBean bean = getUrlBean(con);
		if (bean != null && !EfunStringUtil.isEmpty(bean.getEfunQuestionPreferredUrl())) {
			EfunLogUtil.logD("getEfunQuestionPreferredUrl : " + bean.getEfunQuestionPreferredUrl());
			return bean.getEfunQuestionPreferredUrl();
		}
		return "";
	}
	public static String getEfunPlatFormQuestionPreferredUrl(Context con) {
		// This key is looked up by name through EfunDynamicUrl with "" as the default, not read
		// from the UrlBean, so it needs no bean null check.
		String platFormQuestionPreferredUrl = EfunDynamicUrl.getDynamicUrl(con, "PlatFormQuestionPreferredUrl", "");
		EfunLogUtil.logD("getEfunPlatFormQuestionPreferredUrl--> " + platFormQuestionPreferredUrl);
		return platFormQuestionPreferredUrl;
	}
	
	
	// 获取使用条款地址
	public static String getEfunUsetermsUrl(Context con) {
		String useterms = EfunDynamicUrl.getDynamicUrl(con, "useterms", "");
		EfunLogUtil.logD("getEfunUsetermsUrl--> " + useterms);
		return useterms;
	}
	
	// 获取隐私条约地址
	public static String getEfunPrivacypolicyUrl(Context con) {
		String privacypolicy = EfunDynamicUrl.getDynamicUrl(con, "privacypolicy", "");
		EfunLogUtil.logD("getEfunPrivacypolicyUrl-->" + privacypolicy);
		return privacypolicy;
	}

	/**
	 * All three requests are only queued here; results arrive later in callbacks, so callers
	 * cannot rely on the cache or activation state being updated when this returns.
	 */
	public static void checkDynamicUrl(final Context context) {
		// 配置环境基本参数
		EfunDynamicUrl.initDynamicUrl(context, 
			EfunResConfiguration.getGameCode(context), 
			EfunResourceUtil.findStringByName(context, "efunDynamicPreUrl"),
			EfunResourceUtil.findStringByName(context, "efunDynamicSpaUrl"),
			new EfunCommandCallBack(){
				@Override
				public void cmdCallBack(EfunCommand cmd) {
					// The callback assumes the command handed back is the EfunDynamicUrlCmd
					// started by initDynamicUrl; a null result means the fetch failed.
					UrlBean bean = ((EfunDynamicUrlCmd)cmd).getResult();
					if (bean != null) {
						// 获取成功，链接配置
						EfunLogUtil.logI("urlbean : " + bean.toString());
						// A check runs only when the switch is on and no verdict is stored yet
						// (YURE_UNKNOW), so a saved VERIFIED or UNVERIFIED is not queried again.
						if (bean.isQxdlSwitch() && EfunUiHelper.getActivationCode(context) == EfunUiHelper.YURE_UNKNOW) {
							EfunCheckActivationCmd checkActivationCmd = new EfunCheckActivationCmd(context);
							// The login addresses come from the freshly fetched bean, not from
							// local resources.
							checkActivationCmd.setPreferedUrl(bean.getEfunLoginPreferredUrl());
							checkActivationCmd.setSpareUrl(bean.getEfunLoginSpareUrl());
							checkActivationCmd.setCallback(new EfunCommandCallBack(){
								@Override
								public void cmdCallBack(EfunCommand cmd) {
									if(cmd != null){
										String res = cmd.getResponse();
										if (!EfunStringUtil.isEmpty(res)){
											EfunLogUtil.logI("yure : " + res);
											try {
												String code = new JSONObject(res).optString("code", "");
												EfunLogUtil.logW("EfunCheckActivationCmd code : " + code);
												// In this branch only "1000" counts as verified;
												// every other code, including "2000", is saved as
												// UNVERIFIED. An empty response or unparsable JSON
												// leaves the stored code unchanged.
												if (code.equals("1000")) {
													EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_VERIFIED);
												} else {
													EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_UNVERIFIED);
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
									}
								}
							});
							EfunCommandExecute.getInstance().asynExecute(context, checkActivationCmd);
						} else if (!bean.isQxdlSwitch()) {
							// Turning the switch off resets the stored verdict to UNKNOW, so
							// turning it back on later triggers a fresh check.
							EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_UNKNOW);
						}
					} else {
						EfunLogUtil.logW("urlbean is null in response");
						// 获取失败，使用默认链接配置
						// 调用登录接口判断激活
						if (EfunUiHelper.getActivationCode(context) == EfunUiHelper.YURE_UNKNOW) {
							EfunCheckActivationCmd checkActivationCmd = new EfunCheckActivationCmd(context);
							checkActivationCmd.setPreferedUrl(EfunResConfiguration.getLoginPreferredUrl(context));
							checkActivationCmd.setSpareUrl(EfunResConfiguration.getLoginSpareUrl(context));
							checkActivationCmd.setCallback(new EfunCommandCallBack(){
								@Override
								public void cmdCallBack(EfunCommand cmd) {
									if(cmd != null){
										String res = cmd.getResponse();
										if (!EfunStringUtil.isEmpty(res)){
											EfunLogUtil.logI("yure : " + res);
											try {
												String code = new JSONObject(res).optString("code", "");
												EfunLogUtil.logW("EfunCheckActivationCmd code : " + code);
												if (code.equals("1000")) {
													EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_VERIFIED);
												} else if (code.equals("2000")) {
													EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_UNKNOW);
												} else {
													EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_UNVERIFIED);
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
									}
								}
							});
							EfunCommandExecute.getInstance().asynExecute(context, checkActivationCmd);
						}
					}
				}
		});
		// 获取系统公告信息
		EfunDynamicUrl.initGameNoticeConfig(new EfunCommandCallBack(){
			// The notice fetch result is ignored here; getNoticeUrl reads the cached
			// GameNoticeConfigBean when it is needed.
			@Override
			public void cmdCallBack(EfunCommand cmd) {
				// do nothing
			}
		}, context, EfunResConfiguration.getGameCode(context),
				EfunResourceUtil.findStringByName(context, "efunDynamicPreUrl"), 
				EfunResourceUtil.findStringByName(context, "efunDynamicSpaUrl"));
		// 读取第三方登录方式
		final String preGameUrl = EfunDynamicHelper.getEfunGamePreferredUrl(context);
		// These may be "" when no bean is cached yet, in which case the command receives empty
		// addresses.
		final String spaGameUrl = EfunDynamicHelper.getEfunGameSpareUrl(context);
		EfunCheckThirdLoginCmd cmd = new EfunCheckThirdLoginCmd(context);
		cmd.setPreferedUrl(preGameUrl);
		cmd.setSpareUrl(spaGameUrl);
		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				if(cmd!=null){
					String result = cmd.getResponse();
					EfunLogUtil.logI("check thirdlogin type: " + result);
					try {
						// The broad catch below also absorbs a null or non-JSON response, leaving
						// the login configuration untouched.
						JSONObject obj = new JSONObject(result);
						EfunLogUtil.logI("check thirdlogin message : " + obj.opt("message"));
						// opt returns the raw JSON value, so this matches only a string "1000"; a
						// numeric 1000 in the response would not match.
						if ("1000".equals(obj.opt("code"))) {
							String loginWays = obj.optString("loginWays"); // 用户所有可用的登入方式
							String buttonControlJson = obj.optString("buttonControlJson");
							// optString yields "" for a missing field, so both helpers can receive
							// empty strings.
							EfunCheckLoginHelper.checkLoginWays(loginWays);
							EfunCheckLoginHelper.checkManagerFunctions(buttonControlJson);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(context, cmd);
  }
	
	private static GameNoticeConfigBean getGameNoticeConfigBean(Context context) {
		 return EfunDynamicUrl.getGameNoticeConfigBean(context);
	}

	/**
	 * 先按公告的各项配置参数判断公告是否开启，开启时再区分Google包与普通包：
	 * 普通包返回 noticeUrl地址，Google包返回 gameUrl地址
	 */
	public static String getNoticeUrl(Context context) {
		// Stays "" when no config is cached or the notice is closed.
		String noticeUrl = "";
		GameNoticeConfigBean bean = getGameNoticeConfigBean(context);
		if (bean != null) {
			// The first element of the stored account info is passed to isOpen as the user name.
			String userName = EfunUiHelper.getAccountInfo(context)[0];
			boolean isNoticeOpen = bean.isOpen(EfunResConfiguration.getAppPlatform(context),
					EfunLocalUtil.getVersionName(context), context.getPackageName(), userName);
			if (isNoticeOpen) {
				// Either of the two Google channel names selects the gameUrl field; any other
				// channel, including null, selects noticeUrl.
				if ("CHANNEL_GOOGLE".equals(EfunUiHelper.getChannel(context)) || 
						"Efun_Google".equals(EfunUiHelper.getChannel(context))) {
					EfunLogUtil.logI("获取Google包公告url");
					noticeUrl = bean.getGameUrl();
				} else {
					EfunLogUtil.logI("获取完整包公告url");
					noticeUrl = bean.getNoticeUrl();
				}
			}else{
				EfunLogUtil.logI("efun notice","公告已關閉");
			}
		}
		EfunLogUtil.logI("efun公告Url--> " + noticeUrl);
		return noticeUrl;
	}
}
