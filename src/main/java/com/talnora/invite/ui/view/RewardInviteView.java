/*
 * Builds a bottom reward strip: a background bar holding a scrolling reward-name label, two
 * same-sized button containers pinned to the right edge, and a mail icon. All children are created
 * once in init and sized from mHeight and marginSize, with separate portrait and landscape rules.
 * Getters then expose the label, both buttons and the claim container so other code can change
 * text and attach click handling. The params field is scratch space: each child is added before
 * params is replaced with a fresh instance.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseRelativeLayout;

/**奖励邀请界面View
 *
 */
public class RewardInviteView extends BaseRelativeLayout{
	
	/**
	 * Scratch layout object, replaced by a new instance for every child, so each added view keeps
	 * its own sizing.
	 */
	private RelativeLayout.LayoutParams params;
	/**领取*/
	private BaseButtonView buttonView;
	
	/**邀请*/
	private BaseButtonView invitebuttonView;
	/**邮件*/
	private ImageView imageView;
	
	private RelativeLayout inviteLinearLayout;
	
	/**显示领取和奖励内容*/
	private RelativeLayout linearLayout;
	
	/**名字*/
	private MarqueeTextView textView;
	
    private ImageView imageView2;
	private RelativeLayout.LayoutParams layoutParams;
	private TextView threeTextView;
	
	public RewardInviteView(Context context) {
		super(context);
		init();
	}

	/**
	 * Order matters: linearLayout first holds the text bar and is then reassigned to the
	 * claim-button container, so afterwards the field refers only to the second container.
	 */
	private void init() {
		
		linearLayout = new RelativeLayout(mContext);
		linearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_rewardinvite"));
        // For mHeight 1000 the portrait bar is 428 by 40 px with a bottom margin of about a tenth
        // of marginSize. Landscape gives 700 by 62 px and about three tenths.
        if (isPortrait) {			
	        params = new RelativeLayout.LayoutParams(	    			
	        		(int)(mHeight*0.42807), 		        
	        		(int)(mHeight* 0.0408625));
	        params.bottomMargin = (int)(marginSize*0.10222222);
		}else{
			params = new RelativeLayout.LayoutParams(
					(int)(mHeight*0.7),
	    			mHeight/16);
	    	params.bottomMargin = (int)(marginSize*0.30222222);
		}
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.leftMargin = marginSize;
		addView(linearLayout,params);
		
        params = new RelativeLayout.LayoutParams(
        		ViewGroup.LayoutParams.WRAP_CONTENT, 
        		ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // CENTER_IN_PARENT combined with a left margin of 2 * marginSize shifts the label right of
        // the bar's exact center.
        params.leftMargin = 2*marginSize;
        textView = new MarqueeTextView(mContext);
        textView.setTextColor(Color.BLACK);
        textView.setText(createString("efun_invite_task_one_phase_default_reward"));
        //文字滚动
        textView.setSingleLine(true);
		// A marquee in a TextView only scrolls while the view is focused or selected, which is why
		// the focus flags follow; without them a long name would just be clipped.
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textView.setFocusableInTouchMode(true);
		textView.setFocusable(true);
		textView.setHorizontallyScrolling(true);
        // Only phones get a fixed 12sp size; otherwise the default text size stays.
        if (isPhone) {
        	textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
        linearLayout.setClickable(true);
        linearLayout.addView(textView, params);
	        
        // From here linearLayout is the claim container that getlinearLayout returns. It is
        // mHeight/16 wide in portrait or mHeight/10 in landscape, at full parent height.
        linearLayout = new RelativeLayout(mContext);
        if (isPortrait) {
			params = new RelativeLayout.LayoutParams(mHeight/16, -1);
		}else{
			params = new RelativeLayout.LayoutParams(mHeight/10, -1);
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.topMargin = marginSize/4;
		addView(linearLayout, params);
		
		
		buttonView = new BaseButtonView(mContext);
		buttonView.setIdNomarginSiz(true);
		buttonView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_receive_invite_true"));
		buttonView.setContentName("com_talnora_invite_reward_claim");
		buttonView.invalidateView();
		if (isPortrait) {
			params = new RelativeLayout.LayoutParams(mHeight/16, -1);
		}else{
			params = new RelativeLayout.LayoutParams(mHeight/10, -1);
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		linearLayout.addView(buttonView, params);
		
		// This container has the same size, rule and top margin as the claim container, so both
		// take the same right-hand slot; it is added later, so it is drawn on top.
		inviteLinearLayout = new RelativeLayout(mContext);
		if (isPortrait) {
			params = new RelativeLayout.LayoutParams(mHeight/16, -1);
		}else{
			params = new RelativeLayout.LayoutParams(mHeight/10, -1);
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.topMargin = marginSize/4;
		addView(inviteLinearLayout, params);
		
		invitebuttonView = new BaseButtonView(mContext);
		invitebuttonView.setIdNomarginSiz(true);
		invitebuttonView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_receive_invite_false"));
		invitebuttonView.setContentName("com_talnora_invite_head_task_invite");
		invitebuttonView.invalidateView();
		if (isPortrait) {
			params = new RelativeLayout.LayoutParams(mHeight/16, -1);
		}else{
			params = new RelativeLayout.LayoutParams(mHeight/10, -1);
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		inviteLinearLayout.addView(invitebuttonView, params);
		
		// No position rule is set, so the icon sits at the parent's top-left at full parent
		// height.
		imageView = new ImageView(mContext);
		if (isPortrait) {
			params = new RelativeLayout.LayoutParams(mHeight/14, -1);
		}else{
			params = new RelativeLayout.LayoutParams(mHeight/10, -1);
		}
		imageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_email"));
		addView(imageView, params);
		
	}
	public TextView getRewardNameTxt(){
   	
    	return textView;
    }
	
	public BaseButtonView getRewardCliam(){
		return buttonView;
	}
	
	public RelativeLayout getlinearLayout(){
		
		return linearLayout;
	}
	public BaseButtonView getInvitebuttonView(){
		return invitebuttonView;
	}
}
