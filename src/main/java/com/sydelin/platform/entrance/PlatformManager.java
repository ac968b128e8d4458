/*
 * Connects a host game to an in-game floating button and its support screens, using one shared
 * instance whose fields carry the player's session between calls. startPlatform logs the parameter
 * map and puts the identity values in the shared params store. It restarts play-time counting,
 * then builds user, pay and float maps for PlatformControlApi.start, together with a listener that
 * filters the button list and shows the floating button once the player is allowed. Taps on float
 * items go to support activities, to the game's callback, or hide the button. The game calls
 * startPlatform first, then pauseAndStop and resume around its own pauses, and destory or
 * changeAccount at session end; the stopping calls add elapsed time to totals kept in the
 * platform.db key store.
 */
package com.sydelin.platform.entrance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.entrance.impl.OnCompleteListener1;
import com.sydelin.platform.entrance.impl.OnEfunBindPhoneCallBack;
import com.sydelin.platform.entrance.impl.OnEfunFloatBtnItemClickLinstener;
import com.sydelin.platform.floate.window.FloatingWindowManager;
import com.sydelin.platform.floate.window.bean.FloatItemBean;
import com.sydelin.platform.floate.window.listener.EfunFloatCallBackListener;
import com.sydelin.platform.floate.window.listener.EfunPopItemClickListener;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sydelin.platform.support.account.bean.User;
import com.sydelin.platform.support.cs.csFragmentActivity;
import com.sydelin.platform.support.person.personFragmentActivity;
import com.sydelin.platform.support.summary.summaryFragmentActivity;
import com.sydelin.platform.support.utils.AppUtils;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;
import com.sydelin.platform.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PlatformManager {
    private String gameCode;

    /**
     * Copies of uid, timestamp and sign from the last accepted start, put into the map built on
     * each float item tap.
     */
    private String noticUid, noticTimeStamp, noticSign;
    private String loginType = null;
    private String platformType = null;
    private String platformArea = null;

    /**
     * Set to "" when the game passes none, so after an accepted start they hold a string rather
     * than null.
     */
    private String language, vipLevel, appKey;

    private static PlatformManager sharedInstance = null;
    /**
     * Last flag handed to the completion listener; the float button is opened only when it is
     * true.
     */
    private boolean obeyed;


    /**
     * Vertical position of the float button as a fraction of screen height, or -1 when the game
     * gave none.
     */
    private float floatBtnYRatio;
    /**
     * Horizontal start of the float button in pixels: 0 for the left edge, or the full screen
     * width for the right edge.
     */
    private int floatBtnX;
    private Context mContext;
    private EfunScreenUtil screen;
    /**
     * Identity from the last accepted start; startPlatform compares new input against these to
     * skip repeat calls, and destory nulls them so the next start runs in full.
     */
    private String uidDec = null, serverCodeDec = null, roleIdDec = null;

    /**
     * Play time in whole minutes recorded before this session's counter was reset; it is sent
     * inside plateFormOnline.
     */
    private long oldGameOnlineTime;
    private TelephonyManager tm;
    /**
     * Set while the game is paused, so a float button created late by the async listener is
     * stopped straight away.
     */
    private boolean isStop = false;
    private PlatformManager() {
    }
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static PlatformManager getInstance() {
        if (sharedInstance != null)
            return sharedInstance;

        sharedInstance = new PlatformManager();
        return sharedInstance;
    }
    /**
     * Entry point the game calls with its parameter map; logging, context and image loader setup
     * run on every call, the identity-dependent setup only when the player changes.
     */
    public void startPlatform(final Context context,
                              final HashMap<String, Object> paramsMap) {
        Log.d("platform", "=====startPlatform()=====");
        Log.e("platform", "version:"
                + "3.0.0.2");

        // 打印日志
        String params = "params:";
        // Builds a one-line dump such as [k1-->v1,k2-->v2], closing the bracket on the last key
        // instead of adding a comma.
        String temp = "[";
        for (int i = 0; i < (UrlUtils.getAllParamsKeys().length); i++) {
            if (i == (UrlUtils.getAllParamsKeys().length) - 1) {
                temp += UrlUtils.getAllParamsKeys()[i]
                        + "-->"
                        + paramsMap.get(UrlUtils.getAllParamsKeys()[i]) + "]";
            } else {
                temp += UrlUtils.getAllParamsKeys()[i] + "-->"
                        + paramsMap.get(UrlUtils.getAllParamsKeys()[i]) + ",";
            }
        }
        params += temp;
        Log.d("platform", params);
        // 打印日志 end

        this.mContext = context;

        // Kept for the subscriber id and network operator read further down.
        tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);


        // 判断一些参数是否存在，如果不存在，提示
        UrlUtils.checkAllParams(paramsMap);

        // An empty gameCode falls back to the one from resource configuration, so the game may
        // omit it.
        if (EfunStringUtil.isEmpty((String) paramsMap
                .get("gameCode"))) {
            gameCode = EfunResConfiguration.getGameCode(this.mContext);
        } else {
            gameCode = (String) paramsMap.get("gameCode");
        }
        // 初始化
        initImageLoader();

        AndroidScape.setContext(mContext);
        EfunLogUtil.logI("platform", "uidDec:" + uidDec);
        EfunLogUtil.logI("platform", "serverCodeDec:"
                + serverCodeDec);
        EfunLogUtil.logI("platform", "roleIdDec:" + roleIdDec);
        // Runs the full setup only when the cached uid is empty or uid, serverCode or roleId
        // differ from the cached ones; a null cached server or role code matches only a null
        // input. A repeat call with the same identity skips everything below.
        if (EfunStringUtil.isEmpty(uidDec)
                || (!uidDec.equals(paramsMap.get("uid")))
                || (serverCodeDec == null ? paramsMap.get("serverCode") != null
                        : !serverCodeDec.equals(paramsMap.get("serverCode")))
                || (roleIdDec == null ? paramsMap.get("roleId") != null
                        : !roleIdDec.equals(paramsMap.get("roleId")))) {
            Log.e("platform",
                    "=================分割线========================");
            // The new identity is cached first; empty values only raise a toast and setup still
            // continues.
            uidDec = (String) paramsMap.get("uid");
            serverCodeDec = (String) paramsMap
                    .get("serverCode");
            roleIdDec = (String) paramsMap.get("roleId");
            if (EfunStringUtil.isEmpty(uidDec)) {
                EfunLogUtil.efunToast(mContext, "传入参数UID为空");
            }
            if (EfunStringUtil.isEmpty(serverCodeDec)) {
                EfunLogUtil.efunToast(mContext, "传入参数ServerCode为空");
            }
            if (EfunStringUtil.isEmpty(roleIdDec)) {
                EfunLogUtil.efunToast(mContext, "传入参数RoleID为空");
            }
            // Stores session values in the shared params store that support screens and callbacks
            // read later, including the game's fb click and bind-phone callbacks.
            GameToPlatformParamsSaveUtil.getInstanse().setUid(uidDec);
            GameToPlatformParamsSaveUtil.getInstanse().setGameCode(gameCode);
            GameToPlatformParamsSaveUtil.getInstanse().setServerCode(
                    serverCodeDec);
            GameToPlatformParamsSaveUtil.getInstanse().setRoleId(roleIdDec);
            GameToPlatformParamsSaveUtil.getInstanse().setRoleLevel(
                    (String) paramsMap.get("efunLevel"));
            GameToPlatformParamsSaveUtil.getInstanse().setSign(
                    (String) paramsMap.get("sign"));
            GameToPlatformParamsSaveUtil.getInstanse().setTimestamp(
                    (String) paramsMap.get("timestamp"));
            GameToPlatformParamsSaveUtil.getInstanse().setPayFrom(
                    (String) paramsMap.get("payFrom"));
            GameToPlatformParamsSaveUtil
                    .getInstanse()
                    .setOnEfunFloatBtnItemClickLinstener(
                            (OnEfunFloatBtnItemClickLinstener) paramsMap
                                    .get("fbButtonCallBack"));
            GameToPlatformParamsSaveUtil
		    .getInstanse()
		    .setBindPhoneCallBack(
                                (OnEfunBindPhoneCallBack) paramsMap
                                    .get("limitedActBindPhone"));
            FloatingWindowManager.getInstance().windowManagerFinish();
            // mContext must be an Activity here; the screen helper supplies the pixel sizes used
            // for float button placement.
            screen = EfunScreenUtil.getInStance((Activity) mContext);
            // Must run before plateFormOnline is built below, because it sets oldGameOnlineTime
            // from the stored total and then resets the counter.
            timeStartStatictics(mContext);

            // Reads the previously stored UID before it is overwritten with the current one; on a
            // first run there is none and the current uid is used.
            String oldUid = EfunDatabase.getSimpleString(mContext,
                    "platform.db", "UID");
            if (EfunStringUtil.isEmpty(oldUid)) {
                oldUid = (String) paramsMap.get("uid");
            }
            EfunLogUtil.logI("platform", "oldUid:" + oldUid);

            EfunDatabase.saveSimpleInfo(mContext, "platform.db",
                    "UID",
                    (String) paramsMap.get("uid"));
            // Joins previous uid, previous minutes, a fixed 0 and the current uid: old uid a, 12
            // minutes and new uid b give a_12_0-b.
            String plateFormOnline = oldUid + "_" + oldGameOnlineTime + "_"
                    + "0" + "-" + (String) paramsMap.get("uid");
            EfunLogUtil.logI("platform", "plateFormOnline:"
                    + plateFormOnline);



            String netFlag = tm.getSubscriberId();

            language = (String) paramsMap.get("language");
            vipLevel = (String) paramsMap.get("vipLevel");
            appKey = (String) paramsMap.get("appKey");

            noticUid = (String) paramsMap.get("uid");
            noticTimeStamp = (String) paramsMap.get("timestamp");
            noticSign = (String) paramsMap.get("sign");
            loginType = (String) paramsMap.get("loginType");
            platformType = (String) paramsMap.get("platformType");
            platformArea = (String) paramsMap.get("area");
            GameToPlatformParamsSaveUtil.getInstanse().setLoginType(loginType);

            // Empty values become "" so the later map puts carry a string.
            if (EfunStringUtil.isEmpty(language)) {
                language = "";
            }
            if (EfunStringUtil.isEmpty(vipLevel)) {
                vipLevel = "";
            }
            if (EfunStringUtil.isEmpty(appKey)) {
                appKey = "";
            }

			Log.i("platform", "paramsMap.get(ParamsMapKey.KEY_FLOAT_ICON_LOCATION_SCALE):" + paramsMap.get("iconLocationScal"));
			
            // A non-empty value must parse as a float or parseFloat throws; an absent value stores
            // -1, which openFloatButton turns into the screen middle.
            if (EfunStringUtil.isEmpty((String) paramsMap
                    .get("iconLocationScal"))) {
                floatBtnYRatio = -1;
            } else {
                floatBtnYRatio = Float.parseFloat((String) paramsMap
                        .get("iconLocationScal"));
            }


            // Any non-empty isRight value, whatever its text, puts the button at the right edge.
            if (EfunStringUtil.isEmpty((String) paramsMap
                    .get("isRight"))) {
                floatBtnX = 0;
            } else {
                floatBtnX = screen.getPxWidth();
            }

            // parseBoolean yields true only for "true" in any letter case; null or other text
            // gives false, and then addSetting leaves the system UI alone.
            isNeedAddSetting = Boolean.parseBoolean((String) paramsMap
                    .get("isNeedSetting"));

            // The float window calls back into addSetting, so immersive mode is applied from there
            // rather than here.
            FloatingWindowManager
                    .getInstance()
                    .setFloatCallBackListener(new EfunFloatCallBackListener() {

                        @Override
                        public void callBack() {
                            addSetting(mContext);
                        }
                    });
            EfunStringUtil
                    .isEmpty((String) paramsMap.get("iconPScal"));
            EfunStringUtil.isEmpty((String) paramsMap.get("iconLScal"));
            // userMap carries fromType, the game's values under the user keys, and the completion
            // listener.
            HashMap<String, Object> userMap = new HashMap<String, Object>();
            userMap.put("fromType",
                    "sdk");

            for (int i = 0; i < (UrlUtils.getUserKeys().length); i++) {
                userMap.put(UrlUtils.getUserKeys()[i],
                        paramsMap.get(UrlUtils.getUserKeys()[i]));
            }

            // Called with whether the player is allowed, the user and the server's float item
            // list; nothing is shown when b is false.
            OnCompleteListener1 onCompleteListener1 = new OnCompleteListener1() {
                @Override
                public void obeyed(final boolean b, User user,ArrayList<FloatItemBean> floatButtons) {
                    Log.e("platform",
                            "onCompleteListener1:" + b);
                    obeyed = b;
                    if (obeyed) {
                        // 去掉 activity 及不认识的按钮类型
                        ArrayList<String> typesToRemove = new ArrayList<String>();
                        String allButtons = "newsandactivity,person,cs,fb,fhide";
                        for (int i = 0; i < floatButtons.size(); i++) {
                            if (floatButtons.get(i).getItemType()
                                    .equals("activity")) {
                                typesToRemove.add(floatButtons.get(i).getItemType());
                            } else {
                                if (!allButtons.contains(floatButtons.get(i)
                                        .getItemType()))
                                    typesToRemove
                                            .add(floatButtons.get(i).getItemType());
                            }
                        }
                        // Removes from floatButtons the entries whose type was collected above,
                        // leaving the list passed to openFloatButton.
                        if (typesToRemove.size() != 0) {
                            for (int i = 0; i < typesToRemove.size(); i++) {
                                for (int j = 0; j < floatButtons.size(); j++) {
                                    if (typesToRemove.get(i).equals(
                                            floatButtons.get(j).getItemType())) {
                                        floatButtons.remove(j);
                                    }
                                }
                            }
                        }
						openFloatButton(floatButtons);
                    }
                }
            };

            userMap.put("listener", onCompleteListener1);
            // payMap values are all strings; game values under the pay keys are cast to String, so
            // they must be strings or null.
            HashMap<String, String> payMap = new HashMap<String, String>();
            payMap.put("userName", "");
            payMap.put("fromType",
                    "app");
            payMap.put("payType", "floatAndro");
            payMap.put("time", "" + System.currentTimeMillis());
            payMap.put("simOperator", tm.getNetworkOperator());
            payMap.put("phoneNumber", "");
            payMap.put("phoneModel", Build.MODEL);
            for (int i = 0; i < UrlUtils.getPayKeys().length; i++) {
                payMap.put(UrlUtils.getPayKeys()[i],
                        (String) paramsMap.get(UrlUtils.getPayKeys()[i]));
            }

            // floatMap tags the request as a platform button call and adds the app version, the
            // plateFormOnline summary and the subscriber id as netFlag.
            HashMap<String, String> floatMap = new HashMap<String, String>();
            floatMap.put("flag",
                    "platformButton");
            floatMap.put("versionCode",
                    AppUtils.getAppVersionName(mContext));
            floatMap.put("plateFormOnline",
                    plateFormOnline);
            floatMap.put("netFlag", netFlag);
            floatMap.put("isNew", 1 + "");
            floatMap.put("packageVersion", "3.0.0.2");
			
            for (int i = 0; i < UrlUtils.getFloatKeys().length; i++) {
                floatMap.put(UrlUtils.getFloatKeys()[i],
                        (String) paramsMap.get(UrlUtils.getFloatKeys()[i]));
            }
            // Hands the three maps to the control API; the float button appears only when the
            // listener above is called with true.
            PlatformControlApi.start(mContext, floatMap, userMap, payMap);
        }
    }

    //设置悬浮球
	private void openFloatButton(ArrayList<FloatItemBean> floatButtons) {
		// Stores the filtered items so the float window can build its menu from them.
		FloatingWindowManager.getInstance().setFloatItems(floatButtons);
		int pointY;
		// floatBtnYRatio is a fraction of the screen height. -1 means the key was absent, and
		// any value outside the open range 0 to 1 also falls back to the middle; for example 0.25
		// on a 1920 px screen gives 480.
		if (floatBtnYRatio == -1) {
			pointY = screen.getPxHeight() / 2;
		} else if (floatBtnYRatio > 0 && floatBtnYRatio < 1) {
			pointY = (int) (screen.getPxHeight() * floatBtnYRatio);
		} else {
			pointY = screen.getPxHeight()/2;
		}
		
		EfunLogUtil.logI("platform", "pointY:" + pointY);
		// Places the button at floatBtnX and pointY; taps are routed by item type below.
		FloatingWindowManager.getInstance().initFloatingView((Activity) mContext, floatBtnX, pointY,
				new EfunPopItemClickListener() {

			@Override
			public void itemClicked(FloatItemBean bean) {
				Log.i("platform",
						"itemName:" + bean.getItemName()
						+ "===itemType:" + bean.getItemType());
				// intent stays null for fhide, fb and unknown types, which return without starting
				// anything.
				Intent intent = null;

				Bundle bundle = new Bundle();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("vipLevel", vipLevel);
				map.put("appKey", appKey);
				map.put("uid", noticUid);
				map.put("timestamp", noticTimeStamp);
				map.put("sign", noticSign);
				map.put("loginType", loginType);
				map.put("platformType", platformType);
				map.put("area", platformArea);
				// cs, person and newsandactivity each open their own support activity from
				// mContext.
				if (bean.getItemType().equals("cs")) {
					intent = new Intent(mContext,
							csFragmentActivity.class);
				} else if (bean.getItemType().equals("fhide")) {
					FloatingWindowManager.getInstance().setFloatHide();
					return;
				} else if (bean.getItemType().equals("person")) {
					intent = new Intent(mContext,
							personFragmentActivity.class);

				} else if (bean.getItemType().equals("newsandactivity")) {
					intent = new Intent(mContext,
							summaryFragmentActivity.class);

				} else if(bean.getItemType().equals("fb")){
					// fb is passed to the game's listener stored at start, and is ignored when the
					// game gave none.
					if(GameToPlatformParamsSaveUtil.getInstanse().getOnEfunFloatBtnItemClickLinstener()!=null){
						GameToPlatformParamsSaveUtil.getInstanse().getOnEfunFloatBtnItemClickLinstener().onClick("fb");
					}
					return;
				}
				if (intent == null) {
					return;
				}
				intent.putExtras(bundle);
				mContext.startActivity(intent);

			}
		});

		// If the game paused before this async setup finished, the new window is stopped at once
		// to match the paused state.
		if (isStop) {
			FloatingWindowManager.getInstance().windowManagerStop();
		}
	}

    /**
     * Records play time, clears the cached identity so the next startPlatform with the same player
     * runs in full, and finishes the float window.
     */
    public void destory(Context context) {
        Log.d("platform", "===Platform==destory()=====");
        timeStopStatistics(context);
        uidDec = null;
        serverCodeDec = null;
        roleIdDec = null;
        FloatingWindowManager.getInstance().windowManagerFinish();

    }

    /**
     * Marks the game as paused, adds the time since the last start or resume to TOTAL_TIME, and
     * stops the float window.
     */
    public void pauseAndStop(Context context) {
        isStop = true;
        Log.d("platform", "===Platform==pauseAndStop()=====");
        timeStopStatistics(context);
        FloatingWindowManager.getInstance().windowManagerStop();
    }

    /**
     * Clears the paused flag, points AndroidScape at the current context, and restarts time
     * counting and the float window.
     */
    public void resume(Context context) {
        isStop = false;
        Log.d("platform", "===Platform==resume()=====");
        AndroidScape.setContext(context);
        timeContinueStatistics(context);
        FloatingWindowManager.getInstance().windowManagerRestart(context);
    }

    /**
     * Records play time and finishes the float window; the cached identity is kept.
     */
    public void changeAccount(Context context) {
        Log.d("platform", "===Platform==changeAccount()=====");
        timeStopStatistics(context);

        FloatingWindowManager.getInstance().windowManagerFinish();
    }
    /**
     * Does nothing until a user is stored; the intent is built from mContext, so startPlatform
     * must have run first.
     */
    public void startBindPhoneView(final Context context) {
        if (GameToPlatformParamsSaveUtil.getInstanse().getUser() != null) {
            EfunLogUtil.logI("efun", "==========startBindPhone");
            Intent it = new Intent(mContext,
                    summaryFragmentActivity.class);
            it.putExtra("isSingleBindPhone", true);
            context.startActivity(it);
        }
    }

    // 计算时间统计的开始时间
    private void timeStartStatictics(Context context) {
        // Turns the stored TOTAL_TIME milliseconds into whole minutes with integer division, so
        // 150000 ms gives 2, then starts a new count from now with a zero total.
        EfunLogUtil.logI("platform",
                "=============platformStartStatictics(Context context)======");
        long totalTime = EfunDatabase.getSimpleLong(context,
                "platform.db", "TOTAL_TIME");
        oldGameOnlineTime = totalTime / (60 * 1000);
        EfunLogUtil.logI("platform", "上次登录统计的时间："
                + "totalTime===>" + totalTime / (60 * 1000) + "分");

        EfunDatabase
                .saveSimpleInfo(context, "platform.db",
                        "FIRST_TIME", System.currentTimeMillis());
        EfunDatabase.saveSimpleInfo(context, "platform.db",
                "TOTAL_TIME", 0L);
    }

    /**
     * platformRestartStatistics 从新开始计时
     */
    private void timeContinueStatistics(Context context) {
        // Resets FIRST_TIME to now without touching TOTAL_TIME, so time spent paused is not added.
        EfunLogUtil
                .logI("platform",
                        "=======platformRestartStatistics(Context context)============");
        // 获得保存的时间
        long totalTime = EfunDatabase.getSimpleLong(context,
                "platform.db", "TOTAL_TIME");

        EfunLogUtil.logI("platform",
                "=platformRestartStatistics(Context context)=====" + "重新开始记录时的当前已有的统计时间："
                        + "totalTime===>" + totalTime);

        EfunDatabase
                .saveSimpleInfo(context, "platform.db",
                        "FIRST_TIME", System.currentTimeMillis());

        EfunLogUtil.logI("platform",
                "=platformRestartStatistics(Context context)=====" + "重新开始记录的时间："
                        + "firstTime===>" + System.currentTimeMillis());

    }

    /**
     * platformStopStatistics 停止时间计算，并且保存
     */
    private void timeStopStatistics(Context context) {
        // Adds now minus FIRST_TIME to TOTAL_TIME: a FIRST_TIME of 1000, a now of 61000 and a
        // total of 5000 store 65000. FIRST_TIME is then set to now, so the next stop counts from
        // here.
        EfunLogUtil.logI("platform",
                "=============platformStopStatistics(Context context)======");
        // 获得保存的时间
        long totalTime = EfunDatabase.getSimpleLong(context,
                "platform.db", "TOTAL_TIME");

        EfunLogUtil.logI("platform",
                "=platformStopStatistics()=====" + "暂停时，停止记录时间之前的："
                        + "totalTime===>" + totalTime);
        // 获得平台开始计算的时间
        long firstTime = EfunDatabase.getSimpleLong(context,
                "platform.db", "FIRST_TIME");
        // A missing start time reads as 0; using now instead adds nothing, rather than the whole
        // time since the epoch.
        if (firstTime == 0) {
            firstTime = System.currentTimeMillis();
        }
        EfunLogUtil
                .logI("platform",
                        "=platformStopStatistics()=====" + "暂停时，获得此前保存的开始统计时间："
                                + "firstTime===>" + firstTime);
        EfunDatabase.saveSimpleInfo(context, "platform.db",
                "TOTAL_TIME", System.currentTimeMillis() - firstTime
                        + totalTime);

        EfunDatabase
                .saveSimpleInfo(context, "platform.db",
                        "FIRST_TIME", System.currentTimeMillis());

        long totalTimel = EfunDatabase.getSimpleLong(context,
                "platform.db", "TOTAL_TIME");
        EfunLogUtil.logI("platform",
                "=platformStopStatistics()=====" + "暂停时，停止记录的时间："
                        + "totalTimel===>" + totalTimel);

    }

    private void initImageLoader() {
        // Configures the image loader with a lower thread priority, one size per image in memory,
        // MD5-named disk files, a 50 MB disk cache and LIFO order, so the newest requests load
        // first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

    }
    /**
     * Read from isNeedSetting in startPlatform; it is false by default, so addSetting changes
     * nothing.
     */
    private boolean isNeedAddSetting = false;

    /**
     * Switches the Activity into sticky immersive full screen with navigation hidden, only when
     * the game asked for it through isNeedSetting; context must be an Activity.
     */
    @SuppressLint("NewApi")
    private void addSetting(Context context) {

        if (!(((Activity) context).getWindow().equals(null)) && isNeedAddSetting) {
            ((Activity) context)
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局状态
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 隐藏NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
