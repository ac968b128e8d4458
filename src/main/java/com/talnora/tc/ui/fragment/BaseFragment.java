/*
 * Forms the base for pages hosted in a PageContainer activity. onAttach stores the activity as
 * mContext. onCreateView fetches the shared SdkManager and builds the subclass view.
 * onActivityCreated then calls initViews, initDatas and initListeners in that order, so subclasses
 * can cast mView before loading data or wiring listeners. Navigation and toasts go through the
 * host: finishFragment asks the current stack to go back, and startFragment adds a page under a
 * tag.
 */
package com.talnora.tc.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.PageContainer;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,PageContainer.LoginWaysResponse {

	protected View mView;

	public Context mContext;

	protected SdkManager mManager;
	
	protected boolean isLoginFragmentClick = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		EfunLogUtil.logI("onCreateView");
		// The host activity must be a PageContainer, or this cast throws ClassCastException.
		mManager = ((PageContainer) getActivity()).getSdkManager();
		mView = getContentView();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EfunLogUtil.logI("onActivityCreated");
		// 初始化View，包含控件的定义与绑定
		initViews();
		// 初始化数据
		initDatas();
		// 初始化监听
		initListeners();

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 获取要显示的fragment内容
	 * 
	 * @return
	 */
	protected abstract View getContentView();

	/**
	 * 初始化数据
	 */
	protected abstract void initDatas();

	/**
	 * 初始化监听
	 */
	protected abstract void initListeners();

	/**
	 * 初始化控件
	 */
	protected abstract void initViews();

	public void finishActivity() {
		getActivity().finish();
	}

	/**
	 * Returns the activity saved in onAttach, so it is null before attachment.
	 */
	@Override
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * The key is a string resource name resolved at runtime, and the message is shown with
	 * LENGTH_LONG.
	 */
	public void toast(String key) {
		int msg = EfunResourceUtil.findStringIdByName(mContext, key);
		Toast.makeText(getActivity(),msg, Toast.LENGTH_LONG).show();
	}
	
	public void finishFragment(){
		((PageContainer) getActivity()).getCurrentStackFragment().goBack();
	}
	
	public void startFragment(Fragment fragment, String tag){
		((PageContainer) getActivity()).addFragment(fragment, tag);
	}
	
	public void startFragment(Fragment fragment, String tag,String values){
		((PageContainer) getActivity()).addFragment(fragment, tag, values);
	}
	
	@Override
	public void onLoginWaysResponse() {
		
	}
}
