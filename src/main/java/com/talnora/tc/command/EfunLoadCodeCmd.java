/*
 * Requests a code for a phone number from a preferred and a spare server address. The constructor
 * reads game code, language and app key from EfunResConfiguration and builds the request fields
 * once, including a millisecond timestamp and an MD5 signature over the app key, timestamp, game
 * code and phone. execute resolves both base addresses, appends the page name and passes the
 * fields and both addresses to EfunTcUiRequest. Its return value is kept for getResponse, so the
 * address setters must be called before execute to have any effect.
 */
package com.talnora.tc.command;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.tc.constant.ParamsConstant;
import com.talnora.tc.network.EfunTcUiRequest;

import java.util.HashMap;
import java.util.Map;

public class EfunLoadCodeCmd extends EfunCommand implements ParamsConstant {
    private static final long serialVersionUID = 1l;
    private Context context;

    private String preferedUrl;
    private String spareUrl;
    private String result;
    private Map<String, String> params;
    private String mPlatform;

    public String getmPlatform() {
        return mPlatform;
    }

    public void setmPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    public EfunLoadCodeCmd(Context mContext, String mPhone) {
        this.context = mContext;
        String mGameCode = EfunResConfiguration.getGameCode(mContext);
        String mLanguage = EfunResConfiguration.getLanguage(mContext);
        String mAppKey = EfunResConfiguration.getAppKey(mContext);
        // The timestamp is taken once here, so the value sent as "timestamp" is the same one
        // folded into the signature.
        String mTimeStamp = System.currentTimeMillis() + "";
        // The concatenation order is part of the signature: app key "k", timestamp "1700", game
        // code "g" and phone "09" give the MD5 of "k1700g09".
        String mSignature = EfunStringUtil.toMd5(mAppKey + mTimeStamp + mGameCode + mPhone, false);
        params = new HashMap<String, String>();
        params.put("language", mLanguage);
        params.put("gameCode", mGameCode);
        params.put("phone", mPhone);
        params.put("timestamp", mTimeStamp);
        params.put("signature", mSignature);
        EfunLogUtil.logI("EfunLoadCodeCmd params:" + params.toString());
    }

    @Override
    public void execute() throws Exception {
        // With no fields, no request is sent and getResponse keeps returning null.
        if (params == null || params.isEmpty()) {
            return;
        }
        // 构建地址，没有配置从配置文件读取
        if (TextUtils.isEmpty(getPreferedUrl())) {
            preferedUrl = EfunResConfiguration.getLoginPreferredUrl(context);
        }
        // Adds a slash only when one is missing, so a base ending in "login" becomes
        // "login/assist_loadCode.shtml" and one ending in "login/" gets no second slash.
        if (!preferedUrl.endsWith("/")) {
            preferedUrl = preferedUrl + "/";
        }
        preferedUrl = preferedUrl + "assist_loadCode.shtml";

        // The spare address follows the same rule: the setter value wins, otherwise the configured
        // login spare address is used, and the page name is appended after one slash.
        if (TextUtils.isEmpty(getSpareUrl())) {
            spareUrl = EfunResConfiguration.getLoginSpareUrl(context);
        }
        if (!spareUrl.endsWith("/")) {
            spareUrl = spareUrl + "/";
        }
        spareUrl = spareUrl + "assist_loadCode.shtml";
        EfunLogUtil.logI("EfunLoadCodeCmd  preurl:" + preferedUrl + "    EfunLoadCodeCmd sraUrl:" + spareUrl);
        // The same fields and both full addresses are handed over together, and whatever comes
        // back is stored as the response.
        result = EfunTcUiRequest.doEfunTcUiRequest(params, preferedUrl, spareUrl);
    }

    @Override
    public String getResponse() {
        return result;
    }

    public String getPreferedUrl() {
        return preferedUrl;
    }

    public void setPreferedUrl(String mPreferedUrl) {
        this.preferedUrl = mPreferedUrl;
    }

    public String getSpareUrl() {
        return spareUrl;
    }

    public void setSpareUrl(String mSparedUrl) {
        this.spareUrl = mSparedUrl;
    }

}
