/*
 * Builds a password-recovery form inside the base frame's container: a two-button radio strip
 * switches between phone and email entry, above an account field, the phone and email fields (only
 * one shown at a time), a notice, a confirm button and a scrollable help block ending in a link.
 * The radio listener writes `type`, and getTextContent uses it to decide which contact value to
 * return next to the account. Callers attach behavior through getRetrieveBtn, read input with
 * getTextContent, and may prefill the account with setAccount. All sizes come from the base
 * class's mWidth, mHeight, isPortrait, index and marginSize.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BasePhoneInputView;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.ui.view.base.EfunURLSPan;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * 找回密码界面
 */
public class RetrievePasswordView extends BaseFrameLayout {
	
	/**
	 * Starts as FLAG_PHONE to match the phone button checked in init and the email field starting
	 * GONE; these three initial states must change together.
	 */
	private String type = FLAG_PHONE;
	public static final String FLAG_PHONE= "FLAG_PHONE";
	public static final String FLAG_EMAIL="FLAG_EMAIL";

	public RetrievePasswordView(Context context) {
		super(context);
		// init reads base-class fields such as mContext, mWidth and mContainerLayout, so it has to
		// run after the super constructor.
		init();
	}

	private BaseUnderlineInputView account;
	private BasePhoneInputView phoneView;
	private BaseUnderlineInputView emailView;

	private Button confirm;
	private TextView notiv1;

	public RetrievePasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		
		// Above 6 inches (portrait) the width is scaled by (6 + 0.2*(inch-6))/inch, so it keeps
		// growing but slowly; e.g. mWidth 1080 gives 918, and at 7 inches 5508/7 + 0.2*918*1/7 =
		// 786.9 + 26.2, truncated to 813.
		float screenInch = EfunUITextSize.getScreemInch(mContext);
		int lWidth;// 布局整体宽度，大屏时按尺寸收窄
		if (isPortrait) {
			lWidth = (int) (mWidth * 0.85) ;
			if(screenInch > 6.0f){
				lWidth = (int)(lWidth * 6 /screenInch + 0.2 * lWidth * (screenInch - 6.0f)/ screenInch);
			}
		} else {
			// Landscape uses the same idea with an 8-inch threshold and factor 0.3; e.g. mWidth
			// 1920 gives 912, and at 10 inches 7296/10 + 0.3*912*2/10 = 729.6 + 54.7, truncated to
			// 784.
			lWidth = (int) (mWidth * 0.475) ;
			if(screenInch > 8.0f){
				lWidth = (int)(lWidth * 8 /screenInch + 0.3 * lWidth * (screenInch - 8.0f)/ screenInch);
			}
		}
		// Input row height is 12% (portrait) or 10% (landscape) of the row width; e.g. 813 gives
		// 97.
		int lHeight = (int) (isPortrait ? lWidth * 0.12
				: lWidth * 0.1);
		// Used as the strip's height and, tripled, its width; each button gets half of it as an
		// inner margin, so the two buttons sit tWidth apart. E.g. 813 gives 121 and a 363x121
		// strip.
		int tWidth = (int) (lWidth * 0.15) ;// 电话/邮箱切换条高度

		RadioGroup titleGroup = new RadioGroup(mContext);
		titleGroup.setOrientation(LinearLayout.HORIZONTAL);
		final RadioButton phone = new RadioButton(mContext);

		// An empty drawable replaces the radio circle so only the background resource is visible.
		phone.setButtonDrawable(new BitmapDrawable());
		phone.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_manager_phone_btn"));

		final RadioButton email = new RadioButton(mContext);

		email.setButtonDrawable(new BitmapDrawable());
		email.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_manager_email_btn"));

		RadioGroup.LayoutParams rllp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		rllp.rightMargin = tWidth / 2;
		titleGroup.addView(phone, rllp);

