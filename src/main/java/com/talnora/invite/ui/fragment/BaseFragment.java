/*
 * Provides the base for fragments that read uid, appid and gamecode from their arguments, build
 * their root view through a subclass hook and then run subclass setup hooks. onAttach stores the
 * activity as mContext, onCreateView reads the arguments, builds the shared progress dialog and
 * stores getContentView's result in mView, and onActivityCreated then calls initViews, initDatas
 * and initListeners in that order. Subclasses can rely on mContext and mView being set before any
 * of those three hooks run.
 */
package com.talnora.invite.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.utils.FBControls;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{
	protected View mView;
	 
     
	protected String uid;
	protected String appid;
	protected String gamecode;
	protected String language;
	 
	
	/**
	 * Static, so all fragments share one dialog; each onCreateView replaces it with a new one
	 * bound to that fragment's activity, and showDialog and dismiss act on whichever was created
	 * last.
	 */
	public static ProgressDialog dialog = null;
    protected abstract View getContentView();
    protected abstract void initViews();
    protected abstract void initListeners();
    protected abstract void initDatas();
    public Context mContext;
    @Override
    public void onAttach(Activity activity) {
    		super.onAttach(activity);
    		mContext = this.getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    		// Arguments must be present, since the next line reads from the bundle without a null
    		// check.
    		Bundle bundle = getArguments();
    		uid = bundle.getString("uid");
    		appid =  bundle.getString("appid");
    		gamecode =  bundle.getString("gamecode");
    		dialog=new ProgressDialog(getActivity());
    		dialog.setMessage("Loading...");
    		dialog.setCanceledOnTouchOutside(false);
    		dialog.setCancelable(true);
    		mView=this.getContentView();
    		return mView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    		super.onActivityCreated(savedInstanceState);
    		// initViews runs first so subclasses can cast mView into their own view type before
    		// initDatas uses it; initListeners runs last.
    		this.initViews();
    		this.initDatas();
    		this.initListeners();
    }
	@Override
	public void onClick(View v) {
		
	}
	
	public void finishActivity()
	{
		this.getActivity().finish();
	}
	
	@Override
	public Context getContext() {
		return mContext;
	}
	protected void showDialog() {
		dialog.show();
	}
	protected void dismiss() {
		dialog.dismiss();
	}
	
	/**
	 * Looks up a string resource by name, prefixing the lower-cased language and an underscore
	 * when the language is non-empty; for example language "EN" and fileName "title" looks up
	 * "en_title". The language must not be null, because it is lower-cased before the emptiness
	 * check.
	 */
	public String createString(String fileName)
	{ 
		String languageText;
		String lan = FBControls.instance().getLanguageBean().toLowerCase();
		if(!TextUtils.isEmpty(lan))
		{
			lan = lan+"_"+fileName;
			languageText = EfunResourceUtil.findStringByName(mContext, lan);
		}else{
			languageText = EfunResourceUtil.findStringByName(mContext, fileName);
		}
		return languageText;
	}
	 
}
