/*
 * Builds a title bar inside a relative layout: a back icon on the left, a centred title button and
 * a right-aligned setting button, all created once by init from the constructors. Subclasses shape
 * the bar by overriding the size, resource-name and text hooks, which init reads while it lays out
 * the children. The layout also relies on the inherited mContext, isPortrait and marginSize values
 * being set before init runs.
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.util.res.drawable.BitmapUtil;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

public abstract class BaseTitleView extends BaseRelativeLayout {


	protected ImageView backIV;
	protected Button settingBtn;
	protected ImageView settingIV;
	private Button titleIV;

	public BaseTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseTitleView(Context context) {
		super(context);
		init(context);
	}
	/**
	 * Returning null or empty keeps the title as a fixed-size image button, and any text turns it
	 * into a wrap-content text label.
	 */
	public String titleText(){
		return null;
	};
	/**
	 * -1 is a sentinel meaning the Button keeps its default text size.
	 */
	public float titleTextSize(){
		return -1;
	};
	public int backGroundColor() {// 背景颜色
		return 0xff888888;
	}

	public String getTextColorName() {// 文本颜色
		return "efun_ui_text_changeaccount_color";
	}

	protected String getBackResName() {
		return "efun_ui_back";
	}

	public ImageView getBackIV() {
		return backIV;
	}

	public String getSetResName() {
		return "efun_ui_set_btn";
	}

	public String getSetTextName() {
		return "efun_ui_title_set";
	}


	public String getSetBgName() {
		return "efun_ui_setting_btn";
	}

	
	/**
	 * Read as {width, height} in pixels, so the array needs at least two entries.
	 */
	public abstract int[] getBackSize();
	
	public abstract boolean hasSetButton();

	/**
	 * Only index 1, the height, is used, because the setting button's width wraps its text.
	 */
	public abstract int[] getSetSize();

	public abstract int[] getTitleSize();


	public abstract String titleName();
	



	/**
	 * Runs inside every constructor, so the abstract hooks are called before any subclass field
	 * initializers have run, and overrides must not depend on their own instance fields.
	 */
	private void init(Context context) {
		this.setBackgroundColor(backGroundColor());

		backIV = new ImageView(mContext);
		backIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, getBackResName()));
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(getBackSize()[0],
				getBackSize()[1]);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Only landscape indents the back icon from the left edge.
		imageParams.setMargins((isPortrait) ? 0 : marginSize, 0, 0, 0);
		this.addView(backIV, imageParams);
		
		RelativeLayout.LayoutParams params;
		titleIV = new Button(mContext);
		if(!TextUtils.isEmpty(titleName())){
			titleIV.setBackgroundResource(BitmapUtil.createDrawable(mContext,titleName()));
		}
		// Text wins over the image: the background set from titleName above is replaced by
		// transparent, and the button sizes to its text instead of using getTitleSize.
		if(!TextUtils.isEmpty(titleText())){
			titleIV.setText(titleText());
			titleIV.setTextColor(Color.parseColor("#818181"));
			titleIV.setPadding(0, 0, 0, 0);
			titleIV.setBackgroundColor(Color.TRANSPARENT);
				titleIV.setAllCaps(false);
			 params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}else{
		 params = new RelativeLayout.LayoutParams(getTitleSize()[0],
				getTitleSize()[1]);
		}
		if(titleTextSize()!=-1){
			titleIV.setTextSize(titleTextSize());
		}
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.addView(titleIV, params);
		
		settingBtn = new Button(mContext);
		settingBtn.setText(EfunResourceUtil.findStringIdByName(mContext,
						getSetTextName()));
		
		settingBtn.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		settingBtn.setTextColor(mContext.getResources().getColorStateList(
				EfunResourceUtil.findDrawableIdByName(context,
						getTextColorName())));
		settingBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				context, getSetBgName()));
		 settingBtn.setPadding(0, 0, 0, 0);
		 RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				 LayoutParams.WRAP_CONTENT, getSetSize()[1]);
		if ( !isPortrait) {            //横屏时，按钮相对父容器垂直居中
			buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Portrait pushes the button down and adds space below it, so a marginSize of 20 gives a
		// top margin of 12 and a bottom margin of 4. Landscape uses neither margin and centres the
		// button vertically instead.
		buttonParams.setMargins(0,   (int)( isPortrait ?(marginSize * 0.6) : 0),marginSize, (int)(isPortrait ?marginSize * 0.2 : 0));
		this.addView(settingBtn, buttonParams);
		
		// The button is always built and added, then hidden with GONE so it takes no space while
		// settingBtn stays reachable.
		if (!hasSetButton()) {
			settingBtn.setVisibility(View.GONE);
		}

	}


}
