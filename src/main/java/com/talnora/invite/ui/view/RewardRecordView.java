/*
 * Builds a vertical reward-record panel: a header row with a bold caption and three tab labels, a
 * table with a five-column title row above a ListView, and two bold instruction lines. init
 * creates every child once, choosing heights and widths from mHeight and marginSize by phone or
 * tablet and by orientation. The getters hand out the list and the three tab labels so other code
 * can supply rows and work with the tabs; the caption, table titles and instruction lines have no
 * getter. The params and layoutParams fields are scratch layout objects, replaced for each child.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseLinearLayout;

/**奖励记录View
 *
 */
public class RewardRecordView extends BaseLinearLayout{
	
	/**三个标题和说明文字*/
	private TextView payTextView,sendTextView,shareTextView,shuomingTextView,shuoming1TextView;
	/**ListView*/
	private ListView listView;
	private BaseButtonView share_btn,ivnite_btn,chuzhi_btn;
	private RelativeLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams params;
	/**
	 * Both constructors run the same init, so a view inflated with attributes and one created in
	 * code get the same layout.
	 */
	public RewardRecordView(Context context,AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	
	
	public RewardRecordView(Context context) {
		super(context);
		init();
	}

	private void init() {
		
		// Children stack top to bottom in the order added: header row, table, instructions.
		setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout linearLayout=new LinearLayout(mContext);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Header row height for mHeight 1000: 50 px in portrait, 100 px in landscape; the width
		// fills the panel.
		if (isPortrait) {
	        params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(mHeight * 0.05));
		}else{
		    params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight/10);
		}
		params.topMargin=marginSize;
		addView(linearLayout, params);
		
		TextView textView=new TextView(mContext);
		textView.setTextColor(Color.rgb(116, 116, 116));
		textView.setText(createString("com_talnora_invite_head_task_invite_your_reward"));
		textView.getPaint().setFakeBoldText(true);
		// The caption is 14sp on phones and 17sp otherwise, with fake bold set on its paint.
		if(isPhone){
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}else{
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		}
		textView.setGravity(Gravity.CENTER);
		params=new LinearLayout.LayoutParams(-2, -1);
		linearLayout.addView(textView, params);
		
		sendTextView=new TextView(mContext);
		sendTextView.setTextColor(Color.WHITE);
		sendTextView.setGravity(Gravity.CENTER);
		sendTextView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_three_reward"));
		sendTextView.setText(createString("com_talnora_invite_activity_main_head_reward_invite"));
		// Tab width has three cases: phone landscape mHeight/4, phone portrait mHeight*0.11662,
		// anything else mHeight/6. For mHeight 1000 that is 250, 116 or 166 px. The same branch is
		// repeated for each tab, so all three stay the same width.
		if (isPhone) {
			if (!isPortrait) {	        
		        params=new LinearLayout.LayoutParams(mHeight / 4, -1);
			}else{
				params=new LinearLayout.LayoutParams((int)(mHeight * 0.11662), -1);
			}
		}else{
			params=new LinearLayout.LayoutParams(mHeight / 6, -1);
		}
		// The half-marginSize left margin spaces each tab from the view before it in the row.
		params.leftMargin=marginSize/2;
		linearLayout.addView(sendTextView, params);
		
		shareTextView=new TextView(mContext);
		shareTextView.setTextColor(Color.WHITE);
		shareTextView.setGravity(Gravity.CENTER);
		shareTextView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_three_reward"));
		shareTextView.setText(createString("com_talnora_invite_activity_main_head_reward_share"));
		if (isPhone) {
			if (!isPortrait) {	        
		        params=new LinearLayout.LayoutParams(mHeight / 4, -1);
			}else{
				params=new LinearLayout.LayoutParams((int)(mHeight * 0.11662), -1);
			}
		}else{
			params=new LinearLayout.LayoutParams(mHeight / 6, -1);
		}
		params.leftMargin=marginSize/2;
		linearLayout.addView(shareTextView, params);
		
