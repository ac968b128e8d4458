/*
 * Asks the login server whether a user has a bound phone and reports one of three states through
 * OnEfunBindPhoneStateCallback. checkBainPhone puts the signed form fields and both endpoint URLs
 * into one map and starts an AsyncTask with it. doInBackground posts to the preferred URL and
 * falls back to the spare one. onPostExecute parses the JSON reply on the main thread and calls
 * the callback that checkBainPhone stored in the static field.
 */
package com.talnora.phone;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 检查是否员绑定手机号
 *
 * EfunCheckBindPhone
 */
public class EfunCheckBindPhone
{

		//	用户绑定手机状态回调
		static OnEfunBindPhoneStateCallback mCallback;
	
	/**
	 * 
	 * 检查手机号绑定接口
	 * checkBainPhone(检查手机号绑定接口)                                                                                                        
	 * @param context
	 * @param userID
	 * @param callback
	 * void
	 */
	public static void checkBainPhone(Context context,String userID,OnEfunBindPhoneStateCallback callback)
	{
		// Kept in a static field because the static nested task reads it in onPostExecute; each
		// call replaces the previous callback.
		mCallback = callback;
		// 用户账号登录
		String preferredUrl = EfunResConfiguration.getLoginPreferredUrl(context);
		String spareUrl     = EfunResConfiguration.getLoginSpareUrl(context);
		
		String urlDirectory = "assist_validateUserMessage.shtml";
		
		String gameCode = EfunResConfiguration.getGameCode(context);
		
		String appkey = EfunResConfiguration.getAppKey( context );
		String timestamp = System.currentTimeMillis()+"";

		// The app key goes into the digest input but is never put in the request map; the order
		// appkey, timestamp, userID, gameCode fixes the digest.
		String signature = appkey+timestamp+userID+gameCode;
		
		signature = EfunStringUtil.toMd5(signature, false);
		Map<String,String> params = new HashMap<String,String>();
		params.put( "gameCode", gameCode );
		params.put( "userId", userID );
		params.put( "timestamp", timestamp );
		params.put( "signature",signature );
		
		// An empty configured base URL becomes an empty string here, which doInBackground treats
		// as absent.
		preferredUrl = checkUrl(preferredUrl, urlDirectory);
		spareUrl = checkUrl(spareUrl, urlDirectory );
		
		// The URLs travel in the same map as the form fields; doInBackground copies only the four
		// form fields into the posted body.
		params.put( "preferredUrl", preferredUrl );
		params.put( "spareUrl", spareUrl );
		mTask=new CheckBindPhoneTask();
		mTask.execute( params );
		
	}
		
		private static CheckBindPhoneTask mTask;
		
		private static class CheckBindPhoneTask extends AsyncTask<Map<String,String>, Integer, String>{

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				String code = null;
				String isAuthPhone = null;
				try {
					JSONObject jsonObject = new JSONObject(result);
					code = jsonObject.getString("code");
					isAuthPhone = jsonObject.getString("isAuthPhone");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only code 1000 counts as success. A parse failure leaves code null and yields
				// REQUERT_ERROR, for example when both posts leave the reply empty.
				if ("1000".equals(code)) {
					// An isAuthPhone value of 1 means bound; any other value under code 1000 is
					// reported as NOT_BIND.
					if ("1".equals(isAuthPhone)) {
						mCallback.stateCallback(OnEfunBindPhoneStateCallback.ALRESDY_BIND);
					}else {
						mCallback.stateCallback(OnEfunBindPhoneStateCallback.NOT_BIND);
					}
				}else {
					mCallback.stateCallback(OnEfunBindPhoneStateCallback.REQUERT_ERROR);
				}
			}
			
			@Override
			protected String doInBackground(Map<String, String>... params) {
				EfunLogUtil.logI( "SynFriendsTask---->doInBackground" );
				String result ="";
				String preferredUrl = params[0].get( "preferredUrl" );
				String spareUrl = params[0].get( "spareUrl" );

				Map<String,String> urlparams = new HashMap<String, String>();
				urlparams.put( "gameCode", params[0].get( "gameCode" ) );
				urlparams.put( "userId", params[0].get( "userId" ) );
				urlparams.put( "timestamp", params[0].get( "timestamp" ));
				urlparams.put( "signature", params[0].get( "signature" ) );
					
				// When the preferred URL is empty no post is made, so result stays empty and the
				// spare URL is tried.
				if (!TextUtils.isEmpty( preferredUrl )) {
					EfunLogUtil.logI( "preferredUrl:"+preferredUrl +"  urlparams:"+urlparams);
					result = HttpRequest.post(preferredUrl, urlparams);
				}
				// 首选地址无结果时改用备用地址
				if (TextUtils.isEmpty(result)&&!TextUtils.isEmpty( spareUrl )){
					EfunLogUtil.logI( "spareUrl:"+spareUrl +"  urlparams:"+urlparams);
					result = HttpRequest.post(spareUrl, urlparams);
				}
				
				EfunLogUtil.logI( "result:"+result);
				Log.i("efun", "result:"+result);
				return result;
			}
		}
		
	    /**
	   	 * <p>检查url路径</p>
	   	 * @param urlPath
	   	 * @return
	   	 * String
	   	 */
	   	public static String checkUrl(String urlPath,String urlDirectory )
	   	{
	   		// Example: a base of x/api or x/api/ both become
	   		// x/api/assist_validateUserMessage.shtml; a null or empty base returns an empty
	   		// string, not the bare directory.
	   		String url = "";
	   		if(!TextUtils.isEmpty(urlPath))
	   		{//补全末尾的"/"
	   			if( !urlPath.endsWith("/") )
	   			{
	   				urlPath += "/";
	   			}
	   			url = urlPath + urlDirectory;
	   		}
	   		
	   		return url;
	   	}
}