		RadioGroup.LayoutParams rrlp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		rrlp.leftMargin = tWidth / 2;
		titleGroup.addView(email, rrlp);
		// RadioGroup gives children without an id a generated one when they are added, so getId is
		// only meaningful after addView. The check happens before the listener is set, so no
		// callback fires for the default choice.
		titleGroup.check(phone.getId());
		titleGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Toggles which contact field is visible and records the choice in `type`
						// for getTextContent.
						if (phone.getId() == checkedId) {
							phoneView.setVisibility(View.VISIBLE);
							emailView.setVisibility(View.GONE);
							type = FLAG_PHONE;
						} else if (email.getId() == checkedId) {
							emailView.setVisibility(View.VISIBLE);
							phoneView.setVisibility(View.GONE);
							type = FLAG_EMAIL;
						}
					}
				});
		
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(tWidth * 3, tWidth);
		titleParam.gravity = Gravity.CENTER_HORIZONTAL;
		titleParam.bottomMargin = marginSize;
		if (isPortrait) {
			titleParam.topMargin = marginSize;
		}
		mContainerLayout.addView(titleGroup, titleParam);
		
		// This input takes (height, width) while BasePhoneInputView below takes (width, height).
		account = new BaseUnderlineInputView(mContext, lHeight, lWidth);
		account.setHintText(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_login_hint_account"));
		account.setTextSize(EfunUITextSize.getTextSize(mContext, 16.0f));
		account.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15.0f));
		LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		accountParams.gravity = Gravity.CENTER_HORIZONTAL;
		mContainerLayout.addView(account, accountParams);

		phoneView = new BasePhoneInputView(mContext, lWidth, lHeight);
		phoneView.setHint(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_retrieve_hint_phone"));
		phoneView.setTextSive(EfunUITextSize.getTextSize(mContext, 16.0f));
		phoneView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15.0f));
		emailView = new BaseUnderlineInputView(mContext, lHeight, lWidth);
		emailView.setHintText(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_auth_hint_email"));
		emailView.setTextSize(EfunUITextSize.getTextSize(mContext, 16.0f));
		emailView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15.0f));
		// Hidden from the start because phone is the default selection.
		emailView.setVisibility(View.GONE);
		LinearLayout.LayoutParams peLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		peLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		peLayoutParams.topMargin = marginSize / 2;
		// Both fields share one LayoutParams; because only one is visible, they take the same slot
		// in the column.
		mContainerLayout.addView(phoneView, peLayoutParams); // 默认电话
		mContainerLayout.addView(emailView, peLayoutParams);

		notiv1 = new TextView(mContext);
		notiv1.setText(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_retrieve_tv_notice"));
		notiv1.setPadding(0, 0, 0, 0);
		notiv1.setTextSize(EfunUITextSize.getTextSize(mContext, 12.0f));
		notiv1.setTextColor(Color.parseColor("#c4c4c4"));
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(lWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_HORIZONTAL;
		textParams.topMargin = marginSize / 2;
		mContainerLayout.addView(notiv1, textParams);
		
		confirm = new Button(mContext);
		confirm.setText(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_login_btn_confirm"));
		confirm.setPadding(0, 0, 0, 0);
		confirm.setTextColor(Color.WHITE);
		confirm.setTextSize(EfunUITextSize.getTextSize(mContext, 18.0f));
		confirm.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_confirm_btn"));

		// Confirm button is 36% or 24% of the frame width and one fifth as tall; e.g. portrait
		// mWidth 1080 gives 388x77.
		int cWidth = isPortrait ? (int) (mWidth * 0.36)
				: (int) (mWidth * 0.24);
		int cHeight = (int) (cWidth * 0.2);
		LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(cWidth, cHeight);
		cp.gravity = Gravity.CENTER_HORIZONTAL;
		// Larger screens get a doubled gap above the button.
		if(EfunUITextSize.getScreemInch(mContext) > 6.0f){
			cp.topMargin = marginSize * 2;
		}else{
			cp.topMargin = marginSize;
		}
		
		mContainerLayout.addView(confirm, cp);
		
		ScrollView noticeScrollView = new ScrollView(mContext);
		LinearLayout noticeLayout = new LinearLayout(mContext);
		noticeLayout.setOrientation(LinearLayout.VERTICAL);
		noticeLayout.setGravity(Gravity.CENTER);
		LinearLayout attention = new LinearLayout(mContext);
		attention.setOrientation(LinearLayout.HORIZONTAL);
		
		Button point = new Button(mContext);
		point.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_manager_point_shape"));
		// The bullet is a fixed 25x25 pixels; weights 1 and 100 split any spare row width almost
		// entirely to the text.
		LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(25,25);
		pointParam.gravity = Gravity.CENTER_VERTICAL;
		pointParam.weight = 1;
		attention.addView(point,pointParam);
		
		TextView attentionText = new TextView(mContext);
		attentionText.setText(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_retrieve_tv_attention"));
		attentionText.setPadding(0, 0, 0, 0);
		attentionText.setTextSize(EfunUITextSize.getTextSize(mContext, 13.0f));
		attentionText.setTextColor(Color.GRAY);
		LinearLayout.LayoutParams atParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		atParam.weight = 100;
		atParam.leftMargin = marginSize;
		attention.addView(attentionText,atParam);
		
		LinearLayout.LayoutParams attentionParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		attentionParam.gravity = Gravity.LEFT;
		attentionParam.topMargin = marginSize / 2;
		noticeLayout.addView(attention, attentionParam);
		
		// 客服说明文本，末尾6个字符为链接
		SpannableString notice = new SpannableString(EfunResourceUtil.findStringByName(mContext,
				"efun_ui_retrieve_tv_cs"));
		// The link covers the last six characters of the resource string; a string shorter than
		// six makes the span start negative, and setSpan throws.
		int length = notice.length();
		EfunURLSPan mUrlsPan = new EfunURLSPan("http://m.support.example/contact-cs.html");
		notice.setSpan(mUrlsPan , length -6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		TextView noticeTextView = new TextView(mContext);
		noticeTextView.setText(notice);
		noticeTextView.setTextColor(Color.GRAY);
		noticeTextView.setTextSize(EfunUITextSize.getTextSize(mContext, 12.0f));
		// Without LinkMovementMethod the URL span would be drawn but would not react to taps.
		noticeTextView.setMovementMethod(LinkMovementMethod.getInstance());
		LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(lWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_HORIZONTAL;
		noticeLayout.addView(noticeTextView,noParams);
		LinearLayout.LayoutParams nParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		nParams.gravity = Gravity.CENTER_HORIZONTAL;
		if(isPortrait){
			nParams.topMargin = marginSize;
		}
		// The same params object is passed to the scroll view and the container.
		noticeScrollView.addView(noticeLayout, nParams);
		mContainerLayout.addView(noticeScrollView, nParams);
	}


	/**
	 * Supplies this screen's title bar: a grey bar with a back button and title text, and no
	 * settings button.
	 */
	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "efun_ui_title_manager";
			}

			@Override
			public int[] getTitleSize() {
				// Height is a fraction of mHeight taken from a table indexed by `index`, and width
				// is that height times a second table entry.
				this.height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				this.width = (int) (height * Constant.ViewSize.TITLE_RETRIEVEPASSWORD_WIDTH[index]);
				return new int[] { width, height };
			}

			@Override
			public int[] getBackSize() {
				// Back button is 6% (portrait) or 9% (landscape) of mHeight and twice as wide;
				// e.g. portrait mHeight 1920 gives 230x115.
				height = (int) (isPortrait ? mHeight * 0.06
						: mHeight * 0.09);
				width = height* 2;
				return new int[] { width, height };
			}

			@Override
			public int[] getSetSize() {
				// Stores a size in the fields but returns a zero-filled array; hasSetButton
				// returns false for this title.
				this.height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
				this.width = height;
				return new int[2];
			}

			@Override
			public boolean hasSetButton() {
				return false;
			}

			@Override
			public int backGroundColor() {
				return Color.parseColor("#f0f0f0");
			}

			@Override
			protected String getBackResName() {
				return "efun_ui_login_stack_back_grey";
			}

			@Override
			public String titleText() {
				return EfunResourceUtil.findStringByName(mContext,
						"efun_ui_manager_btn_retrieve_password");
			}

			@Override
			public float titleTextSize() {
				return EfunUITextSize.getTextSize(mContext, 20.0f);
			}
		};
	}

	/**
	 * The view sets no click listener of its own; callers add it through this getter.
	 */
	public Button getRetrieveBtn() {
		return confirm;
	}
	

	/**
	 * 获取相关信息
	 * 
	 * @return {账号, 电话, 邮箱, 类型}
	 */
	public String[] getTextContent() {
		// Both contact fields are read every time, but only the one matching `type` is returned;
		// the other slot is "".
		String acc = account.getEditTextContent();
		String email = emailView.getEditTextContent();
		String quhao = phoneView.getPositionData();
		String phone_noarea = phoneView.getEditTextString();
		String phone = "";
		// The area code is prepended only when a number was typed, with no separator; an empty
		// number gives "" even when an area code is selected.
		if (!TextUtils.isEmpty(phone_noarea)) {
			phone =quhao+phone_noarea; 
		}
		String [] s;
		if (FLAG_PHONE.equals(type)) {
			// Logs the contact value that is about to be returned.
			EfunLogUtil.logI("选中电话"+phone);
			s =  new String[] { acc,phone, "", FLAG_PHONE};
		} else {
			EfunLogUtil.logI("选中email"+email);
			s= new String [] { acc,"",email , FLAG_EMAIL};
		}
		return s;
	}
	
	/**
	 * 设置account栏的内容
	 */
	public void setAccount(String account) {
		// Writes straight into the account field's inner input view.
		this.account.getInputView().setText(account);
	}
}
