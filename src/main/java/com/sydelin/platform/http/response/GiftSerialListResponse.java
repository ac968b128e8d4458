/*
 * Parses one page of the user's gift serials into a GiftSerialListResult. setValues makes a new
 * result each call, copies the paging numbers, and, when "result" is present, builds a
 * GiftSerialItemBean for every array element in order before attaching the list. getData returns
 * the last result, or null before the first parse. Unlike the gift catalogue parser, it reads
 * times as longs and usePercent as a double.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.person.bean.GiftSerialItemBean;
import com.sydelin.platform.support.person.bean.GiftSerialListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftSerialListResponse extends BaseResponse<GiftSerialListResult> {
    private GiftSerialListResult mResponse;

    public GiftSerialListResponse() {
    }

    @Override
    public GiftSerialListResult getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new GiftSerialListResult();

        mResponse.setPageIndex(jsonObject.optInt("pageIndex"));
        mResponse.setPageSize(jsonObject.optInt("pageSize"));
        mResponse.setTotal(jsonObject.optInt("total"));
        mResponse.setTotalPage(jsonObject.optInt("totalPage"));

        // Without this key the serial list setter is never called, so no list is attached.
        if (jsonObject.has("result")) {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            ArrayList<GiftSerialItemBean> giftItemBeans = new ArrayList<GiftSerialItemBean>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // The four paging fields were read before this line reuses the variable for each
                // item, so they must stay above the loop.
                jsonObject = jsonArray.optJSONObject(i);
                GiftSerialItemBean mGiftSerialItemBean = new GiftSerialItemBean();
                mGiftSerialItemBean.setActivityName(jsonObject.optString("activityName"));
                mGiftSerialItemBean.setAwardDesc(jsonObject.optString("awardDesc"));
                mGiftSerialItemBean.setCategory(jsonObject.optString("category"));
                // The time fields use optLong, so a missing value gives 0 and a numeric string
                // "120" becomes 120.
                mGiftSerialItemBean.setCreatedTime(jsonObject.optLong("createdTime"));
                mGiftSerialItemBean.setGameCode(jsonObject.optString("gameCode"));
                mGiftSerialItemBean.setGameName(jsonObject.optString("gameName"));
                mGiftSerialItemBean.setGoodsId(jsonObject.optString("goodsId"));
                mGiftSerialItemBean.setGoodsName(jsonObject.optString("goodsName"));
                mGiftSerialItemBean.setGoodsType(jsonObject.optString("goodsType"));
                // hasUse is a string here, while the gift catalogue parser reads the same key as
                // an int.
                mGiftSerialItemBean.setHasUse(jsonObject.optString("hasUse"));
                mGiftSerialItemBean.setIcon(jsonObject.optString("icon"));
                mGiftSerialItemBean.setId(jsonObject.optString("id"));
                mGiftSerialItemBean.setIsNew(jsonObject.optString("isNew"));
                mGiftSerialItemBean.setModifiedTime(jsonObject.optLong("modifiedTime"));
                mGiftSerialItemBean.setPlatform(jsonObject.optString("platform"));
                mGiftSerialItemBean.setRewardTime(jsonObject.optLong("rewardTime"));
                mGiftSerialItemBean.setSecretCode(jsonObject.optString("secretCode"));
                mGiftSerialItemBean.setSerial(jsonObject.optString("serial"));
                // total and useAmount are per-item counts, read as ints that default to 0.
                mGiftSerialItemBean.setTotal(jsonObject.optInt("total"));
                mGiftSerialItemBean.setUid(jsonObject.optString("uid"));
                mGiftSerialItemBean.setUseAmount(jsonObject.optInt("useAmount"));
                // optDouble returns NaN rather than 0 when usePercent is missing or not numeric,
                // so an absent percentage shows up as NaN.
                mGiftSerialItemBean.setUsePercent(jsonObject.optDouble("usePercent"));

                giftItemBeans.add(mGiftSerialItemBean);
            }
            mResponse.setGiftSerialItemBeans(giftItemBeans);
        }
    }
}
