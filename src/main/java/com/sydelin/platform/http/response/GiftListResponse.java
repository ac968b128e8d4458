/*
 * Parses one page of a gift catalogue into a GiftListResult. setValues creates a new result each
 * call, copies pageIndex, pageSize, total and totalPage, and, only when the body has a "result"
 * key, builds a GiftItemBean for every element of that array in order. getData returns the last
 * parsed result, or null before any parse.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.person.bean.GiftItemBean;
import com.sydelin.platform.support.person.bean.GiftListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftListResponse extends BaseResponse<GiftListResult> {
    private GiftListResult mResponse;

    public GiftListResponse() {
    }

    @Override
    public GiftListResult getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new GiftListResult();

        // Paging values default to 0, so a body of only {"pageIndex":2} gives index 2 with size,
        // total and totalPage all 0.
        mResponse.setPageIndex(jsonObject.optInt("pageIndex"));
        mResponse.setPageSize(jsonObject.optInt("pageSize"));
        mResponse.setTotal(jsonObject.optInt("total"));
        mResponse.setTotalPage(jsonObject.optInt("totalPage"));

        // When "result" is absent, the gift list is left unset rather than set to an empty list.
        if (jsonObject.has("result")) {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            ArrayList<GiftItemBean> giftItemBeans = new ArrayList<GiftItemBean>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Top-level reads must stay above the loop, since this reassignment points the
                // variable at each item in turn.
                jsonObject = jsonArray.optJSONObject(i);
                GiftItemBean mGiftItemBean = new GiftItemBean();
                mGiftItemBean.setActiveEndTime(jsonObject.optString("activeEndTime"));
                mGiftItemBean.setAwardDesc(jsonObject.optString("awardDesc"));
                mGiftItemBean.setAwardRule(jsonObject.optString("awardRule"));
                mGiftItemBean.setCategory(jsonObject.optString("category"));
                mGiftItemBean.setGameCode(jsonObject.optString("gameCode"));
                mGiftItemBean.setGameName(jsonObject.optString("gameName"));
                mGiftItemBean.setGoodsName(jsonObject.optString("goodsName"));
                mGiftItemBean.setGoodsType(jsonObject.optString("goodsType"));
                mGiftItemBean.setGoodsTypeName(jsonObject.optString("goodsTypeName"));
                // hasUse and userHasGot are read as ints, and a missing value gives 0.
                mGiftItemBean.setHasUse(jsonObject.optInt("hasUse"));
                mGiftItemBean.setIcon(jsonObject.optString("icon"));
                mGiftItemBean.setId(jsonObject.optString("id"));
                // This per-item total comes from the item object and is separate from the page
                // total set above, although both use the key "total".
                mGiftItemBean.setTotal(jsonObject.optInt("total"));
                // usePercent stays text, so a JSON number 45.5 is stored as "45.5".
                mGiftItemBean.setUsePercent(jsonObject.optString("usePercent"));
                mGiftItemBean.setUserHasGot(jsonObject.optInt("userHasGot"));

                giftItemBeans.add(mGiftItemBean);
            }
            mResponse.setGiftItemBeans(giftItemBeans);
        }
    }
}
