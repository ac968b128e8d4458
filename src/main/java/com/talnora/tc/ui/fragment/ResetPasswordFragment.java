/*
 * Change-password screen. It prefills the stored account, checks the four entered fields in a
 * fixed order and sends all four in a REQUEST_RESET_PASSWORD through mManager.
 */
package com.talnora.tc.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.view.ResetPasswordView;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

/**
 * 修改密码
 */
public class ResetPasswordFragment extends BaseFragment {


    private ResetPasswordView mResetPasswordView;
    
    @Override
    protected View getContentView() {

        return new ResetPasswordView(mContext);
    }

    @Override
    protected void initViews() {
        mResetPasswordView = (ResetPasswordView)mView;
    }

    @Override
    protected void initDatas() {
    	// Only index 0 of the stored account info, the account, is used here.
    	String accountString = EfunUiHelper.getAccountInfo(mContext)[0];
    	mResetPasswordView.setAccount(accountString);
    }

    @Override
    protected void initListeners() {
        mResetPasswordView.getBackIV().setOnClickListener(this);
        mResetPasswordView.getConfirmBtn().setOnClickListener(this);
    	
    }

    @Override
    public void onClick(View v) {
        if(mResetPasswordView.getBackIV()==v){
			finishFragment();
		}
        else if(mResetPasswordView.getConfirmBtn()==v){
        	// values[0] is the account, values[1] the old password, values[2] the new password and
        	// values[3] the confirmation; only the first failing check shows a toast.
        	String[] values = mResetPasswordView.getTextContent();
			if(TextUtils.isEmpty(values[0])){
				toast("toast_empty_account");
			}else if(TextUtils.isEmpty(values[1])){
				toast("toast_empty_old_password");
			}else if(TextUtils.isEmpty(values[2])){
				toast("toast_empty_new_password");
			}else if(values[2].length()<6 || values[2].length()>18){
				  toast("toast_match_password");
            }else if(TextUtils.isEmpty(values[3])){
				toast("toast_empty_confirm_new_password");
			}else if(!values[2].equals(values[3])){
				toast("toast_frond_behind_password_different");
			}
			else{
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_RESET_PASSWORD);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}
    }
    
}
