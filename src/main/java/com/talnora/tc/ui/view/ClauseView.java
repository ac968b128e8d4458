/*
 * Shows the protocol text from the "efun_protocol" string resource in a scroll area that fills the
 * vertical container, with a title bar from getTitleView.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.BitmapUtil;

public class ClauseView extends BaseFrameLayout {

    private TextView mClauseContentView;
    private ScrollView mScrollView;

    public ClauseView(Context context) {
        super(context);
        init();
    }

    public ClauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initButtonViews();

        // Vertical orientation is needed for the scroll view's weight to take the leftover height.
        mContainerLayout.setOrientation(LinearLayout.VERTICAL);

        mScrollView = new ScrollView(mContext);
        // The height wraps the content, but the weight of 1.0 makes the scroll area take up all the
        // space left in the vertical container.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        mContainerLayout.addView(mScrollView, params);

        // ScrollView accepts a single direct child, so the text is wrapped in this layout.
        LinearLayout contentLayout = new LinearLayout(mContext);
        FrameLayout.LayoutParams sPrams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mScrollView.addView(contentLayout, sPrams);

        mClauseContentView = new TextView(mContext);
        mClauseContentView.setTextColor(Color.GRAY);
        mClauseContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // The text is set by resource id, so it follows the device language; callers may replace
        // it via getClauseContentView.
        mClauseContentView.setText(EfunResourceUtil.findStringIdByName(mContext, "efun_protocol"));

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // An even marginSize gap on all four sides keeps the text off the scroll area's edges.
        params.setMargins(marginSize, marginSize, marginSize, marginSize);
        contentLayout.addView(mClauseContentView, params);

        // The background sits on the scroll view, so it covers the whole scrolling area behind the
        // text.
        mScrollView.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_clause_bg"));
    }

    private void initButtonViews() {}

    @Override
    public BaseTitleView getTitleView() {
        return new BaseTitleView(mContext) {

            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "efun_ui_title_protocol";
            }

            @Override
            public int[] getTitleSize() {
                // Title width is its height times the per-index clause ratio table.
                height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
                width = (int) (height * Constant.ViewSize.TITLE_CLAUSE_WIDTH[index]);
                return new int[]{width, height};
            }

            @Override
            public int[] getBackSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
                // Back button width is 2.37 times its height, taken from the per-index back-height
                // table.
                width = (int) (height * 2.37);
                return new int[]{width, height};
            }

            @Override
            public int[] getSetSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
                width = (int) (height * 2.37);
                return new int[2];
            }

            @Override
            public boolean hasSetButton() {
                return false;
            }

            @Override
            protected String getBackResName() {
                return "efun_ui_protocol_back";
            }
        };
    }

    /**
     * Exposes the text view so callers can change or restyle the protocol text.
     */
    public TextView getClauseContentView() {
        return mClauseContentView;
    }
}
