/*
 * The floating button's menu: a row of square items, each an icon above a name, in its own window.
 * createPop must come first: it builds the row, sizes the items from the button and adds the
 * window hidden. reCreatePop then places the menu next to the button, and showPop makes it visible
 * at that place. popDismiss hides it again, but the window stays added, and isShowPop reports
 * whether the menu is visible.
 */
package com.sydelin.platform.floate.window.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.floate.window.bean.FloatItemBean;
import com.sydelin.platform.floate.window.listener.EfunPopItemClickListener;

import java.util.ArrayList;

/**
 * The floating button's menu: a row of items (icon and name) in its own window beside the
 * button, on the side with room.
 */
public class EfunFuctionViewGroup {
	private final Context context;
	private final ArrayList<FloatItemBean> beans;
	private final int screenWidth;
	private LinearLayout pw;
	private WindowManager.LayoutParams params;
	/**
	 * Set by createPop to 1.5 times the button size; it is both the width and height of each item
	 * and the height of the window.
	 */
	private int itemSize;

	public EfunFuctionViewGroup(Context context, ArrayList<FloatItemBean> beans, int screenWidth, int screenHeight) {
		this.context = context;
		this.beans = beans;
		this.screenWidth = screenWidth;
	}

	public boolean isMustCreate() {
		return pw == null;
	}

	/**
	 * Always false in this code.
	 */
	public boolean isCreatedAgain() {
		return false;
	}

	/** Builds the menu for buttons of the given size and adds its window, hidden. */
	public void createPop(int size, final EfunPopItemClickListener listener, WindowManager wm, int x, int y) {
		// For example, a button size of 40 gives items 60 pixels square.
		itemSize = (int) (size * 1.5);
		pw = new LinearLayout(context);
		pw.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_pd_floating_bg_right"));
		for (final FloatItemBean bean : beans) {
			String type = bean.getItemType();
			// Icons are looked up as "efun_pd_twfloating_ico_" plus the item type, except that
			// "newsandactivity" uses "summary" and "fhide" uses "hide".
			String icon = "newsandactivity".equals(type) ? "summary" : "fhide".equals(type) ? "hide" : type;
			TextView item = new TextView(context);
			item.setText(bean.getItemName());
			item.setGravity(Gravity.CENTER);
			item.setCompoundDrawablesWithIntrinsicBounds(0, EfunResourceUtil.findDrawableIdByName(context, "efun_pd_twfloating_ico_" + icon), 0, 0);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.itemClicked(bean);
					}
				}
			});
			pw.addView(item, new LinearLayout.LayoutParams(itemSize, itemSize));
		}
		// The window does not take focus and does not block touches outside it, so the game keeps
		// its input while the menu is open.
		params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, itemSize,
				WindowManager.LayoutParams.LAST_SUB_WINDOW, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.RGBA_8888);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.x = x;
		params.y = y;
		// The window is added hidden, so showPop only has to show it and update its layout.
		pw.setVisibility(View.GONE);
		wm.addView(pw, params);
	}

	/** Places the menu right of a button at x,y in the left half of the screen, else left of it. */
	public void reCreatePop(int x, int y, int navigationBarHeight, boolean isFullWindows, boolean hasNavigationBar) {
		// Unless the window is full screen, the navigation bar's width is taken off the right edge
		// the menu may reach.
		int right = isFullWindows || !hasNavigationBar ? screenWidth : screenWidth - navigationBarHeight;
		int menuWidth = itemSize * beans.size();
		// The menu goes right of the button when the button's center is in the left half,
		// otherwise left of it. For example, with a screen 1080 wide, items of 60 and 5 items
		// (menu 300): a button at x 100 has center 130 < 540, giving min(160, 780) = 160; a button
		// at x 900 gives max(0, 600) = 600.
		params.x = x + itemSize / 2 < screenWidth / 2 ? Math.min(x + itemSize, right - menuWidth) : Math.max(0, x - menuWidth);
		params.y = y;
	}

	public void showPop(EfunFloatingBtn btn, int x, int y, WindowManager wm) {
		pw.setVisibility(View.VISIBLE);
		// The position comes from the params last set by createPop or reCreatePop, so reCreatePop
		// should run before this to follow the button.
		wm.updateViewLayout(pw, params);
	}

	public boolean isShowPop() {
		return pw != null && pw.getVisibility() == View.VISIBLE;
	}

	public void popDismiss() {
		if (pw != null) {
			pw.setVisibility(View.GONE);
		}
	}

	public ViewGroup getPw() {
		return pw;
	}
}
