/*
 * Builds a reward panel in code. At the top are a bold title, a row with a three-segment progress
 * bar, three percentage circles, a connector line and a task button, and a row of three stage
 * labels set out like the circles. Below them sits a titled scrolling list of four reward rows,
 * the last one hidden. Every size comes from the inherited mHeight and marginSize and branches on
 * isPortrait and isPhone, which init reads once, so the tree keeps its first sizes. The panel
 * holds no data of its own; callers fill in counts, percentages and rows through the getters,
 * which return the live child views.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseLinearLayout;
import com.talnora.invite.ui.view.canvasprogr.SpringProgressView;

/**
 * 主界面上面的任务奖励：
 * 组成：1，标题
 * 2，三段进度条 + 三个阶段圆圈
 * 3，阶段说明文字
 * 4，下方可滚动的邀请奖励列表
 */

public class TaskRewardView extends BaseLinearLayout {

    private PopupWindow popupWindow = null;

    private TextView taskText;

    private ImageView lineImageView;
    private RelativeLayout fristRelativeLayout;
    private RelativeLayout twoRelativeLayout;
    private RelativeLayout threeRelativeLayout;
    private TextView oneTextView;
    private TextView twoTextView;
    private TextView threeTextView;

    /**
     * Scratch layout params reused all through init. Each block assigns a fresh instance before
     * changing it, because a view added with an instance keeps that same object, and editing it
     * later would also move the view already added.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams params;
    /**
     * Percentage labels centred inside the three circles; they start as "0%" and callers replace
     * the text through getFristTextView and the matching getters.
     */
    private TextView taskfristTextView;
    private TextView tasktwotTextView;
    private TextView taskthreetTextView;

    private BaseButtonView taskInviteButtonView;

    //一二三几个阶段奖励alert
    private RewardInviteView inviteOneView;
    private RewardInviteView inviteTwoView;
    private RewardInviteView inviteThreeView;
    private RewardInviteView inviteFourView;
    private Button taskButton;


    /**
     * The three bar segments, left to right; each starts with a max and current count of zero.
     */
    private SpringProgressView oneProgressView;
    private SpringProgressView twoProgressView;
    private SpringProgressView threeProgressView;

    /**
     * Both constructors build the whole tree at once, so a view inflated from XML and one created
     * in code come out the same; attrs reach only the base class.
     */
    public TaskRewardView(Context context) {
        super(context);
        init();
    }

