/*
 * Full-screen activity that hosts a CustomServiceView built from the EfunCustomerServiceBean
 * passed in the launching intent. On API levels above 18 it hides the system bars, and it
 * reapplies the same immersive flags whenever system UI visibility changes, so bars the user
 * brings up are hidden again. The view reports back through a callback that either shows its
 * dialog or closes the activity. The activity in turn forwards activity results and destruction to
 * the view.
 */
package com.talnora.tc.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.ui.view.CustomServiceView;
import com.talnora.tc.ui.view.cb.CustomServiceCallback;

public class EfunCustomerService extends Activity{
	private CustomServiceView layout;
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Runs only above JELLY_BEAN_MR2, that is API 19 and up, where the immersive sticky flag
		// exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					// 全屏
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					// 隐藏导航栏
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					Log.d("efun visibility", visibility+"");
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							// 全屏
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							// 隐藏导航栏
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}
			});
		}
		// Picks the newest light platform theme the device offers: Material from Lollipop, Holo
		// from Ice Cream Sandwich, and the base theme otherwise.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			setTheme(android.R.style.Theme_Material_Light);
		}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
		}else{
			setTheme(android.R.style.Theme);
		}

		// The extra is required, because a missing bean makes bean.toString() throw a
		// NullPointerException before the view is created.
		EfunCustomerServiceBean bean =(EfunCustomerServiceBean) getIntent().getSerializableExtra("EfunCustomerServiceBean");
		EfunLogUtil.logI("EfunCustomerServiceBean --> " + bean.toString());
		layout = new CustomServiceView(this,bean,new CustomServiceCallback() {
			@Override
			public void onShow(Dialog webViewDlg) {
				// Shows the dialog only while the activity is not finishing, so a dialog is never
				// attached to a window that is going away.
				if(EfunCustomerService.this!=null&&!EfunCustomerService.this.isFinishing()&&webViewDlg!=null){
					webViewDlg.show();
				}
			}

			@Override
			public void finish() {
				// Posted to the UI thread so the view may ask for closing from any thread.
				runOnUiThread(new Runnable() {
					public void run() {
						EfunCustomerService.this.finish();
					}
				});
			}
		});
		setContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result on to the view, which may have started the activity that produced
		// it.
		layout.onActivityResult(requestCode, resultCode, data);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes the destroy event to the view after the activity's own teardown.
		layout.onDestroy();
	}
	
}
