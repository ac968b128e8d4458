/*
 * Shows the system info screen from a layout found by name and attaches no behaviour, since create
 * leaves the inflated view as it is.
 */
package com.sydelin.platform.support.person.fragment;

import android.os.Bundle;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.base.BaseFragment;

public class SysInfoFragment extends BaseFragment {
    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_person_sysinfo");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {

    }
}
