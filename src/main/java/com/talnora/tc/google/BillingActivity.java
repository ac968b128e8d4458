/*
 * Runs the Google Play purchase screen for one SKU: the base billing activity asks it for a Google
 * order bean, which it fills from the launching intent's extras while also starting the purchase
 * for that SKU. It also handles window setup and payment-server addresses through initPay.
 */
package com.talnora.tc.google;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;

public class BillingActivity extends BaseBillActivity{

	/**
	 * Filled from the intent extras in initGoogleOrderBean and read only there, so they hold the
	 * last order this activity was launched with.
	 */
	private String userId, creditId, serverCode, paramSku ,remark;
	private String efunLevel,efunRole,efunRoleid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected GoogleOrderBean initGoogleOrderBean() {
		EfunLogUtil.logI("execute initOrderBean");
		GoogleOrderBean orderBean = new GoogleOrderBean();
		// The launching intent must carry extras; note that the role id is read under the key
		// roleId.
		Bundle bundle = getIntent().getExtras();
		userId = bundle.getString("userId");
		creditId = bundle.getString("creditId");
		serverCode = bundle.getString("serverCode");
		paramSku  = bundle.getString("paramSku");
		remark  = bundle.getString("remark");
		efunLevel = bundle.getString("efunLevel");
		efunRole = bundle.getString("efunRole");
		efunRoleid = bundle.getString("roleId");
		orderBean.setUserId(userId);
		orderBean.setCreditId(creditId);
		orderBean.setServerCode(serverCode);
		orderBean.setSku(paramSku);
		orderBean.setRemark(remark);
		orderBean.setEfunLevel(efunLevel);
		orderBean.setEfunRole(efunRole);
		orderBean.setRoleId(efunRoleid);
		// The purchase starts here, before the bean is returned, using only the SKU; the rest of
		// the order reaches the base class through the returned bean.
		startPurchaseWithoutDialog(paramSku);
		EfunLogUtil.logI("userId: "+userId+"  creditId: "+creditId+"  serverCode: "+serverCode+"  role:"
				+efunRole+"  level:"+efunLevel+"  roleid : "+efunRoleid+"  sku : "+paramSku);
		return orderBean;
	}

	@Override
	protected WebOrderBean initWebOrderBean() {
		return null;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void initPay() {
		// Android throws if requestWindowFeature runs after content is set, so this call stays
		// ahead of any content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,   LayoutParams.FLAG_FULLSCREEN);    
		
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Only API 19 and above get the immersive flags and the listener that reapplies them;
		// older versions keep just fullscreen and keep-screen-on.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR2){
			//隐藏虚拟导航栏，保持沉浸式体验
			getWindow().getDecorView().setSystemUiVisibility(5894);
			//设置虚拟按钮监听
			getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
					new View.OnSystemUiVisibilityChangeListener(){

						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							Log.d("efun visibility", visibility+"");
							//用于监听虚拟导航按键或者其他的操作使虚拟按键显示，通过重新设置系统UI为真正全屏状态
							getWindow().getDecorView().setSystemUiVisibility(5894);
						}
				
			});
		}
		setPayPreferredUrl(EfunDynamicHelper.getEfunPayPreferredUrl(this));
		setPaySpareUrl(EfunDynamicHelper.getEfunPaySpareUrl(this));
	}
}
