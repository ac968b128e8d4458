/*
 * Starts the platform for a game session in three chained steps. It first maps service keys to
 * base URLs read from string resources and hands them to UrlUtils.initUrl. Only inside that call's
 * completion callback does it build a floating-window request from floatMap and a member-info
 * request from userMap. One RequestProxy sends the floating request, and only when its data code
 * is "1" does it send the member request through that same proxy. When the member code is "1000",
 * the user is saved in the GameToPlatformParamsSaveUtil singleton and platform configs are loaded.
 * Every outcome ends in a call to the OnCompleteListener1 stored in userMap.
 */
package com.sydelin.platform.entrance;

import android.content.Context;
import android.util.Log;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.entrance.impl.OnCompleteListener;
import com.sydelin.platform.entrance.impl.OnCompleteListener1;
import com.sydelin.platform.floate.window.bean.FloatItemBean;
import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.FloatingRequest;
import com.sydelin.platform.http.request.MemberInfoRequest;
import com.sydelin.platform.http.response.FloatingResponse;
import com.sydelin.platform.http.response.MemberInfoResponse;
import com.sydelin.platform.http.task.Commend;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.support.account.bean.User;
import com.sydelin.platform.support.utils.ConfigInfoUtils;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;
import com.sydelin.platform.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PlatformControlApi{
	
	/**
	 * All three maps must be non-null. userMap must hold String values and an OnCompleteListener1
	 * under the key "listener", because every value is cast on read. If the listener entry is
	 * missing, the cast yields null and the later obeyed calls throw NullPointerException.
	 */
	protected static void start(final Context context,final HashMap<String, String> floatMap,final  HashMap<String,Object> userMap, final HashMap<String,String> payMap){
		//初始化 url 和cdn 配置
		final String area=payMap.get("area");
        // The keys are resource strings, not literals, so two resources that resolve to the same
        // text would leave only the later URL in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_platform"), EfunResourceUtil.findStringByName(context, "efun_pd_url_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_web"), EfunResourceUtil.findStringByName(context, "efun_pd_url_web_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_game"), EfunResourceUtil.findStringByName(context, "efun_pd_url_game_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_pay"), EfunResourceUtil.findStringByName(context, "efun_pd_url_pay_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_img_upload"), EfunResourceUtil.findStringByName(context, "efun_pd_url_img_upload_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_fb"), EfunResourceUtil.findStringByName(context, "efun_pd_url_fb_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_activity"), EfunResourceUtil.findStringByName(context, "efun_pd_url_activity_base"));
        map.put(EfunResourceUtil.findStringByName(context, "efun_pd_key_platform_config"), EfunResourceUtil.findStringByName(context, "efun_pd_url_platform_config_base"));

        // Both CDN bases read the same resource name, so initUrl receives the same value in both
        // arguments.
        String urlCdnBase = EfunResourceUtil.findStringByName(context,	"efun_pd_sdk_cdn_download_base");
        String testCdnBase = EfunResourceUtil.findStringByName(context,	"efun_pd_sdk_cdn_download_base");
		final String pf_type_str="";
		 String mCode = payMap.get("gameCode");
		 // Nothing after this line runs until initUrl calls obeyed, so neither request is sent
		 // before the URLs are set up.
		 UrlUtils.initUrl(context,urlCdnBase,testCdnBase,pf_type_str,mCode,map, new OnCompleteListener() {
			
			@Override
			public void obeyed() {
				final String payCode = EfunResourceUtil.findStringByName(context, "efun_pd_store_key");			
								
				final String gameCode = payMap.get("gameCode");
		   		final String serverCode= payMap.get("serverCode");
		    	final String roleLevel= payMap.get("efunLevel");
		   		final String roleId= payMap.get("roleId");
		   		final String orderNo =payMap.get("creditId");
		   		final String userId =payMap.get("uid");
		   		final String account =payMap.get("userName");
		   		final String pay_fromType = payMap.get("fromType");
		   		final String pay_payFrom = payMap.get("payFrom");
		   		final String payType = payMap.get("payType");
		   		final String payTime = payMap.get("time");
		    	String payRemark = payMap.get("remark");
		    	final String payLanguage = payMap.get("language");
		    	final String simOperator = payMap.get("simOperator");
		    	final String phoneNumber = payMap.get("phoneNumber");
		    	final String phoneModel = payMap.get("phoneModel");
		    	
		    	StringBuilder verifyStringBuilder=new StringBuilder();
		    	// The order is fixed: game code, server, level, order number, uid, payFrom, time,
		    	// then the store key. A missing map entry is appended by StringBuilder as the text
		    	// "null", so with no "time" entry the string contains "...null" followed by the
		    	// store key.
		    	verifyStringBuilder.append(gameCode).append(serverCode).append(roleLevel).append(orderNo).append(userId).append(pay_payFrom).append(payTime).append(payCode);
		    	String verifyString=verifyStringBuilder.toString();
		    	final String verify=EfunStringUtil.toMd5(verifyString, true);

				final String gameCode_float = floatMap.get("gameCode");
				final String flag_float = floatMap.get("flag");
				final String versionCode_float = floatMap.get("versionCode");
				final String plateFormOnline_float = floatMap.get("plateFormOnline");
				final String payFrom_float = floatMap.get("payFrom");
				final String roleLevel_float = floatMap.get("efunLevel");//角色等级
				final String netFlag_float = floatMap.get("netFlag");
				final String isNew_float = floatMap.get("isNew");
				final String uid_float = floatMap.get("uid");
				final String packageVersion_float = floatMap.get("packageVersion");
				final String language_float = floatMap.get("language");
				final String sign_float = floatMap.get("sign");
				final String timestamp_float = floatMap.get("timestamp");

				// The constructor arguments are positional and follow this order of floatMap
				// reads; swapping two changes which field each value fills.
				final FloatingRequest floatingRequest = new FloatingRequest(context, gameCode_float, flag_float,
						versionCode_float, plateFormOnline_float, payFrom_float, roleLevel_float, netFlag_float, isNew_float,
						uid_float, packageVersion_float, language_float, sign_float, timestamp_float);


				//初始化玩家信息

				final  String platform = (String) userMap.get("platform");
				// Each cast to String throws ClassCastException if userMap holds another type
				// under that key.
				final String fromType = (String) userMap.get("fromType");
				final String gameCode_userInfo = (String) userMap.get("gameCode");
				final String sign_userInfo = (String) userMap.get("sign");
				final String timestamp_userInfo = (String) userMap.get("timestamp");
				final String uid_userInfo = (String) userMap.get("uid");
				final String language_userInfo = (String) userMap.get("language");
				final String loginType = (String) userMap.get("loginType");
				final String serverCode_userInfo = (String) userMap.get("serverCode");
				final String roleId_userInfo = (String) userMap.get("roleId");
				// This listener is called from the member-info step, or with false and no buttons
				// if the floating request fails or returns a code other than "1".
				final OnCompleteListener1 listener =(OnCompleteListener1) userMap.get("listener");
				final RequestProxy proxy=new RequestProxy(context);
				// The member request is built now but sent only after the floating response
				// succeeds.
				final MemberInfoRequest memberInfoRequest = new MemberInfoRequest(context, uid_userInfo,sign_userInfo,timestamp_userInfo,
						gameCode_userInfo,serverCode_userInfo,roleId_userInfo,loginType,fromType,"H","efun");

				//发起浮点请求 成功后发起会员信息请求
				floatingRequest.setReqType(Request.REQ_FLOAT_CONTROL);
				// The request type must be set before the bean goes to the proxy, because the same
				// proxy is later given the member request.
				proxy.setRequestBean(floatingRequest);
				proxy.execute(new CommendCallBack() {
					@Override
					public void cmdCallBack(Commend command) {
						ResponseProxy response = command.getResponse();
						// A null response, null data, or a code other than "1" falls through to
						// the false call with no buttons.
						if (response != null) {
							FloatingResponse bean = (FloatingResponse) response.getBaseResponseBean();
							if (bean.getData() != null) {
								EfunLogUtil.logI("platform","message:" + bean.getData().getMessage() );
								if (bean.getData().getCode().equals("1")) {
									// The buttons are captured here so they reach the listener
									// whether the member step succeeds or not.
									final ArrayList<FloatItemBean> mbuttons = bean.getData().getButtons();
									memberInfoRequest.setReqType(Request.REQ_MEMBER);
									// Reusing the proxy replaces the floating bean; the outer
									// response was already read above.
									proxy.setRequestBean(memberInfoRequest);
									proxy.execute(new CommendCallBack() {
										@Override
										public void cmdCallBack(Commend command) {
											ResponseProxy response =command.getResponse();
											if(response!=null){
												MemberInfoResponse memberResponse = (MemberInfoResponse) response.getBaseResponseBean();
												User user = memberResponse.getData();
												// Checking user for null before getCode avoids a
												// NullPointerException. A null user or any code
												// other than "1000" falls through to the false call,
												// which still passes the buttons.
												if (user != null && user.getCode().equals("1000")) {
													// The user is stored in the shared singleton before
													// configs load and before the listener is told true.
													GameToPlatformParamsSaveUtil.getInstanse().setUser(user);
													Log.e("platform","=======加载配置");
												 	ConfigInfoUtils.initPlatformConfigs(context);
													listener.obeyed(true,user,mbuttons);
													// Returning here stops the false call below from
													// also firing.
													return ;
												}
											}
											// A null member response also reports false.
											listener.obeyed(false,null,mbuttons);
										}
									});
									// This return stops the outer false call; the member outcome
									// arrives later through the inner callback instead.
									return;
								}
							}
						}
						listener.obeyed(false,null,null);
					}
				});
			}
		});
	}
}
