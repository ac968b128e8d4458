/*
 * Asks the server which login ways are offered for this game package, sending the game code and
 * the app's version name. The command keeps its Context so that execute can fall back to the
 * efunGamePreferredDomainUrl and efunGameSpareDomainUrl string resources for any URL the caller
 * did not set. It then appends gamePackage_findloginWays.shtml to both URLs and stores the reply
 * for getResponse.
 */
package com.talnora.tc.command;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.ParamsConstant;
import com.talnora.tc.network.EfunTcUiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 查詢第三方登錄渠道
 *
 *
 */
public class EfunCheckThirdLoginCmd extends EfunCommand implements ParamsConstant {

    private static final long serialVersionUID = 1L;

    private Map<String, String> params;

    /**
     * Kept for the resource lookups that execute makes when a URL was not set.
     */
    private Context context;
    /**
     * 线程执行结果
     */
    private String result;

    private String preferedUrl;

    private String spareUrl;

    public EfunCheckThirdLoginCmd(Context context) {
        this.context=context;
        String mGameCode = EfunResConfiguration.getGameCode(context);

        params = new HashMap<String, String>();
        params.put("gameCode", mGameCode);
        // The key is versionCode, but the value is the version name, for example 1.2.0, or 0 when
        // the lookup fails.
        params.put("versionCode", getVersionName(context));
        EfunLogUtil.logI("EfunCheckThirdLoginCmd params:" + params.toString());
    }

    @Override
    public void execute() throws Exception {
        if (params == null || params.isEmpty()) {
            return;
        }
        // Each URL falls back to its own resource independently, and a URL set through its setter
        // takes priority. The value after the fallback must be non-null, because endsWith is
        // called on it next.
        if (TextUtils.isEmpty(preferedUrl)) {
            preferedUrl = EfunResourceUtil.findStringByName(context,"efunGamePreferredDomainUrl");
        }
        if (!preferedUrl.endsWith("/")) {
            preferedUrl += "/";
        }
        preferedUrl += "gamePackage_findloginWays.shtml";
        if (TextUtils.isEmpty(spareUrl)) {
            spareUrl = EfunResourceUtil.findStringByName(context,"efunGameSpareDomainUrl");
        }
        if (!spareUrl.endsWith("/")) {
            spareUrl += "/";
        }
        spareUrl += "gamePackage_findloginWays.shtml";
        EfunLogUtil.logI("CHECK_THIRD_LOGIN  preurl:" + preferedUrl + "    CHECK_THIRD_LOGIN sraUrl:" + spareUrl);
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

    /**
     * 获得当前应用的版本名。
     *
     * @param context
     *            上下文对象。
     * @return 返回应用的版本名。
     */
    private String getVersionName(Context context) {
        String versionName = "0";
        try {
            // Only versionName is read from the returned PackageInfo. Concatenating with "" turns
            // a null versionName into the text null.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = "" + pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            EfunLogUtil.logE("NameNotFound:get versionCode failed");
        }
        EfunLogUtil.logI("versionCode:" + versionName);
        return versionName;
    }
}
