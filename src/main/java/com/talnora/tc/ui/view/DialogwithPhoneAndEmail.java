/*
 * Lays out a fixed-size dialog panel with a bold title, a phone line and an email line, each a
 * grey label followed by the blue value, above a row of two buttons. The panel size is worked out
 * once in init from the base layout's width and orientation, and every margin and button size is a
 * fraction of that size. The buttons get no listeners here; callers attach them through getLeftBtn
 * and getRightBtn.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.ui.view.base.BaseLinearLayout;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * 获取提示窗口 电话与邮箱
 */

public class DialogwithPhoneAndEmail extends BaseLinearLayout{

    private Context mContext;
    /**
     * Shown exactly as given; the one-argument constructor leaves both null, so the value views
     * show no text.
     */
    private String email;
    private String phone;
    /**
     * Pixel width and height of the panel, set at the start of init and used for every later size.
     */
    private int dWidth;
    private int dHeight;
    private Button btnLeft;
    private Button btnRight;




    public DialogwithPhoneAndEmail(Context context) {
        super(context);
        mContext=context;
        init();

    }

    public DialogwithPhoneAndEmail(Context context, String phone, String email) {
        super(context);
        mContext=context;
        this.email=email;
        this.phone=phone;
        init();
    }



    /**
     * Width is 90% of mWidth in portrait and 60% in landscape, then scaled down on screens over
     * 6.5 inches; height is 0.7 of width in portrait and 0.65 in landscape.
     */
    private void init(){
        if (isPortrait) {
            dWidth = (int)((double) mWidth * 0.9D);
        } else {
            dWidth = (int)((double) mWidth * 0.6D);
        }
        // Example: portrait, mWidth 1080 on an 8-inch screen gives 972, then 972*6.5/8 = 789, and
        // a height of 552.
        if(EfunUITextSize.getScreemInch(mContext)>6.5){
            dWidth=(int)(((double)dWidth)*6.5D/EfunUITextSize.getScreemInch(mContext));
        }
        if (isPortrait) {
            dHeight = (int)((double) dWidth * 0.7D);
        } else {
            dHeight = (int)((double) dWidth * 0.65D);
        }

        setOrientation(LinearLayout.VERTICAL);
        LinearLayout layout=new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The inner panel carries the dialog background; the outer layout only holds it at the
        // fixed size.
        layout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_dialog_shape"));

        //----------------------
        TextView tView=new TextView(mContext);
        tView.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pe_title"));
        TextPaint tp=tView.getPaint();
        tp.setFakeBoldText(true);
        tView.setTextSize(EfunUITextSize.getTextSize(mContext,20));
        tView.setBackgroundColor(Color.WHITE);
        tView.setGravity(Gravity.CENTER_HORIZONTAL);
        tView.setTextColor(Color.BLACK);
        // The title takes 80% of the width; with dHeight 552 its top margin is 55 and its bottom
        // margin is 27.
        LinearLayout.LayoutParams tvParams=new LinearLayout.LayoutParams((int)((double)dWidth*0.8D),LayoutParams.WRAP_CONTENT);
        tvParams.topMargin=dHeight/10;
        tvParams.bottomMargin=dHeight/20;
        tvParams.gravity=Gravity.CENTER_HORIZONTAL;
        layout.addView(tView,tvParams);
        //----------------
        LinearLayout phoneLayout=new LinearLayout(mContext);
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        phoneLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView phoneHint=new TextView(mContext);
        phoneHint.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pe_tv_noticep"));
        phoneHint.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        phoneHint.setBackgroundColor(Color.WHITE);
        phoneHint.setTextColor(Color.parseColor("#7d7d7d"));
        TextView phoneText=new TextView(mContext);
        phoneText.setText(phone);
        phoneText.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        phoneText.setBackgroundColor(Color.WHITE);
        phoneText.setTextColor(Color.parseColor("#4fbfff"));
        LinearLayout.LayoutParams phParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        phoneLayout.addView(phoneHint,phParams);
        phoneLayout.addView(phoneText,phParams);

        LinearLayout emailLayout=new LinearLayout(mContext);
        emailLayout.setOrientation(LinearLayout.HORIZONTAL);
        emailLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView emailHint=new TextView(mContext);
        emailHint.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pe_tv_noticee"));
        emailHint.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        emailHint.setBackgroundColor(Color.WHITE);
        emailHint.setTextColor(Color.parseColor("#7d7d7d"));
        TextView emailText=new TextView(mContext);
        emailText.setText(email);
        emailText.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        emailText.setBackgroundColor(Color.WHITE);
        emailText.setTextColor(Color.parseColor("#4fbfff"));
        LinearLayout.LayoutParams eParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        emailLayout.addView(emailHint,eParams);
        emailLayout.addView(emailText,eParams);
        //----------------
        LinearLayout.LayoutParams peParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        peParams.gravity=Gravity.CENTER_HORIZONTAL;
        // Side margins are a thirtieth of the width and the top margin a thirtieth of the height;
        // for 789 by 552 that is 26 and 18.
        peParams.setMargins(dWidth/30,dHeight/30, dWidth/30, 0);
        layout.addView(phoneLayout,peParams);
        layout.addView(emailLayout,peParams);

        //---------------
        LinearLayout btnlayout=new LinearLayout(mContext);
        btnlayout.setOrientation(LinearLayout.HORIZONTAL);
        btnlayout.setBackgroundColor(Color.WHITE);
        btnLeft=new Button(mContext);
        btnLeft.setPadding(0,0,0,0);
        btnLeft.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pe_btn_left"));
        btnLeft.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        btnLeft.setTextColor(Color.WHITE);
        btnLeft.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_dialog_shape_back"));
        btnRight=new Button(mContext);
        btnRight.setPadding(0,0,0,0);
        btnRight.setText(EfunResourceUtil.findStringByName(mContext,"efun_ui_dialog_pe_btn_right"));
        btnRight.setTextSize(EfunUITextSize.getTextSize(mContext,18));
        btnRight.setTextColor(Color.WHITE);
        btnRight.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_dialog_shape_login"));
        // Button height is 15% of the panel height, and the right button is twice as wide as the
        // left. For dHeight 552: height 82, widths 205 and 410, margins 41 on each side, so the
        // row is 779 wide within the 789 panel.
        int btnHeight=(int)((double)dHeight*0.15D);
        LinearLayout.LayoutParams btnParams=new LinearLayout.LayoutParams((int) ((double) btnHeight * 2.5D), btnHeight);
        btnParams.gravity=Gravity.CENTER_VERTICAL;
        btnParams.leftMargin=btnHeight/2;
        btnParams.rightMargin=btnHeight/2;
        btnlayout.addView(btnLeft,btnParams);

        LinearLayout.LayoutParams btnParams2=new LinearLayout.LayoutParams(btnHeight*5,btnHeight);
        btnParams2.gravity=Gravity.CENTER_VERTICAL;
        btnParams2.leftMargin=btnHeight/2;
        btnParams2.rightMargin=btnHeight/2;
        btnlayout.addView(btnRight,btnParams2);

        //-----------------
        LinearLayout.LayoutParams bLayoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        bLayoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        // Top margin is a sixth of the height, 92 for dHeight 552.
        bLayoutParams.topMargin=dHeight/6;
        layout.addView(btnlayout,bLayoutParams);
        // The panel is given a fixed size rather than wrapping its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dWidth , dHeight);
        addView(layout,lp);

    }

    /**
     * The buttons come back without click listeners; callers attach the actions.
     */
    public Button getLeftBtn(){
        return btnLeft;
    }

    public Button getRightBtn(){
        return btnRight;
    }
}
