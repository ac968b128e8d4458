/*
 * Builds one list row in code: a vertical layout holding a horizontal strip with an
 * EfunProfilePictureView, a bold name label and a RelativeLayout whose background image carries a
 * centered label from createString, followed by a dashed divider. Sizes come from the inherited
 * mHeight and marginSize and depend on isPortrait; the name text size and the send box size also
 * depend on isPhone. Callers fill the public fields after construction.
 */
package com.talnora.invite.ui.view.adapterview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseLinearLayout;
import com.talnora.invite.ui.view.line.DashedLineView;
import com.facebook.efun.EfunProfilePictureView;

public class SendRewardAdapterView extends BaseLinearLayout {

    private LinearLayout.LayoutParams params;
    public EfunProfilePictureView inivte_fbicon;
    public TextView invite_fbname;
    public ImageView invite_btn;
    public ImageView line_ime;
    public LinearLayout fbLinearLayout;
    public RelativeLayout sendReward ;
    public TextView send_txt;
    private RelativeLayout.LayoutParams layoutParams = null;

    /**
     * Only this constructor calls init; the attribute-set constructor leaves every public field
     * null.
     */
    public SendRewardAdapterView(Context context) {
        super(context);
        init();
    }

    public SendRewardAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {

        setOrientation(android.widget.LinearLayout.VERTICAL);

        fbLinearLayout = new LinearLayout(mContext);
        fbLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (isPortrait) {
            // With mHeight 1920 in portrait the strip is 490 by 153 px after the int casts
            // truncate 490.39 and 153.69.
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.255411), (int) (mHeight * 0.080049));
        } else {
            params = new LinearLayout.LayoutParams((int) (mHeight * 0.48999), marginSize * 4);
        }
        addView(fbLinearLayout, params);

        inivte_fbicon = new EfunProfilePictureView(mContext);

        if (isPortrait) {
            params = new LinearLayout.LayoutParams(mHeight / 15, LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams(mHeight / 9, LayoutParams.MATCH_PARENT);
        }
        params.topMargin = marginSize / 2;
        fbLinearLayout.addView(inivte_fbicon, params);

        invite_fbname = new TextView(mContext);
        invite_fbname.setText("");
        invite_fbname.setTextColor(Color.rgb(0x2f, 0x4f, 0x4f));
        // The text is set to 12 sp only on a phone in portrait; in every other case the TextView
        // keeps its default size.
        if (isPhone && isPortrait) {
            invite_fbname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        invite_fbname.getPaint().setFakeBoldText(true);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(mHeight / 11, LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(mHeight / 6, LayoutParams.WRAP_CONTENT);
        }
        params.leftMargin = marginSize / 2;
        params.gravity = Gravity.CENTER;
        fbLinearLayout.addView(invite_fbname, params);

        sendReward = new RelativeLayout(mContext);
        sendReward.setBackgroundResource(createDrawable("com_talnora_invite_activity_invite_send_reward"));
        // The box size depends on device and orientation. Portrait uses mHeight/14 by mHeight/24
        // on both phone and tablet, for example 137 by 80 px when mHeight is 1920. Landscape uses
        // mHeight/7 by mHeight/12 on a phone and mHeight/10 by mHeight/12 otherwise, for example
        // 108 by 90 px when mHeight is 1080.
        if (isPhone) {
            if (isPortrait) {
                params = new LinearLayout.LayoutParams(mHeight / 14, mHeight / 24);
            } else {
                params = new LinearLayout.LayoutParams(mHeight / 7, mHeight / 12);
            }
        } else {
            if (!isPortrait) {
                params = new LinearLayout.LayoutParams(mHeight / 10, mHeight / 12);
            } else {
                params = new LinearLayout.LayoutParams(mHeight / 14, mHeight / 24);
            }
        }

        params.setMargins(marginSize /5, marginSize, 0, 0);

        fbLinearLayout.addView(sendReward, params);

        send_txt = new TextView(mContext);
        if (isPhone && isPortrait) {
            send_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } 
        send_txt.setGravity(Gravity.CENTER);
        send_txt.setText(createString("com_talnora_invite_leaderboard_sendgift"));
        // MATCH_PARENT lets the gravity-centered label span the whole box, so the text sits
        // centered over the background image.
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sendReward.addView(send_txt, layoutParams);

        DashedLineView line_img = new DashedLineView(mContext);
        line_img.setmHeight(0);
        line_img.setmWidth(mWidth);
        // The divider takes the full row width minus the side margins, and it is a sixth of
        // marginSize tall, which is 3 px for a margin of 20 after integer division.
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, marginSize / 6);
        params.rightMargin = marginSize * 2;
        params.leftMargin = (int) (marginSize * 1.5);
        addView(line_img, params);

    }

    public ImageView getInviteBtn() {
        return invite_btn;
    }
}
