/*
 * Builds a vertical screen frame: an optional title bar from the subclass's getTitleView() sits
 * above a content container, mContainerLayout, which is centered horizontally. Every constructor
 * ends in init(). init() reads the protected hook methods for the background colour or image, the
 * title height and bottom margin, and the content width and height. Subclasses shape the frame by
 * overriding those hooks, then add their own views to mContainerLayout. The getters for the back
 * and settings controls reach into the title view and return null when there is none.
 */
package com.talnora.tc.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 主框架布局
 */
public abstract class BaseFrameLayout extends BaseLinearLayout {

    /**
     * Holds the subclass's content; it is added last, so it sits below the title bar.
     */
    protected LinearLayout mContainerLayout;

    /**
     * Reused: it holds the title bar's params during init() and the content container's params
     * afterwards.
     */
    protected LinearLayout.LayoutParams params = null; // 布局参数
    protected boolean inGameFlag; // 游戏内开关

    private BaseTitleView mTitleView; // 标题容器

    public BaseFrameLayout(Context context) {
        super(context);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, boolean inGameFlag) {
        super(context, attrs);
        // Set before init() so the hooks that init() calls can read the flag; the two constructors
        // without the flag leave it false.
        this.inGameFlag = inGameFlag;

        init();
    }

    public BaseFrameLayout(Context context, boolean inGameFlag) {
        super(context);
        this.inGameFlag = inGameFlag;

        init();
    }

    /**
     * Runs from the constructors, so overridden hooks execute before any subclass field
     * initializer or constructor body and must not depend on subclass fields.
     */
    private void init() {
        // 布局层背景,整个页面背景都会受影响
        setBackgroundColor(getBackGroundColor());

        // 通过图片设置布局背景
        if (getBaseBackgroundRes() != 0) {
            // A non-zero image resource replaces the colour set just above.
            setBackgroundResource(getBaseBackgroundRes());
        }

        setOrientation(LinearLayout.VERTICAL);

        // 内容容器的布局
        mContainerLayout = new LinearLayout(mContext);
        mContainerLayout.setOrientation(LinearLayout.VERTICAL);

        if (getContainerLayoutBackgroundResource() != 0) {
            mContainerLayout.setBackgroundResource(getContainerLayoutBackgroundResource());
        }

        // title 层布局

        int height = getTitleHeight();
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);

        int margin = getTitleMargins();
        params.setMargins(0, 0, 0, margin);

        // A null title view skips the title bar, and the content container then starts at the top.
        mTitleView = getTitleView();
        if (mTitleView != null) {
            addView(mTitleView, params);
        }

        // 内容层布局

        int width = getLayoutSize()[0];
        // getLayoutSize() is called twice and builds a new array each time, so overrides should
        // return the same values on both calls.
        height = getLayoutSize()[1];

        params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mContainerLayout, params);

    }

    /**
     * 标题层视图,为null时不添加标题层
     */
    public abstract BaseTitleView getTitleView();

    /**
     * 获取返回按钮
     * 
     * @return 返回按钮的ImageView
     */
    public ImageView getBackIV() {
        return mTitleView != null ? mTitleView.backIV : null;
    }

    /**
     * 获取设置按钮
     * 
     * @return 设置按钮的ImageView
     */
    public ImageView getSetIV() {
        return mTitleView != null ? mTitleView.settingIV : null;
    }

    /**
     * 获取设置按钮
     * 
     * @return 设置按钮
     */
    public Button getSetBtn() {
        return mTitleView != null ? mTitleView.settingBtn : null;
    }

    /**
     * 最底层背景色.整个界面都受影响
     * 
     * @return
     */
    protected int getBackGroundColor() {
        return Color.WHITE;
    }

    /**
     * 内容视图层的背景
     * 
     * @return
     */
    protected int getContainerLayoutBackgroundResource() {
        return 0;
    }

    /**
     * 内容视图层的宽和高
     * 
     * @return
     */
    protected int[] getLayoutSize() {
        return new int[]{ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT};
    }

    /**
     * 标题层View高
     * 
     * @return
     */
    protected int getTitleHeight() {
        // The height is a share of mHeight: 9% in portrait and 15% otherwise. For example, mHeight
        // 1920 in portrait gives 172 after truncation, and mHeight 1080 in landscape gives 162.
        return (int) (isPortrait ? mHeight * 0.09 : mHeight * 0.15);
    }

    /**
     * title与内容层两个布局的间距
     * 
     * @return
     */
    protected int getTitleMargins() {
        return marginSize;
    }

    /**
     * 最底层背景图片,整个界面都受影响
     * 
     * @return
     */
    protected int getBaseBackgroundRes() {
        return 0;
    }

}
