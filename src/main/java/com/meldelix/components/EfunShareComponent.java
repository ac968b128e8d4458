/*
 * Shares through the Efun SDK: the string map from the caller is copied into an EfunShareEntity on
 * the game activity's UI thread and passed to efunShare. EfunComponent creates this component
 * during init and registers it with mst.
 */
package com.meldelix.components;

import com.talnora.callback.FbFeedCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.meldelix.core.MeldelixShareComp;

import java.util.HashMap;

/**
 * 通过 Efun SDK 分享，处理 facebook feed 回调
 */
public class EfunShareComponent extends MeldelixShareComp {

	@Override
	public void share(final HashMap<String, String> shareInfo) {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A key missing from shareInfo gives null, which is set on the entity unchanged.
				String linkUrl = shareInfo.get("url");
				String imageUrl = shareInfo.get("imageUrl");
				String title = shareInfo.get("title");
				String msg = shareInfo.get("message");
				String brief = shareInfo.get("description");

				EfunShareEntity entity = new EfunShareEntity();
				entity.setShareLinkUrl(linkUrl);
				entity.setSharePictureUrl(imageUrl);
				// The "title" value fills the server name field, and "message" fills the caption.
				entity.setServerName(title);
				entity.setShareCaption(msg);
				entity.setShareDescrition(brief);
				entity.setEfunCallBack(new FbFeedCallback.FbFeedListener() {
					@Override
					public void onSuccess() {
					}
					@Override
					public void onFail() {
					}
				});

				// The share starts only after the entity and its Facebook feed listener are set.
				EfunSDK.getInstance().efunShare(mst.gameAct, entity);
			}
		});
	}
}
