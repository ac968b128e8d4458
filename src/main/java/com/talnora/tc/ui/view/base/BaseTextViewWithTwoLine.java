/*
 * Shows a short grey label centered between two grey horizontal rules, with the whole row tvWidth
 * wide and centered in this layout; callers change the label with setText() and setTextSize().
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseTextViewWithTwoLine extends BaseLinearLayout{

	private Context mContext;
	private int tvWidth;
	private TextView show ;
	public BaseTextViewWithTwoLine(Context context,int textViewWidth) {
		super(context);
		mContext = context;
		tvWidth = textViewWidth;
		initTV();
	}
	
	private void initTV(){
		
		setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout mLayout = new LinearLayout(mContext);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout line = new LinearLayout(mContext);
		line.setBackgroundColor(Color.parseColor("#818181"));
		// One params object serves both rules: each is 2 px high with weight 100 against the
		// label's weight 1, so the rules take nearly all leftover width, 100 of every 201 parts
		// each.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 2);
		llp.gravity = Gravity.CENTER_VERTICAL;
		llp.weight = 100;
		mLayout.addView(line, llp);
		
		show = new TextView(mContext);
		show.setTextColor(Color.parseColor("#818181"));
		LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 30 px margins keep the rules away from the label's text.
		sp.leftMargin = 30;
		sp.rightMargin = 30;
		sp.weight = 1;
		sp.gravity = Gravity.CENTER;
		mLayout.addView(show, sp);
		
		LinearLayout rline = new LinearLayout(mContext);
		rline.setBackgroundColor(Color.parseColor("#818181"));
		// Reuses llp so the right rule matches the left one in height, gravity and weight.
		mLayout.addView(rline, llp);
		
		LinearLayout.LayoutParams layoutParams = 
				new LinearLayout.LayoutParams(tvWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		addView(mLayout, layoutParams);
	}
	
	public void setText(String text){
		// Null or empty text is ignored, so this method cannot clear the label.
		if(!TextUtils.isEmpty(text)&&show!=null){
			show.setText(text);
		}
	}
	
	public void setTextSize(float size){
		if(show!=null){
			show.setTextSize(size);
		}
	}
}
