/*
 * Invitation parameters: an invitation type, a template id and a message, added to the image,
 * sender and receiver fields inherited from EfunSocialBaseEntity.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.entrance.constant.EfunInvitationType;

/**
 *  生涯模块邀请参数
 */
public final class EfunInvitationEntity extends EfunSocialBaseEntity {

	/**
	 * 序列化ID#
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 邀请接口类型,参数详见{@link com.talnora.sdk.entrance.constant.EfunInvitationType}#
	 */
	private EfunInvitationType invitationType;

	/**
	 * 生涯邀请模板id
	 */
	private String inviteTemplateId;

	/**
	 * 说明：生涯邀请消息
	 */
	private String inviteMessage;


	/**
	 * Returns null until setInvitationType is called, because the field has no default.
	 */
	public EfunInvitationType getInvitationType() {
		return invitationType;
	}

	/**
	 * 设置邀请类型，参数详见{@link EfunInvitationType}#
	 */
	public void setInvitationType(EfunInvitationType invitationType) {
		this.invitationType = invitationType;
	}

	/**
	 * Template id and message are stored exactly as given; null or empty strings are not checked
	 * or replaced here.
	 */
	public String getInviteTemplateId() {
		return inviteTemplateId;
	}

	public void setInviteTemplateId(String inviteTemplateId) {
		this.inviteTemplateId = inviteTemplateId;
	}

	public String getInviteMessage() {
		return inviteMessage;
	}

	public void setInviteMessage(String inviteMessage) {
		this.inviteMessage = inviteMessage;
	}
}
