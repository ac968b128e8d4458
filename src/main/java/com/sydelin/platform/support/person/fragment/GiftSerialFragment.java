/*
 * Loads the user's gift serials a page at a time into a GiftSerialAdapter. initView sets up the
 * adapter, re-enables paging and asks for page 0, and later pages come from the list's paging
 * callback, which requests currentPage. Each successful page is appended to both giftSerials and
 * the adapter, currentPage advances, and paging is switched off when the reported page index
 * equals the total page count. Failures and timeouts call completePaging so the list stops waiting
 * and a later scroll can retry the same page.
 */
package com.sydelin.platform.support.person.fragment;

import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.ControlBaseFragment;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.request.GiftSerialListRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.GiftSerialListResponse;
import com.sydelin.platform.support.callback.OnPagingListener;
import com.sydelin.platform.support.person.adapter.GiftSerialAdapter;
import com.sydelin.platform.support.person.bean.GiftSerialItemBean;
import com.sydelin.platform.support.widget.PagingListView;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;

/**
 * Paged list of the user's gift serials, loaded with REQ_GIFT_SERIAL_LIST.
 */
public class GiftSerialFragment extends ControlBaseFragment {
    private PagingListView listView;
    private GiftSerialAdapter adapter;
    /**
     * Set to the first page's list object and then extended with later pages, in step with the
     * adapter's own list.
     */
    private ArrayList<GiftSerialItemBean> giftSerials;

    private final int pageSize = 10;
    /**
     * Reset to 0 in initView and increased only on success, so it names the next page to fetch.
     */
    private int currentPage = 0;

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_person_giftserial");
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
        listView = (PagingListView) view.findViewById(AndroidScape.E_id.paging_listview);
        adapter = new GiftSerialAdapter(getContext());
        currentPage = 0;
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
        if (requestType == Request.REQ_GIFT_SERIAL_LIST) {
            GiftSerialListResponse response = (GiftSerialListResponse) baseResponse;
            if (giftSerials == null) {
                giftSerials = response.getData().getGiftSerialItemBeans();
            } else {
                giftSerials.addAll(response.getData().getGiftSerialItemBeans());
            }
            // The adapter receives the page separately and copies it into its own list.
            adapter.appendGifts(response.getData().getGiftSerialItemBeans());
            listView.completePaging();
            currentPage++;
            // E.g. with pageIndex 2 and totalPage 2 the list stops asking for more pages.
            if (response.getData().getPageIndex() == response.getData().getTotalPage()) {
                listView.setEnable(false);
            }
        }
    }

    @Override
    public void onFailure(int requestType, BaseRequest baseRequest) {
        super.onFailure(requestType, baseRequest);
        listView.completePaging();
    }

    @Override
    public void onTimeout(int requestType, BaseRequest baseRequest) {
        super.onTimeout(requestType, baseRequest);
        listView.completePaging();
    }

    private GiftSerialListRequest createRequest(int currentPage) {
        // Built from the user token, the page index and the fixed page size of 10, and tagged so
        // onSuccess can pick out its response.
        GiftSerialListRequest request = new GiftSerialListRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), currentPage, pageSize);
        request.setReqType(Request.REQ_GIFT_SERIAL_LIST);
        return request;
    }
}
