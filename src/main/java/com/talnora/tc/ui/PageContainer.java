/*
 * Hosts the SDK's account screens in one full-screen, immersive activity. onCreate installs a
 * ChildContent view and places a StackFragment tagged "STACK" in it, and every later page is
 * swapped into that fragment's child fragment manager through addFragment. Results from sign-in
 * activities and permission prompts arrive here and are forwarded to the child page (tagged
 * "LOGIN", "STACKLOGIN" or "BIND") that should handle them. Requests go out through the SdkManager
 * in mManager, and StatusObserver reacts to Response statuses by finishing the activity, popping
 * pages, starting code countdowns or offering a login-or-bind dialog.
 */
package com.talnora.tc.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.constant.PermissionConstant;
import com.talnora.tc.control.SdkListener;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.control.SdkManager.Request;
import com.talnora.tc.control.SdkManager.Response;
import com.talnora.tc.google.EfunGoogleSignIn;
import com.talnora.tc.ui.fragment.AuthFragment;
import com.talnora.tc.ui.fragment.StackFragment;
import com.talnora.tc.ui.view.ChildContent;
import com.talnora.tc.ui.view.DialogwithTwoBtnView;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

import java.util.Observable;
import java.util.Observer;

@SuppressLint("NewApi")
public class PageContainer extends FragmentActivity{

	private static final String TAG="efun_PageContainer";
	
	public interface LoginWaysResponse {
		void onLoginWaysResponse();
	}

	/**
	 * The fragment placed under the tag "STACK" in onCreate; addFragment uses its child content
	 * layout id as the container for every page.
	 */
	private StackFragment stack;
	private FragmentManager manager;					
	protected SdkManager mManager; 				// 監聽

	/**
	 * Selects which action onRequestPermissionsResult resumes after a permission prompt; it is
	 * compared against PermissionConstant function values and reset to 0 once a result is handled.
	 */
	public static int request_permission_function = 0; // 6.0 授權請求哪個功能 facebook google 兩個功能
	/**
	 * Arguments handed to bindSignIn when a Google-bind permission result arrives; the bind is
	 * skipped while this is null.
	 */
	public static String[] googleBindValues = null; // 6.0 授權請求Google綁定

	private EfunGoogleSignIn googleSignIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, which comes further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//防止锁屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		

