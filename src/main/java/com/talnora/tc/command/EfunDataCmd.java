/*
 * Requests areaCode select data for this game. It sends fromType app, version android, the app
 * version name, the language, the game code and a platform that defaults to tw. Calling
 * setmPlatform after construction replaces the platform in the map. execute uses the preferred
 * URL, or the efunPlatformPreferredUrl resource when none was set, appends
 * utils_getSelectData.shtml and stores the reply for getResponse. The spare URL is passed on as
 * set, without the endpoint.
 */
package com.talnora.tc.command;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.ParamsConstant;
import com.talnora.tc.network.EfunTcUiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询手机区号
 */
public class EfunDataCmd extends EfunCommand implements ParamsConstant {

    private static final long serialVersionUID = 1L;

    private Map<String, String> params;

    private Context context;
    /**
     * 线程执行结果
     */
    private String result;

    private String preferedUrl;

    private String spareUrl;

    private String mPlatform;

    public String getmPlatform() {
        return mPlatform;
    }

    public void setmPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
        // Writes to the map as well as to the field, so it takes effect only if called before
        // execute. A null or empty platform is stored as tw.
        params.put("platform",TextUtils.isEmpty(mPlatform)?"tw":mPlatform);
    }

    public EfunDataCmd(Context context) {
        this.context=context;
        String fromType="app";
        String mGameCode = EfunResConfiguration.getGameCode(context);
        String language = EfunResConfiguration.getLanguage(context);
        String type="areaCode";
        String version="android";
        // The version name here comes from EfunLocalUtil and is sent as pkgversion.
        String pkgversion = EfunLocalUtil.getVersionName(context);
        params = new HashMap<String, String>();
        params.put("fromType", fromType);
        // getmPlatform() is read in the constructor, before any setter can run, so platform is
        // "tw" here until setmPlatform replaces it.
        params.put("platform",TextUtils.isEmpty(getmPlatform())?"tw":getmPlatform());
        params.put("language", language);
        params.put("type", type);
        params.put("version", version);
        params.put("pkgversion", pkgversion);
        params.put("gameCode", mGameCode);
        EfunLogUtil.logI("EfunActivationCmd params:" + params.toString());
    }

    @Override
    public void execute() throws Exception {
        if (params == null || params.isEmpty()) {
            return;
        }
        // Only the preferred URL has a resource fallback; the spare URL is whatever setSpareUrl
        // stored, and it may be null.
        if (TextUtils.isEmpty(getPreferedUrl())) {
            preferedUrl = EfunResourceUtil.findStringByName(context,"efunPlatformPreferredUrl");
        }
        if (!preferedUrl.endsWith("/")) {
            preferedUrl += "/";
        }
        preferedUrl += "utils_getSelectData.shtml";
        EfunLogUtil.logI("CHECK_PHONE_AREA  preurl:" + preferedUrl + "    CHECK_PHONE_AREA sraUrl:" + spareUrl);
        result = EfunTcUiRequest.doEfunTcUiRequest(params, preferedUrl, spareUrl);
    }

    @Override
    public String getResponse() {
        return result;
    }

    public String getPreferedUrl() {
        return preferedUrl;
    }

    public void setPreferedUrl(String preferedUrl) {
        this.preferedUrl = preferedUrl;
    }

    public String getSpareUrl() {
        return spareUrl;
    }

    public void setSpareUrl(String spareUrl) {
        this.spareUrl = spareUrl;
    }
}
