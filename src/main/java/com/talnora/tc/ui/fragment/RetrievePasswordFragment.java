/*
 * Forgotten-password screen. It prefills the stored account, requires an account plus at least one
 * of phone or email, and sends the three fields as a REQUEST_RETRIEVE_PASSWORD.
 */
package com.talnora.tc.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.view.RetrievePasswordView;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

/**
 * 忘记密码
 * 
 */
public class RetrievePasswordFragment extends BaseFragment {

	private RetrievePasswordView mRetrievePasswordView;
	    
	@Override
    protected View getContentView() {
    	//输入账号，手机，邮箱地址
        return new RetrievePasswordView(mContext);
    }

    @Override
    protected void initViews() {
        mRetrievePasswordView = (RetrievePasswordView)mView;
    }

    @Override
    protected void initDatas() {
    	// Only index 0 of the stored account info, the account, is used.
    	String accountString = EfunUiHelper.getAccountInfo(mContext)[0];
    	mRetrievePasswordView.setAccount(accountString);
    }

    @Override
    protected void initListeners() {
    	mRetrievePasswordView.getBackIV().setOnClickListener(this);
        //取回密码
        mRetrievePasswordView.getRetrieveBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mRetrievePasswordView.getBackIV()==v){
			finishFragment();
		}
        else if(mRetrievePasswordView.getRetrieveBtn()==v){
        	String[] values = mRetrievePasswordView.getTextContent();
			if(TextUtils.isEmpty(values[0])){
				toast("toast_empty_account");
			}else if(TextUtils.isEmpty(values[1])&&TextUtils.isEmpty(values[2])){
				toast("toast_empty_phone_email");
			}
			else{
				EfunLogUtil.logI("completephoneNumber--->"+values[1]);
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_RETRIEVE_PASSWORD);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}    	
    }
}
