/*
 * Holds one gift serial record the member received, with activity, game, goods, code and usage
 * fields. Instances are Java-serializable, and every field is a String or a primitive. Every field
 * has a setter, but only the award description, goods name and serial can be read back through
 * this class.
 */
package com.sydelin.platform.support.person.bean;

import java.io.Serializable;

/**
 * A serial the member got for a gift.
 */
public class GiftSerialItemBean implements Serializable {
	/**
	 * hasUse and isNew are held as text, not booleans. Each setter stores whatever string it is
	 * given, null included.
	 */
	private String activityName, awardDesc, category, gameCode, gameName, goodsId, goodsName, goodsType, hasUse, icon, id, isNew, platform, secretCode, serial, uid;
	/**
	 * All three times default to 0 until set. This class fixes no unit for them.
	 */
	private long createdTime, modifiedTime, rewardTime;
	/**
	 * total, useAmount and usePercent are stored independently. Nothing here keeps usePercent in
	 * step with useAmount over total.
	 */
	private int total, useAmount;
	private double usePercent;

	public void setActivityName(String activityName) { this.activityName = activityName; }
	public void setAwardDesc(String awardDesc) { this.awardDesc = awardDesc; }
	public String getAwardDesc() { return awardDesc; }
	public void setCategory(String category) { this.category = category; }
	public void setGameCode(String gameCode) { this.gameCode = gameCode; }
	public void setGameName(String gameName) { this.gameName = gameName; }
	public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsType(String goodsType) { this.goodsType = goodsType; }
	public void setHasUse(String hasUse) { this.hasUse = hasUse; }
	public void setIcon(String icon) { this.icon = icon; }
	public void setId(String id) { this.id = id; }
	public void setIsNew(String isNew) { this.isNew = isNew; }
	public void setPlatform(String platform) { this.platform = platform; }
	public void setSecretCode(String secretCode) { this.secretCode = secretCode; }
	public void setSerial(String serial) { this.serial = serial; }
	public String getSerial() { return serial; }
	public void setUid(String uid) { this.uid = uid; }
	public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
	public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }
	public void setRewardTime(long rewardTime) { this.rewardTime = rewardTime; }
	public void setTotal(int total) { this.total = total; }
	public void setUseAmount(int useAmount) { this.useAmount = useAmount; }
	public void setUsePercent(double usePercent) { this.usePercent = usePercent; }
}
