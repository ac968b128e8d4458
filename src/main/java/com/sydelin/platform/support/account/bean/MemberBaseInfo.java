/*
 * Holds one member's level, experience, gold, sign-in, reward-flag, message-count and
 * security-setup values as a serializable value object. Each field has one getter and one setter
 * that read or write it directly. There is no validation, derived value or link between fields, so
 * for example expPercentage is never recomputed when currentExp or levelupExp change. Until a
 * setter runs, numbers read 0, flags read false, and the strings and the question list read null.
 */
package com.sydelin.platform.support.account.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 存放用户等级, 经验, 金币信息
 */
public class MemberBaseInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class's members;
     * adding, removing or retyping any field can stop older serialized instances from being read
     * back.
     */
    private int gotExp;
    private int gotGold;
    private String lastSigninDay;
    private int signinDays;
    private int currentExp;
    private int expPercentage;
    private int experienceValue;
    private int goldValue;
    private int levelupExp;
    private int memberLevel;
    private String rango;
    private String rangoIcon;
    private boolean isFinishedCompInfo;
    private boolean isGetCompInfoAward;
    private boolean isGetBindPhoneAward;
    private boolean isVip;
    private boolean isFinishedVipCompInfo;
    private int csReplyCount;
    private int unreadMsgCount;
    private boolean isGetBindPhoneGift;
    private boolean isSignin;
    private boolean isGetSigninGift;
    private boolean isTodayHasSigninGift;
    /**
     * nextGotExp and nextGotGold are stored apart from gotExp and gotGold, and nothing in this
     * class moves values from one pair to the other.
     */
    private int nextGotExp;
    private int nextGotGold;
    //true:已设置安全密码, false:未设置安全密码
    private boolean isSettedSecurityPassword;
    //true:已设置安全问题答案, false:未设置安全问题答案
    private boolean isSettedSecurityAnswers;
    /**
     * The wildcard element type means readers get elements only as Object; for the whole object to
     * serialize, every element in this list must itself be serializable.
     */
    private ArrayList<?> securityQuestions;
    private String securityAnswers;

    /**
     * Despite its is prefix this field is a String, not a boolean, so its accessors are
     * getIsSendLoginAward and setIsSendLoginAward, and any value, null included, is kept as given.
     */
    private String isSendLoginAward;

    public int getGotExp() {
        return gotExp;
    }

    public void setGotExp(int gotExp) {
        this.gotExp = gotExp;
    }

    public int getGotGold() {
        return gotGold;
    }

    public void setGotGold(int gotGold) {
        this.gotGold = gotGold;
    }

    public boolean isGetSigninGift() {
        return isGetSigninGift;
    }

    /**
     * Like the other is-prefixed flags, the accessor pair drops the field's is prefix (field
     * isGetSigninGift, methods isGetSigninGift and setGetSigninGift). Mapping by accessor name
     * therefore sees the property getSigninGift, while mapping by field name sees isGetSigninGift.
     */
    public void setGetSigninGift(boolean getSigninGift) {
        isGetSigninGift = getSigninGift;
    }

    public String getIsSendLoginAward() {
        return isSendLoginAward;
    }

    public void setIsSendLoginAward(String isSendLoginAward) {
        this.isSendLoginAward = isSendLoginAward;
    }

    public boolean isSignin() {
        return isSignin;
    }

    public void setSignin(boolean signin) {
        isSignin = signin;
    }

    public boolean isTodayHasSigninGift() {
        return isTodayHasSigninGift;
    }

    public void setTodayHasSigninGift(boolean todayHasSigninGift) {
        isTodayHasSigninGift = todayHasSigninGift;
    }

    /**
     * The day is kept as a raw String with no format check or parsing, so any comparison or date
     * handling is left to the caller.
     */
    public String getLastSigninDay() {
        return lastSigninDay;
    }

    public void setLastSigninDay(String lastSigninDay) {
        this.lastSigninDay = lastSigninDay;
    }

    public int getNextGotExp() {
        return nextGotExp;
    }

    public void setNextGotExp(int nextGotExp) {
        this.nextGotExp = nextGotExp;
    }

    public int getNextGotGold() {
        return nextGotGold;
    }

    public void setNextGotGold(int nextGotGold) {
        this.nextGotGold = nextGotGold;
    }

    public int getSigninDays() {
        return signinDays;
    }

    public void setSigninDays(int signinDays) {
        this.signinDays = signinDays;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public int getExpPercentage() {
        return expPercentage;
    }

    public void setExpPercentage(int expPercentage) {
        this.expPercentage = expPercentage;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public void setGoldValue(int goldValue) {
        this.goldValue = goldValue;
    }

    public int getLevelupExp() {
        return levelupExp;
    }

    public void setLevelupExp(int levelupExp) {
        this.levelupExp = levelupExp;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getRango() {
        return rango;
    }

    public void setRango(String rango) {
        this.rango = rango;
    }

    public String getRangoIcon() {
        return rangoIcon;
    }

    public void setRangoIcon(String rangoIcon) {
        this.rangoIcon = rangoIcon;
    }

    public int getCsReplyCount() {
        return csReplyCount;
    }

    public void setCsReplyCount(int csReplyCount) {
        this.csReplyCount = csReplyCount;
    }

    public boolean isFinishedCompInfo() {
        return isFinishedCompInfo;
    }

    public void setFinishedCompInfo(boolean finishedCompInfo) {
        isFinishedCompInfo = finishedCompInfo;
    }

    public boolean isFinishedVipCompInfo() {
        return isFinishedVipCompInfo;
    }

    public void setFinishedVipCompInfo(boolean finishedVipCompInfo) {
        isFinishedVipCompInfo = finishedVipCompInfo;
    }

    public boolean isGetBindPhoneAward() {
        return isGetBindPhoneAward;
    }

    public void setGetBindPhoneAward(boolean getBindPhoneAward) {
        isGetBindPhoneAward = getBindPhoneAward;
    }

    public boolean isGetBindPhoneGift() {
        return isGetBindPhoneGift;
    }

    public void setGetBindPhoneGift(boolean getBindPhoneGift) {
        isGetBindPhoneGift = getBindPhoneGift;
    }

    public boolean isGetCompInfoAward() {
        return isGetCompInfoAward;
    }

    public void setGetCompInfoAward(boolean getCompInfoAward) {
        isGetCompInfoAward = getCompInfoAward;
    }

    public boolean isSettedSecurityAnswers() {
        return isSettedSecurityAnswers;
    }

    public void setSettedSecurityAnswers(boolean settedSecurityAnswers) {
        isSettedSecurityAnswers = settedSecurityAnswers;
    }

    public boolean isSettedSecurityPassword() {
        return isSettedSecurityPassword;
    }

    public void setSettedSecurityPassword(boolean settedSecurityPassword) {
        isSettedSecurityPassword = settedSecurityPassword;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    /**
     * securityAnswers is a single String kept apart from the isSettedSecurityAnswers flag; setting
     * one never updates the other.
     */
    public String getSecurityAnswers() {
        return securityAnswers;
    }

    public void setSecurityAnswers(String securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in later calls.
     */
    public ArrayList<?> getSecurityQuestions() {
        return securityQuestions;
    }

    /**
     * Keeps the caller's list reference without copying it; null is accepted and later returned
     * from getSecurityQuestions.
     */
    public void setSecurityQuestions(ArrayList<?> securityQuestions) {
        this.securityQuestions = securityQuestions;
    }
}
