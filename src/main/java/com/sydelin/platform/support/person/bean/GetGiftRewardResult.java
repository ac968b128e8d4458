/*
 * Serializable holder for the fields of a gift claim result, each reached through a plain getter
 * and setter with no checks or conversions.
 */
package com.sydelin.platform.support.person.bean;

import java.io.Serializable;

public class GetGiftRewardResult implements Serializable {
    /**
     * Fixed at 1, so the serialized form keeps this id even when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    private String awardDesc;
    private String code;
    /**
     * The only boolean flag; its getter follows the isX form as isHasGotGift.
     */
    private boolean hasGotGift;
    /**
     * Held as a String rather than a boolean, and stays null until set.
     */
    private String isSerial;
    private String message;
    private String serial;
    private int addExp;
    private int addGold;
    private int changeGold;
    private int lastCount;
    private int needGold;
    private int goldValue;

    /**
     * Numeric fields default to 0 when never set, so a stored 0 cannot be told apart from a value
     * that was never set.
     */
    public int getAddExp() {
        return addExp;
    }

    public void setAddExp(int addExp) {
        this.addExp = addExp;
    }

    public int getAddGold() {
        return addGold;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    public int getChangeGold() {
        return changeGold;
    }

    public void setChangeGold(int changeGold) {
        this.changeGold = changeGold;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public void setGoldValue(int goldValue) {
        this.goldValue = goldValue;
    }

    public boolean isHasGotGift() {
        return hasGotGift;
    }

    public void setHasGotGift(boolean hasGotGift) {
        this.hasGotGift = hasGotGift;
    }

    public String getIsSerial() {
        return isSerial;
    }

    public void setIsSerial(String isSerial) {
        this.isSerial = isSerial;
    }

    public int getLastCount() {
        return lastCount;
    }

    public void setLastCount(int lastCount) {
        this.lastCount = lastCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNeedGold() {
        return needGold;
    }

    public void setNeedGold(int needGold) {
        this.needGold = needGold;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
