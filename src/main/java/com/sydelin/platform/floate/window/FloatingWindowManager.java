/*
 * Shows a draggable floating button in the host activity's window through its WindowManager, and a
 * click on it opens or closes a popup menu built from the items set earlier. A lazily created
 * singleton holds the shared state: screen size and bar heights measured once in initFloatingView,
 * and the window params that the click and move listeners read, clamp and push back with
 * updateViewLayout. setFloatItems should be called before initFloatingView for the menu to be
 * built there; otherwise popWindowShow builds it on the first click. windowManagerStop and
 * windowManagerRestart hide and restore the button and remember whether the menu was open.
 * windowManagerFinish removes both views and drops the singleton.
 */
package com.sydelin.platform.floate.window;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.sydelin.platform.floate.window.bean.FloatItemBean;
import com.sydelin.platform.floate.window.listener.EfunFloatCallBackListener;
import com.sydelin.platform.floate.window.listener.EfunPopItemClickListener;
import com.sydelin.platform.floate.window.listener.EfunViewMoveListener;
import com.sydelin.platform.floate.window.view.EfunFloatingBtn;
import com.sydelin.platform.floate.window.view.EfunFuctionViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FloatingWindowManager {

	/**
	 * Set back to null by windowManagerFinish, so the next getInstance returns a fresh manager
	 * whose mWindowManager is null.
	 */
	private static FloatingWindowManager instance = null;
	/**
	 * Replaced on every initFloatingView call, even when the rest of the setup is skipped; the
	 * listeners use it for resource lookups and toasts.
	 */
	public Context context;
	// 屏幕大小
	int screenWidth = 0;
	/**
	 * Both sizes are read once in initFloatingView and used for logoSize, the popup and the drag
	 * clamps.
	 */
	int screenHeight = 0;
	// 悬浮按钮大小
	int logoSize;

	// 加载悬浮按钮
	WindowManager mWindowManager = null;
	/**
	 * Holds the button's current window position; the move listener changes x/y, and the popup
	 * code reads them to place the menu.
	 */
	WindowManager.LayoutParams mWindowParams = null;

	private EfunFloatingBtn floatBtn; // 浮动按钮
	private EfunFuctionViewGroup popWindow; // 弹出面板
	/**
	 * Recorded by windowManagerStop so that windowManagerRestart can reopen the menu.
	 */
	private boolean isPopShowAgain = false; // 回调时再次显示popwindow

	private EfunFloatCallBackListener floatCallback; // 浮动按钮一系列响应监听器
	private EfunPopItemClickListener listener; // 菜单项单击监听器
	private ArrayList<FloatItemBean> beans; // 浮动按钮菜单项

	private int navigationBarHeight;// 底部导航栏
	private int statusBarHeight; // 顶部状态栏
	private boolean isFullWindows = false; // 是否全屏
	/**
	 * Passed to the popup on each show; it is separate from navigationBarHeight, which is only the
	 * resource value.
	 */
	private boolean isHasNavigationBar=false;

	private FloatingWindowManager() {

	}

	public static FloatingWindowManager getInstance() {
		if (instance == null) {
			instance = new FloatingWindowManager();
		}
		return instance;
	}

	/**
	 * 初始化浮动按钮
	 * 
	 * @param activity
	 * @param firstX
	 * @param firstY
	 * @param listener2
	 */
	@SuppressWarnings("deprecation")
	public void initFloatingView(Activity activity, int firstX, int firstY,
			EfunPopItemClickListener listener2) {
		// Assigned before the guard, so a repeat call still swaps the context used by the
		// listeners.
		context = activity;
		// Setup runs once per instance; on later calls listener2, firstX and firstY are ignored.
		if (mWindowManager == null) {
			listener = listener2;
			// 获取屏幕大小
			screenWidth = EfunScreenUtil.getInStance(activity).getPxWidth();
			screenHeight = EfunScreenUtil.getInStance(activity).getPxHeight();
			navigationBarHeight = getNavigationBarHeight(activity);
			statusBarHeight = getStatusHeight(activity);
			isHasNavigationBar=checkDeviceHasNavigationBar(activity);
			Log.i("yang", "isHasNavigationBar:"+isHasNavigationBar);
			// 加载悬浮按钮
			mWindowManager = activity.getWindowManager();	
			floatBtn = new EfunFloatingBtn(context);
			// 初始透明度
			floatBtn.setAlpha(225);
			// 能够监听点击事件
			floatBtn.setClickable(true);
			// 计算悬浮按钮大小，竖屏下为屏幕高度的5%，横屏下为屏幕高度的10%
			if (EfunScreenUtil.getInStance(activity).isPortrait(activity)) {
				// Example: a portrait screenHeight of 1920 gives 96 px; a landscape height of 1080
				// gives 108 px.
				logoSize = (int) (screenHeight * 0.05);
			} else {
				logoSize = (int) (screenHeight * 0.1);
			}
			// Listeners are attached before addView so the button reacts from its first touch.
			setListener();
			Bitmap bmp = BitmapFactory.decodeResource(
					context.getResources(),
					context.getResources()
							.getIdentifier("efun_function_logo_icon",
									"drawable", context.getPackageName()));
			BitmapDrawable bmpDraw = new BitmapDrawable(bmp);		
			floatBtn.setBackgroundDrawable(bmpDraw);
			// Params must exist before popWindowInit, which reads mWindowParams.x and y to place
			// the menu.
			mWindowParams = getCricleButtonParams(firstX, firstY);
			// This creates nothing if setFloatItems has not yet supplied a non-empty list.
			popWindowInit(context, logoSize);
			mWindowManager.addView(floatBtn, mWindowParams);
		}
	}

	/**
	 * 初始化巡航按钮参数
	 * 
	 * @param firstX
	 * @param firstY
	 * @return
	 */
	private android.view.WindowManager.LayoutParams getCricleButtonParams(
			int firstX, int firstY) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = firstX;
		params.y = firstY;
		// The window is 1.5 times logoSize on each side; for example, 96 gives a 144 px square.
		params.width = (int) (logoSize * 1.5);
		params.height = (int) (logoSize * 1.5);
		// 透明
		params.format = PixelFormat.RGBA_8888;
		// 重力，如果设置x,y坐标必须设置重力
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
		// FLAG_NOT_FOCUSABLE 不可聚焦 FLAG_NOT_TOUCH_MODAL 窗口外的触摸事件交给其他窗口处理
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		return params;
	}

	/**
	 * 设置监听器
	 */

	@SuppressLint("ClickableViewAccessibility")
	private void setListener() {
		// 设置点击事件
		floatBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cast holds because this listener is attached only to floatBtn.
				EfunFloatingBtn efunFloatingBtn = (EfunFloatingBtn) v;
				Log.i("efunLog", "click");
				// A missing listener only produces a toast, and the click is still handled below.
				if (listener == null) {
					Toast.makeText(context,
							"please call setPopItemClickListener method first!",
							Toast.LENGTH_SHORT).show();
				}
				// With no menu items, a click changes nothing, not even the icon.
				if (beans == null || beans.size() <= 0) {
					return;
				} else {
					// 浮动按钮菜单已经显示
					if (popWindow != null && popWindow.isShowPop()) {
						// 隐藏
						if (popWindow != null) {
							popWindow.popDismiss();
						}
						Bitmap bmp = BitmapFactory.decodeResource(
								context.getResources(),
								context.getResources()
										.getIdentifier(
												"efun_function_logo_icon_click",
												"drawable",
												context.getPackageName()));
						BitmapDrawable bmpDraw = new BitmapDrawable(bmp);
						floatBtn.setBackgroundDrawable(bmpDraw);
						efunFloatingBtn.allowMove(true);
						efunFloatingBtn.setAlpha(127);
						
					} else {
						// When the menu is closed, the button shows the normal icon and opens the
						// menu. Dragging is frozen while the menu is open, so the menu stays next
						// to the button.
						Bitmap bmp = BitmapFactory.decodeResource(
								context.getResources(),
								context.getResources().getIdentifier(
										"efun_function_logo_icon", "drawable",
										context.getPackageName()));
						BitmapDrawable bmpDraw = new BitmapDrawable(bmp);
						floatBtn.setBackgroundDrawable(bmpDraw);
						popWindowShow(context, logoSize);
						// Re-adds the button with the current mWindowParams after the popup has
						// been shown.
						reSettingFloatBtn();
						efunFloatingBtn.allowMove(false);
						efunFloatingBtn.setAlpha(225);
						
					}
				}
			}
		});
		// 设置拖拽事件
		floatBtn.setOnEfunMoveListener(new EfunViewMoveListener() {
			@Override
			public void move(EfunFloatingBtn view, int x, int y, boolean up) {
				// On release, x is an absolute position; during a drag, x and y are deltas. y is
				// always a delta. For example, x=300 with up=false at x=500 gives 800.
				if (up) {
					Bitmap bmp = BitmapFactory
							.decodeResource(
									context.getResources(),
									context.getResources()
											.getIdentifier(
													"efun_function_logo_icon_click",
													"drawable",
													context.getPackageName()));
					BitmapDrawable bmpDraw = new BitmapDrawable(bmp);
					floatBtn.setBackgroundDrawable(bmpDraw);					
					Log.i("efunLog", "imageview end move:" + x);
					mWindowParams.x = x;
				} else {
					Bitmap bmp = BitmapFactory.decodeResource(		
						context.getResources(),
						context.getResources().getIdentifier(
								"efun_function_logo_icon", "drawable",
								context.getPackageName()));
				BitmapDrawable bmpDraw = new BitmapDrawable(bmp);			
				floatBtn.setBackgroundDrawable(bmpDraw);					
					mWindowParams.x += x;
				}	
				// Caps x at screenWidth − navigationBarHeight; for example, 1080 − 126 gives 954.
				// There is no lower bound on x here.
				if(mWindowParams.x >= (screenWidth - navigationBarHeight)){
					mWindowParams.x =  (screenWidth - navigationBarHeight);
				}
				// The step is checked before it is applied; if it would cross screenHeight −
				// navigationBarHeight, y snaps to that value instead.
				if((mWindowParams.y + y) >= (screenHeight - navigationBarHeight)){
					mWindowParams.y = (screenHeight - navigationBarHeight);
				}else{
					mWindowParams.y += y;
				}
				
				// The top clamp runs last, so it wins if both limits apply; if the status bar
				// height came back as 0, this only stops y below 0.
				if(mWindowParams.y <= statusBarHeight){
					mWindowParams.y = statusBarHeight;
				}
				Log.e("efun", "screenWidth:"+screenWidth);
				Log.e("efun", "screenHeight:"+screenHeight);
				Log.e("efun", "screenWidth - navigationBarHeight:"+(screenWidth - navigationBarHeight));
				Log.e("efun", "screenHeight - navigationBarHeight:"+(screenHeight - navigationBarHeight));
				// Without this call, the changed params would not move the view.
				mWindowManager.updateViewLayout(view, mWindowParams);
			}
		});

	}

	/**
	 * 展开按钮实例化
	 * 
	 * @param context
	 * @param size
	 */
	private void popWindowInit(Context context, int size) {
		// With no items, the menu is not built now; popWindowShow builds it later.
		if (beans == null || beans.size() <= 0) {
			return;
		}
		if (popWindow == null) {
			Log.i("yang", "popWindow == null");
			popWindow = new EfunFuctionViewGroup(context, beans, screenWidth,
					screenHeight);
		}
		// The popup is built from the button's current position whenever the group reports that it
		// needs (re)creation.
		if (popWindow.isMustCreate() || popWindow.isCreatedAgain()) {
			Log.i("yang", "popWindowisMustCreate");
			popWindow.createPop(size, listener, mWindowManager, mWindowParams.x,
					mWindowParams.y);
		}
	}

	/**
	 * 控制浮动按钮菜单显示在左边还是右边
	 * 
	 * @param context
	 * @param size
	 */
	private void popWindowShow(Context context, int size) {
		if (beans == null || beans.size() <= 0) {
			return;
		}

		if (popWindow == null) {
			Log.e("yang", "---->new EfunFuctionViewGroup");
			popWindow = new EfunFuctionViewGroup(context, beans, screenWidth,
					screenHeight);
		}
		if (popWindow.isMustCreate() || popWindow.isCreatedAgain()) {
			popWindow.createPop(size, listener, mWindowManager, mWindowParams.x,
					mWindowParams.y);
		}
		// Runs on every show with the latest button position and bar data, so the panel's side
		// follows where the button was dropped.
		popWindow.reCreatePop(mWindowParams.x, mWindowParams.y,
				navigationBarHeight, isFullWindows,isHasNavigationBar);
		popWindow.showPop(floatBtn, mWindowParams.x, mWindowParams.y,
				mWindowManager);
	}

	/**
	 * 隐藏和移除两个布局
	 */
	public void windowManagerFinish() {
		// 移除view...
		Log.e("yang", "========windowManagerFinish====");
		try {
			if (mWindowManager != null) {
				// A view whose window is already gone is not removed again, since that throws and
				// would leave the singleton in place.
				if (floatBtn != null && floatBtn.getParent() != null) {
					mWindowManager.removeViewImmediate(floatBtn);
				}
				// The popup is dismissed and emptied before its container window is removed.
				if (popWindow != null && popWindow.getPw() != null) {
					popWindow.popDismiss();
					popWindow.getPw().removeAllViews();
					if (popWindow.getPw().getParent() != null) {
						mWindowManager.removeViewImmediate(popWindow.getPw());
					}
				}
			}
			// With the only static reference gone, the next initFloatingView on a new instance
			// measures and adds everything again.
			if (instance != null) {
				instance = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 重新更新参数，界面跳转到游戏界面时，浮动按钮还是显示上个界面位置
	 */
	private void reSettingFloatBtn() {
		// floatBtn is attached here, since this is only reached from its click handler;
		// removeViewImmediate on a detached view would throw.
		if (mWindowManager != null && floatBtn != null) {
			Log.e("yang", "===reSettingFloatBtn()");
			mWindowManager.removeViewImmediate(floatBtn);
			mWindowManager.addView(floatBtn, mWindowParams);
		}
	}

	/**
	 * 隐藏两个inflate
	 */
	public void windowManagerStop() {
		// Does nothing before initFloatingView. If isShowPop fails, the menu is treated as closed.
		if (floatBtn != null) {	
			if(popWindow!=null){
				try {
					isPopShowAgain = popWindow.isShowPop();
				} catch (Exception e) {
					isPopShowAgain = false;
				}
			}else{
				isPopShowAgain = false;
			}
			floatBtn.setVisibility(View.GONE);
			// The menu is dismissed only when it was open, and the flag is kept for
			// windowManagerRestart.
			if (isPopShowAgain) {
				popWindow.popDismiss();
			}
		}

	}

	/**
	 * 恢复inflate
	 */
	public void windowManagerRestart(Context context) {
		// The callback fires on every restart, even before the button exists or when it is already
		// visible.
		if (floatCallback != null) {
			floatCallback.callBack();
		}
		if (floatBtn != null) {
			// 隐藏时再显示
			if (floatBtn.getVisibility() == View.GONE) {
				floatBtn.setVisibility(View.VISIBLE);
				// 如果菜单按钮状态是显示，隐藏或者显示还是不变的
				if (isPopShowAgain && beans != null && beans.size() > 0) {
					// 加载点击事件
					popWindowShow(context, logoSize);
				}
			}
		}
	}

	/**
	 * 浮动按钮点击状态变暗
	 */
	public void setFloatHide() {
		// Gives the same look as closing the menu by a click. context and floatBtn are used
		// without guards, so initFloatingView must run first.
		if (popWindow != null) {
			popWindow.popDismiss();
		}
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
				context.getResources().getIdentifier(
						"efun_function_logo_icon_click", "drawable",
						context.getPackageName()));
		BitmapDrawable bmpDraw = new BitmapDrawable(bmp);
		floatBtn.setBackgroundDrawable(bmpDraw);
		floatBtn.allowMove(true);
		floatBtn.setAlpha(127);
	}



	/**
	 * 浮动按钮回调
	 * 
	 * @param listener1
	 */
	public void setFloatCallBackListener(EfunFloatCallBackListener listener1) {
		// Invoked at the start of every windowManagerRestart call.
		this.floatCallback = listener1;
	}

	/***
	 * 设置浮动按钮菜单的点击事件
	 * 
	 * @param listener1
	 */
	public void setPopItemClickListener(EfunPopItemClickListener listener1) {
		// Overrides the listener given to initFloatingView and takes effect for menus created
		// afterwards.
		this.listener = listener1;
	}

	/**
	 * 设置浮动按钮菜单项
	 * 
	 * @param beans1
	 */
	public void setFloatItems(ArrayList<FloatItemBean> beans1) {
		// Stores the list reference itself. An empty or null list disables both the menu and the
		// click handling.
		this.beans = beans1;
	}

	/**
	 * 获取底部导航栏的高度
	 * 
	 * @param context
	 * @return
	 */
	private int getNavigationBarHeight(Context context) {

		// Returns the framework dimen value, or 0 if the resource is absent. It does not check
		// whether a bar is actually shown.
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		// 获取NavigationBar的高度
		int height = 0;
		if (resourceId > 0) {
			height = resources.getDimensionPixelSize(resourceId);
		}
		Log.d("yang", "Navi height:" + height);
		return height;
	}

	/**
	 * 获取状态栏的高度
	 * 
	 * @param context
	 * @return
	 */
	private static int getStatusHeight(Context context) {
		// Reads the internal R$dimen id by reflection. Any failure leaves 0, which reduces the
		// drag's top clamp to 0.
		int statusHeight = 0;
		try {
			@SuppressWarnings("rawtypes")
			Class dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimenInstance = null;
			// 通过反射拿到R$dimen的字节码对象及内部对象
			if (dimenClass != null) {
				dimenInstance = dimenClass.newInstance();
			}
			int heightId = 0;
			if (dimenInstance != null) {
				Field field = dimenClass.getField("status_bar_height");
				String idValue = field.get(dimenInstance).toString();
				heightId = Integer.parseInt(idValue);
			}
			if (heightId != 0) {
				// 获取状态栏高度
				statusHeight = context.getResources().getDimensionPixelSize(heightId);
			}
		} catch (Exception e) {
			Log.d("efun", "Status height is not get!");
		}
		Log.d("efun", "Status height" + statusHeight);
		return statusHeight;
	}

	/**
	 * 左边移动动画
	 * 
	 * @param context
	 */
	private void addGoLeftAnimation(Context context) {
		// Loads the animation resource by name and plays it on the button; the listener's
		// callbacks are empty, so nothing follows its end.
		Animation animation = AnimationUtils.loadAnimation(context,
				EfunResourceUtil.findAnimIdByName(context, "efun_pd_exit_go"));
		animation.setAnimationListener(new GoAnimationListener());
		floatBtn.startAnimation(animation);

	}

	/***
	 * 右边移动动画
	 * 
	 * @param context
	 */
	private void addBackLeftAnimation(Context context) {
		Animation animation = AnimationUtils.loadAnimation(context,
				EfunResourceUtil.findAnimIdByName(context, "efun_pd_exit_back"));
		animation.setAnimationListener(new BackAnimationListener());
		floatBtn.startAnimation(animation);
	}

	/**
	 * All three callbacks are empty.
	 */
	private class GoAnimationListener implements AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	private class BackAnimationListener implements AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

	/**
	 * 判断是否有虚拟按键栏
	 * 
	 * @param context
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static boolean checkDeviceHasNavigationBar(Context context) {
		// Starts from the framework's config_showNavigationBar value. The qemu.hw.mainkeys
		// property overrides it: "1" means no bar and "0" means a bar. Any other value, or a
		// reflection failure, keeps the config value.
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			Class systemPropertiesClass = Class
					.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass,
					"qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;
	}
}
