/*
 * Builds a labelled single-line input: a horizontal row holding a read-only label and the editable
 * field, with a thin grey underline stacked below it. The constructor sizes everything from the
 * given height and width. setHasEye can later add a toggle that switches the field between masked
 * and plain text. Getters and setters expose the two text fields for reading the entered value and
 * for styling.
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseUnderlineInputView extends BaseLinearLayout{
	protected EditText hintView;
	protected EditText inputView;
	private int underlineMargin = 4; //下划线上方的margin
	protected int vHeight;
	protected int vWidth;
	
	public BaseUnderlineInputView(Context context, int vHeight,int vWidth) {
		super(context);
		this.mContext = context;
		// Leaves room for the 4 px gap and the 2 px underline below the row so the whole view fits
		// the requested height; for example, a request of 60 gives a row height of 54.
		this.vHeight = vHeight - underlineMargin - 2;
		this.vWidth = vWidth;
		

		// Must come after the field assignments, because initViews reads mContext, vHeight and
		// vWidth.
		initViews();
	}

	private LinearLayout mLayout;
	private CheckBox eye;
	private Context mContext;
	
	private void initViews() {
		this.setOrientation(LinearLayout.VERTICAL);
		
		
		mLayout = new LinearLayout(mContext);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		hintView = new EditText(mContext);
		hintView.setPadding(0, 0, 0, 0);
		hintView.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_underline_input_shape"));
		// The label uses an EditText but cannot take focus, so it works as a static caption.
		hintView.setFocusable(false);
		hintView.setTextColor(Color.parseColor("#696969"));
		
		LinearLayout.LayoutParams hintLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, vHeight );
		hintLayout.gravity =Gravity.BOTTOM;
		// Both widths are WRAP_CONTENT, so spare row width is split 1:100 between the label and
		// the field, which gives the field almost all of it.
		hintLayout.weight = 1;
		mLayout.addView(hintView, hintLayout );
		
		
		inputView = new EditText(mContext);
		inputView.setPadding(0, 0, 0, 0);
		inputView.setSingleLine(true);
		inputView.setTextColor(Color.parseColor("#696969"));
		inputView.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_underline_input_shape"));
		inputView.setHintTextColor(Color.parseColor("#d9d9d9"));
		LinearLayout.LayoutParams inputLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, vHeight);
		inputLayout.gravity = Gravity.CENTER_VERTICAL;
		inputLayout.weight = 100;
		mLayout.addView(inputView, inputLayout);
		
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				vWidth, vHeight);
		this.addView(mLayout, mLayoutParams);
		
		LinearLayout underline = new LinearLayout(mContext);
		underline.setBackgroundColor(Color.parseColor("#d9d9d9"));
		LinearLayout.LayoutParams underlineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		// Matches the default 4 px underlineMargin that the constructor subtracted from the row
		// height.
		underlineParams.topMargin = 4; // 与输入框拉开距离
		this.addView(underline,underlineParams);
	}
	/**
	 * 显示密码隐藏明文
	 * 
	 */
	public void setHasEye() {
		// The field starts masked, and from then on the eye's checked state decides between plain
		// and masked text.
		inputView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		int eyeHeighe = (int)(vHeight/1.5);
		// The eye is sized from the row height: a row of 54 gives an eye 36 high and 57 wide after
		// truncation.
		int eyeWidth =(int)(eyeHeighe *1.6);
		eye = new CheckBox(mContext);
		// An empty drawable removes the stock check mark, so only the selector background shows
		// the checked state.
		eye.setButtonDrawable(new BitmapDrawable());
		eye.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_eye_selector"));

		LinearLayout.LayoutParams eyeP = new LinearLayout.LayoutParams(
				eyeWidth, eyeHeighe);
		eyeP.gravity =  Gravity.RIGHT | Gravity.CENTER;
		eyeP.rightMargin = 20;
		eyeP.weight = 1;
		eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Log.v("efun","眼睛 --》 "+isChecked);
				if (isChecked) {
					inputView.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					inputView
							.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			}
		});

		mLayout.addView(eye, eyeP);
	}
	
	/**
	 * The label is an EditText returned through its TextView supertype.
	 */
	public TextView getHintView(){
		return this.hintView;
	}
	public EditText getInputView(){
		return this.inputView;
	}
	public void setUnderlineMargin(int margin){
		this.underlineMargin = margin;
	}
	//setTextSize
	public void setTextSize(float textsize){
		// Only the label's size changes here; setInputTextSize handles the field.
		if(hintView != null){
			hintView.setTextSize(textsize);
		}
	}
	//setTextSize
	public void setInputTextSize(float textsize){
		if(inputView != null){
			inputView.setTextSize(textsize);
		}
	}
	//获取输入框的内容
	public String getEditTextContent(){
		return inputView.getText().toString();
	}
	//setHintText
	public void setHintText(String content){
		if(hintView != null) hintView.setText(content);
	}
	
	
}
