/*
 * Turns one page of a customer-service reply list into a CsReplyListResult. setValues builds a
 * fresh result on each call and copies the four paging numbers. When "result" is present, it maps
 * each array element to a CsReplyItemBean in array order. getData returns that result and is null
 * until setValues has run.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.cs.bean.CsReplyItemBean;
import com.sydelin.platform.support.cs.bean.CsReplyListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsReplyListResponse extends BaseResponse<CsReplyListResult> {
    private CsReplyListResult mResponse;

    public CsReplyListResponse() {
    }

    @Override
    public CsReplyListResult getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        // A new result per call keeps a reused response object from mixing items of an earlier
        // page into this one.
        mResponse = new CsReplyListResult();

        // Missing or non-numeric paging fields become 0, so a body with no "total" reads as a
        // total of 0.
        mResponse.setPageIndex(jsonObject.optInt("pageIndex"));
        mResponse.setPageSize(jsonObject.optInt("pageSize"));
        mResponse.setTotal(jsonObject.optInt("total"));
        mResponse.setTotalPage(jsonObject.optInt("totalPage"));

        // Without a "result" key the item-list setter is never called.
        if (jsonObject.has("result")) {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            ArrayList<CsReplyItemBean> csReplyItemBeans = new ArrayList<CsReplyItemBean>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // All top-level fields are read above, because from here the variable points at
                // the current item; moving those reads below the loop would take them from the
                // last item.
                jsonObject = jsonArray.optJSONObject(i);
                CsReplyItemBean mCsReplyItemBean = new CsReplyItemBean();
                mCsReplyItemBean.setCreateTime(jsonObject.optString("createTime"));
                mCsReplyItemBean.setGameCode(jsonObject.optString("gameCode"));
                mCsReplyItemBean.setGameName(jsonObject.optString("gameName"));
                mCsReplyItemBean.setHasNew(jsonObject.optString("hasNew"));
                mCsReplyItemBean.setModifiedTime(jsonObject.optString("modifiedTime"));
                mCsReplyItemBean.setQuestionsTitle(jsonObject.optString("questionsTitle"));
                mCsReplyItemBean.setReplyStatus(jsonObject.optString("replyStatus"));
                // Score is kept as text here, while the reply-detail parser reads it as an int.
                mCsReplyItemBean.setScore(jsonObject.optString("score"));
                mCsReplyItemBean.setTgppid(jsonObject.optString("tgppid"));
                mCsReplyItemBean.setTheQuestions(jsonObject.optString("theQuestions"));

                csReplyItemBeans.add(mCsReplyItemBean);
            }
            mResponse.setCsReplyItemBeans(csReplyItemBeans);
        }
    }
}
