/*
 * Builds an Android form that collects an account, a password, and either a phone number or an
 * email address plus a verification code, with a button to request the code and a confirm button.
 * A radio group switches the mode held in `type`, swapping which contact field is shown and
 * restarting the code countdown for that mode. One shared CountDownTimer drives the request
 * button's label and clickability. On every tick it saves the remaining seconds and the current
 * time to "Efun.db" under separate phone and email keys, so a later switch or a new view can
 * resume from elapsed wall-clock time. getTextContent packs the fields into a fixed seven-slot
 * array for the caller.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BasePhoneInputView;
import com.talnora.tc.ui.view.base.BaseTextViewWithTwoLine;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * 绑定身份的view
 */
public class AuthView extends BaseFrameLayout {

	/**
	 * Values held in `type` and passed to the timer as its ctype; getTextContent also returns the
	 * selected one in slot 5.
	 */
	public static final String FLAG_PHONE = "FLAG_PHONE";
	public static final String FLAG_EMAIL = "FLAG_EMAIL";

	private RadioGroup titleGroup;

	/**
	 * Efun.db keys for the phone countdown: the seconds left at the last tick and the wall-clock
	 * millis when that was saved; checkPhoneCDTSeconds subtracts the time since the save to
	 * resume.
	 */
	private String CDT_REMAIN_SECONDS_PHONE = "CDT_REMAIN_SECONDS_AUTH_PHONE";
	private String CDT_SAVE_TIME_PHONE = "CDT_CURRENT_MILLS_AUTH_PHONE";

	/**
	 * Same pair of keys as above, kept separately for the email countdown.
	 */
	private String CDT_REMAIN_SECONDS_EMAIL = "CDT_REMAIN_SECONDS_AUTH_EMAIL";
	private String CDT_SAVE_TIME_EMAIL = "CDT_CURRENT_MILLS_AUTH_EMAIL";

	private BaseUnderlineInputView accountView;
	private BaseUnderlineInputView passwordView;
	private BaseUnderlineInputView emailView;
	private BasePhoneInputView phoneView;
	private RadioButton phone;
	private RadioButton email;

	private BaseUnderlineInputView verifInput;
	private Button verifBtn;
	private Button confirm;

	/**
	 * Only one timer exists for both modes; showCDT and every mode switch cancel it first, so the
	 * other mode's countdown lives on only as its saved pair in Efun.db.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * Current mode; timer callbacks update the button only when their own ctype equals this, but
	 * they always persist their numbers.
	 */
	private String type = FLAG_PHONE;
	
	public AuthView(Context context) {
		super( context);

		init();
	}

