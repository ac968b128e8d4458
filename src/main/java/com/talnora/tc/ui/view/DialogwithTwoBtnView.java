/*
 * Builds a two-button prompt panel holding a title, a notice line and a row of two buttons, all
 * sized from the inherited screen width and orientation. init first works out the panel size.
 * Every child's width, margins and button height are then fractions of that size. init runs in the
 * constructor, so the buttons the getters return are always built, and callers attach click
 * handling to them.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.ui.view.base.BaseLinearLayout;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * 雙按鈕的view
 */
public class DialogwithTwoBtnView extends BaseLinearLayout {

    private Context mContext;

    private Button login, bind;

    /**
     * Panel width and height in pixels, set once in init and used to size every child.
     */
    private int dWidth, dHeight;

    public DialogwithTwoBtnView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {

        // Width is 90% of mWidth in portrait and 60% in landscape; for example, mWidth 1080 in
        // portrait gives 972.
        if (isPortrait) {
            dWidth = (int) (mWidth * 0.9);
        } else {
            dWidth = (int) (mWidth * 0.6);
        }

        // On screens over 6.5 inches the width is scaled by 6.5/inches, which keeps the panel near
        // the physical size it has on a 6.5-inch screen: 972 on an 8-inch screen becomes 972*6.5/8
        // = 789.
        if (EfunUITextSize.getScreemInch(mContext) > 6.5) {
            dWidth = (int) (dWidth * 6.5 / EfunUITextSize.getScreemInch(mContext));
        }

        // Height follows the final width: 0.7 of it in portrait (789 gives 552) and 0.65 in
        // landscape, so the panel keeps its shape after the inch scaling.
        if (isPortrait) {
            dHeight = (int) (dWidth * 0.7);
        } else {
            dHeight = (int) (dWidth * 0.65);
        }

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout mLayout = new LinearLayout(mContext);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_dialog_shape"));
        TextView titleView = new TextView(mContext);
        titleView.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_dialog_bind_title"));
        titleView.setTextSize(EfunUITextSize.getTextSize(mContext, 20));
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams tvParams;
        // The title and the notice both take 80% of the panel width and are centred, leaving 10%
        // on each side.
        tvParams = new LinearLayout.LayoutParams((int) (dWidth * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = isPortrait ? dHeight / 8 : dHeight / 6;
        tvParams.gravity = Gravity.CENTER_HORIZONTAL;

        mLayout.addView(titleView, tvParams);

        TextView notice = new TextView(mContext);
        notice.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_dialog_bind_tv_notice"));
        notice.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
        notice.setBackgroundColor(Color.WHITE);
        notice.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams noParams;
        noParams = new LinearLayout.LayoutParams((int) (dWidth * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        noParams.topMargin = dHeight / 12;
        noParams.gravity = Gravity.CENTER_HORIZONTAL;

        mLayout.addView(notice, noParams);

        LinearLayout btnlayout = new LinearLayout(mContext);
        btnlayout.setOrientation(LinearLayout.HORIZONTAL);
        btnlayout.setBackgroundColor(Color.WHITE);

        login = new Button(mContext);
        login.setPadding(0, 0, 0, 0);
        login.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_dialog_bind_btn_left"));
        login.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
        login.setTextColor(Color.WHITE);
        login.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_dialog_shape_login"));

        bind = new Button(mContext);
        bind.setPadding(0, 0, 0, 0);
        bind.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_dialog_bind_btn_right"));
        bind.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
        bind.setTextColor(Color.WHITE);
        bind.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_dialog_shape_bind"));

        // Button height is 15% of the panel height, and each button is four heights wide with half
        // a height of margin on each side; 552 gives 82 high, 328 wide and 41-pixel margins.
        int btnHeight = (int) (dHeight * 0.15);

        LinearLayout.LayoutParams btnParams;
        // One params object is shared by both buttons, so they get the same size, weight and
        // margins, and any change to it affects both.
        btnParams = new LinearLayout.LayoutParams(btnHeight * 4, btnHeight);
        btnParams.weight = 1;
        btnParams.gravity = Gravity.CENTER_VERTICAL;
        btnParams.leftMargin = btnHeight / 2;
        btnParams.rightMargin = btnHeight / 2;
        btnlayout.addView(login, btnParams);
        btnlayout.addView(bind, btnParams);

        LinearLayout.LayoutParams bLayoutParams;
        bLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        bLayoutParams.topMargin = isPortrait ? dHeight / 8 : dHeight / 6;

        mLayout.addView(btnlayout, bLayoutParams);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dWidth, dHeight);
        // The panel is added at exactly dWidth by dHeight rather than wrapping its content.
        addView(mLayout, lp);
    }

    /**
     * Returns the left button, labelled from efun_ui_dialog_bind_btn_left; it is built in the
     * constructor, so it is never null here.
     */
    public Button getLogin() {
        return login;
    }

    /**
     * Returns the right button, labelled from efun_ui_dialog_bind_btn_right, for callers to attach
     * its click handling.
     */
    public Button getBind() {
        return bind;
    }

}
