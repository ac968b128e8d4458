/*
 * Lays out a fixed-size dialog panel confirming a phone number or an email address: a check icon
 * with a notice, the detail value in blue, and one button. The type string picks the texts.
 * Exactly "phone" selects the phone notice and the button string named for email; any other value,
 * null included, selects the email notice and the button string named for phone. Sizing follows
 * the same screen-fraction rules as the phone-and-email dialog, but height is always 60% of width.
 * The button gets no listener here and is reached through getButton.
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
 * 获取提示页面 电话或Email
 */

public class DialogwithPhoneOrEmail extends BaseLinearLayout {
    private Context mContext;
    /**
     * Compared as "phone".equals(type), so a null type is allowed and falls into the email case.
     */
    private String type;
    private String detail;
    private int dWidth;
    private int dHeight;
    private Button button;


    public DialogwithPhoneOrEmail(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public DialogwithPhoneOrEmail(Context context,String type,String detail) {
        super(context);
        mContext=context;
        this.detail=detail;
        this.type=type;
        init();
    }

    private void init(){

        if (isPortrait) {
            dWidth = (int)((double) mWidth * 0.9D);
        } else {
            dWidth = (int)((double) mWidth * 0.6D);
        }
        if(EfunUITextSize.getScreemInch(mContext)>6.5){
            dWidth=(int)(((double)dWidth)*6.5D/EfunUITextSize.getScreemInch(mContext));
        }
        // Example: landscape, mWidth 1920 on a 5.5-inch screen gives a width of 1152, unscaled,
        // and a height of 691.
        dHeight = (int)((double) dWidth * 0.6D);

        setOrientation(LinearLayout.VERTICAL);
        LinearLayout layout=new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_dialog_shape"));

        LinearLayout noticeLayout=new LinearLayout(mContext);
        noticeLayout.setOrientation(LinearLayout.HORIZONTAL);
        noticeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView icon=new TextView(mContext);
        icon.setPadding(0,0,0,0);
        icon.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_dialog_check"));
        // The icon is a square 12% of the panel height, 82 for dHeight 691; the notice text uses
        // the same height so the two line up.
        int iconH=(int)((double)dHeight*0.12);
        LinearLayout.LayoutParams iParams=new LinearLayout.LayoutParams(iconH,iconH);
        noticeLayout.addView(icon,iParams);
        TextView notice=new TextView(mContext);
        if("phone".equals(type)) {
            notice.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pore_tv_phone"));
        }else{
            notice.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pore_tv_email"));
        }
        notice.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        notice.setGravity(Gravity.CENTER_VERTICAL);
        notice.setBackgroundColor(Color.WHITE);
        notice.setTextColor(Color.parseColor("#7d7d7d"));
        LinearLayout.LayoutParams noParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,iconH);
        noParams.gravity=Gravity.CENTER_VERTICAL;
        noticeLayout.addView(notice,noParams);

        LinearLayout.LayoutParams tvParams=new LinearLayout.LayoutParams((int)((double)dWidth*0.9D),LayoutParams.WRAP_CONTENT);
        // For dHeight 691 the notice row gets a top margin of 138 and a bottom margin of 69.
        tvParams.topMargin=dHeight/5;
        tvParams.bottomMargin=dHeight/10;
        tvParams.gravity=Gravity.CENTER_HORIZONTAL;
        layout.addView(noticeLayout,tvParams);

        TextView detailText=new TextView(mContext);
        detailText.setText(detail);
        detailText.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        detailText.setBackgroundColor(Color.WHITE);
        detailText.setTextColor(Color.parseColor("#4fbfff"));
        detailText.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams detParams=new LinearLayout.LayoutParams((int)((double)dWidth*0.9D),LayoutParams.WRAP_CONTENT);
        detParams.gravity=Gravity.CENTER_HORIZONTAL;
        layout.addView(detailText,detParams);

        button=new Button(mContext);
        button.setPadding(0,0,0,0);
        if("phone".equals(type)){
            button.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pore_btn_email"));
            // Only the phone-type button turns off all-caps; the other label keeps whatever the
            // theme sets.
            button.setAllCaps(false);
        }else{
            button.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pore_btn_phone"));
        }

        button.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_dialog_shape_back"));
        // For dHeight 691 the button is 103 high, 618 wide, with a top margin of 115.
        int btnHeight=(int)((double)dHeight*0.15D);
        LinearLayout.LayoutParams btnParams=new LinearLayout.LayoutParams(btnHeight*6,btnHeight);
        btnParams.gravity=Gravity.CENTER_HORIZONTAL;
        btnParams.topMargin=dHeight/6;
        layout.addView(button,btnParams);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dWidth , dHeight);
        addView(layout,lp);

    }
    /**
     * The button comes back without a click listener; callers attach the action.
     */
    public Button getButton(){
        return this.button;
    }
}
