/*
 * Checks the installed app's manifest data, read through PackageManager, against caller-supplied
 * lists of activities, receivers, services, permissions, features, meta-data and providers, and
 * also checks the themes set on the application and its activities. checkAllConfig calls
 * checkConfig once for each non-empty list and once more for themes, then merges each returned map
 * in that order. checkConfig resets the shared packageManager and checkResult fields and
 * dispatches to a single per-type check, which writes into checkResult and returns it. Only
 * problems are recorded, as a name mapped to a negative FLAG_ code, so an empty map means nothing
 * was flagged.
 */
package com.talnora.sdkdata.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.talnora.core.tools.EfunScreenUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *
 * 工具类
 * 对AndroidManifest文件进行常用配置校验工作
 * 包括： Activity,Service,Receiver,Provider,UsesFeature,UsesPermission,MetaData
 *
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AndroidManifestCheckUtil {
	private static AndroidManifestCheckUtil instance;
	private static final String tag = "EfunCheckUtil";
	// Holds the problems for the check in progress. checkConfig replaces it with a new map on
	// every call, so a map already handed back is not changed by later checks.
	private LinkedHashMap<String, Integer> checkResult;
	private PackageManager packageManager;

	/*
	 * 校验类型常量
	 */
	public static final int FLAG_ACTIVITY = 1;
	public static final int FLAG_SERVICE = 2;
	public static final int FLAG_RECEIVER = 3;
	public static final int FLAG_METADATA = 4;
	public static final int FLAG_USES_PERMISSION = 5;
	public static final int FLAG_USES_FEATURE = 6;
	public static final int FLAG_PROVIDER = 7;
	// Type selectors passed to checkConfig; for FLAG_THEME the element list is ignored.
	public static final int FLAG_THEME = 8;

	// 未找到对应类名的类
	public static final int FLAG_COMPONENT_NOT_FOUND = -1;

	// screenOrientation属性设置不正确
	public static final int FLAG_ORIENTATION_INCORRECT = -2;

	// 在getFeature中未设置required属性，或者required属性不为false
	public static final int FLAG_REQUIRED_INCORRECT = -3;

	//设置theme
	public static final int FLAG_THEME_INCORRECT = -4;

	// Creates the instance on the first call and returns that same one afterwards, so every caller
	// shares the checkResult and packageManager fields.
	public static AndroidManifestCheckUtil getInstance() {
		if (instance == null) {
			instance = new AndroidManifestCheckUtil();
		}
		return instance;
	}

	// A null or empty array skips its check, while the theme check always runs. Results are merged
	// in the order activity, receiver, service, permission, feature, meta-data, provider, theme. A
	// name flagged twice keeps the later code but its first position: an activity fixed to
	// landscape on a portrait screen (-2) that also sets a theme ends up as -4. When activityClss
	// is non-empty, context must be an Activity, because checkActivity casts it.
	public LinkedHashMap<String, Integer> checkAllConfig(Context context,
			String[] activityClss, String[] receiverClss,
			String[] serviceClss, String[] permissions, String[] features,
			String[] metaData, String[] providerClss) {
		LinkedHashMap<String, Integer> resultAll = new LinkedHashMap<String, Integer>();
		if (activityClss != null && activityClss.length > 0) {
			Map<String, Integer> activityResultMap = checkConfig(context,
					FLAG_ACTIVITY, activityClss);
			resultAll.putAll(activityResultMap);
		}
		if (receiverClss != null && receiverClss.length > 0) {
			Map<String, Integer> receiverResultMap = checkConfig(context,
					FLAG_RECEIVER, receiverClss);
			resultAll.putAll(receiverResultMap);
		}
		if (serviceClss != null && serviceClss.length > 0) {
			Map<String, Integer> serviceResultMap = checkConfig(context,
					FLAG_SERVICE, serviceClss);
			resultAll.putAll(serviceResultMap);
		}
		if (permissions != null && permissions.length > 0) {
			Map<String, Integer> permissionResultMap = checkConfig(context,
					FLAG_USES_PERMISSION, permissions);
			resultAll.putAll(permissionResultMap);
		}
		if (features != null && features.length > 0) {
			Map<String, Integer> featureResultMap = checkConfig(context,
					FLAG_USES_FEATURE, features);
			resultAll.putAll(featureResultMap);
		}
		if (metaData != null && metaData.length > 0) {
			Map<String, Integer> metadataResultMap = checkConfig(context,
					FLAG_METADATA, metaData);
			resultAll.putAll(metadataResultMap);
		}
		if (providerClss != null && providerClss.length > 0) {
			Map<String, Integer> providerResultMap = checkConfig(context,
					FLAG_PROVIDER, providerClss);
			resultAll.putAll(providerResultMap);
		}

		// Passes null elements because checkTheme reads only the package's own application and
		// activity info.
		Map<String, Integer> themeResultMap = checkConfig(context,
				FLAG_THEME, null);
		resultAll.putAll(themeResultMap);

		return resultAll;
	}

	private Map<String, Integer> checkConfig(Context context, int type,
			String[] elements) {
		return checkConfig(context, type, elements, null);
	}

	private LinkedHashMap<String, Integer> checkConfig(Context context,
			int type, String[] elements, CheckConfigListener listener) {
		// Both fields are reset before dispatch, so each type gets its own result map. An unknown
		// type falls through to default and returns the new empty map.
		packageManager = context.getPackageManager();
		checkResult = new LinkedHashMap<String, Integer>();
		switch (type) {
		case FLAG_ACTIVITY:
			checkActivity(context, elements, listener);
			break;
		case FLAG_SERVICE:
			checkService(context, elements, listener);
			break;
		case FLAG_RECEIVER:
			checkReceiver(context, elements, listener);
			break;
		case FLAG_METADATA:
			checkMetaData(context, elements, listener);
			break;
		case FLAG_USES_PERMISSION:
			checkUsesPermission(context, elements, listener);
			break;
		case FLAG_USES_FEATURE:
			checkUsesFeature(context, elements, listener);
			break;
		case FLAG_PROVIDER:
			checkProvider(context, elements, listener);
			break;
		case FLAG_THEME:
			checkTheme(context);
			break;
		default:
			break;
		}
		return checkResult;
	}

	// Any non-zero theme resource counts as a problem, whatever theme it names. The application is
	// recorded under the key "application" and each activity under its class name from
	// ActivityInfo.name. If the package lookup fails, the failure is only logged and any entries
	// already added stay.
	private void checkTheme(Context context) {
		try {
			ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(),0);
			int theme = appInfo.theme;
			if (theme != 0) {
				checkResult.put("application", FLAG_THEME_INCORRECT);
			}
			PackageInfo packageInfo  = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			ActivityInfo[] activityInfo = packageInfo.activities;

			for (ActivityInfo activityInfos : activityInfo) {
				if(activityInfos.theme != 0){
					checkResult.put(activityInfos.name, FLAG_THEME_INCORRECT);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(tag, "当前包名application信息获取失败");
		}
	}

	// 校验service配置
	private LinkedHashMap<String, Integer> checkService(Context context,
			String[] elements, CheckConfigListener listener) {
		// ComponentName(context, name) pairs the app's own package with the given class name, so
		// name must be the fully qualified class. A service that is found adds nothing; only a
		// failed lookup records FLAG_COMPONENT_NOT_FOUND.
		for (String name : elements) {
			ComponentName componentName = new ComponentName(context, name);
			try {
				packageManager.getServiceInfo(componentName,
						PackageManager.GET_SERVICES);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(tag, "Service not found --> " + name);
				checkResult.put(name, FLAG_COMPONENT_NOT_FOUND);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	// 校验是否设置访问权限
	private LinkedHashMap<String, Integer> checkUsesPermission(Context context,
			String[] elements, CheckConfigListener listener) {
		// Matching against requestedPermissions is exact and case-sensitive, and if the app
		// requests no permissions at all, every listed one is flagged. The package info is fetched
		// again for each permission, and if that lookup fails the permission is only logged, not
		// recorded.
		for (String permission : elements) {
			try {
				PackageInfo pack = packageManager.getPackageInfo(
						context.getPackageName(),
						PackageManager.GET_PERMISSIONS);
				String[] requestedPermissions = pack.requestedPermissions;
				if (requestedPermissions != null
						&& requestedPermissions.length > 0) {
					boolean isExist = false;
					for (String perm : requestedPermissions) {
						if (permission.equals(perm)) {
							isExist = true;
							break;
						}
					}
					if (!isExist)
						checkResult.put(permission, FLAG_COMPONENT_NOT_FOUND);
					continue;
				} else {
					checkResult.put(permission, FLAG_COMPONENT_NOT_FOUND);
				}
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(tag, "Permission not found --> " + permission);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	private LinkedHashMap<String, Integer> checkUsesFeature(Context context,
			String[] elements, CheckConfigListener listener) {
		FeatureInfo[] featureInfo = null;
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			featureInfo = packageInfo.reqFeatures;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(tag, "UsesFeature not found");
		}
		// Builds a map from each declared feature name to whether it is required. A listed feature
		// passes only when it is declared and not required: a missing one gets -1 and a required
		// one gets -3.
		if (featureInfo != null && featureInfo.length > 0) {
			for (FeatureInfo featureInfo2 : featureInfo) {
				String featureName = featureInfo2.name;
				// flags is compared as a whole with ==, so a feature counts as required only when
				// its flags equal exactly FLAG_REQUIRED. A feature declared with required="false"
				// has flags 0 and passes, while the default required="true" gives FLAG_REQUIRED
				// and is flagged.
				boolean isRequired = (featureInfo2.flags == FeatureInfo.FLAG_REQUIRED) ? true
						: false;
				map.put(featureName, isRequired);
			}
		} else
			Log.e("efun checkUsesFeature", "没有获取到UsesFeature");
		for (String feature : elements) {
			if (!map.containsKey(feature)) {
				checkResult.put(feature, FLAG_COMPONENT_NOT_FOUND);
			} else {
				Boolean isRequired = map.get(feature);
				if (isRequired)
					checkResult.put(feature, FLAG_REQUIRED_INCORRECT);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	// 校验是否设置meta信息
	private LinkedHashMap<String, Integer> checkMetaData(Context context,
			String[] elements, CheckConfigListener listener) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A key counts as present whatever its value, as long as Bundle.get returns non-null. When
		// the application has no meta-data the Bundle is null, and every listed name is flagged.
		Bundle metaBundle = appInfo.metaData;
		for (String metaDataName : elements) {
			if (metaBundle == null) {
				checkResult.put(metaDataName, FLAG_COMPONENT_NOT_FOUND);
			} else {
				if (metaBundle.get(metaDataName) == null)
					checkResult.put(metaDataName, FLAG_COMPONENT_NOT_FOUND);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	// 校验receiver配置
	private LinkedHashMap<String, Integer> checkReceiver(Context context,
			String[] elements, CheckConfigListener listener) {
		// Follows the same pattern as the service check: only receivers whose lookup fails are
		// recorded.
		for (String name : elements) {
			ComponentName componentName = new ComponentName(context, name);
			try {
				packageManager.getReceiverInfo(componentName,
						PackageManager.GET_RECEIVERS);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(tag, "Receiver not found--> " + name);
				checkResult.put(name, FLAG_COMPONENT_NOT_FOUND);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	// 校验activity配置
	private LinkedHashMap<String, Integer> checkActivity(Context context,
			String[] elements, CheckConfigListener listener) {
		// context must be an Activity, and the current orientation comes from util.isPortrait for
		// it. In portrait, an activity fixed to landscape or sensorLandscape gets
		// FLAG_ORIENTATION_INCORRECT; in landscape, one fixed to portrait or sensorPortrait does.
		// Any other screenOrientation value, such as unspecified or sensor, passes.
		EfunScreenUtil util = EfunScreenUtil.getInStance((Activity) context);
		boolean isPortrait = util.isPortrait((Activity)context);
		for (String name : elements) {
			ComponentName componentName = new ComponentName(context, name);
			try {
				ActivityInfo info = packageManager.getActivityInfo(
						componentName, 0);
				int orientation = info.screenOrientation;
				if (isPortrait) {
					if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
						checkResult.put(name, FLAG_ORIENTATION_INCORRECT);
					}
				} else {
					if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
						checkResult.put(name, FLAG_ORIENTATION_INCORRECT);
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(tag, "Activity not  " + name);
				checkResult.put(name, FLAG_COMPONENT_NOT_FOUND);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	// 校验provider配置
	private LinkedHashMap<String, Integer> checkProvider(Context context,
			String[] elements, CheckConfigListener listener) {
		// Follows the same pattern as the service check, using getProviderInfo; a provider that is
		// found adds nothing.
		for (String name : elements) {
			ComponentName componentName = new ComponentName(context, name);
			try {
				packageManager.getProviderInfo(componentName,
						PackageManager.GET_PROVIDERS);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(tag, "Provider not found --> " + name);
				checkResult.put(name, FLAG_COMPONENT_NOT_FOUND);
			}
		}
		// 回调校验结果
		if (listener != null)
			listener.onCheckComplete(checkResult);
		return checkResult;
	}

	// Receives the shared checkResult map, the same object the check method returns, once a
	// per-type check finishes.
	public interface CheckConfigListener {
		void onCheckComplete(Map<String, Integer> resultMap);
	}
}