		// Greater than JELLY_BEAN_MR2 means API 19 or higher, where the immersive sticky flag
		// exists. When the system clears the fullscreen flag, for example because the bars were
		// revealed, the listener puts the full immersive flag set back.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			getWindow().getDecorView()
					.setOnSystemUiVisibilityChangeListener(
							new View.OnSystemUiVisibilityChangeListener() {
								@Override
								public void onSystemUiVisibilityChange(int visibility) {
									Log.d("efun visibility", visibility+"");
									if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
										getWindow().getDecorView().setSystemUiVisibility(
														View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
																| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
																| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
																| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
																| View.SYSTEM_UI_FLAG_FULLSCREEN
																| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
										Log.d("efun visibility", visibility+"changed");
									}
								}
							});
		}

		// The theme is set before setContentView so the content view is built with it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setTheme(android.R.style.Theme_Material_Light);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
		} else {
			setTheme(android.R.style.Theme);
		}
		ChildContent tabContent = new ChildContent(this,
				789456);

		// Created here so onActivityResult, the permission callback and onDestroy can all reach
		// the same helper through googleSignIn.
		setGoogleSignIn(new EfunGoogleSignIn(this));

		setContentView(tabContent);
		// mManager has to exist before the back key or any page sends a request through it.
		initSdkListner();
		stack = new StackFragment();
		manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		// The tag "STACK" is how the other methods find this fragment again with
		// findFragmentByTag.
		ft.replace(tabContent.getLayoutId(), stack, "STACK");
		ft.commit();
		
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.i("efun", "onWindowFocusChanged hasFocus:" + hasFocus);
		// With focus the bars are hidden in immersive sticky mode; without focus only the layout
		// flags stay, so system bars may show while the layout keeps its full-screen size.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (hasFocus) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			} else {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

			}
		}
	}
	 
	public StackFragment getCurrentStackFragment() {
		
		return (StackFragment)manager.findFragmentByTag("STACK");
	}

	/**
	 * Swaps the page into the stack's content area through its child fragment manager. Adding to
	 * the back stack lets goBack and the back key return to the previous page, and
	 * commitAllowingStateLoss lets the swap go through even after the activity state has been
	 * saved.
	 */
	public void addFragment(Fragment fragment, String tag) {
		FragmentManager fm = ((StackFragment)manager.findFragmentByTag("STACK")).getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.addToBackStack(null);
		ft.replace(stack.getChildContent().getLayoutId(), fragment, tag);
		ft.commitAllowingStateLoss();
	}
	
	/**
	 * Same as addFragment(fragment, tag), but first stores values in the fragment's arguments
	 * under the key "data", replacing any arguments it had.
	 */
	public void addFragment(Fragment fragment, String tag, String values) {
		FragmentManager fm = ((StackFragment)manager.findFragmentByTag("STACK")).getChildFragmentManager();
		Bundle bundle = new Bundle();
		bundle.putString("data", values);
		fragment.setArguments(bundle);
		FragmentTransaction ft = fm.beginTransaction();
		ft.addToBackStack(null);
		ft.replace(stack.getChildContent().getLayoutId(), fragment, tag);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {

		// The "STACKLOGIN" page acts as the root. While it is hidden, back pops one page; while it
		// is visible, a REQUEST_BACK is sent to the SDK and the activity closes.
		Fragment mFragment = ((StackFragment)manager.findFragmentByTag("STACK")).getChildFragmentManager().findFragmentByTag("STACKLOGIN");
		if(!mFragment.isVisible()){
			getCurrentStackFragment().goBack();
			
		} else {
			Request request = new Request();
			request.setRequestType(Request.REQUEST_BACK);
			mManager.sdkRequest(this, request);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results for the login request code go to the "STACKLOGIN" page whatever their
		// resultCode.
		if (requestCode == Constant.ActivityResult.EFUNAUTH_LOGIN_REQUEST_CODE) {
			getCurrentStackFragment().getChildFragmentManager()
					.findFragmentByTag("STACKLOGIN")
					.onActivityResult(requestCode, resultCode, data);
		}

		// The Google helper is given every result, regardless of its codes.
		if(googleSignIn!=null){
			googleSignIn.handleActivityResult(this, requestCode, resultCode, data);
		}


		// Facebook login results are matched by resultCode rather than requestCode. "LOGIN" wins
		// over "STACKLOGIN" when both are visible, an absent page counts as hidden, and if neither
		// is visible the result is not forwarded.
		if(resultCode == Constant.ActivityResult.COMMON_FACEBOOK_LOGIN){

			//判断fragment 是否可见
			boolean loginVisible = false;
			boolean stackloginVisible = false;

			if(getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("LOGIN")!=null){
				loginVisible = getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("LOGIN").isVisible();
			}

			if(getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("STACKLOGIN")!=null){
				stackloginVisible = getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("STACKLOGIN").isVisible();
			}

			EfunLogUtil.logI("efun pageContainer activityResult","loginVisible --> "+loginVisible+"  stackloginVisible --> "+stackloginVisible);

			if(loginVisible){
				getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("LOGIN")
						.onActivityResult(requestCode, resultCode, data);
			}else if(stackloginVisible){
				getCurrentStackFragment().getChildFragmentManager().findFragmentByTag("STACKLOGIN")
						.onActivityResult(requestCode, resultCode, data);
			}

		}else if (resultCode == Constant.ActivityResult.BIND_FACEBOOK_LOGIN) {
				// Facebook bind results go only to the "BIND" page.
				getCurrentStackFragment().getChildFragmentManager()
						.findFragmentByTag("BIND")
						.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("efun", "PageContainer--->onResume");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(googleSignIn!=null){
			googleSignIn.handleActivityDestroy(this);
		}

		// Tells the SDK the activity is going away, after the Google helper has been released.
		if (mManager != null) {
			Request request = new Request();
			request.setRequestType(Request.REQUEST_ACTIVITY_DESTROY);
			mManager.sdkRequest(this, request);

		}
	}




	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String[] permissions, final int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult:requestCode:"+requestCode);
		Log.i(TAG, "onRequestPermissionsResult:permissions:"+permissions);
		switch(requestCode){

			case PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE:
				// On any denied permission a toast is shown; the MAC login and MAC bind functions
				// stop here, while the other functions still go on to the dispatch below.
				if (!PermissionUtil.verifyPermissions(grantResults)) {
					Toast.makeText(this,
							EfunResourceUtil.findStringByName(this, "efun_ui_toast_permission"),
							Toast.LENGTH_SHORT).show();

					if(request_permission_function == PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_MAC_LOGIN||request_permission_function == PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_MAC_BIND){
						return;
					}

				}
				// Each stored function resumes its own action: Facebook login or bind opens
				// FacebookActivity (bind adds the extra "bind" set to true), Google login or bind
				// starts the sign-in helper, and any other value asks the SdkManager to repeat a
				// request through repeatSdkRequest.
				if(request_permission_function == PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_FB_LOGIN){
					startActivityForResult(new Intent(this, FacebookActivity.class),
							4031);
				}else if(request_permission_function == PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_GOOGLE_LOGIN){
					EfunGoogleSignIn googleSignIn = getGoogleSignIn();
					if(googleSignIn!=null){
						googleSignIn.startSignIn();
					}

				}else if(request_permission_function == PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_BIND_FB){
					Intent it = new Intent(this,FacebookActivity.class);
					it.putExtra("bind",true);
					startActivityForResult(it,
							4033);
				}else if(request_permission_function == PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_BIND_GOOGLE){
					EfunGoogleSignIn googleSignIn = getGoogleSignIn();
					if(googleSignIn!=null && googleBindValues!=null){
						googleSignIn.bindSignIn(googleBindValues);
					}

				}else{
					mManager.repeatSdkRequest();
				}
				// Cleared so a later permission result does not replay this action.
				request_permission_function = 0;
				break;
			default:
				request_permission_function = 0;
				break;
		}
	}

	private void initSdkListner() {
		// The default SdkListener is built only when no manager was set through setSdkManager
		// before onCreate.
		if (mManager == null) {
			mManager = new SdkListener();
			Response response = new Response();
			response.setStatus(0);
			response.addObserver(new StatusObserver());
		}

	}

	/**
	 * Maps each finished request status to a page change. Login and register statuses close the
	 * activity, code requests restart the countdown on the "AUTH" page, password reset or
	 * retrieval calls goBack twice, and any other status calls goBack once, closing the activity
	 * if that throws.
	 */
	private class StatusObserver implements Observer {
		@Override
		public void update(Observable o, Object arg) {

			Response response = (Response) o;

			switch (response.getStatus()) {
			case Request.REQUEST_LOGIN_EFUN:
			case Request.REQUEST_LOGIN_MAC:
			case Request.REQUEST_LOGIN_FACEBOOK:
			case Request.REQUEST_REGISTER:
			case Request.REQUEST_LOGIN_GOOGLE:
			case Request.REQUEST_LOGIN_BAHA:
			case Request.REQUEST_LOGIN_PLATFORM_APP:
				finishActivity();
				break;
			case Request.REQUEST_GET_AUTHCODE:
			case Request.REQUEST_GET_EMAIL_AUTH:
				EfunLogUtil.logI("獲取手機驗證碼，不回退");
				AuthFragment authFragment = (AuthFragment) getCurrentStackFragment()
						.getChildFragmentManager().findFragmentByTag("AUTH");
				if (authFragment != null) {
					Log.e("efun", "獲取手機驗證碼");
					// A phone code starts showCDT with 60 and "FLAG_PHONE", an email code with 120
					// and "FLAG_EMAIL"; nothing happens if no "AUTH" page is found.
					if (response.getStatus() == Request.REQUEST_GET_AUTHCODE) {
						authFragment.getmAuthView().showCDT(
								60,
								"FLAG_PHONE");
					} else if (response.getStatus() == Request.REQUEST_GET_EMAIL_AUTH) {
						authFragment.getmAuthView().showCDT(
								120,
								"FLAG_EMAIL");
					}
				}
				break;
			case Request.REQUEST_GET_AUTHCODE_REGISTER:
				EfunLogUtil.logI("獲取手機驗證碼，不回退");
				break;
			case Request.REQUEST_RESET_PASSWORD:
			case Request.REQUEST_RETRIEVE_PASSWORD:
				if (PageContainer.this.getSupportFragmentManager()!=null&&PageContainer.this
						.getSupportFragmentManager().findFragmentByTag("STACK")!=null) {
					((StackFragment) PageContainer.this
							.getSupportFragmentManager()
							.findFragmentByTag("STACK")).goBack();
					((StackFragment) PageContainer.this
							.getSupportFragmentManager()
							.findFragmentByTag("STACK")).goBack();
				}
				break;
			default:
				try {
					// A Google bind result first releases the sign-in helper, then the page is
					// popped.
					if (response.getStatus() == Request.REQUEST_BIND_GOOGLE) {
						googleSignIn.handleActivityDestroy(PageContainer.this);
					}
					if (PageContainer.this.getSupportFragmentManager()!=null&&PageContainer.this
							.getSupportFragmentManager().findFragmentByTag("STACK")!=null) {
						((StackFragment) PageContainer.this
								.getSupportFragmentManager()
								.findFragmentByTag("STACK")).goBack();
					}
				} catch (Exception e) {
					finishActivity();
					e.printStackTrace();
				}

				break;
			}


			// Runs after the switch, so the page change above has already happened. For a bind
			// status, unless the stored bind start type is the string "true", a transparent,
			// untitled dialog offers to log in with the saved account or open the "AUTH" page.
			if ((response.getStatus() == Request.REQUEST_BIND_MAC
					|| response.getStatus() == Request.REQUEST_BIND_FACEBOOK
					|| response.getStatus() == Request.REQUEST_BIND_BAHA
					|| response.getStatus() == Request.REQUEST_BIND_GOOGLE)
					&& !"true".equals(EfunUiHelper
							.getBindStartType(PageContainer.this))) {

				final Dialog mDialog = new Dialog(PageContainer.this);
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				mDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT)); // 设置背景色为透明色

				DialogwithTwoBtnView mView = new DialogwithTwoBtnView(
						PageContainer.this);
				mView.getLogin().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.i("efun", "DialogwithTwoBtnView login");
						loginAfterBind();
						mDialog.dismiss();

					}
				});
				mView.getBind().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.i("efun", "DialogwithTwoBtnView login");
						addFragment(new AuthFragment(), "AUTH");
						mDialog.dismiss();
					}
				});
				mDialog.setContentView(mView);
				mDialog.show();
			}
		}
	}

	/**
	 * Sends an account login whose content values are the account info stored through
	 * EfunUiHelper.
	 */
	private void loginAfterBind() {
		Request request = new Request();
		request.setRequestType(Request.REQUEST_LOGIN_EFUN);
		String[] accountInfo = EfunUiHelper.getAccountInfo(PageContainer.this);
		Log.i("efun", "loginAfterBind:accountInfo-->" + accountInfo);
		request.setContentValues(accountInfo);
		mManager.sdkRequest(PageContainer.this, request);

	}

	public void finishActivity() {
		finish();
	}

	public SdkManager getSdkManager() {
		return mManager;
	}

	public void setSdkManager(SdkManager mManager) {
		this.mManager = mManager;
	}

	public EfunGoogleSignIn getGoogleSignIn() {
		return googleSignIn;
	}

	public void setGoogleSignIn(EfunGoogleSignIn googleSignIn) {
		this.googleSignIn = googleSignIn;
	}
}
