/*
 * Shows the FAQ screen by inflating the layout named efun_pd_cs_faq; create adds no behaviour of
 * its own.
 */
package com.sydelin.platform.support.cs.fragment;

import android.os.Bundle;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.base.BaseFragment;

public class CsFAQFragment extends BaseFragment{

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_cs_faq");
	}

	@Override
	protected void create(View view, Bundle bundle) {
		
	}
	
}
