/*
 * Adds a link URL and name, a picture URL, a caption and a description, all strings with plain
 * accessors, to the fields of EfunSocialBaseEntity.
 */
package com.talnora.sdk.entrance.entity;

/**
 * Facebook 分享需要的参数#
 */
public class EfunShareEntity extends EfunSocialBaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The URLs are kept as plain strings; nothing in this class checks their form.
	 */
	private String shareLinkUrl;
	private String sharePictureUrl;
	private String shareCaption;
	/**
	 * Both the field and its accessors are spelled shareDescrition, so callers must use
	 * getShareDescrition and setShareDescrition.
	 */
	private String shareDescrition;
	private String shareLinkName;

	public String getShareLinkUrl() {
		return shareLinkUrl;
	}

	public void setShareLinkUrl(String shareLinkUrl) {
		this.shareLinkUrl = shareLinkUrl;
	}

	public String getSharePictureUrl() {
		return sharePictureUrl;
	}

	public void setSharePictureUrl(String sharePictureUrl) {
		this.sharePictureUrl = sharePictureUrl;
	}

	public String getShareCaption() {
		return shareCaption;
	}

	public void setShareCaption(String shareCaption) {
		this.shareCaption = shareCaption;
	}

	public String getShareDescrition() {
		return shareDescrition;
	}

	public void setShareDescrition(String shareDescrition) {
		this.shareDescrition = shareDescrition;
	}

	public String getShareLinkName() {
		return shareLinkName;
	}

	public void setShareLinkName(String shareLinkName) {
		this.shareLinkName = shareLinkName;
	}
}
