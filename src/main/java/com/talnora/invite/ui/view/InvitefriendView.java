/*
 * Builds the invite screen: a two-column friend grid on top and, below it, a right-aligned row
 * with a check image, a "select all" label and a send button. Sizes are fractions of mHeight that
 * change with isPortrait, and margins come from marginSize on BaseLinearLayout. The grid, check
 * image and send button are exposed so a caller can set the adapter, swap the check drawable and
 * handle clicks.
 */
package com.talnora.invite.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseLinearLayout;

public class InvitefriendView extends BaseLinearLayout {
    private GridView gridView;
    private ImageView imageView;
    private CheckBox checkBox;
    private BaseButtonView invite_btn;
    LayoutParams params = null;
    /**
     * Copied from mHeight when fields initialize, after the super constructor returns.
     */
    public int iHeight = mHeight;
    private RelativeLayout.LayoutParams layoutParams;


    /**
     * Both constructors call init once to build the children.
     */
    public InvitefriendView(Context context) {
        super(context);
        init();
    }

    public InvitefriendView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    /**
     * Public and not guarded, so calling init again adds a second set of children to this layout.
     */
    @SuppressLint("NewApi")
    public void init(){
        setOrientation(LinearLayout.VERTICAL);
        gridView = new GridView(mContext);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//取消gridview的选中效果
        gridView.setNumColumns(2);
        // Column widths stretch to fill the row; the transparent selector hides the press
        // highlight.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(marginSize / 2);
        if (isPortrait) {
            // Grid height is about 33% of mHeight in portrait and 51% in landscape; for example,
            // an mHeight of 900 gives 298 or 459 px.
            params = new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, (int) (mHeight * 0.3322));

        }else {
            params = new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, (int) (mHeight * 0.5111));
        }

        // A full marginSize above the grid and a third of it below, separating it from the action
        // row.
        params.setMargins(0, marginSize, 0, marginSize/3);
        addView(gridView, params);

        // The relative layout fills the rest of the screen so the action row can be aligned to its
        // right edge.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(relativeLayout, layoutParams);

        LinearLayout linearLayout = new LinearLayout(mContext);

        if (isPortrait) {
            // Action row sizes: an mHeight of 900 gives 259 x 70 px in portrait and 450 x 88 px in
            // landscape.
            layoutParams = new RelativeLayout.LayoutParams((int) (mHeight*0.28888), (int)(mHeight * 0.07888));
        }else {
            layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.5), (int) (mHeight * 0.09888));

        }
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(linearLayout, layoutParams);

        imageView = new ImageView(mContext);
        // Starts with the unchecked drawable; a caller changes it through getImageView.
        imageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_invite_check_btn_false"));
        if (isPortrait) {
            // The square check image is mHeight/22 in portrait and mHeight/14 in landscape,
            // lowered by a half-margin.
            params = new LayoutParams(mHeight/22, mHeight/22);

        }else {
            params = new LayoutParams(mHeight/14, mHeight/14);

        }
        params.topMargin = marginSize/2;
        linearLayout.addView(imageView, params);

        TextView textView = new TextView(mContext);
        // The label takes the full row height, and centre gravity lines it up vertically with the
        // image and button.
        textView.setText(createString("com_talnora_invite_invite_selectall"));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.getPaint().setFakeBoldText(true);
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = marginSize/2;
        linearLayout.addView(textView, params);

        invite_btn = new BaseButtonView(mContext);
        invite_btn.setContentName("com_talnora_invite_invite_send");
        // The button's text is set by resource name and its background drawable is looked up by
        // name.
        invite_btn.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_head_invite_btn_friend"));
        invite_btn.invalidateView();
        if (isPortrait) {
            // Button width is mHeight/8 in portrait and mHeight/4 in landscape, at full row
            // height.
            params = new LayoutParams(mHeight/8, LayoutParams.MATCH_PARENT);

        }else {
            params = new LayoutParams(mHeight/4, LayoutParams.MATCH_PARENT);

        }
        params.leftMargin = marginSize/2;
        linearLayout.addView(invite_btn, params);
    }

    //返回gridview
    public GridView getGridView(){

        // A caller sets the invitable-friends adapter on this grid.
        return gridView;
    }
    //返回imageview
    public ImageView getImageView(){

        return imageView;
    }

    //返回邀请按钮
    public BaseButtonView getInvitebtn(){
        // A caller attaches the send click handler here.
        return invite_btn;
    }

}