	public AuthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
	}

	/**
	 * Set true only when the email countdown reaches zero in setEmailCDTbtn; checkEmailCDTSeconds
	 * then shows the resend state instead of the first-request label; nothing here resets it.
	 */
	private boolean getCodeAgain = false;
	
	private void init() {
		

		float screeminch = EfunUITextSize.getScreemInch(mContext);

		int width = 0;
		// Portrait rows take 85% of mWidth, shrunk on screens over 6 inches: mWidth 1000 at 8
		// inches gives 850, then 850*6/8 + 0.2*850*2/8 = 637.5 + 42.5 = 680.
		if (isPortrait) {
			width = (int) (0.85 * mWidth);
			if (screeminch > 6) {
				width = (int) (width * 6 / screeminch + (0.2 * width * (screeminch - 6) / screeminch));
			}
		} else {
			// Landscape uses 47.5% with an 8-inch threshold: mWidth 2000 at 10 inches gives 950,
			// then 760 + 57 = 817.
			width = (int) (0.475 * mWidth);

			if (screeminch > 8) {
				width = (int) (width * 8 / screeminch + (0.3 * width * (screeminch - 8) / screeminch));
			}
		}

		// Row height is 12% of width in portrait and 10% in landscape, so width 680 gives 81.
		int height = (int) (isPortrait ? (width * 0.12) : (width * 0.1));

		accountView = new BaseUnderlineInputView(mContext, height, width);
		accountView.setHintText(EfunResourceUtil.findStringByName(mContext,"efun_ui_login_hint_account"));
		accountView.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		accountView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
		LinearLayout.LayoutParams accountParam = new LinearLayout.LayoutParams(width, height);
		accountParam.gravity = Gravity.CENTER_HORIZONTAL;
		accountParam.bottomMargin = marginSize / 2;
		mContainerLayout.addView(accountView, accountParam);

		passwordView = new BaseUnderlineInputView(mContext, height, width);
		passwordView.setHintText(EfunResourceUtil.findStringByName(mContext,"efun_ui_login_hint_password"));
		passwordView.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		passwordView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));

		passwordView.setHasEye();
		LinearLayout.LayoutParams passParam = new LinearLayout.LayoutParams(width, height);
		passParam.gravity = Gravity.CENTER_HORIZONTAL;
		passParam.bottomMargin = marginSize / 2;
		mContainerLayout.addView(passwordView, passParam);

		titleGroup = new RadioGroup(mContext);
		titleGroup.setOrientation(LinearLayout.HORIZONTAL);

		phone = new RadioButton(mContext);
		// An empty drawable hides the radio circle, so each button's background drawable alone
		// shows the checked state.
		phone.setButtonDrawable(new BitmapDrawable());
		phone.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_manager_phone_btn"));

		email = new RadioButton(mContext);
		email.setButtonDrawable(new BitmapDrawable());
		email.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_manager_email_btn"));

		// The tab group is three times this height wide, and the half-height margins on each
		// weighted button keep a gap between them.
		int titleheight = (int) (height * 1.5);
		RadioGroup.LayoutParams rllp = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		rllp.rightMargin = titleheight / 2;
		titleGroup.addView(phone, rllp);

		RadioGroup.LayoutParams rrlp = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		rrlp.leftMargin = titleheight / 2;
		titleGroup.addView(email, rrlp);

		// The listener is not attached yet, so this initial selection runs no switch logic; the
		// phone countdown is restored explicitly further down instead.
		titleGroup.check(phone.getId());

		titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// On a switch, clear the typed code, stop the running countdown, then rebuild the
				// button from the newly selected mode's saved numbers.
				if (phone.getId() == checkedId) {
					type = FLAG_PHONE;
					phoneView.setVisibility(View.VISIBLE);
					emailView.setVisibility(View.GONE);

					verifInput.getInputView().setText("");
					// Cancelling freezes the old mode's saved seconds and timestamp; when that
					// mode is reselected, the elapsed time is subtracted, so its countdown appears
					// to have kept running.
					if (countDownTimer != null)
						countDownTimer.cancel();

					checkPhoneCDTSeconds();

				} else if (email.getId() == checkedId) {
					type = FLAG_EMAIL;
					emailView.setVisibility(View.VISIBLE);
					phoneView.setVisibility(View.GONE);

					verifInput.getInputView().setText("");
					if (countDownTimer != null)
						countDownTimer.cancel();

					checkEmailCDTSeconds();
				}
			}

		});

		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(titleheight * 3, titleheight);
		titleParam.gravity = Gravity.CENTER_HORIZONTAL;
		titleParam.topMargin = isPortrait ? marginSize : marginSize / 2;
		mContainerLayout.addView(titleGroup, titleParam);

		BaseTextViewWithTwoLine notice = new BaseTextViewWithTwoLine(mContext, (int) (width * 0.9));
		notice.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_tv_notice"));
		notice.setTextSize(EfunUITextSize.getTextSize(mContext, 12));
		LinearLayout.LayoutParams nParam = new LinearLayout.LayoutParams((int) (width * 0.9), height);
		nParam.gravity = Gravity.CENTER_HORIZONTAL;
		nParam.bottomMargin = marginSize / 4;
		mContainerLayout.addView(notice, nParam);

		LinearLayout.LayoutParams phoneParam = new LinearLayout.LayoutParams(width, height);
		phoneParam.gravity = Gravity.CENTER_HORIZONTAL;
		phoneParam.topMargin = marginSize / 2;

		phoneView = new BasePhoneInputView(mContext, width, height);
		phoneView.setHint(EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_hint_phone"));
		phoneView.setTextSive(EfunUITextSize.getTextSize(mContext, 16));
		phoneView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
		mContainerLayout.addView(phoneView, phoneParam);

		emailView = new BaseUnderlineInputView(mContext, height, width);
		emailView.setHintText(EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_hint_email"));
		emailView.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		emailView.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
		emailView.setVisibility(View.GONE);
		// Email shares phoneParam with the phone field, so both take the same slot and only the
		// visible one shows.
		mContainerLayout.addView(emailView, phoneParam);

		LinearLayout verifView = new LinearLayout(mContext);

		// The code input and the request button each get half the row; the button gives up
		// marginSize in width and takes it back as a left margin, so width 680 totals 340 + (340 -
		// m) + m = 680.
		int verifWidth = (int) (width * 0.5);

		verifInput = new BaseUnderlineInputView(mContext, height, verifWidth);
		verifInput.setHintText(EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_hint_yzm"));
		verifInput.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		verifView.addView(verifInput, verifWidth, height);

		verifBtn = new Button(mContext);
		verifBtn.setGravity(Gravity.CENTER);
		verifBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_get_auth_btn"));
		verifBtn.setPadding(0, 0, 0, 0);

		verifBtn.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_login_btn_register_yzm"));
		verifBtn.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
		verifBtn.setTextColor(Color.WHITE);

		int verifBtnWidth = (int) (width * 0.5);

		int btnWidth = verifBtnWidth - marginSize;
		int btnHeight = height - marginSize / 10;

		LinearLayout.LayoutParams vbParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);

		vbParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		vbParams.leftMargin = marginSize;
		verifView.addView(verifBtn, vbParams);

		mContainerLayout.addView(verifView, phoneParam);

		// Must run after verifBtn is created, because restoring the countdown calls showCDT or
		// hintCDT, which restyle that button.
		checkPhoneCDTSeconds();

		confirm = new Button(mContext);
		confirm.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_btn_confirnbind"));
		confirm.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
		confirm.setPadding(0, 0, 0, 0);
		confirm.setTextColor(Color.WHITE);

		confirm.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,

		"efun_ui_manager_bind_confirm_btn"));
		LinearLayout.LayoutParams confParam = new LinearLayout.LayoutParams((int) (width * 0.5), (int) (height * 1.1));
		confParam.gravity = Gravity.CENTER_HORIZONTAL;

		if (isPortrait) {
			confParam.topMargin = marginSize * 2;
		} else {
			// In landscape, only screens of at least 6 inches get the doubled gap above the
			// confirm button.
			if (screeminch >= 6) {
				confParam.topMargin = marginSize * 2;
			} else {
				confParam.topMargin = marginSize;
			}
		}
		mContainerLayout.addView(confirm, confParam);

	}

	@Override
	public BaseTitleView getTitleView() {
		// Title bar for this screen; each size getter overwrites the shared width and height
		// fields and returns them as a new pair.
		return new BaseTitleView(mContext) {

			int width = 0;

			int height = 0;

			@Override
			public String titleName() {
				return "efun_ui_title_manager";
			}

			@Override
			public int[] getTitleSize() {

				// Height is a fraction of mHeight and width a multiple of that height, both read
				// from the Constant tables at the inherited index.
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);

				width = (int) (height * Constant.ViewSize.TITLE_AUTH_WIDTH[index]);

				return new int[] { width, height };
			}

			@Override
			public int[] getBackSize() {

				// Back button is 6% of mHeight tall in portrait or 9% in landscape, and twice as
				// wide as it is tall.
				height = (int) (isPortrait ? (mHeight * 0.06) : (mHeight * 0.09));

				width = height * 2;

				return new int[] { width, height };
			}

			@Override
			protected String getBackResName() {
				return "efun_ui_login_stack_back_grey";
			}

			@Override
			public int[] getSetSize() {
				// hasSetButton returns false, so a zero size is enough.
				return new int[2];
			}

			@Override
			public boolean hasSetButton() {
				return false;
			}

			@Override
			public String titleText() {
				return EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_title");
			}

			@Override
			public float titleTextSize() {
				return EfunUITextSize.getTextSize(mContext, 20);
			}

			@Override
			public int backGroundColor() {
				return Color.parseColor("#f0f0f0");
			}

		};
	}

	public Button getAuthBtn() {
		return verifBtn;
	}

	public Button getConfirmBtn() {
		return confirm;
	}

	/**
	 * Slots are account, password, phone, email, code, mode flag, and a marker that is "" for
	 * phone and "1" for email; the unselected contact slot is "". The phone is the picker's area
	 * data followed by the typed number, and stays "" when no number is typed.
	 */
	public String[] getTextContent() {

		String account = accountView.getEditTextContent();
		String password = passwordView.getEditTextContent();
		String email = emailView.getEditTextContent();
		String quhao = phoneView.getPositionData();
		String phone_noarea = phoneView.getEditTextString();

		String phone = "";
		if(!TextUtils.isEmpty(phone_noarea)) {
			phone = quhao + phone_noarea;
		}
		String authCode = verifInput.getEditTextContent();
		String[] s;

		// Any mode other than FLAG_PHONE falls to the email branch.
		if (FLAG_PHONE.equals(type)) {
			EfunLogUtil.logI("选中电话");
			s = new String[] { account, password, phone, "", authCode, FLAG_PHONE, "" };
			EfunLogUtil.logI("ac --> " + account + "   ph--->" + phone + "   auc--->" + authCode);
		} else {
			EfunLogUtil.logI("选中email");
			s = new String[] { account, password, "", email, authCode, FLAG_EMAIL, "1" };
			EfunLogUtil.logI("ac --> " + account + "   em--->" + email + "   auc--->" + authCode);
		}

		return s;
	}

	public void setAccount(String account) {
		accountView.getInputView().setText(account);
	}

	/**
	 * Expects at least two elements and fills only the account and password fields.
	 */
	public void setContent(String[] s) {
		if (accountView.getInputView() != null)
			accountView.getInputView().setText(s[0]);
		if (passwordView.getInputView() != null)
			passwordView.getInputView().setText(s[1]);
	}

	/**
	 * Only the exact string "phone" has an effect, and it checks the email button, which fires the
	 * listener's email branch; any other value, including null, leaves the selection alone.
	 */
	public void setRadioGroupCheck(String type) {
		if (titleGroup == null) {
			return;
		}
		if ("phone".equals(type))
			titleGroup.check(email.getId());
	}

	/**
	 * 显示剩余时间
	 */
	public void showCDT(int seconds, String ctype) {
		// Cancel before replacing the field, so two timers never restyle the same button.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		initCDT(seconds, ctype);

		countDownTimer.start();
	}

	/**
	 * Phone countdown look: the seconds come first, followed by the resource text, and the button
	 * cannot be clicked until hintCDT runs.
	 */
	private void setCDTbtn(int seconds) {
		verifBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_get_auth_click"));

		verifBtn.setTextColor(Color.parseColor("#ff7070"));
		verifBtn.setClickable(false);
		verifBtn.setText(seconds + EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_tv_yzm_cdt"));
	}

	/**
	 * The email button always reads as a resend, greyed out while seconds are at least 1; at 0 it
	 * becomes clickable, marks getCodeAgain, and stops the timer.
	 */
	private void setEmailCDTbtn(int seconds) {
		verifBtn.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_auth_btn_yzm_resend"));
		if (seconds >= 1) {
			verifBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_reget_auth_notclick"));
			verifBtn.setTextColor(Color.parseColor("#959595"));
			verifBtn.setClickable(false);
		} else {
			verifBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_reget_auth_clickable"));
			verifBtn.setTextColor(Color.parseColor("#56a7ed"));
			verifBtn.setClickable(true);
			getCodeAgain = true;
			if (countDownTimer != null)
				countDownTimer.cancel();
		}
	}

	/**
	 * 取消倒计时，恢复获取验证码按钮
	 */
	public void hintCDT() {
		verifBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_get_auth_btn"));
		verifBtn.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_login_btn_register_yzm"));
		verifBtn.setTextColor(Color.WHITE);

		verifBtn.setClickable(true);

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private void initCDT(int seconds, final String ctype) {

		// The interval is one second, and onTick truncates the remaining millis to whole seconds,
		// so 44999 ms shows as 44.
		countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				int remainSeconds = (int) (millisUntilFinished / 1000);
				if (FLAG_PHONE.equals(ctype)) {
					if (ctype.equals(type))
						setCDTbtn(remainSeconds);
					// Saving the seconds and the time together on every tick lets a later restore
					// work out how much of the countdown has passed.
					EfunDatabase.saveSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS_PHONE, remainSeconds);
					EfunDatabase.saveSimpleInfo(mContext, "Efun.db", CDT_SAVE_TIME_PHONE, System.currentTimeMillis());
				} else if (FLAG_EMAIL.equals(ctype)) {
					if (ctype.equals(type))
						setEmailCDTbtn(remainSeconds);
					EfunDatabase.saveSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS_EMAIL, remainSeconds);
					EfunDatabase.saveSimpleInfo(mContext, "Efun.db", CDT_SAVE_TIME_EMAIL, System.currentTimeMillis());
				}
			}

			@Override
			public void onFinish() {
				// Writing 0 on finish makes the next restore take its reset branch; the button
				// changes only if this mode is still selected.
				if (FLAG_PHONE.equals(ctype)) {
					EfunDatabase.saveSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS_PHONE, 0);
					EfunDatabase.saveSimpleInfo(mContext, "Efun.db", CDT_SAVE_TIME_PHONE, System.currentTimeMillis());
					if (ctype.equals(type)) {
						hintCDT();
					}
				} else if (FLAG_EMAIL.equals(ctype)) {
					EfunDatabase.saveSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS_EMAIL, 0);
					EfunDatabase.saveSimpleInfo(mContext, "Efun.db", CDT_SAVE_TIME_EMAIL, System.currentTimeMillis());

					if (ctype.equals(type)) {
						setEmailCDTbtn(0);
					}
				}

			}

		};

	}

	/**
	 * Example: 50 seconds saved 20 seconds ago resumes at 30; saved 60 seconds ago, 50 is not
	 * above 60, so the button resets and 0 is returned. A stored 0 resets unless the clock has
	 * moved back.
	 */
	private int checkPhoneCDTSeconds() {
		int remainSeconds = EfunDatabase.getSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS_PHONE);

		long current = System.currentTimeMillis();

		long lastTime = EfunDatabase.getSimpleLong(mContext, "Efun.db", CDT_SAVE_TIME_PHONE);
		int last2nowSeconds = (int) ((current - lastTime) / 1000);

		EfunLogUtil.logI("seconds" + ":" + remainSeconds + " last2nowSeconds:" + last2nowSeconds + " current:" + current + " lastTime:" + lastTime);

		if (remainSeconds > last2nowSeconds) {
			remainSeconds -= last2nowSeconds;
			showCDT(remainSeconds, FLAG_PHONE);
		} else {
			hintCDT();
			remainSeconds = 0;
		}

		return remainSeconds;
	}

	/**
	 * 恢复邮箱验证码的剩余倒计时，返回剩余秒数
	 */
	private int checkEmailCDTSeconds() {
		int remainSeconds = EfunDatabase.getSimpleInteger(mContext, "Efun.db", CDT_REMAIN_SECONDS_EMAIL);

		long current = System.currentTimeMillis();

		long lastTime = EfunDatabase.getSimpleLong(mContext, "Efun.db", CDT_SAVE_TIME_EMAIL);
		int last2nowSeconds = (int) ((current - lastTime) / 1000);
		EfunLogUtil.logI("seconds" + ":" + remainSeconds + " last2nowSeconds:" + last2nowSeconds + " current:" + current + " lastTime:" + lastTime);

		if (remainSeconds > last2nowSeconds) {
			remainSeconds -= last2nowSeconds;
			showCDT(remainSeconds, FLAG_EMAIL);

		} else {
			if (getCodeAgain) {
				setEmailCDTbtn(0);
				remainSeconds = 0;
			} else {
				hintCDT();
				remainSeconds = 0;
			}

		}

		return remainSeconds;
	}

}
