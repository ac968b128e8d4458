/*
 * Builds the send-gift layout as three vertical parts. The first is a header row with a blue box
 * on the left for the invite count and a red box on the right holding the reward text at its top
 * and the daily send count at its bottom. Below it sit a tips strip and a two-column GridView for
 * the leaderboard. All sizes are fractions of mHeight and depend on isPortrait and, for the header
 * boxes, on isPhone, all inherited from BaseLinearLayout. The getters hand the text views and grid
 * to SendRewardFragment, which fills them after its server calls.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseLinearLayout;

/**
 * 底部送礼的好友列表
 */
public class FriendSendView extends BaseLinearLayout {
    private GridView gridView;
    private RelativeLayout registerInvite_RelativeLayout;
    private LayoutParams params;
    private LinearLayout sendReward_LinearLayout;
    private TextView inviteConut_tex,sendReward;
    private ImageView sendReward_img;
    private RelativeLayout.LayoutParams layoutParams = null;
    /**
     * A field initializer runs after the super constructor returns, so this takes whatever mHeight
     * the base class holds at that point.
     */
    public int iHeight = mHeight;
    private TextView send,send_tex,sendme_tex;
    private TextView txtTips;

    /**
     * Both constructors build the same children through init.
     */
    public FriendSendView(Context context) {
        super(context);
        init();
    }

    public FriendSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init(){


        setOrientation(LinearLayout.VERTICAL);//设置主垂直
        //注册邀请
        registerInvite_RelativeLayout = new RelativeLayout(mContext);
        if (isPortrait) {
            // Header height is about 9.1% of mHeight in portrait and 16.9% in landscape. For
            // example, an mHeight of 1000 gives 91 px or 168 px.
            layoutParams = new RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight * 0.09101688));
        }else {
            layoutParams = new RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight * 0.1688));

        }
        // Left and top margins offset the whole header row from the screen edge.
        layoutParams.setMargins(marginSize, marginSize/2, 0, 0);
        addView(registerInvite_RelativeLayout,layoutParams);

        RelativeLayout  countRelativeLayout = new RelativeLayout(mContext);
        countRelativeLayout.setBackgroundColor(Color.rgb(116, 204, 231));
        // Phone and tablet share the portrait size and differ only in landscape.
        if (isPhone) {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.2327),(int) (mHeight * 0.0721));
            }else {
                // Landscape phone: an mHeight of 800 gives a 383 x 100 px box.
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.4788), mHeight/8);
            }
        }else {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.2327),(int) (mHeight * 0.0721));
            }else {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.3888), (int)(mHeight * 0.10888));
            }
        }
        layoutParams.topMargin = marginSize/2;
        layoutParams.leftMargin = marginSize/2;
        // The count box is pinned to the left of the header; the reward box below is pinned to the
        // right.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        registerInvite_RelativeLayout.addView(countRelativeLayout,layoutParams);//count的相对布局

        inviteConut_tex = new TextView(mContext);
        // Starts empty; SendRewardFragment writes the invite count here.
        inviteConut_tex.setText("");
        inviteConut_tex.setTextColor(Color.rgb(193, 230, 243));
        inviteConut_tex.getPaint().setFakeBoldText(true);
        inviteConut_tex.setGravity(Gravity.CENTER);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        countRelativeLayout.addView(inviteConut_tex, layoutParams);

        //Recived的层
        RelativeLayout  rewardRelativeLayout = new RelativeLayout(mContext);
        // Red box with the same size rules as the count box, so the two boxes mirror each other.
        rewardRelativeLayout.setBackgroundColor(Color.rgb(247, 90, 83));
        if (isPhone) {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.2327),(int) (mHeight * 0.0721));
            }else {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.4788), mHeight/8);
            }
        }else {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.2327),(int) (mHeight * 0.0721));
            }else {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.3888), (int)(mHeight * 0.10888));
            }
        }

        layoutParams.topMargin = marginSize/2;
        layoutParams.rightMargin = marginSize/2;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        registerInvite_RelativeLayout.addView(rewardRelativeLayout,layoutParams);//reward的相对布局

        // Starts empty; SendRewardFragment writes the gift label and the server remark here.
        sendReward = new TextView(mContext);
        sendReward.setText("");
        sendReward.setTextColor(Color.rgb(193, 230, 243));
        sendReward.getPaint().setFakeBoldText(true);
        sendReward.setGravity(Gravity.CENTER);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);

        // The reward text sits at the top of the red box and send_tex at the bottom; in landscape
        // each gets a half-margin from its edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (!isPortrait) {

            layoutParams.topMargin = marginSize/2;

        }
        rewardRelativeLayout.addView(sendReward, layoutParams);

        send_tex = new TextView(mContext);
        // Holds the raw template until SendRewardFragment replaces its '0' with the day's send
        // count.
        send_tex.setText(createString("com_talnora_invite_head_day_invite"));
        send_tex.getPaint().setFakeBoldText(true);
        send_tex.setTextColor(Color.rgb(193, 230, 243));
        send_tex.setGravity(Gravity.CENTER);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (!isPortrait) {
            layoutParams.bottomMargin = marginSize/2;
        }
        rewardRelativeLayout.addView(send_tex, layoutParams);



        LinearLayout tipsLinearLayout = new LinearLayout(mContext);
        // The strip's background drawable is looked up by name through createDrawable.
        tipsLinearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_sendforfriend"));
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = marginSize/3;
        addView(tipsLinearLayout, params);

        txtTips = new TextView(mContext);
        // Default "no reward" text, replaced only when the leaderboard response has a non-zero
        // drawCount.
        txtTips.setText(createString("efun_invite_no_send_frind_reward"));
        txtTips.getPaint().setFakeBoldText(true);
        txtTips.setTextColor(Color.rgb(240, 120, 31));
        txtTips.setGravity(Gravity.CENTER);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tipsLinearLayout.addView(txtTips, layoutParams);

        //排行榜GridView初始化
        LinearLayout paixingLinearLayout = new LinearLayout(mContext);
        // Grid area height is about 30.5% of mHeight in portrait and 48% in landscape; for
        // example, an mHeight of 1000 gives 305 or 480 px.
        if (isPortrait) {
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, (int) (mHeight*0.305008009));
        }else {
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, (int) (mHeight*0.48));
        }
        addView(paixingLinearLayout, params);

        //实例化GridView
        gridView = new GridView(mContext);
        // Two columns with half-margin vertical spacing; the transparent selector hides the press
        // highlight.
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(marginSize / 2);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//取消gridview的选中效果
        params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        paixingLinearLayout.addView(gridView, params);
    }

    //返回girdview
    public GridView getGridView(){

        // SendRewardFragment sets its leaderboard adapter on this grid.
        return gridView;
    }
    //返回邀请的文本
    public TextView getInviteConut(){
        return inviteConut_tex;
    }

    //返回奖励的文本
    public TextView getSendReward(){
        return sendReward;
    }
    //返回发送的文本
    public TextView getSendTex(){
        return send_tex;
    }

    public TextView getTxtTips(){return  txtTips;}

}
