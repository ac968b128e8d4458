/*
 * Parses a login JSON reply into LoginParameters, stores and reads back login-related values in
 * "Efun.db" under fixed keys through EfunDatabase, and picks which login screen to open. Account
 * names and passwords pass through EfunCipher on the way in and out, and checkNull turns a null
 * cipher result into an empty string. Several methods share this stored state. selectLoginActivity
 * reads the login type and the stored account pair, and it writes the operation type.
 * sendLaunchStatistic later reads that operation type and compares against the same account pair.
 */
package com.talnora.tc.util.res.drawable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.tc.command.LaunchStatisticCmd;
import com.talnora.tc.ui.AutoLoginActivity;
import com.talnora.tc.ui.PageContainer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * demo 帮助类
 * 这里有对于Login登录提供方法回调所需要用到的参数的转换实现方法
 * 这里有获取和保存最后一次登录的用户名和密码的方法
 */
public class EfunUiHelper {

	/**
	 * Status codes for the YuRe feature: verified is 1 and unverified is 2, so the numbers do not
	 * follow the order of declaration.
	 */
	public static final int YURE_UNKNOW = 0;
	public static final int YURE_UNVERIFIED = 2;
	public static final int YURE_VERIFIED = 1;
	
	/**
	 * 获得JSONObject后，通过解析各个字段，获得和封装成一个LoginParameter对象
	 * @param jsonStr 信息字符串
	 * @param type 记录字符串内容为 json or 非json格式
	 * @return LoginParameters 转换后的参数
	 */
	public static LoginParameters StrToLoginParameters(String jsonStr, Object... type){
		// Stays null, and is returned as null, for a null or empty input, for a non-null first
		// extra argument, or when the text is not valid JSON.
		LoginParameters parameters = null;
		String type2 = null;
		if (jsonStr!=null && !"".equals(jsonStr)) {
			if (type.length>0) {
				// The first extra argument must be a String or null, or this cast throws
				// ClassCastException.
				type2 = (String) type[0];
			}
			if (null==type2) {
				try {
					/*
					 * 这里解析SDK中提供的登录返回值信息
					 */
					JSONObject jsonObject = new JSONObject(jsonStr);
					// Created only after the JSONObject constructor succeeds, so a parse failure
					// leaves parameters null.
					parameters = new LoginParameters();
					String code 		= jsonObject.optString("code", "");
					String message 		= jsonObject.optString("message", "");
					String sign 	= jsonObject.optString("sign", "");
					String timeStampStr = jsonObject.optString("timestamp", "");
					String userIdStr    = jsonObject.optString("userid", "");
					
					// A missing or empty field becomes null. For example,
					// {"code":"1000","timestamp":"12345"} gives code "1000", message null,
					// timestamp 12345L and userId null.
					parameters.setCode("".equals(code)?null:code);
					parameters.setMessage("".equals(message)?null:message);
					parameters.setSign("".equals(sign)?null:sign);
					// A non-numeric timestamp or userid throws NumberFormatException, which the
					// JSONException catch below does not handle.
					parameters.setTimestamp("".equals(timeStampStr)?null:Long.parseLong(timeStampStr));
					parameters.setUserId("".equals(userIdStr)?null:Long.parseLong(userIdStr));
					
					EfunLogUtil.logI("code: " + code + "    message:" + message);
				} catch (JSONException e) {
					/*
					 * 收到的字符串无法转换为有效的 JSONObject 对象；
					 */
					EfunLogUtil.logI("jsonObject exception");
					e.printStackTrace();
				}
			}
		}
		return parameters;
	}
	
