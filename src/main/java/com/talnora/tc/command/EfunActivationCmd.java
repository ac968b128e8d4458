/*
 * Sends an activation code for this device and game to the server and keeps the raw response. The
 * constructor collects the game code, language, timestamp, device identifiers and an MD5 signature
 * into a parameter map. The caller must then set at least one of the preferred and spare base
 * URLs. execute appends standard_preheatUsers.shtml to each URL and sends the map through
 * EfunTcUiRequest. getResponse returns the result, or null if execute returned early.
 */
package com.talnora.tc.command;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.tc.constant.ParamsConstant;
import com.talnora.tc.network.EfunTcUiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活指令
 */
public class EfunActivationCmd extends EfunCommand implements ParamsConstant {

    private static final long serialVersionUID = 1L;

    /**
     * Built once in the constructor; execute sends it unchanged.
     */
    private Map<String, String> params;

    /**
     * 线程执行结果
     */
    private String result;

    private String preferedUrl;

    private String spareUrl;

    /**
     * 激活指令
     * @param context
     * @param activation
     * @param codeType
     */
    public EfunActivationCmd(Context context, String activation, String codeType) {
        String mGameCode = EfunResConfiguration.getGameCode(context);
        String language = EfunResConfiguration.getLanguage(context);

        // Milliseconds since the epoch as text. The same string goes into the signature input and
        // the timestamp parameter, so the two must stay equal.
        String mTimeStamp = System.currentTimeMillis() + "";
        // The game code with whitelist appended, for example g1 gives g1whitelist.
        String mActivityCode = mGameCode + "whitelist";
        String mEquipmentCode = EfunLocalUtil.getLocalAndroidId(context);
        String mMac = EfunLocalUtil.getLocalMacAddress(context);
        String mImei = EfunLocalUtil.getLocalImeiAddress(context);

        String masterkey = EfunResConfiguration.getAppKey(context);
        // 参数加密顺序  masterkey，timestamp，activation，equipmentCode，gameCode，codeType
        StringBuilder sb = new StringBuilder();
        // The MD5 input is a plain concatenation with no separators, for example K + 123 + A1 +
        // dev + g1 + 1 gives K123A1devg11. Changing the order or any field changes the signature.
        sb.append(masterkey);
        sb.append(mTimeStamp);
        sb.append(activation);
        sb.append(mEquipmentCode);
        sb.append(mGameCode);
        sb.append(codeType);
        String mSignature = EfunStringUtil.toMd5(sb.toString(),false);

        params = new HashMap<String, String>();
        params.put("signature", mSignature);
        params.put("timestamp", mTimeStamp);
        params.put("gameCode", mGameCode);
        params.put("activityCode", mActivityCode);
        params.put("activaTion", activation);
        params.put("equipmentCode", mEquipmentCode);
        params.put("mac", mMac);
        params.put("imei", mImei);
        params.put("language", language);
        params.put("codeType", codeType);
        EfunLogUtil.logI("EfunActivationCmd params:" + params.toString());
    }

    @Override
    public void execute() throws Exception {
        if (params == null || params.isEmpty()) {
            return;
        }
        // When both URLs are empty, no request is sent and result stays null.
        if(EfunStringUtil.isEmpty(getPreferedUrl())&&EfunStringUtil.isEmpty(getSpareUrl())){
            EfunLogUtil.logE("ActivationOpen Urls are all empty");
            return;
        }
        if(!TextUtils.isEmpty(preferedUrl)&&!preferedUrl.endsWith("/")){
            preferedUrl+="/";
        }
        preferedUrl+="standard_preheatUsers.shtml";
        if(!TextUtils.isEmpty(spareUrl)&&!spareUrl.endsWith("/")){
            spareUrl+="/";
        }
        spareUrl+="standard_preheatUsers.shtml";

        EfunLogUtil.logI("ACHIEVE_ACTIVATION_OPEN  preurl:"+preferedUrl+"    ACHIEVE_ACTIVATION_OPEN sraUrl:"+spareUrl);
        // Both URLs are passed together; EfunTcUiRequest decides how the preferred and spare URLs
        // are used.
        result = EfunTcUiRequest.doEfunTcUiRequest(params, preferedUrl, spareUrl);
    }

    public String getPreferedUrl() {
        return preferedUrl;
    }

    @Override
    public String getResponse() {
        return result;
    }

    public String getSpareUrl() {
        return spareUrl;
    }

    public void setPreferedUrl(String preferedUrl) {
        this.preferedUrl = preferedUrl;
    }

    public void setSpareUrl(String spareUrl) {
        this.spareUrl = spareUrl;
    }
}
