/*
 * Base for social requests such as invitations, holding image, sender and receiver details. Every
 * value, sizes and scores included, is kept as a String and passed through without parsing or
 * checks, so callers fill only the fields their request needs.
 */
package com.talnora.sdk.entrance.entity;

public class EfunSocialBaseEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;

	//---------------- 以下为邀请、分享等公用的参数，根据实际情况填写 -----------------//
	/**
	 * 图片网络地址#
	 */
	private String imageUrl;
	/**
	 * 图片高#
	 */
	private String imageHeight;
	/**
	 * 图片宽#
	 */
	private String imageWidth;
	/**
	 * 发起人名字#
	 */
	private String senderName;
	/**
	 * 发起人分数#
	 */
	private String senderScore;
	/**
	 * 发起人服务器号#
	 */
	private String senderServerCode;

	/**
	 * 受邀人名字#
	 */
	private String receiverName;
	/**
	 * 受邀人分数#
	 */
	private String receiverScore;
	/**
	 * 受邀人服务器号#
	 */
	private String receiverServerCode;


	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Height and width are text, not numbers; a consumer that needs pixels must parse them and
	 * handle input that is not numeric.
	 */
	public String getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/**
	 * Kept as a String, so any number formatting or score comparison is left to whoever reads it.
	 */
	public String getSenderScore() {
		return senderScore;
	}

	public void setSenderScore(String senderScore) {
		this.senderScore = senderScore;
	}

	/**
	 * The three receiver fields below mirror these three sender fields one for one.
	 */
	public String getSenderServerCode() {
		return senderServerCode;
	}

	public void setSenderServerCode(String senderServerCode) {
		this.senderServerCode = senderServerCode;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverScore() {
		return receiverScore;
	}

	public void setReceiverScore(String receiverScore) {
		this.receiverScore = receiverScore;
	}

	/**
	 * Like the other eight social fields, this starts null and stays null until its setter is
	 * called.
	 */
	public String getReceiverServerCode() {
		return receiverServerCode;
	}

	public void setReceiverServerCode(String receiverServerCode) {
		this.receiverServerCode = receiverServerCode;
	}


}
