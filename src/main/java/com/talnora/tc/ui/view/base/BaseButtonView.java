/*
 * Draws a button from settings stored beforehand: an optional centered text or full image, plus
 * optional icons pinned to the right and left edges. The setters only store values; nothing is
 * built until invalidateView calls init, which reads mContext, marginSize and isPhone from the
 * base layout. Each call adds new child views without removing earlier ones.
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.tc.util.res.drawable.BitmapUtil;

public class BaseButtonView extends BaseRelativeLayout {
	/**
	 * 左边按钮
	 */
	public static final int BUTTON_TYPE_LEFT = 1;
	/**
	 * 右边按钮
	 */
	public static final int BUTTON_TYPE_RIGHT = 2;
	/**
	 * 所有按钮
	 */
	public static final int BUTTON_TYPE_ALL = 3;

	/**
	 * One of the BUTTON_TYPE values. It stays 0 until set, which draws no side icons and gives a
	 * content image 2-pixel margins.
	 */
	private int mBtnType;
	private String mLeftName;
	private String mRightName;
	private String mContentName;
	/**
	 * Each size array holds the width at index 0 and the height at index 1.
	 */
	private int[] mLeftSize;
	private int[] mRightSize;
	private int[] mContentSize;

	/**
	 * Red, green and blue, each from 0 to 255. It is white by default and must hold at least three
	 * entries.
	 */
	private int[] textColor = { 255, 255, 255 };
	private boolean isShow;
	private boolean idNomarginSiz;
	private ImageView contentIm;
	private TextView contentIV;
	private ImageView leftIV;
	private ImageView rightIV;
	private boolean isright = false;
	/**
	 * When null, the content is text; any non-null value switches the content to an image named by
	 * mContentName.
	 */
	private String ImagetoNull;

	public int[] getTextColor() {
		return textColor;
	}

	public void setTextColor(int[] textColor) {
		this.textColor = textColor;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public boolean isIdNomarginSiz() {
		return idNomarginSiz;
	}

	public void setIdNomarginSiz(boolean idNomarginSiz) {
		this.idNomarginSiz = idNomarginSiz;
	}

	public boolean getIsright() {
		return isright;
	}

	public void setIsright(boolean isright) {
		this.isright = isright;
	}

	public String getImagetoNull() {
		return ImagetoNull;
	}

	public void setImagetoNull(String imagetoNull) {
		ImagetoNull = imagetoNull;
	}

	public BaseButtonView(Context context) {
		super(context);
	}

	public BaseButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public void invalidateView() {
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		RelativeLayout.LayoutParams params;
		if (mContentName != null) {
			if (getImagetoNull() == null) {
				// 中间显示文字
				contentIV = new TextView(mContext);
				// createString turns the name into display text; the invite BaseButtonView
				// overrides it to add the language prefix.
				contentIV.setText(createString(mContentName));

				// 设置TextView的内边距
				if (getIsright()) {
					contentIV.setPadding(marginSize * 2, 0, marginSize * 1, 0);
				} else {
					if (isIdNomarginSiz()) {

					} else {
						contentIV.setPadding(marginSize * 1, 0, marginSize * 1, 0);
					}

				}
				// Phones get a fixed 12sp text; other devices keep TextView's default size.
				if (isPhone) {
					contentIV.setTextSize(12);
				}
				contentIV.setTextColor(Color.rgb(textColor[0], textColor[1], textColor[2]));

				contentIV.getPaint().setFakeBoldText(true);

				params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				addView(contentIV, params);
			} else {
				// 全图
				contentIm = new ImageView(mContext);
				contentIm.setBackgroundResource(BitmapUtil.createDrawable(mContext, mContentName));
				// A null or empty mContentSize makes the image wrap its content; otherwise the
				// first two entries give its width and height.
				if (mContentSize == null || mContentSize.length == 0) {
					params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);

				} else {
					params = new RelativeLayout.LayoutParams(mContentSize[0], mContentSize[1]);

				}
				if (mBtnType == 0) {
					params.setMargins(2, 2, 2, 2);
				}

				addView(contentIm, params);
			}

		}

		// A side icon is drawn only when mBtnType matches its side or is BUTTON_TYPE_ALL and both
		// its name and size are set. It is centered vertically, one margin in from its edge.
		if ((mBtnType == BUTTON_TYPE_RIGHT || mBtnType == BUTTON_TYPE_ALL) && mRightName != null && mRightSize != null) {
			// 右边显示图片
			rightIV = new ImageView(mContext);
			rightIV.setBackgroundResource(BitmapUtil.createDrawable(mContext, mRightName));
			// 设置ImageView在父类中的位置
			params = new RelativeLayout.LayoutParams(mRightSize[0], mRightSize[1]);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.rightMargin = marginSize * 1;
			addView(rightIV, params);
		}
		if ((mBtnType == BUTTON_TYPE_LEFT || mBtnType == BUTTON_TYPE_ALL) && mLeftName != null && mLeftSize != null) {
			// 左边显示图片
			leftIV = new ImageView(mContext);
			leftIV.setBackgroundResource(BitmapUtil.createDrawable(mContext, mLeftName));
			// 设置ImageView在父类中的位置
			params = new RelativeLayout.LayoutParams(mLeftSize[0], mLeftSize[1]);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.leftMargin = marginSize * 1;
			addView(leftIV, params);
		}

	}

	public void setBtnType(int mBtnType) {
		this.mBtnType = mBtnType;
	}

	public void setLeftSize(int[] mLeftSize) {
		this.mLeftSize = mLeftSize;
	}

	public void setRightSize(int[] mRightSize) {
		this.mRightSize = mRightSize;
	}

	public void setContentSize(int[] mContentSize) {
		this.mContentSize = mContentSize;
	}

	public void setLeftName(String mLeftName) {
		this.mLeftName = mLeftName;
	}

	public void setContentName(String mContentName) {
		this.mContentName = mContentName;
	}

	public void setRightName(String mRightName) {
		this.mRightName = mRightName;
	}

	public TextView getcontentIV() {
		return contentIV;
	}


}
