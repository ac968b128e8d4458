/*
 * Displays one web page in a fragment under a title chosen from an int type code. The fields type
 * and urlStr drive everything. create looks up the title, web view and line views by resource
 * name, sets the title through settingTitle, then loads urlStr. Because views are found by name
 * through EfunResourceUtil, each name used here has to match the layout efun_pd_common_js_web.
 */
package com.sydelin.platform.support.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.utils.Const;
import com.sydelin.platform.base.BaseFragment;
import com.sydelin.platform.support.widget.WebViewWithJS;

/**
 * 显示各种信息的页面
 */

public class WebCommonFragment extends BaseFragment {
    private TextView title;
    private WebViewWithJS mWebView;
    private int type;
    private String urlStr;
    private View line;

    public WebCommonFragment() {

    }

    /**
     * These values live in fields; onSaveInstanceState keeps them for a fragment that the system
     * recreates through the empty constructor.
     */
    public WebCommonFragment(int type, String urlStr) {
        this.type = type;
        this.urlStr = urlStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh creation, where the fields already hold the constructor's
        // values, or 0 and null with the empty constructor. Only on recreation are they read back,
        // under the same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            urlStr = savedInstanceState.getString("urlStr");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("urlStr", urlStr);
    }

    @Override
    protected int LayoutId() {
        // The layout id is looked up by name through the hosting activity at runtime rather than
        // taken from a generated constant.
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_common_js_web");
    }

    @Override
    protected void create(View rootView, Bundle savedInstanceState) {
        title = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "js_web_title"));
        // settingTitle writes to the title field, so it has to run after the lookup above.
        settingTitle(type);
        mWebView = (WebViewWithJS) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "js_web"));
        line = rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "web_line"));
        // urlStr is passed as stored; with the empty constructor and no saved state it is still
        // null here.
        mWebView.loadUrl(urlStr);
    }

    /**
     * Only the WebFromType codes set a title; any other value leaves the layout's default text
     * unchanged.
     */
    private void settingTitle(int type) {
        switch (type) {
            case Const.WebFromType.TYPE_PERSON_SHOP:
                title.setText(EfunResourceUtil.findStringIdByName(getActivity(), "web_title_shop"));
                break;
            case Const.WebFromType.TYPE_PERSON_SYS:
                title.setText(EfunResourceUtil.findStringIdByName(getActivity(), "web_title_sys"));
                break;
            case Const.WebFromType.TYPE_CS_SAQ:
                title.setText(EfunResourceUtil.findStringIdByName(getActivity(), "web_title_saq"));
                break;
            case Const.WebFromType.TYPE_CS_ONLINE:
                title.setText(EfunResourceUtil.findStringIdByName(getActivity(), "web_title_cs_online"));
                break;
            case Const.WebFromType.TYPE_SUMMARY:
                title.setText(EfunResourceUtil.findStringIdByName(getActivity(), "web_title_summary"));
                break;
            case Const.WebFromType.TYPE_LIMITY_ACTIVITY:
                title.setText(EfunResourceUtil.findStringIdByName(getActivity(), "web_title_limited_activity"));
                break;
        }
    }
}
