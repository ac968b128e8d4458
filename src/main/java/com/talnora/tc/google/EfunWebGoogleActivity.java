/*
 * Runs the web payment page: the base web activity asks it for a Google order bean and a web order
 * bean, both filled from the launching intent's extras, plus the card data and the window and
 * server setup. The channel from EfunHelper is checked twice. The ASUS and FETNET channels get
 * fixed pay-from and pay-type values on the web order and a fixed gateway with its own domain
 * path. Every other channel takes the server addresses from EfunDynamicHelper. Zoom on the web
 * view is turned off after the base onCreate.
 */
package com.talnora.tc.google;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.googlepay.BaseGoogleWebActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;

/**
 * web支付页面
 */
public class EfunWebGoogleActivity extends BaseGoogleWebActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		//禁用WebView缩放
		EfunLogUtil.logE("setBuiltInZoomControls(false);");
		// The web view is looked up after super.onCreate; when it is null, zoom is left unchanged.
		WebView webview = getWebView();
		if(webview!=null){
			webview.getSettings().setBuiltInZoomControls(false);
			webview.getSettings().setSupportZoom(false);
		}
	
	}

	@Override
	protected GoogleOrderBean initGoogleOrderBean() {
		// Unlike the billing activity, no SKU is read and no purchase is started here; the bean
		// only carries user, server and role data.
		EfunLogUtil.logI("initGoogleOrderBean");
		Bundle bundle = getIntent().getExtras();
		String userId = bundle.getString("userId");
		String creditId = bundle.getString("creditId");
		String serverCode = bundle.getString("serverCode");
		String efunLevel = bundle.getString("efunLevel");
		String efunRole = bundle.getString("efunRole");
		String remark = bundle.getString("remark");
		String roleId = bundle.getString("roleId");
		EfunLogUtil.logI("userId:"+userId+"  creditId:"+creditId+"  serverCode:"+serverCode+"  efunLevel:"+efunLevel+"  efunRole:"+efunRole+"  remark:"+remark);
		GoogleOrderBean googleOrderBean = new GoogleOrderBean();
		googleOrderBean.setUserId(userId);
		googleOrderBean.setCreditId(creditId);
		googleOrderBean.setServerCode(serverCode);
		googleOrderBean.setEfunLevel(efunLevel);
		googleOrderBean.setEfunRole(efunRole);
		googleOrderBean.setRemark(remark);
		googleOrderBean.setRoleId(roleId);
		EfunLogUtil.logI("googleOrderBean初始化完成");
		return googleOrderBean;
	}
	/**
	 * 初始化网页支付订单参数
	 * @return webOrderBean 
	 */
	@Override
	protected WebOrderBean initWebOrderBean() {
		EfunLogUtil.logI("initWebOrderBean");
		Bundle bundle = getIntent().getExtras();
		String userId = bundle.getString("userId");
		String creditId = bundle.getString("creditId");
		String serverCode = bundle.getString("serverCode");
		String roleId = bundle.getString("roleId");
		String efunLevel = bundle.getString("efunLevel");
		String efunRole = bundle.getString("efunRole");
		String remark = bundle.getString("remark");
		String levelType = bundle.getString("levelType");
		EfunLogUtil.logI("userId:"+userId+"  roleId:"+roleId+"  serverCode:"+serverCode+"  efunLevel:"+efunLevel+"  efunRole:"+efunRole+"  remark:"+remark);
		WebOrderBean webOrderBean = new WebOrderBean();
		webOrderBean.setUserId(userId);
		webOrderBean.setCreditId(creditId);
		webOrderBean.setServerCode(serverCode);
		webOrderBean.setRoleId(roleId);
		webOrderBean.setEfunLevel(efunLevel);
		webOrderBean.setEfunRole(efunRole);
		webOrderBean.setRemark(remark);
		// A missing or empty levelType leaves the bean's own value in place instead of overwriting
		// it.
		if(!TextUtils.isEmpty(levelType)){
			webOrderBean.setLevelType(levelType);
		}
		String cardData = bundle.getString("cardData");
		// cardData is stored as given, so it can be null here, while cardData() below turns null
		// into an empty string.
		webOrderBean.setCardData(cardData);
		EfunLogUtil.logI("initWebOrderBean初始化完成");
		String channel = EfunHelper.getChannel(this);
		// getChannel must not return null, since equals is called on it; each channel is matched
		// against both the ChannelType and EfunChannelType constants.
		if(channel.equals(ChannelType.EFUN_EFD_ASUS.toString())||channel.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString())){
			webOrderBean.setPayFrom("evatar");
			webOrderBean.setPayType("asus");
		}else if (channel.equals(ChannelType.EFUN_EFD_FETNET.toString())||channel.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString())) {
			webOrderBean.setPayFrom("evatar");
			webOrderBean.setPayType("fetnet");
		}
		// Channels other than ASUS and FETNET return with pay-from and pay-type unset.
		return webOrderBean;
	}
	
	/**
	 * 返回由SDK输入的card_data卡信息，没有时返回空字符串
	 * 
	 * @return 卡信息
	 */
	@Override
	protected String cardData() {
		String cardData = getIntent().getExtras().getString("cardData");
		// Both null and empty card data give "".
		if (TextUtils.isEmpty(cardData)) {
			cardData = "";
		}
		return cardData;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void initPay() {
		// This must run before content is set; the immersive block below applies only on API 19
		// and above.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,   LayoutParams.FLAG_FULLSCREEN);    
		
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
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
		
		String channel = EfunHelper.getChannel(this);
		// These are the same four channel constants as in initWebOrderBean; matching any of them
		// picks the fixed gateway.
		if(channel.equals(ChannelType.EFUN_EFD_ASUS.toString())||channel.equals(ChannelType.EFUN_EFD_FETNET.toString())||channel.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString())||channel.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString())){
			// The preferred and spare addresses are the same, so a fallback repeats the request on
			// the same host.
			setPayPreferredUrl("https://pay.gateway.example/");
			setPaySpareUrl("https://pay.gateway.example/");
			setEfunDomainSite("efun/pay.do?");
		}else{
			setPayPreferredUrl(EfunDynamicHelper.getEfunPayPreferredUrl(this));
			setPaySpareUrl(EfunDynamicHelper.getEfunPaySpareUrl(this));
		}
		
		
	}

}
