/*
 * Starts two independent asynchronous config requests, one for platform config infos and one for
 * phone area codes, and stores each result in the GameToPlatformParamsSaveUtil singleton. Neither
 * request waits for the other, so either result may arrive first.
 */
package com.sydelin.platform.support.utils;

import android.content.Context;
import android.util.Log;

import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.ConfigInfoRequest;
import com.sydelin.platform.http.response.PhoneAreaCodeResponse;
import com.sydelin.platform.http.response.PlatformConfigInfosResponse;
import com.sydelin.platform.http.task.Commend;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

public class ConfigInfoUtils {

    /**
     * Static proxies are replaced on every initPlatformConfigs call; each holds the most recently
     * started request.
     */
    private static RequestProxy proxy;
    private static RequestProxy proxy1;


    public static void initPlatformConfigs(Context context) {

        proxy = new RequestProxy(context);

        ConfigInfoRequest data = new ConfigInfoRequest();
        data.setReqType(Request.REQ_TXT_PLATFORM_CONFIG_INFOS);
        proxy.setRequestBean(data);

        proxy.execute(new CommendCallBack() {

            @Override
            public void cmdCallBack(Commend cmd) {

                // A null response is skipped silently, leaving any previously stored config infos
                // unchanged.
                ResponseProxy proxy = cmd.getResponse();
                if (proxy != null) {

                    Log.e("platform", "=======加载配置成功");

                    // The cast assumes this request type always yields a
                    // PlatformConfigInfosResponse.
                    PlatformConfigInfosResponse response = (PlatformConfigInfosResponse) proxy.getBaseResponseBean();

                    GameToPlatformParamsSaveUtil.getInstanse().setConfigInfos(response.getData());

                }

            }

        });


        proxy1 = new RequestProxy(context);

        ConfigInfoRequest data1 = new ConfigInfoRequest();
        data1.setReqType(Request.REQ_TXT_PHONE_AREA_CODE);
        proxy1.setRequestBean(data1);

        // Runs alongside the config request above; the area-code result is stored separately
        // through setPhoneAreas.
        proxy1.execute(new CommendCallBack() {

            @Override
            public void cmdCallBack(Commend cmd) {

                ResponseProxy proxy = cmd.getResponse();
                if (proxy != null) {

                    Log.e("platform", "=======手机区号加载配置成功");

                    // The cast assumes this request type always yields a PhoneAreaCodeResponse.
                    PhoneAreaCodeResponse response = (PhoneAreaCodeResponse) proxy.getBaseResponseBean();

                    GameToPlatformParamsSaveUtil.getInstanse().setPhoneAreas(response.getData());

                }

            }

        });

    }

}
