/*
 * Builds the invite screen entirely in code: a title bar with a close image, then a content area
 * whose arrangement depends on the inherited isPortrait flag. In landscape the content area is
 * split left to right: a column with the profile picture, two buttons, an invite counter and the
 * two share rows gated by FBControls, then a right column with four tab buttons and a content
 * area. In portrait the same pieces are stacked top to bottom. Every size is derived from the
 * inherited mHeight, mWidth and marginSize. The constructors run init once, and callers then reach
 * the views through the getters to attach listeners, change text or show a tab's underline.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseLinearLayout;
import com.talnora.tc.ui.view.ChildContent;
import com.talnora.invite.ui.view.line.DashedLineView;
import com.talnora.invite.utils.FBControls;
import com.facebook.efun.EfunProfilePictureView;

public class InviteView extends BaseLinearLayout{
	/**
	 * The four tab buttons, created in both orientation branches. The getter names do not follow
	 * these field names: getSentBtn returns send_btn and getRecordRewardBtn returns email_btn.
	 */
	private Button invite_btn, send_btn, task_btn, email_btn;
	/**
	 * Underline images, one per tab, each pinned to the bottom of its tab's RelativeLayout and
	 * created GONE. Nothing in this class makes them visible again, so callers toggle them through
	 * the getters.
	 */
	private ImageView invite_ima, send_ima, task_ima, email_ima;
	/**
	 * Both buttons are assigned in both branches. In landscape they share one RelativeLayout, and
	 * in portrait they stack in a vertical LinearLayout.
	 */
	private BaseButtonView zanBtn, informBtn;
	/**
	 * Profile picture view that fills its icon container. Only the landscape branch insets it with
	 * marginSize / 4 margins.
	 */
	private EfunProfilePictureView headIv;
	/**
	 * Created after the orientation branch, so it exists in both layouts and fills whatever the
	 * right column leaves below the tab row.
	 */
	private ChildContent childContent;
	private ImageView closeIma;
	private BaseButtonView inviteBtn, sentBtn, taskRewardBtn, recordRewardBtn;
	private TextView titleTxt, inviteCountPlayer;
	/**
	 * zanOrinformRelativeLayout is assigned only in the landscape branch, and
	 * zanOrinformLinearLayout below only in the portrait branch. Exactly one of them is still null
	 * after init, whichever orientation was built.
	 */
	private RelativeLayout titileRelativeLayout, zanOrinformRelativeLayout = null;
	private LinearLayout inviteLinearLayout, leftLinearLayout, leftInformLinearLayout,
						iconLinearLayout, rightContentLinearLayout, rightLinearLayout,
						shareRewardLinearLayout, rightContentTitleLinearLayout,zanOrinformLinearLayout = null;
	/**
	 * Scratch LinearLayout params, reassigned before every addView. Each child gets a fresh
	 * instance because addView keeps the params object it is given, so editing a shared instance
	 * after adding it would also move the earlier child.
	 */
	private LayoutParams params = null;
	/**
	 * Scratch RelativeLayout params with the same rule: always allocate a new instance before
	 * adding rules or margins, or an earlier child's placement changes too.
	 */
	private RelativeLayout.LayoutParams layoutParams = null;
	private ImageView iconIma, fbShare_img,  lineShare_img;
	private TextView fb_textView,line_textView;
	/**
	 * Calls init right after super, so mContext, mHeight, mWidth, marginSize and isPortrait must
	 * already hold their final values when the BaseLinearLayout constructor returns.
	 */
	public InviteView(Context context) {
		super(context);
		init();
	}
	/**
	 * Inflation path with attributes; it builds exactly the same tree as the single-argument
	 * constructor.
	 */
	public InviteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Builds the whole child tree in one pass. isPortrait is read only here, so a view built in
	 * one orientation keeps that arrangement until a new InviteView is created. init only appends
	 * children and never removes any: a second call would add a second title bar and content area
	 * and repoint every field at the new copies.
	 */
	public void init(){
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		LinearLayout titleLinearLayout = new LinearLayout(mContext);
		// Title bar height is 6.94% of mHeight in portrait and one eighth in landscape. For
		// mHeight = 1280 in portrait, (int) 88.8 truncates to 88 px; for mHeight = 720 in
		// landscape it is 90 px.
		if(isPortrait){
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.0694));
		}else{
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 8);
		}
		addView(titleLinearLayout, params);

		titileRelativeLayout = new RelativeLayout(mContext);
		titileRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_title_background"));
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The title RelativeLayout fills the title bar, so the centred title and the corner close
		// image are both placed against the full bar.
		titleLinearLayout.addView(titileRelativeLayout, params);
		
		titleTxt = new TextView(mContext);
		titleTxt.getPaint().setFakeBoldText(true);
		titleTxt.setTextColor(Color.WHITE);
		titleTxt.setText(createString("com_talnora_invite_title"));
		layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The title is centred in the whole bar, not in the space left of the close image, so a
		// long title can run under that image.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titileRelativeLayout.addView(titleTxt, layoutParams);
		
		closeIma = new ImageView(mContext);
		closeIma.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_title_close_selecter"));
		// The close image is square: 3.47% of mHeight in portrait (1280 gives 44 px) or mHeight /
		// 18 in landscape (720 gives 40 px). Portrait also halves its top and right margins.
		if (isPortrait) {
			layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.0347),
					(int) (mHeight * 0.0347));
			layoutParams.setMargins(0, marginSize / 2,
					marginSize / 2, 0);
		} else {
			layoutParams = new RelativeLayout.LayoutParams(
					mHeight / 18,
					mHeight / 18);
			layoutParams.setMargins(0, marginSize,
					marginSize, 0);
		}
		// With only top and right margins set, this rule keeps the close image in the top-right
		// corner of the bar.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titileRelativeLayout.addView(closeIma, layoutParams);

		inviteLinearLayout = new LinearLayout(mContext);
		inviteLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		inviteLinearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_container_background"));
		// MATCH_PARENT inside the vertical root gives this container all the height left under the
		// title bar.
		addView(inviteLinearLayout, params);
		//Horizontal 
		if (!isPortrait) { 
			LinearLayout leftViewLinearLayout = new LinearLayout(mContext);
			leftViewLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			// The left column is 50.47% of mHeight wide and holds the 48.68% wide leftLinearLayout
			// plus a dashed strip. For mHeight = 720 that is 363 px against 350 px, leaving 13 px
			// for the strip, which is marginSize / 8 wide.
			params = new LayoutParams((int) (mHeight * 0.5046676),
					LayoutParams.MATCH_PARENT);
			inviteLinearLayout.addView(leftViewLinearLayout, params);
			
			leftLinearLayout = new LinearLayout(mContext);
			leftLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams((int) (mHeight * 0.48676),
					LayoutParams.MATCH_PARENT);
			leftViewLinearLayout.addView(leftLinearLayout, params);
			
			leftInformLinearLayout = new LinearLayout(mContext);
			leftInformLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			params = new LayoutParams((LayoutParams.MATCH_PARENT),
					(int) (mHeight * 0.2518));
			params.setMargins(marginSize / 2, 0, marginSize / 2,
					0);
			leftLinearLayout.addView(leftInformLinearLayout, params);
			
			iconLinearLayout = new LinearLayout(mContext);
			// The square icon box is 20.857% of mHeight (150 px at 720) and has a full marginSize
			// above it.
			params = new LayoutParams(
					(int) (mHeight * 0.20857),
					(int) (mHeight * 0.20857));
			params.setMargins(marginSize / 2, marginSize,
					marginSize / 2, 0);
			leftInformLinearLayout.addView(iconLinearLayout, params);
			
			headIv = new EfunProfilePictureView(mContext);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			params.setMargins(marginSize / 4, marginSize / 4,
					marginSize / 4, 0);
			iconLinearLayout.addView(headIv, params);
			
			// Added after the icon box, this MATCH_PARENT RelativeLayout takes the rest of the
			// row's width to the icon's right.
			zanOrinformRelativeLayout = new RelativeLayout(mContext);
			params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			params.setMargins(0, marginSize / 2,
					marginSize / 2, marginSize / 2);
			leftInformLinearLayout.addView(zanOrinformRelativeLayout, params);
			
			zanBtn = new BaseButtonView(mContext);
			zanBtn.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fragment_invite_zan"));
	        zanBtn.setContentName("com_talnora_invite_head_comment");
	        zanBtn.setTextColor(new int [] {139, 140, 139});
	        
			zanBtn.setIsright(true);
			zanBtn.setBtnType(1);
			// The button's left image is a square of mHeight / 22, which is 32 px at 720.
			zanBtn.setLeftSize(new int[]{mHeight / 22, mHeight / 22});
			zanBtn.setLeftName("com_talnora_invite_activity_main_head_compliment");
			zanBtn.invalidateView();
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.064563));
			// zanBtn is centred vertically and informBtn is pinned to the bottom of the same
			// RelativeLayout. Both are 6.46% of mHeight tall, so they only stay apart while the
			// container is taller than twice that height. For mHeight = 720 each button is 46 px,
			// so the container needs more than 92 px.
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			zanOrinformRelativeLayout.addView(zanBtn, layoutParams);
		
			
			informBtn = new BaseButtonView(mContext);
			informBtn.setIdNomarginSiz(true);
			informBtn.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fragment_invite_zan"));
	        informBtn.setContentName("com_talnora_invite_taglist_info");
	        informBtn.setTextColor(new int [] {139, 140, 139});
			informBtn.invalidateView();
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.064563));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			zanOrinformRelativeLayout.addView(informBtn, layoutParams);
			
			
			// The area below the top block takes the remaining height of leftLinearLayout. From
			// top to bottom it holds: divider, counter box, divider, Facebook reward text,
			// Facebook row, divider, the second reward text and the second share row.
			shareRewardLinearLayout = new LinearLayout(mContext);
			shareRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			params.setMargins(marginSize / 2, marginSize / 2,
					marginSize / 2, 0);
			leftLinearLayout.addView(shareRewardLinearLayout, params);
			
			ImageView dashed_ImageView = new ImageView(mContext);
			dashed_ImageView
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_dashed"));
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 10);
			shareRewardLinearLayout.addView(dashed_ImageView, params);
			
			LinearLayout inviteCountPlayerLinearLayout = new LinearLayout(mContext);
			inviteCountPlayerLinearLayout.setOrientation(LinearLayout.VERTICAL);
			inviteCountPlayerLinearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fragment_invite_zan"));
			// The counter box is mHeight / 12 tall (60 px at 720), with a full marginSize on the
			// left and half on the right.
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 12);
			params.setMargins(marginSize, marginSize/3, marginSize/2, marginSize/2);
			shareRewardLinearLayout.addView(inviteCountPlayerLinearLayout, params);
			
			ImageView dashed_ImageView2 = new ImageView(mContext);
			dashed_ImageView2
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_dashed"));
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 10);
			shareRewardLinearLayout.addView(dashed_ImageView2, params);
			
			// The counter text is centred both ways inside its box and starts with the
			// createString text. It is exposed through getInviteCountPlayer so callers can change
			// that text.
			inviteCountPlayer = new TextView(mContext);
			inviteCountPlayer.setText(createString("com_talnora_invite_head_invited"));
			inviteCountPlayer.setTextColor(Color.rgb(191, 193, 191));
			inviteCountPlayer.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			inviteCountPlayer.getPaint().setFakeBoldText(true);
			inviteCountPlayerLinearLayout.addView(inviteCountPlayer, params);
		
			
			
				
				
				LinearLayout inviteRewardLinearLayout = new LinearLayout(mContext);
				inviteRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
				params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						mHeight / 14);
				params.setMargins(marginSize / 2, marginSize/3,
						marginSize / 2, 0);
				shareRewardLinearLayout.addView(inviteRewardLinearLayout, params);
				
				// isFBshow is read once, while the tree is built, so changing the flag later has
				// no effect on an existing view. GONE, unlike INVISIBLE, also frees this row's
				// mHeight / 14 so the rows below move up.
				if (!FBControls.instance().isFBshow()) {
					inviteRewardLinearLayout.setVisibility(View.GONE);
				}
				
				TextView inviteReward = new TextView(mContext);
				inviteReward.setTextColor(Color.BLACK);
				inviteReward.setText(createString("com_talnora_invite_head_facebook_reward"));
				params = new LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				params.topMargin = (int)(marginSize*0.1);
				params.gravity = Gravity.CENTER_HORIZONTAL;
				inviteRewardLinearLayout.addView(inviteReward, params);
			
			
			// Facebook share row, mHeight / 11 tall (65 px at 720), with half-margin sides to
			// match the text above it.
			RelativeLayout inviteRelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 11);
			params.setMargins(marginSize / 2, 0,
					marginSize / 2, 0);
			shareRewardLinearLayout.addView(inviteRelativeLayout, params);
			
		
			// Hidden on the same flag as the reward text, so the two Facebook parts always appear
			// or disappear as a pair.
			if (!FBControls.instance().isFBshow()) {
				inviteRelativeLayout.setVisibility(View.GONE);
			}
			
			
			ImageView fbIcon_img = new ImageView(mContext);
			fbIcon_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fbicon"));
			// The icon is mHeight / 10 wide (72 px at 720) and as tall as the row, anchored to the
			// left edge.
			layoutParams = new RelativeLayout.LayoutParams(mHeight / 10,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			inviteRelativeLayout.addView(fbIcon_img, layoutParams);
			
			fbShare_img = new ImageView(mContext);
			fbShare_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fbshare_background"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// A left margin equal to the icon width makes the share background start exactly where
			// the icon ends, so the two do not overlap.
			layoutParams.setMargins(mHeight / 10, 0, 0, 0);
			inviteRelativeLayout.addView(fbShare_img, layoutParams);
			
			fb_textView = new TextView(mContext);
			fb_textView.setText("立即分享");
			fb_textView.getPaint().setFakeBoldText(true);
			fb_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// The label is centred in the whole row, not in the share background. With a 72 px
			// icon, the label's centre sits 36 px left of the background's own centre.
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			inviteRelativeLayout.addView(fb_textView, layoutParams);
			
			// Reuses the dashed_ImageView local for a third divider. The first divider stays in
			// the tree because its parent already holds it.
			dashed_ImageView = new ImageView(mContext);
			dashed_ImageView
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_dashed"));
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 10);
			// This divider alone gets marginSize / 2 above it, separating the Facebook section
			// from the second share section.
			params.topMargin = marginSize / 2;
			shareRewardLinearLayout.addView(dashed_ImageView, params);
			
			LinearLayout lineShreLinearLayout = new LinearLayout(mContext);
			lineShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 15);
			shareRewardLinearLayout.addView(lineShreLinearLayout, params);
			
			// isLineShow gates the second section the same way isFBshow gates the first. It is
			// read once at build time, and GONE removes the mHeight / 15 text row from the layout.
			if (!FBControls.instance().isLineShow()) {
				lineShreLinearLayout.setVisibility(View.GONE);
			}
			
			TextView linetxt= new TextView(mContext);
			linetxt.setTextColor(Color.BLACK);
			linetxt.setText(createString("com_talnora_invite_head_line_reward"));
			params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			lineShreLinearLayout.addView(linetxt, params);
		
			RelativeLayout LineRelativeLayout = new RelativeLayout(mContext);
			LineRelativeLayout.setBackgroundColor(Color.RED);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 11);
			params.setMargins(marginSize / 2, 0,
					marginSize / 2, 0);
			// The second share row uses the same geometry as the Facebook row: mHeight / 11 tall,
			// with an icon of mHeight / 10 and a background offset by that width.
			shareRewardLinearLayout.addView(LineRelativeLayout, params);
			
			// Hidden with the text above it, so the second section also disappears as a whole.
			if (!FBControls.instance().isLineShow()) {
				LineRelativeLayout.setVisibility(View.GONE);
			}

			ImageView lineIcon_img = new ImageView(mContext);
			lineIcon_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_lineicon"));
			layoutParams = new RelativeLayout.LayoutParams(mHeight / 10,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			LineRelativeLayout.addView(lineIcon_img, layoutParams);
	
			
			lineShare_img = new ImageView(mContext);
			lineShare_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_lineshare_background"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(mHeight / 10, 0, 0, 0);
			LineRelativeLayout.addView(lineShare_img, layoutParams);
			
			line_textView = new TextView(mContext);
			line_textView.setText("立即分享");
			line_textView.getPaint().setFakeBoldText(true);
			line_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			LineRelativeLayout.addView(line_textView, layoutParams);
			
			LinearLayout dashedLinearLayout = new LinearLayout(mContext);
			dashedLinearLayout
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_left_dashed"));
			// The vertical dashed strip is added after leftLinearLayout, so it forms the right
			// edge of the left column and uses the width leftLinearLayout leaves free.
			params = new LayoutParams(marginSize / 8,
					LayoutParams.MATCH_PARENT);
			leftViewLinearLayout.addView(dashedLinearLayout, params);
			
		
			rightLinearLayout = new LinearLayout(mContext);
			rightLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// MATCH_PARENT in the horizontal inviteLinearLayout gives the right column whatever
			// width remains after the 363 px left column (at mHeight = 720).
			inviteLinearLayout.addView(rightLinearLayout, params);

			rightContentTitleLinearLayout = new LinearLayout(mContext);
			rightContentTitleLinearLayout
					.setOrientation(LinearLayout.HORIZONTAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 8);
			params.setMargins(marginSize / 3, marginSize / 3, marginSize / 3, marginSize / 3);
			rightLinearLayout.addView(rightContentTitleLinearLayout, params);

			RelativeLayout invite_RelativeLayout = new RelativeLayout(mContext);
			// Each tab starts at mHeight / 4 wide with weight 1, and the row spreads its leftover
			// space equally. For a row 800 px wide at mHeight = 720, four 180 px tabs leave 80 px,
			// so each tab ends at 200 px; if the row is narrower, the shortfall is taken equally
			// instead.
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(invite_RelativeLayout, params);
			
			invite_btn = new Button(mContext);
			invite_btn.setText(createString("com_talnora_invite_taglist_invite"));
			invite_btn.setTextColor(Color.rgb(100, 149, 237));
			invite_btn.setBackgroundColor(Color.TRANSPARENT);
			invite_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			invite_RelativeLayout.addView(invite_btn, layoutParams);

			invite_ima = new ImageView(mContext);
			invite_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The underline spans the tab's full width minus marginSize on each side and sits on
			// the tab's bottom edge, under the centred button.
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			invite_RelativeLayout.addView(invite_ima, layoutParams);
			// Every underline starts hidden; the caller decides which tab is marked as selected.
			invite_ima.setVisibility(View.GONE);
			
			RelativeLayout reward_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(reward_RelativeLayout, params);
			
			send_btn = new Button(mContext);
			send_btn.setText(createString("com_talnora_invite_taglist_leaderboard"));
			send_btn.setTextColor(Color.rgb(100, 149, 237));
			send_btn.setBackgroundColor(Color.TRANSPARENT);
			send_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			reward_RelativeLayout.addView(send_btn, layoutParams);

			send_ima = new ImageView(mContext);
			send_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			reward_RelativeLayout.addView(send_ima, layoutParams);
			send_ima.setVisibility(View.GONE);

			RelativeLayout task_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(task_RelativeLayout, params);
			
			task_btn = new Button(mContext);
			task_btn.setText(createString("com_talnora_invite_taglist_reward"));
			task_btn.setBackgroundColor(Color.TRANSPARENT);
			task_btn.setTextColor(Color.rgb(100, 149, 237));
			task_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			task_RelativeLayout.addView(task_btn, layoutParams);
			
	
			task_ima = new ImageView(mContext);
			task_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			task_RelativeLayout.addView(task_ima, layoutParams);
			task_ima.setVisibility(View.GONE);

			RelativeLayout duo_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(duo_RelativeLayout, params);
			
			email_btn = new Button(mContext);
			email_btn.setText(createString("com_talnora_invite_taglist_emailreward"));
			email_btn.setTextColor(Color.rgb(100, 149, 237));
			email_btn.setBackgroundColor(Color.TRANSPARENT);
			email_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			duo_RelativeLayout.addView(email_btn, layoutParams);

			email_ima = new ImageView(mContext);
			email_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			duo_RelativeLayout.addView(email_ima, layoutParams);
			email_ima.setVisibility(View.GONE);

			LinearLayout xianLinearLayout = new LinearLayout(mContext);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 8);
			// A full-width line of marginSize / 8 under the tab row separates the tabs from the
			// content area added after the branch.
			xianLinearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_landscape_line"));
			rightLinearLayout.addView(xianLinearLayout, params);

		} else {//vertical
			// Portrait branch. Switching inviteLinearLayout to vertical first makes the blocks
			// below stack instead of sitting side by side.
			inviteLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout leftViewLinearLayout = new LinearLayout(mContext);
			leftViewLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.35201));
			inviteLinearLayout.addView(leftViewLinearLayout, params);
			
			LinearLayout centerLinearLayout = new LinearLayout(mContext);
			centerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			leftViewLinearLayout.addView(centerLinearLayout, params);
			
			leftLinearLayout = new LinearLayout(mContext);
			leftLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// The profile column is 26.55% by 34.243% of mHeight, which is 339 by 438 px at 1280.
			params = new LayoutParams((int) (mHeight * 0.2655),
					(int) (mHeight * 0.34243));
			centerLinearLayout.addView(leftLinearLayout, params);
			
			leftInformLinearLayout = new LinearLayout(mContext);
			leftInformLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// The inner column is 17.15% of mHeight wide (219 px at 1280), centred horizontally in
			// the profile column.
			params = new LayoutParams(
					(int) (mHeight * 0.1715),
					LayoutParams.MATCH_PARENT);
			params.setMargins(marginSize / 2, 0,
					marginSize / 2, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			leftLinearLayout.addView(leftInformLinearLayout, params);
			
			iconLinearLayout = new LinearLayout(mContext);
			iconLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// The icon box is 16.857% of mHeight tall (215 px at 1280), close to the 219 px column
			// width, so the picture is nearly square.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, 
					(int) (mHeight * 0.16857));
			params.topMargin = marginSize ;
			
			leftInformLinearLayout.addView(iconLinearLayout, params);
			
				// Unlike landscape, the picture fills its box with no inset margins.
				headIv = new EfunProfilePictureView(mContext);
				params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				iconLinearLayout.addView(headIv, params);
			
			
			// Takes the height left in the inner column below the icon box and stacks the two
			// buttons vertically.
			zanOrinformLinearLayout = new LinearLayout(mContext);
			zanOrinformLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT
					);
			leftInformLinearLayout.addView(zanOrinformLinearLayout, params);
			
			zanBtn = new BaseButtonView(mContext);
			zanBtn.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fragment_invite_zan"));
	        zanBtn.setContentName("com_talnora_invite_head_comment");
	        zanBtn.setTextColor(new int [] {139, 140, 139});
	        
			zanBtn.setIsright(true);
			zanBtn.setBtnType(1);
			// The button's left image is a square of mHeight / 25, which is 51 px at 1280.
			zanBtn.setLeftSize(new int[]{mHeight / 25, mHeight / 25});
			zanBtn.setLeftName("com_talnora_invite_activity_main_head_compliment");
			zanBtn.invalidateView();
			
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.044563));
			params.topMargin = marginSize / 2;
			zanOrinformLinearLayout.addView(zanBtn, params);
		
			
			informBtn = new BaseButtonView(mContext);
			informBtn.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fragment_invite_zan"));
	        informBtn.setContentName("com_talnora_invite_taglist_info");
	        informBtn.setTextColor(new int [] {139, 140, 139});
			informBtn.invalidateView();
			
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.044563));
			params.topMargin = marginSize/2;
			zanOrinformLinearLayout.addView(informBtn, params);
			
			// The vertical divider between the profile column and the share column gets mHeight as
			// its height and 0 as its width. Its slot is marginSize wide and as tall as the
			// profile column (438 px at 1280).
			DashedLineView dashedLinearLayout = new  DashedLineView(mContext);
			dashedLinearLayout.setmHeight(mHeight);
			dashedLinearLayout.setmWidth(0);
			params = new LayoutParams((int) (marginSize ),
					(int) (mHeight * 0.34243));
			centerLinearLayout.addView(dashedLinearLayout, params);
			
			shareRewardLinearLayout = new LinearLayout(mContext);
			shareRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			params.setMargins(marginSize / 2, marginSize / 2,
					marginSize / 2, 0);
			// Added last in the row, this MATCH_PARENT column takes the width left after the 339
			// px profile column and the divider.
			centerLinearLayout.addView(shareRewardLinearLayout, params);
			
			LinearLayout centerInformLinearLayout = new LinearLayout(mContext);
			centerInformLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					(int) (mHeight * 0.2791),
					(int) (mHeight * 0.33002));
			params.gravity = Gravity.CENTER_HORIZONTAL;
			shareRewardLinearLayout.addView(centerInformLinearLayout, params);
			// Horizontal dividers get 0 height and mWidth width, the reverse of the vertical
			// divider above.
			DashedLineView dashed_ImageView =new DashedLineView (mContext);
			dashed_ImageView.setmHeight(0);
			dashed_ImageView.setmWidth(mWidth);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 10);
			centerInformLinearLayout.addView(dashed_ImageView, params);
			
			LinearLayout inviteCountPlayerLinearLayout = new LinearLayout(mContext);
			inviteCountPlayerLinearLayout.setOrientation(LinearLayout.VERTICAL);
			inviteCountPlayerLinearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fragment_invite_zan"));
			params = new LayoutParams((int)(LayoutParams.MATCH_PARENT),
					mHeight / 22);
			params.topMargin = marginSize / 2;
			centerInformLinearLayout.addView(inviteCountPlayerLinearLayout, params);
			
			DashedLineView dashed_ImageView2 =new DashedLineView (mContext);
			dashed_ImageView2.setmHeight(0);
			dashed_ImageView2.setmWidth(mWidth);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 10);
			params.topMargin = marginSize / 2;
			centerInformLinearLayout.addView(dashed_ImageView2, params);
			
			inviteCountPlayer = new TextView(mContext);
			inviteCountPlayer.setText(createString("com_talnora_invite_head_invited"));
			inviteCountPlayer.setTextColor(Color.rgb(191, 193, 191));
			inviteCountPlayer.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			inviteCountPlayer.getPaint().setFakeBoldText(true);
			inviteCountPlayerLinearLayout.addView(inviteCountPlayer, params);
			
				LinearLayout inviteRewardLinearLayout = new LinearLayout(mContext);
				inviteRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
				params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						mHeight / 22);
				centerInformLinearLayout.addView(inviteRewardLinearLayout, params);
				
				// Same one-time isFBshow check as in landscape. GONE frees this row's mHeight / 22
				// so the rows below move up.
				if (!FBControls.instance().isFBshow()) {
					inviteRewardLinearLayout.setVisibility(View.GONE);
				}
				
				TextView inviteReward = new TextView(mContext);
				inviteReward.setText(createString("com_talnora_invite_head_facebook_reward"));
				
				params = new LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				params.topMargin = (int)(marginSize*0.1);
				params.gravity = Gravity.CENTER_HORIZONTAL;
				inviteRewardLinearLayout.addView(inviteReward, params);
			
						
			RelativeLayout inviteRelativeLayout = new RelativeLayout(mContext);
			// The portrait Facebook row is mHeight / 17 tall, which is 75 px at 1280.
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 17);
			centerInformLinearLayout.addView(inviteRelativeLayout, params);
			
		
			if (!FBControls.instance().isFBshow()) {
				inviteRelativeLayout.setVisibility(View.GONE);
			}
			
			
			ImageView fbIcon_img = new ImageView(mContext);
			fbIcon_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fbicon"));
			// The icon is mHeight / 13 wide (98 px at 1280). It has no alignment rule, so it takes
			// the RelativeLayout's default top-left position.
			layoutParams = new RelativeLayout.LayoutParams(mHeight / 13,
					LayoutParams.MATCH_PARENT);
			inviteRelativeLayout.addView(fbIcon_img, layoutParams);
			
			fbShare_img = new ImageView(mContext);
			fbShare_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_fbshare_background"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Offsetting by the icon width starts the share background where the icon ends.
			layoutParams.setMargins(mHeight / 13, 0, 0, 0);
			inviteRelativeLayout.addView(fbShare_img, layoutParams);
			
			fb_textView = new TextView(mContext);
			fb_textView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
			fb_textView.getPaint().setFakeBoldText(true);
			fb_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// As in landscape, the label is centred across the whole row, including the icon
			// strip.
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			inviteRelativeLayout.addView(fb_textView, layoutParams);
			

			DashedLineView dashed_ImageView3 =new DashedLineView (mContext);
			dashed_ImageView3.setmHeight(0);
			dashed_ImageView3.setmWidth(mWidth);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 10);
			params.topMargin = marginSize / 2;
			// The divider between the Facebook section and the second share section, with
			// marginSize / 2 above it.
			centerInformLinearLayout.addView(dashed_ImageView3, params);
			
			LinearLayout lineShreLinearLayout = new LinearLayout(mContext);
			lineShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 22);
			centerInformLinearLayout.addView(lineShreLinearLayout, params);
			
			// Hides the second section's text when isLineShow is false. The row below is hidden on
			// the same flag.
			if (!FBControls.instance().isLineShow()) {
				lineShreLinearLayout.setVisibility(View.GONE);
			}
			
			TextView linetxt= new TextView(mContext);
			linetxt.setText(createString("com_talnora_invite_head_line_reward"));
			params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			lineShreLinearLayout.addView(linetxt, params);
		
			// The second portrait row has the same mHeight / 17 height as the Facebook row.
			RelativeLayout LineRelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 17);
			centerInformLinearLayout.addView(LineRelativeLayout, params);
			
			if (!FBControls.instance().isLineShow()) {
				LineRelativeLayout.setVisibility(View.GONE);
			}

			ImageView lineIcon_img = new ImageView(mContext);
			lineIcon_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_lineicon"));
			// This row uses mHeight / 12 for its icon and background offset (106 px at 1280),
			// where the Facebook row uses mHeight / 13 (98 px).
			layoutParams = new RelativeLayout.LayoutParams(mHeight / 12,
					LayoutParams.MATCH_PARENT);
			layoutParams.leftMargin = (marginSize/4);
			LineRelativeLayout.addView(lineIcon_img, layoutParams);
	
			
			lineShare_img = new ImageView(mContext);
			lineShare_img
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_lineshare_background"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(mHeight / 12, 0, 0, 0);
			LineRelativeLayout.addView(lineShare_img, layoutParams);
			
			line_textView = new TextView(mContext);
			line_textView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
			line_textView.getPaint().setFakeBoldText(true);
			line_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			LineRelativeLayout.addView(line_textView, layoutParams);
		
			
			rightLinearLayout = new LinearLayout(mContext);
			rightLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// In the vertical inviteLinearLayout, MATCH_PARENT gives the tab area all the height
			// left below the 450 px top block.
			inviteLinearLayout.addView(rightLinearLayout, params);
			
			
			// Only portrait draws a divider above the tab row, separating it from the stacked
			// block above.
			DashedLineView xianLinearLayout0 = new DashedLineView(mContext);
			xianLinearLayout0.setmHeight(0);
			xianLinearLayout0.setmWidth(mWidth);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 8);
			rightLinearLayout.addView(xianLinearLayout0, params);
			

			
			rightContentTitleLinearLayout = new LinearLayout(mContext);
			rightContentTitleLinearLayout
					.setOrientation(LinearLayout.HORIZONTAL);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					mHeight / 13);
			params.setMargins(marginSize / 3, marginSize / 3, marginSize / 3, marginSize / 3);
			rightLinearLayout.addView(rightContentTitleLinearLayout, params);

			RelativeLayout invite_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(invite_RelativeLayout, params);
			
			invite_btn = new Button(mContext);
			invite_btn.setText(createString("com_talnora_invite_taglist_invite"));
			invite_btn.setTextColor(Color.rgb(100, 149, 237));
			invite_btn.setBackgroundColor(Color.TRANSPARENT);
			invite_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			invite_RelativeLayout.addView(invite_btn, layoutParams);

			invite_ima = new ImageView(mContext);
			invite_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// Portrait underlines are inset by marginSize / 2 per side instead of the full
			// marginSize used in landscape.
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			invite_RelativeLayout.addView(invite_ima, layoutParams);
			invite_ima.setVisibility(View.GONE);
			
			RelativeLayout reward_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(reward_RelativeLayout, params);
			
			send_btn = new Button(mContext);
			send_btn.setText(createString("com_talnora_invite_taglist_leaderboard"));
			send_btn.setTextColor(Color.rgb(100, 149, 237));
			send_btn.setBackgroundColor(Color.TRANSPARENT);
			send_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			reward_RelativeLayout.addView(send_btn, layoutParams);

			send_ima = new ImageView(mContext);
			send_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			reward_RelativeLayout.addView(send_ima, layoutParams);
			send_ima.setVisibility(View.GONE);

			RelativeLayout task_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(task_RelativeLayout, params);
			
			task_btn = new Button(mContext);
			task_btn.setText(createString("com_talnora_invite_taglist_reward"));
			task_btn.setBackgroundColor(Color.TRANSPARENT);
			task_btn.setTextColor(Color.rgb(100, 149, 237));
			task_btn.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			task_RelativeLayout.addView(task_btn, layoutParams);
			
	
			task_ima = new ImageView(mContext);
			task_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			task_RelativeLayout.addView(task_ima, layoutParams);
			task_ima.setVisibility(View.GONE);

			RelativeLayout duo_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT, 1.0f);
			rightContentTitleLinearLayout.addView(duo_RelativeLayout, params);
			
			email_btn = new Button(mContext);
			email_btn.setText(createString("com_talnora_invite_taglist_emailreward"));
			email_btn.setTextColor(Color.rgb(100, 149, 237));
			email_btn.setBackgroundColor(Color.TRANSPARENT);
			email_btn.getPaint().setFakeBoldText(true);
			email_btn.setGravity(Gravity.CENTER);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			duo_RelativeLayout.addView(email_btn, layoutParams);

			email_ima = new ImageView(mContext);
			email_ima
					.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			duo_RelativeLayout.addView(email_ima, layoutParams);
			email_ima.setVisibility(View.GONE);
		
			
			// The divider under the tab row, drawn as a horizontal DashedLineView like the other
			// portrait dividers.
			DashedLineView xianLinearLayout = new DashedLineView(mContext);
			xianLinearLayout.setmHeight(0);
			xianLinearLayout.setmWidth(mWidth);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					marginSize / 8);
			rightLinearLayout.addView(xianLinearLayout, params);

		}
		// Runs for both orientations. It relies on rightLinearLayout having been assigned by
		// whichever branch ran, and as the last child it takes the height the tab row and its
		// dividers leave.
		rightContentLinearLayout = new LinearLayout(mContext);
		rightContentLinearLayout.setOrientation(LinearLayout.VERTICAL);
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		rightLinearLayout.addView(rightContentLinearLayout, params);
		
		
		// The content area under the tabs, with marginSize on the left and half that on the right;
		// it is reached through getChildContent.
		childContent = new ChildContent(mContext, 12345);
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.setMargins(marginSize, 0,
				marginSize / 2, 0);
		rightContentLinearLayout.addView(childContent, params);
	}

	
	/**
	 * Every field returned by the getters below is assigned in both orientation branches or after
	 * them, so none returns null once construction has finished.
	 */
	public EfunProfilePictureView getHeadIv() {
		return headIv;
	}

	public ImageView getCloseIma() {
		return closeIma;
	}

	public ChildContent getChildContent() {
		return childContent;
	}
	
	/**
	 * Tab order from left to right is invite_btn, send_btn, task_btn, email_btn; each getter
	 * returns the plain Button built in init.
	 */
	public Button getInviteBtn() {
		return invite_btn;
	}
	public Button getTaskRewardBtn() {
		return task_btn;
	}

	public Button getSentBtn() {
		return send_btn;
	}

	public Button getRecordRewardBtn() {
		return email_btn;
	}

	/**
	 * Each underline getter pairs with the tab in the same RelativeLayout: getInviteima with
	 * getInviteBtn, getSendIma with getSentBtn, getTaskIma with getTaskRewardBtn and getEmailIma
	 * with getRecordRewardBtn.
	 */
	public ImageView getInviteima() {
		return invite_ima;
	}

	public ImageView getSendIma() {
		return send_ima;
	}

	public ImageView getTaskIma() {
		return task_ima;
	}

	public ImageView getEmailIma() {
		return email_ima;
	}
	
	public BaseButtonView getZanBtn() {
		return zanBtn;
	}
	public BaseButtonView getInformBtn() {
		return informBtn;
	}
	/**
	 * Returns the Facebook row's background image. Its label is a separate view on top of it,
	 * reached through getFBtextView.
	 */
	public ImageView getShre(){
		return fbShare_img;
	}
	public TextView getFBtextView(){
		return fb_textView;
	}
	/**
	 * Returns the second share row's background image. Its label is a separate view reached
	 * through getLine.
	 */
	public ImageView getLineShare(){
		return lineShare_img;
	}
	public TextView getLine(){
		return line_textView;
	}
	/**
	 * Returns the counter text view, which starts with the createString text for the invited-count
	 * key.
	 */
	public TextView getInviteCountPlayer() {
		return inviteCountPlayer;
	}
	/**
	 * Returns the same closeIma instance as getCloseIma.
	 */
	public ImageView getcloseIma() {
		return closeIma;
	}
}
