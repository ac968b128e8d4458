/*
 * Builds a header row of five table cells, added in the order time, reward, reward name, the cell
 * holding shuzi_txt, and operate. Each cell is a RelativeLayout with the same table background, a
 * centered label filling it, and a divider image pinned to its right edge. The operate cell
 * differs: its label wraps its content and has its own background. All cells share weight 1, and
 * init sets no orientation, so the row uses whatever orientation the base leaves, LinearLayout's
 * default being horizontal.
 */
package com.talnora.invite.ui.view.adapterview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseLinearLayout;

public class RewardAdapterView extends BaseLinearLayout {

    /**
     * Gets a new object for each LinearLayout child, because a child keeps the params instance it
     * was added with.
     */
    private LinearLayout.LayoutParams params;
    public TextView reward_txt;
    public TextView shuzi_txt;
    public TextView operate_txt;
    public TextView time_txt;
    public TextView rewardname_txt;
    /**
     * Gets a new object in the same way for each RelativeLayout child that needs a positioning
     * rule.
     */
    private RelativeLayout.LayoutParams layoutParams;

    public RewardAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Only this constructor calls init; the attribute-set constructor leaves every cell unbuilt
     * and all public TextView fields null.
     */
    public RewardAdapterView(Context context) {
        super(context);
        init();
    }

    private void init() {

        // Create the time table
        RelativeLayout timeRelativeLayout = new RelativeLayout(mContext);

        timeRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_table"));
        // MATCH_PARENT width with weight 1 on all five cells splits the row evenly: in a 1000 px
        // horizontal row the leftover space is 1000 minus 5000, so each cell gets 1000 plus a
        // fifth of minus 4000, which is 200 px.
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(timeRelativeLayout, params);

        time_txt = new TextView(mContext);

        // The RelativeLayout converts these plain LinearLayout params to its own kind and keeps
        // the width and height, so the label fills the cell with no positioning rules and its
        // gravity centers the text.
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        time_txt.setText("MM-DD");
        time_txt.setTextColor(Color.rgb(0x26, 0x26, 0x26));
        time_txt.setGravity(Gravity.CENTER);
        timeRelativeLayout.addView(time_txt, params);

        ImageView time_img = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        time_img.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
        // ALIGN_PARENT_RIGHT pins the divider to the cell's right edge, and because it is added
        // after the label it draws on top of it where the two overlap.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        timeRelativeLayout.addView(time_img, layoutParams);

        // Create the reward table
        RelativeLayout rewardRelativeLayout = new RelativeLayout(mContext);

        // This cell repeats the time cell's three steps in the same order: a weighted background
        // cell, a filling centered label, then a right-edge divider.
        rewardRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_table"));
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(rewardRelativeLayout, params);

        reward_txt = new TextView(mContext);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        reward_txt.setText("奖励名称");
        reward_txt.setTextColor(Color.rgb(0x26, 0x26, 0x26));
        reward_txt.setGravity(Gravity.CENTER);
        rewardRelativeLayout.addView(reward_txt, params);

        ImageView reward_img = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        reward_img.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rewardRelativeLayout.addView(reward_img, layoutParams);

        // Create the reward name table
        RelativeLayout rewardnameRelativeLayout = new RelativeLayout(mContext);

        rewardnameRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_table"));
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(rewardnameRelativeLayout, params);

        rewardname_txt = new TextView(mContext);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rewardname_txt.setText("奖励物品");
        rewardname_txt.setTextColor(Color.rgb(0x26, 0x26, 0x26));
        rewardname_txt.setGravity(Gravity.CENTER);
        rewardnameRelativeLayout.addView(rewardname_txt, params);

        ImageView rewardname_img = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rewardname_img.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rewardnameRelativeLayout.addView(rewardname_img, layoutParams);

        // Create the XuHao table
        RelativeLayout xuhaoRelativeLayout = new RelativeLayout(mContext);

        xuhaoRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_table"));
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(xuhaoRelativeLayout, params);

        shuzi_txt = new TextView(mContext);

        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        shuzi_txt.setText("序号");
        shuzi_txt.setTextColor(Color.rgb(0x26, 0x26, 0x26));
        shuzi_txt.setGravity(Gravity.CENTER);
        xuhaoRelativeLayout.addView(shuzi_txt, params);

        ImageView xuhao_img = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        xuhao_img.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        xuhaoRelativeLayout.addView(xuhao_img, layoutParams);

        // Create the operate table
        RelativeLayout operateRelativeLayout = new RelativeLayout(mContext);

        operateRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_table"));
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(operateRelativeLayout, params);

        operate_txt = new TextView(mContext);
        // Unlike the other cells, the operate label carries its own background, wraps its content
        // and is centered by a rule instead of filling the cell, and it gets no explicit text
        // color.
        operate_txt.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_copy"));
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        operate_txt.setText("操作");
        operate_txt.setGravity(Gravity.CENTER);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        operateRelativeLayout.addView(operate_txt, layoutParams);

        ImageView operate_img = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        operate_img.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_reward_line"));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        operateRelativeLayout.addView(operate_img, layoutParams);
    }
}
