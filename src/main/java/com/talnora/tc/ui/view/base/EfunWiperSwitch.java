/*
 * Draws a two-state slide switch from three bitmaps, all scaled to the requested pixel size with
 * one matrix derived from the email bitmap. Touch events update nowX and onSlip and then call
 * invalidate, so onDraw repaints the background and the sliding thumb from that state. Releasing
 * the finger snaps the thumb to one side, records isPhoneSelected and reports it to the listener,
 * where true means the phone side.
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunWiperSwitch extends View implements View.OnTouchListener {
	private Context context;
	private boolean onSlip = false;
	private float downX, nowX;
	private OnChangedListener listener;
	private Bitmap bg_email, bg_phone, slipper_btn;
	/**
	 * True means the thumb rests on the right; this is the value reported to the listener and
	 * returned by getState.
	 */
	private boolean isPhoneSelected = true;// 图片的位置
	private int pWidth;
	private int pHeight;

	public interface OnChangedListener {
		public void OnChanged(EfunWiperSwitch wiper, boolean checkState);
	}

	public EfunWiperSwitch(Context context, int pWidth, int pHeight) {
		super(context);
		this.context = context;
		this.pWidth = pWidth;
		this.pHeight = pHeight;
		init();
	}

	public EfunWiperSwitch(Context context, AttributeSet attrs, int pWidth,
			int pHeight) {
		super(context, attrs);
		this.context = context;
		this.pWidth = pWidth;
		this.pHeight = pHeight;
		init();
	}

	public void init() {
		
		Bitmap bgEmail = BitmapFactory.decodeResource(getResources(),
				EfunResourceUtil.findDrawableIdByName(context,
						"efun_ui_switch_email"));
		// 设置左半边图片
		Bitmap bgPhone = BitmapFactory.decodeResource(getResources(),
				EfunResourceUtil.findDrawableIdByName(context,
						"efun_ui_switch_phone"));
		// 设置右半边图片
		Bitmap slipperBtn = BitmapFactory.decodeResource(getResources(),
				EfunResourceUtil.findDrawableIdByName(context,
						"efun_ui_switch_btn"));
		// 设置之间滑动的按钮图片
		float scalewidth = (float) (bgEmail.getWidth() + 0.0);// 图片的宽
		float scaleheight = (float) (bgEmail.getHeight() + 0.0);// 图片的高
		// The scale factors map the email bitmap onto pWidth by pHeight, so a 300-wide image with
		// a pWidth of 150 gives 0.5, and the same factors are applied to every bitmap.
		float xP = pWidth / scalewidth; // 宽与预期宽的比值
		float yP = pHeight / scaleheight;
		

		// Starts at the right end, matching the default phone-selected state.
		nowX = bgEmail.getWidth();

		Matrix matrix = new Matrix();
		matrix.setScale(xP, yP);
		
		
		bg_email = Bitmap.createBitmap(bgEmail, 0, 0, bgEmail.getWidth(),
				bgEmail.getHeight(), matrix, true);
		bg_phone = Bitmap.createBitmap(bgPhone, 0, 0, bgPhone.getWidth(),
				bgPhone.getHeight(), matrix, true);
		slipper_btn = Bitmap.createBitmap(slipperBtn, 0, 0,
				slipperBtn.getWidth(), slipperBtn.getHeight(), matrix, true);

		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float left;
		float slipperBtnW = slipper_btn.getWidth() / 2;
		float emailW = (float) (bg_email.getWidth() + 0.0);

		float slipperBtnW2 = slipper_btn.getWidth();

		// This is the travel of the thumb's left edge, so a 200 px background with an 80 px thumb
		// lets it run from 0 to 120.
		float slipRange = emailW - slipperBtnW2;

		// The background flips at the midpoint of nowX, so it changes during a drag and not only
		// on release.
		if (nowX < bg_email.getWidth() / 2) {
			canvas.drawBitmap(bg_email, matrix, paint);

		} else {
			canvas.drawBitmap(bg_phone, matrix, paint);

		}

		// While dragging, the thumb is centred on the finger: nowX 150 with an 80 px thumb gives
		// left 110. The clamp below keeps the thumb within 0 to 120, so nowX 190 ends at 120.
		if (onSlip) {
			if (nowX >= bg_email.getWidth()) {
				left = emailW - slipperBtnW;
			} else {
				left = nowX - slipperBtnW;
			}
		} else {
			if (isPhoneSelected) {
				left = slipRange;
			} else {
				left = 0;

			}
		}

		if (left < 0) {
			left = 0;
		} else if (left > emailW - slipperBtnW2) {
			left = emailW - slipperBtnW2;
		}
		canvas.drawBitmap(slipper_btn, left, 0, paint);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			nowX = event.getX();
			break;
		case MotionEvent.ACTION_DOWN:
			// A touch that starts outside the scaled bitmap returns false and is left unhandled by
			// this listener.
			if ( event.getX() > bg_phone.getWidth()|| event.getY()  > bg_phone.getHeight()) {
				return false;
			}
			onSlip = true;
			downX = event.getX();
			nowX = downX;
			break;
		case MotionEvent.ACTION_UP:
			onSlip = false;
			// Half the background width is the threshold, so the final side depends on where the
			// finger lifts. The listener is told on every release, even when the side did not
			// change.
			if (event.getX() >=  (bg_email.getWidth()/2)) {
				isPhoneSelected = true;
				nowX = bg_email.getWidth() - slipper_btn.getWidth();
			} else {
				isPhoneSelected = false;
				nowX = 0;
			}
			if (listener != null) {
				
				listener.OnChanged(EfunWiperSwitch.this, isPhoneSelected);
			}
			break;

		}
		invalidate();  
		// Consuming the event keeps the later ACTION_MOVE and ACTION_UP events coming to this
		// listener.
		return true;  
	}

	public void setOnChangedListener(OnChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Only updates state and neither calls invalidate nor notifies the listener, so the change
	 * appears on the next draw.
	 */
	public void setChecked(boolean isChecked) {
		if (isChecked) {
			nowX = bg_phone.getWidth();
		} else {
			nowX = 0;
		}
		isPhoneSelected = isChecked;
	}

	public boolean getState() {
		return isPhoneSelected;
	}

}
