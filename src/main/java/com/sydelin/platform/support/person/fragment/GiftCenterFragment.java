/*
 * Loads the gift list a page at a time and lets the user claim a gift from it. initView builds the
 * adapter with a claim callback and requests page 0, and the list's paging callback asks for
 * currentPage each time more rows are needed. onSuccess branches on request type: a list page is
 * added to both the gifts list and the adapter, while a claim whose code is "1000" lowers that
 * gift's total, marks it claimed, shows a dialog with the serial, redraws the adapter and asks
 * personFragmentActivity to refresh the serial list. Failures and timeouts end the paging wait.
 */
package com.sydelin.platform.support.person.fragment;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.ControlBaseFragment;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.request.GetGiftSerialRequest;
import com.sydelin.platform.http.request.GiftListRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.GetGiftRewardResponse;
import com.sydelin.platform.http.response.GiftListResponse;
import com.sydelin.platform.support.callback.OnPagingListener;
import com.sydelin.platform.support.person.adapter.GameGiftAdapter;
import com.sydelin.platform.support.person.bean.GiftItemBean;
import com.sydelin.platform.support.person.personFragmentActivity;
import com.sydelin.platform.support.utils.ViewUtils;
import com.sydelin.platform.support.widget.GridListView;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;

/**
 * Paged gift list with claim action. REQ_GIFT_LIST loads a page; REQ_GET_GIFT_SERIAL claims one
 * gift.
 */
public class GiftCenterFragment extends ControlBaseFragment {
    private GridListView listView;
    private GameGiftAdapter adapter;
    /**
     * Holds the same items in the same order as the adapter, so an adapter position indexes this
     * list too; the first page's list object is kept as is and later pages are appended to it.
     */
    private ArrayList<GiftItemBean> gifts;
    /**
     * Position of the gift being claimed, set on click and read when the claim response arrives.
     */
    private int current;

    private final int pageSize = 10;
    /**
     * Advanced only on a successful page, so a page that fails or times out is asked for again
     * with the same index.
     */
    private int currentPage = 0;

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_person_giftcenter");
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
        listView = (GridListView) view.findViewById(AndroidScape.E_id.grid_listview);
        adapter = new GameGiftAdapter(getContext(), new GameGiftAdapter.giftGetNowOnClick() {
            @Override
            public void onClickItem(int position) {
                current = position;
                requestDataWithDoor(createGetGiftRequest(position));
            }
        });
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
                // Uses the counter onSuccess advanced; after two loaded pages this requests page
                // 2.
                requestData(createRequest(currentPage));
            }
        });
    }

    @Override
    public void onSuccess(int requestType, final BaseResponse<?> baseResponse) {
        super.onSuccess(requestType, baseResponse);
        if (requestType == Request.REQ_GIFT_LIST) {
            GiftListResponse response = (GiftListResponse) baseResponse;
            if (gifts == null) {
                gifts = response.getData().getGiftItemBeans();
            } else {
                gifts.addAll(response.getData().getGiftItemBeans());
            }
            adapter.appendGifts(response.getData().getGiftItemBeans());
            listView.completePaging();
            currentPage++;
            // Paging turns off once the server reports its last page, e.g. pageIndex 3 with
            // totalPage 3.
            if (response.getData().getPageIndex() == response.getData().getTotalPage()) {
                listView.setEnable(false);
            }
        } else if (requestType == Request.REQ_GET_GIFT_SERIAL) {
            final GetGiftRewardResponse response = (GetGiftRewardResponse) baseResponse;
            Toast.makeText(getContext(), "" + response.getData().getMessage(), Toast.LENGTH_SHORT).show();
            if (response.getData().getCode().equals("1000")) {
                // The claimed gift's count drops by one in place, e.g. 5 to 4, before the adapter
                // is refreshed.
                int total = gifts.get(current).getTotal();
                total--;
                gifts.get(current).setTotal(total);

                ViewUtils.showGiftSerialDialog(getContext(), response.getData().getSerial(), new ViewUtils.OnDialogSelect() {
                    @Override
                    public void onSelect(int postion) {
                        // Choice 1 takes no action here; choice 2 copies the serial shown in the
                        // dialog.
                        if (postion == 1) {
                        } else if (postion == 2) {
                            copy(response.getData().getSerial());
                        }
                    }
                });

                gifts.get(current).setUserHasGot(1);
                // Refilling the adapter from gifts makes the lowered total and claimed state
                // visible on that row.
                adapter.refresh(gifts);
                personFragmentActivity.refreshGiftSerial();
            }
        }
    }

    @Override
    public void onFailure(int requestType, BaseRequest baseRequest) {
        super.onFailure(requestType, baseRequest);
        // Releases the paging lock even for claim requests (REQ_GET_GIFT_SERIAL). completePaging must tolerate
        // calls when no page is loading.
        listView.completePaging();
    }

    @Override
    public void onTimeout(int requestType, BaseRequest baseRequest) {
        super.onTimeout(requestType, baseRequest);
        listView.completePaging();
    }

    private GiftListRequest createRequest(int currentPage) {
        // The page request carries the user token, the page index, a page size of 10 and the game
        // code from the shared params holder.
        GiftListRequest request = new GiftListRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), currentPage, pageSize, GameToPlatformParamsSaveUtil.getInstanse().getGameCode(), 0);
        request.setReqType(Request.REQ_GIFT_LIST);
        return request;
    }

    private GetGiftSerialRequest createGetGiftRequest(int current) {
        // Uses the category, goods type and game code of the gift at the clicked position in
        // gifts.
        GetGiftSerialRequest request = new GetGiftSerialRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), gifts.get(current).getCategory(), gifts.get(current).getGoodsType(), gifts.get(current).getGameCode());
        request.setReqType(Request.REQ_GET_GIFT_SERIAL);
        return request;
    }

    private void copy(String content) {
        ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(content);
        Toast.makeText(getContext(), "複製成功！", Toast.LENGTH_SHORT).show();
    }
}
