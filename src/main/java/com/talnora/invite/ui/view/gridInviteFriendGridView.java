/*
 * Sets up a vertical BaseLinearLayout holding one full-size horizontal LinearLayout.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talnora.invite.ui.view.base.BaseLinearLayout;

/**
 * 一个类似grid网格一样的布局实现
 */
public class gridInviteFriendGridView extends BaseLinearLayout {


    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams params;

    /**
     * Unlike the two-argument constructor, this one only calls the base class, so a view built in
     * code gets no inner row.
     */
    public gridInviteFriendGridView(Context context) {
        super(context);
    }

    public gridInviteFriendGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        linearLayout = new LinearLayout(mContext);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout,params);
    }

    public void init(){

    }

}
