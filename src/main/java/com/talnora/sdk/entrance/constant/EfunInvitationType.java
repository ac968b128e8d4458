package com.talnora.sdk.entrance.constant;

/**
 * 邀请接口类型# (EfunInvitationEntity); no invitation type is defined in this build.
 */
public enum EfunInvitationType {
}
