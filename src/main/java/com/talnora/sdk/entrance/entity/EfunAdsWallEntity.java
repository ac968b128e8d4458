/*
 * Holds two flags for when the ads wall is called; a new entity is set for before login and not
 * after login.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 广告墙获取墙UI数据
 */
public class EfunAdsWallEntity extends EfunBaseEntity {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts true, so the before-login call stays requested unless a caller clears it.
     */
    private boolean callBeforeLogin = true;

    private boolean callAfterLogin = false;

    public EfunAdsWallEntity() {
        super();
    }

    public boolean isCallBeforeLogin() {
        return callBeforeLogin;
    }

    public void setCallBeforeLogin(boolean callBeforeLogin) {
        this.callBeforeLogin = callBeforeLogin;
    }

    /**
     * The deprecated pair still works: callAfterLogin is stored apart from callBeforeLogin, so
     * both can be true at once.
     */
    @Deprecated
    public boolean isCallAfterLogin() {
        return callAfterLogin;
    }

    @Deprecated
    public void setCallAfterLogin(boolean callAfterLogin) {
        this.callAfterLogin = callAfterLogin;
    }
}
