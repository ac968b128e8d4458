/*
 * Parses the serial-code status reply the same way as the gift status reply. Each setValues call
 * builds a new GiftNewStatusResult from the code, the message and a long "result".
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.person.bean.GiftNewStatusResult;

import org.json.JSONObject;

public class GiftSerialNewStatusResponse extends BaseResponse<GiftNewStatusResult> {
    private GiftNewStatusResult mResponse;

    public GiftSerialNewStatusResponse() {
    }

    @Override
    public GiftNewStatusResult getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new GiftNewStatusResult();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setMessage(jsonObject.optString("message"));
        // Reading "result" as a long keeps a value such as 3000000000, which is beyond int range,
        // and a missing value gives 0.
        mResponse.setResult(jsonObject.optLong("result"));
    }
}
