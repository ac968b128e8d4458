/*
 * Builds an activation-code page: an underlined input field, a tappable text that fills the field
 * with a random ten-digit code, and a confirm button, stacked in the inherited container. Sizes
 * come from the inherited width, height, orientation and index. Callers read the field through
 * getActivationEditText and the last generated code through getJihuoma, and attach confirm
 * handling via getJihuo.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

import java.util.Random;

/**
 * Description:激活码兑换页面
 */
public class ActivationCodeView extends BaseFrameLayout {

	private BaseUnderlineInputView inputView;
	private Button jihuo;
	/**
	 * Starts empty, so getJihuoma returns an empty string until the get-code text is tapped.
	 */
	private String jihuoma="";
	public ActivationCodeView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		int width;
		int height;

		/**
		 * 获取激活码输入控件的大小，并设置到控件上
		 */
		if (isPortrait) {
			// The input is 70% of the width in portrait or 50% in landscape, with a height of 12%
			// or 10% of that; e.g. mWidth 1000 in portrait gives 700 by 84.
			width = (int) (mWidth * 0.7);
			height = (int) (width * 0.12);
		} else {
			width = (int) (mWidth * 0.5);
			height = (int) (width * 0.1);
		}
		// 激活码输入框布局
		inputView = new BaseUnderlineInputView(mContext, height, width);
		inputView.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_activation_hint_activationcode"));
		inputView.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		inputView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(width,height);
		inputParams.gravity=Gravity.CENTER_HORIZONTAL;
		// Pushes the field down by 30% of the height in portrait or 25% in landscape.
		inputParams.topMargin=isPortrait?(int) (mHeight * 0.3):(int) (mHeight * 0.25);
		mContainerLayout.addView(inputView, inputParams);

		TextView getCode=new TextView(mContext);
		getCode.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_activation_tv_getcode"));
		getCode.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		getCode.setTextColor(Color.parseColor("#ff6867"));
		//随机生成10个数字拼接成激活码
		getCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Each of the ten digits is 0 to 9, so the code always has ten characters and may
				// start with zero; a new Random is made for each digit.
				StringBuffer sb=new StringBuffer();
				for (int i = 0; i < 10; i++) {
					sb.append(new Random().nextInt(10)+"");
				}
				jihuoma=sb.toString();
				// After this, getActivationEditText and getJihuoma agree until the user edits the
				// field.
				inputView.getInputView().setText(jihuoma);
			}
		});
		LinearLayout.LayoutParams tvParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,height);
		tvParams.gravity=Gravity.CENTER;
		tvParams.topMargin=marginSize;
		mContainerLayout.addView(getCode, tvParams);
		
		
		jihuo = new Button(mContext);
		jihuo.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_activation_btn_confirm"));
		jihuo.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
		jihuo.setPadding(0, 0, 0, 0);
		jihuo.setTextColor(Color.parseColor("#ffffff"));
		jihuo.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_activationcode_btn"));
		/*
		 * 获取确认按钮整个控件的大小，并设置到控件上
		 */
		 width = (int) (mWidth * Constant.ViewSize.EFUN_COMMON_CONFIRM_BTN_WIDTH[index] * 0.9);
		 // The width and height variables are reused: the button is 90% of the common confirm
		 // width, and its height is a ratio of that width.
		 height = (int) (width * Constant.ViewSize.CONFIRM_COMMON_CONFIRM_BTN_HEIGHT[index]);
		//确认按钮部分布局
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(width, height);
		buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
		if(isPortrait){
			buttonParams.topMargin = (int) (marginSize *1.6);
		}else{
			buttonParams.topMargin = marginSize * 2;
		    }
		mContainerLayout.addView(jihuo, buttonParams);

	}

	public Button getJihuo() {
		return jihuo;
	}

	public String getActivationEditText() {
		return inputView.getEditTextContent();
	}
	public String getJihuoma() {
		return jihuoma;
	}
	@Override
	public BaseTitleView getTitleView() {
		// No title view is supplied for this page.
		return null;
	}

}