    public TaskRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Children are added in display order, since LinearLayout stacks them in add order: the header
     * block first, then the reward column. Each fractional size is cast to int, so it is
     * truncated, not rounded.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout vCenterLinearLayout = new LinearLayout(mContext);
        if (isPortrait) {
            // The header height is a fixed share of mHeight: with mHeight 1000, portrait gives
            // (int) (1000 * 0.1591) = 159 and landscape gives (int) (1000 * 0.247777) = 247.
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (mHeight * 0.1591));
        } else {

            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (mHeight * 0.247777));
        }

        vCenterLinearLayout.setOrientation(VERTICAL);
        // The margins use integer division, so marginSize 15 gives a top margin of 7 and a right
        // margin of 5.
        params.setMargins(0, marginSize / 2, marginSize / 3, 0);
        addView(vCenterLinearLayout, params);

        taskText = new TextView(mContext);
        taskText.setTextColor(Color.BLACK);
        taskText.getPaint().setFakeBoldText(true);
        taskText.setText(createString("efun_invite_task_day_reward"));//tab标题的名字
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vCenterLinearLayout.addView(taskText, params);

        // A horizontal row: the bar-and-circles area on the left, then the connector line and the
        // task button after it.
        LinearLayout lineLayout = new LinearLayout(mContext);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (mHeight * 0.0569));
            params.topMargin = marginSize / 2;
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (marginSize * 2.3));
            params.topMargin = marginSize / 2;
        }

        vCenterLinearLayout.addView(lineLayout, params);


        // The bar and the circle strip share one RelativeLayout so that the circles can overlap
        // the bar; the width of this layout is the bar's length.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);

        //计算坐标系的长度
        if (isPhone) {
            if (isPortrait) {

                // On a phone in portrait with mHeight 1000, the area is (int) 381.8 = 381 wide and
                // (int) 43.72 = 43 tall.
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.3818),
                        (int) (mHeight * 0.04372));
            } else {

                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.72533),
                        (int) (marginSize * 2.3));
            }
        } else {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.42533),
                        marginSize * 2);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.52533),
                        marginSize * 2);
            }
        }


        lineLayout.addView(relativeLayout, layoutParams);


        // The bar background. The three segments are laid into it side by side, and it is pushed
        // down by half a margin from the top edge, where the circle strip starts.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_propress"));
        if (isPortrait) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (marginSize * 0.6));

        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    marginSize);
        }
        layoutParams.topMargin = marginSize / 2;
        relativeLayout.addView(linearLayout, layoutParams);

        oneProgressView = new SpringProgressView(mContext);
        // All three segments have MATCH_PARENT width and weight 1, which splits the row equally.
        // In a 300 px row each segment asks for 300, so 600 too much is spread as -200 each,
        // leaving 100 px per segment.
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1);
        // RGB triples. Each segment's start colour sits close to the previous segment's end
        // colour, and they darken toward blue from left to right, so the bar reads as one
        // gradient.
        oneProgressView.setStartColor(new int[]{97, 224, 239});

        oneProgressView.setEndColor(new int[]{86, 205, 232});
        // Zero max and current counts until a caller sets real values through getoneProgressView.
        oneProgressView.setMaxCount(0);
        oneProgressView.setCurrentCount(0);
        linearLayout.addView(oneProgressView, params);

        twoProgressView = new SpringProgressView(mContext);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1);

        twoProgressView.setStartColor(new int[]{81, 194, 229});
        twoProgressView.setEndColor(new int[]{65, 163, 218});

        twoProgressView.setMaxCount(0);
        twoProgressView.setCurrentCount(0);
        linearLayout.addView(twoProgressView, params);

        threeProgressView = new SpringProgressView(mContext);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1);
        threeProgressView.setStartColor(new int[]{57, 147, 213});
        threeProgressView.setEndColor(new int[]{0, 135, 228});
        threeProgressView.setMaxCount(0);
        threeProgressView.setCurrentCount(0);
        linearLayout.addView(threeProgressView, params);


        // The circle strip is right-aligned in the bar area and narrower than it, so the circles
        // cover only the right part of the bar. On tablets its size matches the stage-label strip
        // below (0.3111 or 0.38 of mHeight), which keeps each label under its circle.
        RelativeLayout yuanquanLinearLayout = new RelativeLayout(mContext);
        if (isPhone) {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.2925), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.52), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.3111), (int) (mHeight * 0.0504));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.38), (int) (mHeight * 0.0504));
            }
        }

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(yuanquanLinearLayout, layoutParams);


        //第一个圆圈
        fristRelativeLayout = new RelativeLayout(mContext);
        // Portrait circles are square, for example 50 × 50 when mHeight is 1000. In landscape the
        // width comes from marginSize and the height fills the strip.
        if (isPortrait) {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) (mHeight * 0.0504), (int) (mHeight * 0.0504));
        } else {
            if (isPhone) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (marginSize * 2.3), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (marginSize * 2), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        fristRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_task_first"));
        // This circle gets no alignment rule, so it sits at the strip's left edge; the second is
        // centred and the third is right-aligned, spreading the three across the strip.
        yuanquanLinearLayout.addView(fristRelativeLayout, layoutParams);
        taskfristTextView = new TextView(mContext);
        taskfristTextView.setText("0%");
        taskfristTextView.setTextSize(10);
        taskfristTextView.setTextColor(Color.WHITE);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fristRelativeLayout.addView(taskfristTextView, layoutParams);

        //第二个圆圈
        twoRelativeLayout = new RelativeLayout(mContext);
        if (isPortrait) {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) (mHeight * 0.0504), (int) (mHeight * 0.0504));
        } else {
            if (isPhone) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (marginSize * 2.3), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (marginSize * 2), ViewGroup.LayoutParams.MATCH_PARENT);
            }

        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        twoRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_task_two"));
        // The centred circle marks the middle stage between the left and right circles.
        yuanquanLinearLayout.addView(twoRelativeLayout, layoutParams);
        tasktwotTextView = new TextView(mContext);
        tasktwotTextView.setText("0%");
        tasktwotTextView.setTextSize(10);
        tasktwotTextView.setTextColor(Color.WHITE);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        twoRelativeLayout.addView(tasktwotTextView, layoutParams);

        //第三个圆圈
        threeRelativeLayout = new RelativeLayout(mContext);
        threeRelativeLayout.setBackgroundColor(Color.RED);
        if (isPortrait) {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) (mHeight * 0.0504), (int) (mHeight * 0.0504));
        } else {
            if (isPhone) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (marginSize * 2.3), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {

                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (marginSize * 2), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        threeRelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_task_three"));
        // Right-aligned, so the last circle lines up with the end of the bar.
        yuanquanLinearLayout.addView(threeRelativeLayout, layoutParams);
        taskthreetTextView = new TextView(mContext);
        taskthreetTextView.setText("0%");
        taskthreetTextView.setTextSize(10);
        taskthreetTextView.setTextColor(Color.WHITE);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        threeRelativeLayout.addView(taskthreetTextView, layoutParams);


        /*
         * 进度条右侧：连接线 + 任务按钮
         */
        LinearLayout handucengLinearLayout = new LinearLayout(mContext);
        handucengLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (marginSize * 1.5));

        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (marginSize * 2));
        }
        // The connector line and the task button share this row after the bar area. Its height is
        // 1.5 margins in portrait and 2 in landscape.
        lineLayout.addView(handucengLinearLayout, params);

        RelativeLayout handulinecengRelativeLayout = new RelativeLayout(mContext);
        if (isPortrait) {
            // The connector's width is one marginSize in portrait and 2.5 times that in landscape.
            layoutParams = new RelativeLayout.LayoutParams(marginSize,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams((int) (marginSize * 2.5),
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        handucengLinearLayout.addView(handulinecengRelativeLayout, layoutParams);

        //绘制连接线
        lineImageView = new ImageView(mContext);

        // The line is marginSize / 8 tall, so marginSize 16 gives 2 px and any marginSize below 8
        // gives 0.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                marginSize / 8);

        lineImageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_task_line"));

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        handulinecengRelativeLayout.addView(lineImageView, layoutParams);


        //任务按钮

        RelativeLayout taskbtnrelativeLayout = new RelativeLayout(mContext);
        taskbtnrelativeLayout.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_task_btn"));
        if (isPortrait) {
            // The button area's width is mHeight / 11 in portrait (1000 gives 90) and mHeight / 6
            // in landscape (1000 gives 166). The container and the button inside it use the same
            // drawable.
            layoutParams = new RelativeLayout.LayoutParams(mHeight / 11,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(mHeight / 6,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        handucengLinearLayout.addView(taskbtnrelativeLayout, layoutParams);
        taskInviteButtonView = new BaseButtonView(mContext);
        taskInviteButtonView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_task_btn"));
        taskInviteButtonView.setIdNomarginSiz(true);
        taskInviteButtonView.invalidateView();
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The button fills its container, so the whole area takes touches through
        // taskInviteButtonView.
        taskbtnrelativeLayout.addView(taskInviteButtonView, layoutParams);


        //阶段说明文字
        RelativeLayout taskTxtLinearLayout = new RelativeLayout(mContext);
        // The stage-label row. On tablets its width equals the bar area above (0.42533 or 0.52533
        // of mHeight), so both rows have the same length.
        if (isPhone) {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.404533),
                        (int) (marginSize * 1.5));
            } else {


                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.74533),
                        (int) (marginSize * 2.5));
            }
        } else {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.42533),
                        marginSize * 2);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.52533),
                        (int) (marginSize * 1.5));
            }
        }
        vCenterLinearLayout.addView(taskTxtLinearLayout, layoutParams);


        RelativeLayout taskTxtrelativeLayout = new RelativeLayout(mContext);
        if (isPhone) {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.353),
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {


                layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.6),
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            if (isPortrait) {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.3111), (int) (mHeight * 0.0504));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(
                        (int) (mHeight * 0.38), (int) (mHeight * 0.0504));
            }
        }

        // Right-aligned like the circle strip, so the labels fall under the circles rather than
        // under the left part of the bar.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        taskTxtLinearLayout.addView(taskTxtrelativeLayout, layoutParams);

        //阶段1-3
        oneTextView = new TextView(mContext);
        oneTextView.setText(createString("efun_invite_task_one_phase"));
        oneTextView.setTextColor(Color.rgb(163, 199, 211));
        oneTextView.setGravity(Gravity.CENTER);
        oneTextView.getPaint().setFakeBoldText(true);

        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The three labels take left, centre and right positions, the same pattern as the three
        // circles above.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        taskTxtrelativeLayout.addView(oneTextView, layoutParams);


        twoTextView = new TextView(mContext);
        twoTextView.setText(createString("efun_invite_task_two_phase"));
        twoTextView.setTextColor(Color.rgb(163, 199, 211));
        twoTextView.getPaint().setFakeBoldText(true);
        twoTextView.setGravity(Gravity.CENTER);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        taskTxtrelativeLayout.addView(twoTextView, layoutParams);


        threeTextView = new TextView(mContext);
        threeTextView.setText(createString("efun_invite_task_three_phase"));
        threeTextView.setTextColor(Color.rgb(163, 199, 211));
        threeTextView.setGravity(Gravity.CENTER);
        threeTextView.getPaint().setFakeBoldText(true);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        taskTxtrelativeLayout.addView(threeTextView, layoutParams);
        // The second top-level child is the reward column. Its width is fixed from mHeight
        // (portrait 1000 gives 569), and it takes the full height. Only landscape adds a top
        // margin here.
        LinearLayout rewardLinearLayout = new LinearLayout(mContext);
        rewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.5693333),
                    LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.85),
                    LayoutParams.MATCH_PARENT);
            params.topMargin = marginSize / 2;
        }

        addView(rewardLinearLayout, params);

        TextView bottom_title = new TextView(mContext);
        bottom_title.setTextColor(Color.BLACK);
        bottom_title.setText(createString("com_talnora_invite_head_task_invite_reward"));
        bottom_title.getPaint().setFakeBoldText(true);
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The list title goes in above the scroll view, so it stays in place while the rows
        // scroll.
        rewardLinearLayout.addView(bottom_title, layoutParams);

        // A ScrollView takes only one child, so the four rows go into jieduanLinearLayout, which
        // is then wrapped. The params built next, with their left, right and bottom margins, are
        // given to the scroll view, not to the inner list.
        ScrollView scrollView = new ScrollView(mContext);
        LinearLayout jieduanLinearLayout = new LinearLayout(mContext);
        params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        jieduanLinearLayout.setOrientation(LinearLayout.VERTICAL);
        params.leftMargin = marginSize / 2;
        params.rightMargin = marginSize * 2;
        params.bottomMargin = marginSize / 2;
        rewardLinearLayout.addView(scrollView, params);

        inviteOneView = new RewardInviteView(mContext);
        if (isPortrait) {
            // Row height is mHeight / 16 in portrait (1000 gives 62 by integer division) and
            // mHeight / 10 in landscape (100). Every row gets a top margin of marginSize / 2.
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 16);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 10);
        }
        params.topMargin = marginSize / 2;
        jieduanLinearLayout.addView(inviteOneView, params);

        inviteTwoView = new RewardInviteView(mContext);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 16);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 10);
        }
        params.topMargin = marginSize / 2;
        jieduanLinearLayout.addView(inviteTwoView, params);


        inviteThreeView = new RewardInviteView(mContext);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 16);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 10);
        }
        params.topMargin = marginSize / 2;
        jieduanLinearLayout.addView(inviteThreeView, params);


        inviteFourView = new RewardInviteView(mContext);
        // Starts hidden but is still laid out in the list. A caller shows it through
        // getInviteFourView, and only then does it take up space.
        inviteFourView.setVisibility(GONE);//设置隐藏
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 16);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeight / 10);
        }
        params.topMargin = marginSize / 2;
        jieduanLinearLayout.addView(inviteFourView, params);

        // The inner list is added with WRAP_CONTENT on both sides so it can grow taller than the
        // scroll view and scroll.
        scrollView.addView(jieduanLinearLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    /**
     * Returns the same circle as getFristRelativeLayout. The second and third circles likewise
     * each have two getters.
     */
    public RelativeLayout getTaskfristRelaLayout() {
        return fristRelativeLayout;
    }

    public RelativeLayout getTasktwoRelaLayout() {
        return twoRelativeLayout;
    }

    public RelativeLayout getTaskthreeRelaLayout() {
        return threeRelativeLayout;
    }

    /**
     * The getters for the reward rows return the live list rows, so a caller fills them in place,
     * with no re-adding.
     */
    public RewardInviteView getInviteOneView() {
        return inviteOneView;
    }

    public RewardInviteView getInviteTwoView() {
        return inviteTwoView;
    }

    public RewardInviteView getInviteThreeView() {
        return inviteThreeView;
    }

    public RewardInviteView getInviteFourView() {
        return inviteFourView;
    }

    /**
     * Changes made through these segment getters show up directly in the bar, since they return
     * the views the bar holds.
     */
    public SpringProgressView getoneProgressView() {
        return oneProgressView;
    }

    public SpringProgressView getTwoProgressView() {
        return twoProgressView;
    }

    public SpringProgressView getThreeProgressView() {
        return threeProgressView;
    }


    public TextView getFristTextView() {
        return taskfristTextView;
    }

    public TextView getTwoTextView() {
        return tasktwotTextView;
    }

    public TextView getThreeTextView() {
        return taskthreetTextView;
    }

    public RelativeLayout getFristRelativeLayout() {
        return fristRelativeLayout;
    }

    public RelativeLayout getTwoRelativeLayout() {
        return twoRelativeLayout;
    }

    public RelativeLayout getThreeRelativeLayout() {
        return threeRelativeLayout;
    }

    public ImageView getLineImageView() {
        return lineImageView;
    }


    /**
     * Returns the button inside the task-button container; clicks and state are set on it by the
     * caller.
     */
    public BaseButtonView getTaskInviteButtonView() {
        return taskInviteButtonView;
    }


    /**
     * The stage labels under the circles, as distinct from the percentage texts inside them.
     */
    public TextView getOnesTextView() {
        return oneTextView;
    }

    public TextView getTwosTextView() {
        return twoTextView;
    }

    public TextView getThreesTextView() {
        return  threeTextView;
    }

    /**
     * Returns the panel's top title, not the title of the reward list.
     */
    public TextView getComfromReward() {
        return taskText;
    }
}
