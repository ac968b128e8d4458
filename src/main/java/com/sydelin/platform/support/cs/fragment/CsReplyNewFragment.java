/*
 * Lists answered support tickets page by page in a list that asks for more as it scrolls,
 * requesting them with order flag 0. initView attaches the adapter and sends page 0, and each
 * later request comes from the list's paging callback using currentPage. onSuccess appends the
 * page, advances currentPage and turns paging off at the last page. Failure and timeout only end
 * the loading state, so the same page is asked for again.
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
import com.sydelin.platform.support.cs.adapter.ReplyNewAdapter;
import com.sydelin.platform.support.cs.bean.CsReplyItemBean;
import com.sydelin.platform.support.widget.PagingListView;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;

/**
 * 已回复帖子，新的在前面
 * */
public class CsReplyNewFragment extends ControlBaseFragment {

	private PagingListView listView;
	/**
	 * This page size is sent with every request.
	 */
	private final int pageSize=10;
	/**
	 * Holds the next page to request, starting from 0 and advanced only after a successful load.
	 */
	private int currentPage=0;
	private int current;
	private ReplyNewAdapter adapter;
	private ArrayList<CsReplyItemBean> csReplys;

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(),
				"efun_pd_cs_reply");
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
		adapter=new ReplyNewAdapter(getContext());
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
			// The first page's list becomes csReplys itself, and later pages are added to that
			// same list.
			if(null==csReplys){
				csReplys=response.getData().getCsReplyItemBeans();
			}else{
				csReplys.addAll(response.getData().getCsReplyItemBeans());
			}
			adapter.appendDatas(response.getData().getCsReplyItemBeans());
			listView.completePaging();
			currentPage++;
			// Paging stops when the server's page index equals its total page count; until then,
			// the next scroll asks for currentPage.
			if(response.getData().getPageIndex()==response.getData().getTotalPage()){
			 	listView.setEnable(false);
			}
		}
	}

	@Override
	public void onFailure(int requestType, BaseRequest baseRequest) {
		super.onFailure(requestType, baseRequest);
		// currentPage is not advanced here, so the next paging callback retries the page that
		// failed.
		listView.completePaging();
	}

	@Override
	public void onTimeout(int requestType, BaseRequest baseRequest) {
		super.onTimeout(requestType, baseRequest);
		listView.completePaging();
	}

	/**
	 * 请求新帖 0 新帖 1旧帖
	 * @return
	 */
	private CsNewOrOldReplyRequest createRequest(int currentPage) {
		CsNewOrOldReplyRequest request = new CsNewOrOldReplyRequest(
				GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), currentPage, pageSize,0);
		request.setReqType(Request.REQ_CS_NEW_OR_OLD_QS_LIST);
		return request;
	}
}
