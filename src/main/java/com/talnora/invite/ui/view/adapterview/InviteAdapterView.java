/*
 * Builds one list row in code: a vertical layout whose first child is a horizontal strip holding
 * an icon image, a bold name label and an invite button image, and whose second child is a dashed
 * divider. Every size is computed from the inherited mHeight and marginSize, with separate factors
 * for portrait and landscape chosen by isPortrait. Callers fill the public child fields after
 * construction and can fetch the button through getInviteBtn.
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
import com.talnora.invite.ui.view.line.DashedLineView;

public class InviteAdapterView extends BaseLinearLayout {

    private LinearLayout.LayoutParams params;
    public ImageView inivte_fbicon;
    public TextView invite_fbname;
    public ImageView invite_btn;
    public ImageView line_ime;
    public LinearLayout fbLinearLayout;

    private RelativeLayout.LayoutParams layoutParams = null;

    /**
     * Only this constructor builds the children; a view made through the attribute-set constructor
     * has no row contents and its public fields stay null.
     */
    public InviteAdapterView(Context context) {
        super(context);
        init();
    }

    public InviteAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {

        setOrientation(android.widget.LinearLayout.VERTICAL);

        fbLinearLayout = new LinearLayout(mContext);
        fbLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (isPortrait) {
            // The strip size scales with screen height: for mHeight 1920 in portrait it is 545 by
            // 153 px, because the int casts truncate 545.49 and 153.69.
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.28411), (int) (mHeight * 0.080049));
        } else {
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.48999), marginSize * 4);
        }
        // The params field gets a new object before each addView because every child keeps the
        // LayoutParams instance it was added with, so reusing one object would make the children
        // share their sizes.
        addView(fbLinearLayout, params);

        inivte_fbicon = new ImageView(mContext);

        if (isPortrait) {
            params = new LinearLayout.LayoutParams(mHeight / 15, LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams(mHeight / 9, LayoutParams.MATCH_PARENT);
        }

        params.topMargin = marginSize / 2;
        fbLinearLayout.addView(inivte_fbicon, params);

        invite_fbname = new TextView(mContext);

        invite_fbname.setTextColor(Color.rgb(0x2f, 0x4f, 0x4f));

        invite_fbname.getPaint().setFakeBoldText(true);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(mHeight / 10, LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(mHeight / 6, LayoutParams.WRAP_CONTENT);
        }

        params.leftMargin = marginSize / 2;
        params.gravity = Gravity.CENTER;
        fbLinearLayout.addView(invite_fbname, params);

        invite_btn = new ImageView(mContext);

        invite_btn.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_invite_btn_normal"));
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(mHeight / 30, mHeight / 30);
        } else {
            params = new LinearLayout.LayoutParams(mHeight / 16, mHeight / 16);
        }
        params.setMargins(marginSize, marginSize, 0, 0);

        fbLinearLayout.addView(invite_btn, params);

        DashedLineView line_img = new DashedLineView(mContext);
        line_img.setmHeight(0);
        line_img.setmWidth(mWidth);
        if (isPortrait) {
            // The divider is a quarter of marginSize tall, so with marginSize 20 it is 5 px high
            // and sits 30 px from the left and 40 px from the right; with mHeight 1920 in portrait
            // it is 351 px wide.
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.182999), marginSize / 4);
        } else {
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.352999), marginSize / 4);
        }
        params.rightMargin = marginSize * 2;
        params.leftMargin = (int) (marginSize * 1.5);
        addView(line_img, params);

    }

    public ImageView getInviteBtn() {
        return invite_btn;
    }
}
