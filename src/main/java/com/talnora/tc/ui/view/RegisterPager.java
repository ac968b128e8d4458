/*
 * Builds a registration form inside the base layout's container: account and password fields, a
 * phone input with an area-code part, a verification-code field beside a request button, an
 * agreement checkbox with clause text, and a confirm button. Callers attach actions through the
 * getters and read the entered values with getContent, which joins area code and number. showCDT
 * starts a countdown on the code button, and every tick stores the remaining seconds and the
 * current time in Efun.db. While the form is built, checkCDTSeconds reads those two values back
 * and resumes the countdown with the elapsed time subtracted.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BasePhoneInputView;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

public class RegisterPager extends BaseFrameLayout {
	private BaseUnderlineInputView account, password;
	private BasePhoneInputView phoneInput;
	private BaseUnderlineInputView yzm;
	private TextView tv;
	private CheckBox cb;
	private Button confirm, checkNumBtn;
	/**
	 * Keys in Efun.db for the countdown's remaining seconds and for the wall-clock time of the
	 * last tick; checkCDTSeconds reads both of them back.
	 */
	private String CDT_REMAIN_SECONDS="CDT_REMAIN_SECONDS_REGISTER";
	private String CDT_SAVE_TIME="CDT_CURRENT_MILLS_REGISTER";
	private CountDownTimer countDownTimer;
	/**
	 * Width supplied by the caller; the input rows and the confirm button are sized from it.
	 */
	private int pWidth;

	public RegisterPager(Context context,int width) {
		super(context);
		pWidth = width;
		initRegister();
	}

	private void initRegister() {
		int height;
		// Row height is 14% of pWidth in portrait and 11% in landscape, so a pWidth of 600 gives
		// 84 or 66 px.
		height=(int) ((isPortrait)?pWidth * 0.14:pWidth*0.11);
		
		account = new BaseUnderlineInputView(mContext,height,pWidth);
		account.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_account"));
		account.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		account.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));
		account.getInputView().setHint(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_register_account"));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		mContainerLayout.addView(account, lp);

		password = new BaseUnderlineInputView(mContext,height,pWidth);
		password.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_password"));
		password.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		password.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));
		password.getInputView().setHint(EfunResourceUtil.findStringIdByName(mContext, "efun_ui_login_hint_register_password"));
		password.setHasEye();
		// One params object is shared by the password, phone and code rows, so each of them gets
		// the same half-margin gap above it.
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		lp2.topMargin = marginSize / 2;
		mContainerLayout.addView(password, lp2);
		
		phoneInput = new BasePhoneInputView(mContext, pWidth, height);
		phoneInput.setHint(EfunResourceUtil.findStringByName(mContext,"efun_ui_login_hint_register_phone"));
		phoneInput.setTextSive(EfunUITextSize.getTextSize(mContext, 16f));
		phoneInput.setInputHint(EfunResourceUtil.findStringByName(mContext,"efun_ui_login_hint_register_phonenum"));
		phoneInput.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));
		mContainerLayout.addView(phoneInput, lp2);

		// 验证码

		LinearLayout checkNum = new LinearLayout(mContext);
		// The code field takes 60% of pWidth and the button the other 40%, part of which becomes
		// its left margin, so the row fills pWidth; with pWidth 600 and marginSize 20 the field is
		// 360 and the button 220 wide after a 20 margin.
		int yzmWidth = (int) (pWidth * 0.6);
		yzm = new BaseUnderlineInputView(mContext,height, yzmWidth);
		yzm.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_register_yzm"));
		yzm.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		yzm.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));
		checkNum.addView(yzm, yzmWidth, height);

		checkNumBtn = new Button(mContext);
		checkNumBtn.setGravity(Gravity.CENTER);
		checkNumBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_get_auth_btn"));
		checkNumBtn.setPadding(0, 0, 0, 0);
		checkNumBtn.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_btn_register_yzm"));
		checkNumBtn.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		checkNumBtn.setTextColor(Color.WHITE);

		int checkNumWidth = (int) (pWidth * 0.4);
		// The button is half a margin shorter than the field and aligned bottom-right, so it sits
		// level with the field's underline side.
		LinearLayout.LayoutParams ckParams = new LinearLayout.LayoutParams(checkNumWidth - marginSize, height - marginSize / 2);
		ckParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		ckParams.leftMargin = marginSize;
		checkNum.addView(checkNumBtn, ckParams);
		
		mContainerLayout.addView(checkNum, lp2);
		
		//判断当前验证码是否显示在计时中 0表示不显示
		checkCDTSeconds();
		
		// checkBox 协议
		LinearLayout protocolLayout = new LinearLayout(mContext);
		protocolLayout.setOrientation(LinearLayout.HORIZONTAL);

		cb = new CheckBox(mContext);
		cb.setChecked(true);
		// An empty drawable replaces the system check mark, so the box's look comes only from the
		// background resource set next.
		cb.setButtonDrawable(new BitmapDrawable());
		cb.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_protocol_checkbox"));
		
		// The checkbox is a square whose side is mHeight scaled by the table entry for the current
		// index.
		height=(int)(mHeight*Constant.ViewSize.EFUN_CHECKBOX_HEIGHT[index]);
		int width=height;
		LinearLayout.LayoutParams cblp = new LinearLayout.LayoutParams(width, height);
		cblp.gravity = Gravity.CENTER_VERTICAL;
		protocolLayout.addView(cb, cblp);

		TextView tvpre = new TextView(mContext);
		tvpre.setText(EfunResourceUtil.findStringIdByName(mContext, "efun_ui_login_tv_register_notice"));
		tvpre.setTextColor(Color.GRAY);
		tvpre.setTextSize(EfunUITextSize.getTextSize(mContext, 13f));

		tv = new TextView(mContext);
		tv.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_tv_register_clause"));
		tv.setTextColor(Color.parseColor("#00b7ee"));
		tv.setTextSize(EfunUITextSize.getTextSize(mContext, 13f));

		LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tvlp.gravity = Gravity.CENTER_VERTICAL;
		protocolLayout.addView(tvpre, tvlp);
		protocolLayout.addView(tv, tvlp);

		// The agreement row is 6% of mHeight tall; portrait puts a half margin below it, landscape
		// a full margin above it.
		height=(int) (mHeight * 0.06);
		LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
		plp.gravity = Gravity.CENTER;
		if(isPortrait){
			plp.bottomMargin=marginSize / 2;
		}else{
			plp.topMargin=marginSize;
		}
		mContainerLayout.addView(protocolLayout, plp);

		// 确认
		confirm = new Button(mContext);
		confirm.setText(EfunResourceUtil.findStringIdByName(mContext, "efun_ui_login_btn_confirm"));
		confirm.setPadding(0, 0, 0, 0);
		confirm.setTextColor(Color.WHITE);
		confirm.setTextSize(EfunUITextSize.getTextSize(mContext, 18f));
		confirm.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_confirm_btn"));
		// The confirm button is 60% of pWidth wide and 12% tall, for example 360 by 72 when pWidth
		// is 600.
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams((int) (pWidth * 0.6), (int) (pWidth * 0.12));
		rlp.gravity = Gravity.CENTER;
		rlp.topMargin=marginSize;
		mContainerLayout.addView(confirm, rlp);

		
	}

	@Override
	public BaseTitleView getTitleView() {
		return null;
	}

	public Button getRegisterConfirm() {
		return confirm;
	}

	public CheckBox getCheckBox() {
		return cb;
	}

	public TextView getProtocal() {
		return tv;
	}

	public Button getCheckNumBtn() {
		return checkNumBtn;
	}

	/**
	 * Returns four strings: account, password, the phone number prefixed with the area code, and
	 * the code. The phone slot stays an empty string when no number was typed, so an area code is
	 * never reported alone. The log line includes everything except the password.
	 */
	public String[] getContent() {
		String[] content = new String[4];
		content[0] = account.getEditTextContent();
		content[1] = password.getEditTextContent();
		String quhao = phoneInput.getPositionData();
		String phone_noarea = phoneInput.getEditTextString();
		String phone="";
		if(!TextUtils.isEmpty(phone_noarea)){
			phone = quhao + phone_noarea;
		}
		content[2] = phone;
		content[3] = yzm.getEditTextContent();
		EfunLogUtil.logI("efun register -- > ", "acc --> " + content[0] + "  phone --> "
				+ content[2] + "  yzm --> " + content[3]);
		return content;
	}
	
	/**
	 * Any running timer is cancelled first, so that two timers never update the button at once.
	 * The fixed 60S label shows only until the first tick writes the real remaining value. The
	 * button cannot be clicked until hintCDT runs.
	 */
	public void showCDT(int seconds){
		//show 60s..
		if(countDownTimer!=null)countDownTimer.cancel();
		initCDT(seconds);
		checkNumBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_get_auth_click"));
		checkNumBtn.setText("60S");
		checkNumBtn.setTextColor(Color.parseColor("#ff7070"));
		checkNumBtn.setClickable(false);
		countDownTimer.start();
	}
	/**
	 * Restores the button's idle background, label and colour, re-enables clicks and stops the
	 * timer; it also runs when the countdown finishes. The stored countdown values are left in
	 * place.
	 */
	public void hintCDT(){
		checkNumBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_get_auth_btn"));
		checkNumBtn.setText("獲取驗證碼");
		checkNumBtn.setTextColor(Color.WHITE);
		checkNumBtn.setClickable(true);
		if(countDownTimer!=null)countDownTimer.cancel();
	}
	private void initCDT(int seconds) {
		// The total time is seconds times 1000 ms, with a tick every 1000 ms.
		countDownTimer = new CountDownTimer(seconds*1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Whole seconds left are rounded down, so 59,600 ms shows as 59S. Both values are
				// saved on every tick, and a later pager uses them to resume from that point.
				int i = (int) (millisUntilFinished / 1000);
				checkNumBtn.setText(i+"S");
				EfunDatabase.saveSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS, i);
				EfunDatabase.saveSimpleInfo(mContext, "Efun.db", CDT_SAVE_TIME, System.currentTimeMillis());
			}

			@Override
			public void onFinish() {
				hintCDT();
			}
		};
	}
	
	
	/**
	 * Computes how many whole seconds have passed since the last saved tick. If the stored
	 * remainder is larger, it restarts the countdown with the difference; otherwise it returns 0
	 * and leaves the button idle.
	 */
	private int checkCDTSeconds(){
		int seconds = EfunDatabase.getSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS);
		long current = System.currentTimeMillis();
		long lastTime = EfunDatabase.getSimpleLong(mContext, "Efun.db", CDT_SAVE_TIME);
		
		// For example, if 40 seconds were stored 15.8 s ago, the elapsed value is 15 and the
		// countdown resumes with showCDT(25).
		int last2nowSeconds = (int) ((current-lastTime)/1000);
		EfunLogUtil.logI("seconds:"+seconds+" last2nowSeconds:"+last2nowSeconds+" current:"+current+" lastTime:"+lastTime);
		if(seconds>last2nowSeconds){
			seconds = seconds-last2nowSeconds;
			showCDT(seconds);
		}else{
			seconds=0;
		}
		
		return seconds;
	}
}
