package com.talnora.invite.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;

/**
 * The game's Facebook fans page: the like page from the invite screen (isFlag "Open"), the
 * configured jump page when the invite activity is closed ("NoOpen").
 */
public class EfunFansActivity extends InformaActivity {

	@Override
	protected void load(WebView webView) {
		InviteConfigBean bean = EfunDynamicUrl.getInviteConfigBean(this);
		// No config bean gives an empty URL; any isFlag other than "Open", or none, takes the jump
		// URL.
		String url = bean == null ? "" : "Open".equals(getIntent().getStringExtra("isFlag")) ? bean.getFbLikeUrl() : bean.getJumpUrl();
		// A null or empty configured URL also falls back to the string resource.
		if (TextUtils.isEmpty(url)) {
			url = EfunResourceUtil.findStringByName(this, "efun_invite_fans_url");
		}
		webView.loadUrl(url);
	}
}