		// The pay-reward tab comes third.
		payTextView=new TextView(mContext);
		payTextView.setTextColor(Color.WHITE);
		payTextView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_three_reward"));
		payTextView.setText(createString("com_talnora_invite_activity_main_head_pay_reward"));
		payTextView.setGravity(Gravity.CENTER);
		if (isPhone) {
			if (!isPortrait) {	        
		        params=new LinearLayout.LayoutParams(mHeight / 4, -1);
			}else{
				params=new LinearLayout.LayoutParams((int)(mHeight * 0.11662), -1);
			}
		}else{
			params=new LinearLayout.LayoutParams(mHeight / 6, -1);
		}
		params.leftMargin=marginSize/2;
		linearLayout.addView(payTextView, params);
		
		// Table container height is 0.26 of mHeight in portrait and 0.35 in landscape, 260 or 350
		// px at mHeight 1000. The title row and the list share this fixed height.
		LinearLayout biaogeLinearLayout=new LinearLayout(mContext);
		biaogeLinearLayout.setOrientation(LinearLayout.VERTICAL);		
		if (isPortrait) {
	        params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(mHeight * 0.26));
		}else{
	        params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(mHeight * 0.35));
		}
		params.topMargin=marginSize;
		params.rightMargin=marginSize;
		addView(biaogeLinearLayout, params);
		
		
		LinearLayout tabletitleLinearLayout=new LinearLayout(mContext);
		// The title row is mHeight/12 in landscape and mHeight/18 in portrait, 83 or 55 px at
		// mHeight 1000.
		if (!isPortrait) {			
	        params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight/12);
		}else{
			params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, mHeight/18);
		}
		biaogeLinearLayout.addView(tabletitleLinearLayout, params);
		
		RelativeLayout timeTitleLayout=new RelativeLayout(mContext);
		timeTitleLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_title_name"));
		// Every column uses width -1 with weight 1, so the negative excess is shared evenly and
		// the five columns split the row width equally whatever their text.
		params=new LinearLayout.LayoutParams(-1, -1, 1f);
		tabletitleLinearLayout.addView(timeTitleLayout, params);
		
		TextView timeTextView=new TextView(mContext);
		timeTextView.setTextColor(Color.WHITE);		
		params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		timeTextView.setText(createString("com_talnora_invite_activity_main_head_reward_time"));
		timeTextView.setGravity(Gravity.CENTER);
		timeTitleLayout.addView(timeTextView, params);
		ImageView timeLineImageView=new ImageView(mContext);		
  
		// The line image is pinned to the cell's right edge, giving a separator before the next
		// column. The last column, operate, gets no line.
		layoutParams = new RelativeLayout.LayoutParams(-2, -1);
		timeLineImageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);    
		timeTitleLayout.addView(timeLineImageView,layoutParams);
		
		
		RelativeLayout nameTitleLayout=new RelativeLayout(mContext);
		nameTitleLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_title_name"));
		params=new LinearLayout.LayoutParams(-1, -1, 1f);
		tabletitleLinearLayout.addView(nameTitleLayout, params);
		
		TextView nameTextView=new TextView(mContext);
		nameTextView.setTextColor(Color.WHITE);		
		params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		nameTextView.setText(createString("com_talnora_invite_activity_main_head_reward_name"));
		nameTextView.setGravity(Gravity.CENTER);
		nameTitleLayout.addView(nameTextView, params);
		ImageView nameLineImageView=new ImageView(mContext);
  
		layoutParams = new RelativeLayout.LayoutParams(-2, -1);
		nameLineImageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);    
		nameTitleLayout.addView(nameLineImageView,layoutParams);
		
		RelativeLayout itemsTitleLayout=new RelativeLayout(mContext);
		itemsTitleLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_title_name"));
		params=new LinearLayout.LayoutParams(-1, -1, 1f);
		tabletitleLinearLayout.addView(itemsTitleLayout, params);
		TextView itemsTextView=new TextView(mContext);
		itemsTextView.setTextColor(Color.WHITE);		
		params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		itemsTextView.setText(createString("com_talnora_invite_activity_main_head_reward_items"));
		itemsTextView.setGravity(Gravity.CENTER);
		itemsTitleLayout.addView(itemsTextView, params);
		ImageView itemsLineImageView=new ImageView(mContext);
  
		layoutParams = new RelativeLayout.LayoutParams(-2, -1);
		itemsLineImageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);    
		itemsTitleLayout.addView(itemsLineImageView,layoutParams);
		
		RelativeLayout numberTitleLayout=new RelativeLayout(mContext);
		numberTitleLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_title_name"));
		params=new LinearLayout.LayoutParams(-1, -1, 1f);
		tabletitleLinearLayout.addView(numberTitleLayout, params);
		TextView numberTextView=new TextView(mContext);
		numberTextView.setTextColor(Color.WHITE);		
		params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		numberTextView.setText(createString("com_talnora_invite_activity_main_head_reward_number"));
		numberTextView.setGravity(Gravity.CENTER);
		numberTitleLayout.addView(numberTextView, params);
		ImageView numberLineImageView=new ImageView(mContext);
		   
		layoutParams = new RelativeLayout.LayoutParams(-2, -1);
		numberLineImageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);    
		numberTitleLayout.addView(numberLineImageView,layoutParams);
		
		RelativeLayout operateTitleLayout=new RelativeLayout(mContext);
		operateTitleLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_title_name"));
		params=new LinearLayout.LayoutParams(-1, -1, 1f);
		tabletitleLinearLayout.addView(operateTitleLayout, params);
		TextView operateTextView=new TextView(mContext);
		operateTextView.setTextColor(Color.WHITE);		
		params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		operateTextView.setText(createString("com_talnora_invite_activity_main_head_reward_operate"));
		operateTextView.setGravity(Gravity.CENTER);
		operateTitleLayout.addView(operateTextView, params);
		
		// Added after the title row with fill-parent height, the list takes the table height left
		// below that row. It shows nothing until an adapter is set.
		listView=new ListView(mContext);
		params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		listView.setDivider(getResources().getDrawable(createDrawable("com_talnora_invite_activity_main_head_reward_portrait")));
		// Integer division: with marginSize under 6 the divider height is 0, so no divider shows
		// between rows.
		listView.setDividerHeight(marginSize /6);
		biaogeLinearLayout.addView(listView, params);
		LinearLayout shuomingLinearLayout=new LinearLayout(mContext);
		shuomingLinearLayout.setOrientation(LinearLayout.VERTICAL);
		// Fill-parent height gives the instruction block whatever height remains below the table.
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		addView(shuomingLinearLayout, params);
		
		// Both instruction lines wrap their content and share the same dark grey and fake bold.
		shuomingTextView=new TextView(mContext);
		shuomingTextView.setTextColor(Color.rgb(62, 62, 62));		
		params=new LinearLayout.LayoutParams(-2, -2);
		shuomingTextView.setText(createString("com_talnora_invite_activity_main_head_reward_instructions1"));
		shuomingTextView.getPaint().setFakeBoldText(true);
		shuomingLinearLayout.addView(shuomingTextView, params);
		
		shuoming1TextView=new TextView(mContext);
		shuoming1TextView.setTextColor(Color.rgb(62, 62, 62));	
		params=new LinearLayout.LayoutParams(-2, -2);
		shuoming1TextView.setText(createString("com_talnora_invite_activity_main_head_reward_instructions2"));
		shuoming1TextView.getPaint().setFakeBoldText(true);
		shuomingLinearLayout.addView(shuoming1TextView, params);
	}

	/**提供奖励列表
	 * @return
	 */
	public ListView getListView(){
		
		// Callers give this list an adapter to show reward rows under the five title columns.
		return listView;
	}
	
	/**提供充值奖励TextView
	 * @return
	 */
	public TextView getPayTextView(){
		return payTextView;
	}
	
	/**提供邀请TextView
	 * @return
	 */
	public TextView getSendTextView(){
		// Returns the first tab in the header row, placed directly after the caption.
		return sendTextView;
	}
	
	/**提供分享TextView
	 * @return
	 */
	public TextView getShareTextView(){
		// Returns the second tab, between the invite and pay tabs.
		return shareTextView;
	}
}
