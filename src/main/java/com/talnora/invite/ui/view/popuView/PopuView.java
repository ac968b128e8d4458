/*
 * Builds a fixed strip of three EfunProfilePictureView slots over a background drawable, sized
 * from the base layout's mHeight and marginSize. The constructor lays everything out once through
 * init. Callers reach the three slots only through the getters, to fill them in.
 */
package com.talnora.invite.ui.view.popuView;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talnora.invite.ui.view.base.BaseLinearLayout;
import com.facebook.efun.EfunProfilePictureView;

public class PopuView  extends BaseLinearLayout
{
     private EfunProfilePictureView fb_icon1;
     private EfunProfilePictureView fb_icon2;
     private EfunProfilePictureView fb_icon3;
     private LinearLayout.LayoutParams params;

    public  PopuView(Context context)
    {
        super(context);
        init();
    }
    /**
     * The inner row fills the parent, inset by half a margin on every side. It keeps
     * LinearLayout's default horizontal orientation, so the icons sit side by side.
     */
    private void init()
    {
    	setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_googleplay_facebook_icon"));
        LinearLayout linearLayout=new LinearLayout(mContext);
        params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(marginSize/2, marginSize/2, marginSize/2, marginSize/2);
        addView(linearLayout,params);

        fb_icon1=new EfunProfilePictureView(mContext);
        // Each icon is a square of mHeight/12, spaced by half a margin on its left; with mHeight
        // 1200 that is 100 by 100.
        params=new LinearLayout.LayoutParams(mHeight/12,mHeight/12);
        params.leftMargin=marginSize/2;
        linearLayout.addView(fb_icon1,params);

        fb_icon2=new EfunProfilePictureView(mContext);
        params=new LinearLayout.LayoutParams(mHeight/12,mHeight/12);
        params.leftMargin=marginSize/2;
        linearLayout.addView(fb_icon2,params);

        fb_icon3=new EfunProfilePictureView(mContext);
        params=new LinearLayout.LayoutParams(mHeight/12,mHeight/12);
        params.leftMargin=marginSize/2;
        linearLayout.addView(fb_icon3,params);
    }
    
    public EfunProfilePictureView getFbicon1()
    {
        return fb_icon1;
    }

    public EfunProfilePictureView getFbicon2()
    {
        return fb_icon2;
    }

    public EfunProfilePictureView getFbicon3()
    {
        return fb_icon3;
    }
}
