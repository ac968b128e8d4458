/*
 * Resolves the platform's service base URLs from two downloadable lookup files and publishes the
 * result as a key-to-URL map, falling back to bundled defaults when lookup fails. The first
 * initUrl takes a caller map of keys to default URLs, which stays in shared static state that
 * checkUrl later reads. The second initUrl uses a fixed key list with defaults from string
 * resources. Both hand file locations to EfunDynamicUrl and finish in its asynchronous callback,
 * which stores the map in a holder object. The remaining static methods list request parameter
 * names and log any that a parameter map leaves empty.
 */
package com.sydelin.platform.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.sydelin.platform.AndroidScape.E_string;
import com.sydelin.platform.entrance.impl.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

	/**
	 * Keys and their default URLs from the last caller map, kept index-aligned so index i of one
	 * array matches index i of the other.
	 */
	private static String[] urlKeys;
	private static String[] defaultValues;
	/**
	 * Holds only nulls, so a key the lookup cannot resolve comes back as null rather than as a
	 * default.
	 */
	private static String[] nullDefaults;

	public static final String PLATFORM_PRE_KEY = "efunPlatformPreferredUrl";
	public static final String PLATFORM_PRE_WEB_KEY = "efunPlatformWebPreferredUrl";
	public static final String GAME_PRE_KEY = "efunGamePreferredUrl";
	public static final String GAME_SPA_KEY = "efunGameSpareUrl";
	public static final String FB_PRE_KEY = "efunFbPreferredUrl";
	public static final String FB_SPA_KEY = "efunFbSpareUrl";
	public static final String ADS_PRE_KEY = "efunAdsPreferredUrl";
	public static final String ADS_SPA_KEY = "efunAdsSpareUrl";
	public static final String LOGIN_PRE_KEY = "efunLoginPreferredUrl";
	public static final String LOGIN_SPA_KEY = "efunLoginSpareUrl";
	public static final String PAY_PRE_KEY = "efunPayPreferredUrl";
	public static final String PAY_SPA_KEY = "efunPaySpareUrl";
	public static final String ACTIVITY_PRE_KEY = "efunActivityPreferredUrl";
	public static final String ACTIVITY_SPA_KEY = "efunActivitySpareUrl";
	
	/**
	 * Caller map from the first initUrl; stays null until that method runs, which is what checkUrl
	 * relies on.
	 */
	private static HashMap<String, String> maps;
	
	/**
	 * Returns before the lookup ends; the map is saved and the listener is called later, from the
	 * callback.
	 */
	public static void initUrl(final Context context, String path_cdn,
			String path_server, String path_platform_type,
			String gameCode, HashMap<String, String> urlMap,
			final OnCompleteListener onCompleteListener) {
		maps = urlMap;
		ArrayList<String> urlArrays = new ArrayList<String>();
		ArrayList<String> valueArrays = new ArrayList<String>();
		// HashMap order is arbitrary, but each key and value are added in the same step, so both
		// lists keep the same order.
		for (Map.Entry<String, String> entry : urlMap.entrySet()) {
			urlArrays.add(entry.getKey());
			valueArrays.add(entry.getValue());
		}
		urlKeys = new String[urlArrays.size()];
		defaultValues = new String[valueArrays.size()];
		nullDefaults = new String[valueArrays.size()];
		urlKeys = urlArrays.toArray(urlKeys);
		defaultValues = valueArrays.toArray(defaultValues);
		String verText = EfunResourceUtil.findStringByName(context,
				"efun_pd_sdk_version_code_txt");
		String domainText = EfunResourceUtil.findStringByName(context,
				"efun_pd_sdk_domain_inventory_txt");
		// Each file URL is base path, game code, "/pfandroid/", then a resource file name; with
		// path_cdn "P", gameCode "G" and verText "V" the result is "PG/pfandroid/V".
		final String between = gameCode + "/pfandroid/";
		String versionFileUrl_cdn = path_cdn + between + verText;
		String versionFileUrl_server = path_server + between + verText;
		String contentFileUrl_cdn = path_cdn + between  + domainText;
		String contentFileUrl_server = path_server + between + domainText;
		Log.i("platform", "versionFileUrl_cdn:" + versionFileUrl_cdn);
		Log.i("platform", "versionFileUrl_server:" + versionFileUrl_server);
		Log.i("platform", "contentFileUrl_cdn:" + contentFileUrl_cdn);
		Log.i("platform", "contentFileUrl_server:" + contentFileUrl_server);
		
		// Receives a CDN and a server location for both the version file and the domain list file.
		EfunDynamicUrl.initPlatformDynamicUrl(context, versionFileUrl_cdn,
				versionFileUrl_server, contentFileUrl_cdn,
				contentFileUrl_server, new EfunCommandCallBack() {
					@Override
					public void cmdCallBack(EfunCommand command) {
						// 下载资源失败时，使用默认值
						String[] urls = EfunDynamicUrl.getPlatformDynamicUrls(
								context, urlKeys, nullDefaults);
						HashMap<String, String> urlMaps = new HashMap<String, String>();
						// Only the first entry is tested: a null there is taken to mean the lookup
						// failed, and every key then gets its caller default.
						if (urls[0] == null) {
							EfunLogUtil.efunToast(context, "下载不到CDN资源，请检查相关配置。");
							for (int i = 0; i < defaultValues.length; i++) {
								EfunLogUtil.logI("platform", "defaultValues-UrlKey:" + urlKeys[i] +  "== UrlValue:"
										+ defaultValues[i]);
								urlMaps.put(urlKeys[i], defaultValues[i]);
							}
						} else {
							for (int i = 0; i < defaultValues.length; i++) {
								EfunLogUtil.logI("platform", "UrlKey:" + urlKeys[i] +  "== UrlValue:"
										+ urls[i] + "== UrlValue:" + defaultValues[i]);
								urlMaps.put(urlKeys[i], urls[i]);
							}
						}
						// Saved before the listener fires, so a listener can read the finished
						// map.
						SaveInstance.get().setPlatUrlMaps(urlMaps);
						if (onCompleteListener != null) {
							onCompleteListener.obeyed();
						}
					}
				});
	}
	
	/**
	 * Returns url unchanged when it is non-empty. An empty key throws NullPointerException; an
	 * empty url returns the caller default for key, or null when no map is stored or the key is
	 * absent.
	 */
	public static String checkUrl(Context context,String key,String url){
		if(TextUtils.isEmpty(key)){
			throw new NullPointerException("UrlUtils:checkUrl 的 key 是null");
		}
		if(TextUtils.isEmpty(url)&&maps!=null){
			return maps.get(key);
		}
		return url;
	}

	/**
	 * Takes no listener and never touches the static fields, so checkUrl is unaffected by this
	 * path.
	 */
	public static void initUrl(final Context context) {
		// Order must match defaultValues below, since the two arrays are paired by index.
		final String[] urlKey = {PLATFORM_PRE_KEY,PLATFORM_PRE_WEB_KEY,GAME_PRE_KEY,GAME_SPA_KEY,FB_PRE_KEY,FB_SPA_KEY,ADS_PRE_KEY,ADS_SPA_KEY,LOGIN_PRE_KEY, LOGIN_SPA_KEY, PAY_PRE_KEY,PAY_SPA_KEY,ACTIVITY_PRE_KEY , ACTIVITY_SPA_KEY};
		final String[] defaultValues = {
				context.getString(E_string.efun_pd_url_base),
				context.getString(E_string.efun_pd_url_web_base),
				context.getString(E_string.efun_pd_url_game_base),
				context.getString(E_string.efun_pd_url_game_base_spa),
				context.getString(E_string.efun_pd_url_fb_base),
				context.getString(E_string.efun_pd_url_fb_base_spa),
				context.getString(E_string.efun_pd_url_ads_base),
				context.getString(E_string.efun_pd_url_ads_base_spa),
				context.getString(E_string.efun_pd_url_login_base),
				context.getString(E_string.efun_pd_url_login_base_spa),
				context.getString(E_string.efun_pd_url_pay_base),
				context.getString(E_string.efun_pd_url_pay_base_spa),
				context.getString(E_string.efun_pd_url_activity_base),
				context.getString(E_string.efun_pd_url_activity_base_spa) };// 默认地址
		
		// Passes the resource defaults straight to the lookup, so unresolved keys get those
		// defaults and no failure toast is shown.
		EfunDynamicUrl
				.initPlatformDynamicUrl(context,
						context.getString(E_string.efun_pd_sdk_download_efunVersionCode),
						context.getString(E_string.efun_pd_sdk_downloadtw_efunVersionCode),
						context.getString(E_string.efun_pd_sdk_download_efunDomainInventory),
						context.getString(E_string.efun_pd_sdk_downloadtw_efunDomainInventory),
						new EfunCommandCallBack() {
							@Override
							public void cmdCallBack(EfunCommand command) {
								// 下载资源失败时，使用默认值
								String[] urls = EfunDynamicUrl
										.getPlatformDynamicUrls(context,
												urlKey, defaultValues);
								HashMap<String, String> urlMaps = new HashMap<String, String>();
								for (int i = 0; i < defaultValues.length; i++) {
									EfunLogUtil.logI("platform", "UrlKey:" + urlKey[i] 
											+ "===== UrlValue:" + urls[i]);
									urlMaps.put(urlKey[i], urls[i]);
								}
								// Stores into a different holder than the first initUrl, so the
								// two paths publish to separate places.
								GameToPlatformParamsSaveUtil
										.getInstanse()
										.setIPlatUrlMaps(urlMaps);
							}
						});
	}

	/**
	 * 登入用到的字段
	 */
	public static String[] getUserKeys() {
		// A new array is built on each call, so callers may change it freely.
		return new String[] { 
							"uid", 
							"gameCode", 
							"sign",
							"timestamp", 
							"roleId",
							"language" ,
							"serverCode",
							"loginType"
							};
	}
	
	/**
	 * 支付用到的字段
	 */
	public static String[] getPayKeys(){
		return new String[] { 
							"gameCode", 
							"serverCode",
							"efunLevel", 
							"creditId" ,
							"uid",
							"remark",
							"roleId" ,
							"language" ,
							"payFrom",
							"area"
							};
	}
	
	/**
	 * 悬浮窗用到的字段
	 */
	public static String[]getFloatKeys(){
		return new String[]{
							"gameCode",
							"efunLevel",
							"uid",
							"sign",
							"timestamp",
							"language",
							"payFrom"
		};
	}
	
	/**
	 * Contains every name from the login, payment and floating-window lists, plus vipLevel and
	 * platformType, fifteen names in all.
	 */
	public static String[]getAllParamsKeys(){
		return new String[]{
				 			"uid", 
				 			"gameCode",
				 			"serverCode",
				 			"roleId" ,
				 			"sign",
				 			"timestamp", 
				 			"language",
				 			"efunLevel",
							"creditId" ,
							"remark",
							"payFrom",
							"vipLevel",
							"loginType",
							"platformType",
							"area"
							};
	}
	
	/**
	 * Only reports: it returns nothing and throws nothing for a missing parameter, so the caller
	 * goes on with incomplete data.
	 */
	public static void checkAllParams(HashMap<String, Object> paramsMap){
		for(int i = 0;i<UrlUtils.getAllParamsKeys().length;i++){
			// Each value is cast to String, so a non-string value under any of these keys throws
			// ClassCastException; an absent key reads as null.
			if(EfunStringUtil.isEmpty((String)paramsMap.get(UrlUtils.getAllParamsKeys()[i]))){
				Log.e("platform", UrlUtils.getAllParamsKeys()[i]+" 为空或者没有设置!");
			}
		}
	}

}
