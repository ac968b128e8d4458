package com.talnora.sdk.entrance.entity;

/**
 * 获取用户信息需要的参数#
 */
public final class EfunGetUserEntity extends EfunEntity {
    /**
     * 序列化ID#
     */
    private static final long serialVersionUID = 1L;

}