	//保存 渠道号
	public static void saveChannel(Context context, String channel){
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "CHANNEL_KEY", channel);
	}
	//获取 渠道号
	public static String getChannel(Context context){
		return EfunDatabase.getSimpleString(context, "Efun.db","CHANNEL_KEY");
	}
	
	/**
	 * 该方法传入的应为加密前的账号密码
	 * @param mContext
	 * @param userName
	 * @param password
	 */
	public static void saveAccountInfo(Context mContext,String userName,String password){
		EfunLogUtil.logI("saveAccountInfo before encrypt --> userName : "+userName);
		// The values are encrypted before storage, so callers pass plain text. A null result from
		// encryption is stored as "".
		String userName_encode = EfunCipher.encryptEfunData(userName);
		String password_encode = EfunCipher.encryptEfunData(password);
		
		userName_encode = checkNull(userName_encode);
		password_encode = checkNull(password_encode);
		
		EfunLogUtil.logI("saveAccountInfo after encrypt --> userName : "+userName_encode);
		EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "LOGIN_USERNAME", userName_encode);
		EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "LOGIN_PASSWORD", password_encode);
	}
	
	/**
	 * 取得账号密码存储在本地的数据，这里获取到的应为解密后的账号密码
	 * @param context
	 * @return
	 */
	public static String[] getAccountInfo(Context context){
		// Reads the same two keys that saveAccountInfo writes.
		String userName_encry = EfunDatabase.getSimpleString(context, "Efun.db", "LOGIN_USERNAME");
		String password_encry = EfunDatabase.getSimpleString(context, "Efun.db", "LOGIN_PASSWORD");
		EfunLogUtil.logI("getAccountInfo before decrypt --> userName : "+userName_encry);
		// Always returns two elements, name then password, and an empty string takes the place of
		// any value that decrypts to null.
		String[] accountInfo = {checkNull(EfunCipher.decryptEfunData(userName_encry)),checkNull(EfunCipher.decryptEfunData(password_encry))};
		EfunLogUtil.logI("getAccountInfo after decrypt --> userName : "+accountInfo[0]);
		return accountInfo;
	}
	
	/**
	 * 该方法传入的应为加密前的用户名
	 * @param context
	 * @param userName
	 */
	public static void saveUserName(Context context,String userName){
		EfunLogUtil.logI("saveUserName before encrypt --> "+userName);
		String userName_encode = EfunCipher.encryptEfunData(userName);
		userName_encode = checkNull(userName_encode);
		EfunLogUtil.logI("saveUserName after encrypt --> "+userName_encode);
		// Uses its own key, separate from LOGIN_USERNAME, so it does not overwrite the pair kept
		// by saveAccountInfo.
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EUFN_USER_NAME", userName_encode);
	}
	
	/**
	 * 取得用户名存储在本地的数据，这里获取到的应为解密后的用户
	 * @param context
	 * @return
	 */
	public static String takeUserName(Context context){
		String encryptedUserName=EfunDatabase.getSimpleString(context, "Efun.db", "EUFN_USER_NAME");
		EfunLogUtil.logI("takeUserName before decrypt --> "+encryptedUserName);
		String userName = checkNull(EfunCipher.decryptEfunData(encryptedUserName));
		EfunLogUtil.logI("takeUserName after decrypt --> "+userName);
		return userName;
	}
	 
	/**
	 * 保存从哪个页面登录   APP引入  还是CP引入
	 * @param context
	 * @param bindStartType    APP？CP引入
	 */
	public static void saveBindStartType(Context context,String bindStartType){
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EUFN_BIND_START_TYPE", bindStartType);
	}
	
	/**
	 * 获取从哪个页面登录   APP引入  还是CP引入
	 * @param context
	 * @return   APP？CP引入
	 */
	public static String getBindStartType(Context context){
		return EfunDatabase.getSimpleString(context, "Efun.db","EUFN_BIND_START_TYPE");
	}
	
	
	/**
	 * 保存  登录类型
	 * @param context
	 * @param loginType
	 */
	public static void saveLoginType(Context context,String loginType){
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EUFN_LOGIN_TYPE", loginType);
	}
	
	/**
	 * 获取  登录类型
	 * @param context
	 * @return
	 */
	public static String getLoginType(Context context){
		return EfunDatabase.getSimpleString(context, "Efun.db","EUFN_LOGIN_TYPE");
	}
	
	
	/**
	 * 保存  返回  sign
	 * @param context
	 * @param sign     
	 */
	public static void saveLoginSign(Context context,String sign){
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EUFN_LOGIN_SIGN", sign);
	}
	
	/**
	 * 获取  返回  sign
	 * @param context
	 * @return      
	 */
	public static String getLoginSign(Context context){
		return EfunDatabase.getSimpleString(context, "Efun.db","EUFN_LOGIN_SIGN");
	}
	
	
	/**
	 * 保存  返回  timestamp
	 * @param context
	 * @param timestamp
	 */
	public static void saveLoginTimeStamp(Context context,String timestamp){
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "EUFN_LOGIN_TIMESTAMP", timestamp);
	}
	
	/**
	 * 获取  返回  timestamp
	 * @param context
	 * @return
	 */
	public static String getLoginTimeStamp(Context context){
		return EfunDatabase.getSimpleString(context, "Efun.db","EUFN_LOGIN_TIMESTAMP");
	}
	

	
	//取登录次数
	public static int getMacLoginTimes(Context context){
		// Integer counter kept under MAC_LOGIN_COUNT and written by setMacLoginTimes.
		return EfunDatabase.getSimpleInteger(context, "Efun.db", "MAC_LOGIN_COUNT");
	}
	//设置登录次数
	public static void setMacLoginTimes(Context context,int count){
		EfunDatabase.saveSimpleInteger(context, "Efun.db", "MAC_LOGIN_COUNT", count);
	}
	
	//保存 YuRe 开关
	public static void saveYuReOpen(Context context , boolean isOpen){
		EfunDatabase.saveSimpleInfo(context, "Efun.db","EUFN_YURE" , isOpen);
	}
	
	public static boolean getYuReOpen(Context context ){
		return EfunDatabase.getSimpleBoolean(context , "Efun.db", "EUFN_YURE");
	}
	
	//保存激活码
	public static void saveActivationCode(Context context , int code){
		EfunDatabase.saveSimpleInteger(context , "Efun.db", "ACTIVATION_CODE", code);
	}
	
	public static int getActivationCode(Context context ){
		return EfunDatabase.getSimpleInteger(context , "Efun.db", "ACTIVATION_CODE");
	}
	
	//保存操作类型（APP/SDK 引入登录）
		public static void saveOperationType(Context context,String OperationType){
			EfunDatabase.saveSimpleInfo(context, "Efun.db", "OPERATIONTYPE", OperationType);
		}
		
		public static String getOperationType(Context context){
			return EfunDatabase.getSimpleString(context, "Efun.db","OPERATIONTYPE");
		}
		//判断（APP/SDK）登录  -> 发送（APP/SDK）引入登录的统计
		public static void sendLaunchStatistic(Context mContext,String userId,String userName,String password){
			// Calls equals on the stored operation type, so one must be saved first.
			// selectLoginActivity saves it on every path except the "mac" one.
			if (getOperationType(mContext).equals("loginFromAPP")) {
				String type = "";
				// Credentials that match the stored decrypted pair count as an APP-started login,
				// and any others count as an SDK login. userName and password must not be null.
				if(userName.equals(getAccountInfo(mContext)[0]) && password.equals(getAccountInfo(mContext)[1])){
					type = "loginFromAPP";
				}else{
					type = "loginFromSDK";
				}
				EfunLogUtil.logI("loginType --->"+type);
				LaunchStatisticCmd statisticCmd = new LaunchStatisticCmd(mContext, userId, type);
				statisticCmd.setCallback(new EfunCommandCallBack() {
					
					@Override
					public void cmdCallBack(EfunCommand result) {
						EfunLogUtil.logI("sendLaunchStatistic result ---> " +result.getResponse() );
					}
				});
				// Runs asynchronously, and the callback only logs the response, so this method
				// returns before the statistic is sent.
				EfunCommandExecute.getInstance().asynExecute(mContext, statisticCmd);
			}
		}
		
		//如果先前没有登录，则进入登录界面，登陆一次以上则进入自动登录界面
		public static void selectLoginActivity(Context context){
			// An empty login type means no recorded login. The stored account pair, which
			// StartGameConnection may have filled from the platform service, then decides between
			// the normal login page and auto login.
			if (TextUtils.isEmpty(getLoginType(context))) {
				String savedUserName=EfunUiHelper.getAccountInfo(context)[0];
				String savedPassword=EfunUiHelper.getAccountInfo(context)[1];
				EfunLogUtil.logI("獲取平台賬號 ---》 "+savedUserName);
				if (TextUtils.isEmpty(savedUserName) || TextUtils.isEmpty(savedPassword)) {
					EfunLogUtil.logD("未登陆过，进入一般登陆界面");
					saveOperationType(context, "loginFromSDK");
					Intent it = new Intent(context.getApplicationContext(),PageContainer.class);
					context.startActivity(it);
					return;
				}else{
					EfunLogUtil.logD("未登陆过，且获取到平台账号密码，自动登陆");
			        // Records an "efun" login type and then falls through to open
			        // AutoLoginActivity below.
			        saveLoginType(context, "efun");
			        saveOperationType(context, "loginFromAPP");
				}
			}else {
				// A "mac" login opens PageContainer directly and leaves the stored operation type
				// unchanged.
				if ("mac".equals(getLoginType(context))) {
					EfunLogUtil.logD("免注册登陆，直接进入首页，不进入自动登陆页");
					Intent it = new Intent(context.getApplicationContext(),PageContainer.class);
					context.startActivity(it);
					return;
				}
				saveOperationType(context, "loginFromSDK");
				EfunLogUtil.logD("登陆过，进入自动登陆界面");
			}
			// Reached in two cases: stored credentials with no login type, or any recorded login
			// type other than "mac".
			Intent i = new Intent(context.getApplicationContext(),AutoLoginActivity.class);
			context.startActivity(i);
		}
		
		public static String checkNull(String str){
			// Maps null to "" and leaves any other value unchanged.
			return str==null?"":str;
		}
	
		//判断是否存在可处理该 action 的 Activity，存在返回true，否则返回false
	    public static boolean isIntentAvailable(Context context, String action) {
		    final PackageManager packageManager = context.getPackageManager();
		    final Intent intent = new Intent(action);
		    List<ResolveInfo> resolveInfo =
		    packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
		    if (resolveInfo.size() > 0) {
		        return true;
		    }
		    return false;
	    }
	    
	    //控制是否显示登出
	    public static boolean isShowLogout(Context context){
	    	// Reads the string resource named IS_SHOW_LOGOUT. Only the exact, case-sensitive value
	    	// "true" returns true.
	    	if (EfunResourceUtil.findStringByName(context, "IS_SHOW_LOGOUT").equals("true")) {
				return true;
			}else{
				return false;
			}
	    }
}
