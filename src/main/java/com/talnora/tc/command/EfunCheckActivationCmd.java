/*
 * Asks the server whether this device is already bound for the game, sending the game code and
 * three device identifiers. The flow matches the activation command: the constructor builds the
 * map and the caller sets the URLs. execute appends standard_checkIsBound.shtml to each URL and
 * stores the reply for getResponse.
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
 * 查询激活绑定状态
 */
public class EfunCheckActivationCmd extends EfunCommand implements ParamsConstant {

    private static final long serialVersionUID = 1L;

    private Map<String, String> params;


    private String result;

    private String preferedUrl;

    private String spareUrl;

    /**
     * 查询激活绑定状态
     */
    public EfunCheckActivationCmd(Context context) {
        String mgameCode = EfunResConfiguration.getGameCode(context);
        String mequipmentCode = EfunLocalUtil.getLocalAndroidId(context);
        String mMac = EfunLocalUtil.getLocalMacAddress(context);
        String mImei = EfunLocalUtil.getLocalImeiAddress(context);

        // Only the game code, equipment code, MAC and IMEI are sent. Unlike the activation
        // request, this one has no timestamp or signature.
        params = new HashMap<String, String>();
        params.put("gameCode", mgameCode);

        params.put("equipmentCode", mequipmentCode);
        params.put("mac", mMac);
        params.put("imei", mImei);
        EfunLogUtil.logI("EfunCheckActivationCmd params:" + params.toString());
    }

    @Override
    public void execute() throws Exception {
        if (params == null || params.isEmpty()) {
            return;
        }
        // When both URLs are empty, no request is sent and getResponse keeps returning null.
        if(EfunStringUtil.isEmpty(getPreferedUrl())&&EfunStringUtil.isEmpty(getSpareUrl())){
            EfunLogUtil.logE("ActivationBound Urls are all empty");
            return;
        }

        if(!TextUtils.isEmpty(preferedUrl)&&!preferedUrl.endsWith("/")){
            preferedUrl+="/";
        }
        preferedUrl+="standard_checkIsBound.shtml";
        if(!TextUtils.isEmpty(spareUrl)&&!spareUrl.endsWith("/")){
            spareUrl+="/";
        }
        spareUrl+="standard_checkIsBound.shtml";
        EfunLogUtil.logI("CHECK_ACTIVATION_BOUND  preurl:"+preferedUrl+"    CHECK_ACTIVATION_BOUND:"+spareUrl);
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
