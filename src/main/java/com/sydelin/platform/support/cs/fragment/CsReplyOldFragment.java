/*
 * Lists answered support tickets page by page in a list that loads more on scroll, requesting them
 * with order flag 1 and showing them through ReplyOldAdapter. initView attaches the adapter and
 * sends page 0, and each paging callback asks for currentPage. A successful response appends its
 * items, advances currentPage and disables paging once the server reports the last page. Failure
 * or timeout only ends the loading state, so the next paging callback asks for the same page
 * again.
 */
package com.sydelin.platform.support.cs.fragment;

import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.ControlBaseFragment;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.request.CsNewOrOldReplyRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.CsReplyListResponse;
import com.sydelin.platform.support.callback.OnPagingListener;
import com.sydelin.platform.support.cs.adapter.ReplyOldAdapter;
import com.sydelin.platform.support.cs.bean.CsReplyItemBean;
import com.sydelin.platform.support.widget.PagingListView;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;

/**
 * 已回复帖子，旧的在前面
 * */
public class CsReplyOldFragment extends ControlBaseFragment {

    private PagingListView listView;
    /**
     * Every page request asks for this many items.
     */
    private final int pageSize=10;
    /**
     * Holds the zero-based page to ask for next. It only moves forward after a successful
     * response.
     */
    private int currentPage=0;
    private int current;
    private ReplyOldAdapter adapter;
    private ArrayList<CsReplyItemBean> csReplys;

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(),
                "efun_pd_cs_reply_old");
    }

    @Override
    public boolean loadImmediately() {
        return true;
    }

    @Override
    public boolean autoControlDoor() {
        return true;
    }

    @Override
    public void initView(View view) {
        listView=(PagingListView)view.findViewById(AndroidScape.E_id.paging_listview);
        adapter=new ReplyOldAdapter(getContext());
        currentPage=0;
        listView.setEnable(true);
        listView.setAdapter(adapter);
        requestData(createRequest(currentPage));
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initListeners() {
        listView.setOnPagingListener(new OnPagingListener() {
            @Override
            public void onPaging() {
                requestData(createRequest(currentPage));
            }
        });
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
        super.onSuccess(requestType, baseResponse);
        if (requestType == Request.REQ_CS_NEW_OR_OLD_QS_LIST) {
            CsReplyListResponse response=(CsReplyListResponse) baseResponse;
            // The first response's list is kept as csReplys, and each later page is added onto it.
            if(null==csReplys){
                csReplys=response.getData().getCsReplyItemBeans();
            }else{
                csReplys.addAll(response.getData().getCsReplyItemBeans());
            }
            adapter.appendDatas(response.getData().getCsReplyItemBeans());
            listView.completePaging();
            currentPage++;
            // When the reported page index reaches the total page count, paging is switched off
            // and no further requests are sent.
            if(response.getData().getPageIndex()==response.getData().getTotalPage()){
                listView.setEnable(false);
            }
        }
    }

    @Override
    public void onFailure(int requestType, BaseRequest baseRequest) {
        super.onFailure(requestType, baseRequest);
        // currentPage is left unchanged, so the next paging callback requests the page that
        // failed.
        listView.completePaging();
    }

    @Override
    public void onTimeout(int requestType, BaseRequest baseRequest) {
        super.onTimeout(requestType, baseRequest);
        listView.completePaging();
    }

    /**
     * 请求旧帖 0 新帖 1旧帖
     * @return
     */
    private CsNewOrOldReplyRequest createRequest(int currentPage) {
        CsNewOrOldReplyRequest request = new CsNewOrOldReplyRequest(
                GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), currentPage, pageSize,1);
        request.setReqType(Request.REQ_CS_NEW_OR_OLD_QS_LIST);
        return request;
    }
}
