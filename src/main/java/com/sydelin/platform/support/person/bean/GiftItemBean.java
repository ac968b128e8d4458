/*
 * Holds a gift's details as text plus three int counts. Only the award description, category, game
 * code, goods type, goods type name, total and userHasGot can be read back; the other fields are
 * stored through their setters only.
 */
package com.sydelin.platform.support.person.bean;

import java.io.Serializable;

/**
 * A gift of the gift centre: how many are left (total) and whether this member got one.
 */
public class GiftItemBean implements Serializable {
	/**
	 * usePercent and activeEndTime are kept as the text given, not parsed into a number or a time.
	 */
	private String activeEndTime, awardDesc, awardRule, category, gameCode, gameName, goodsName, goodsType, goodsTypeName, icon, id, usePercent;
	/**
	 * The counts default to 0, so an item whose counts were never set reads as none left and not
	 * got by this member.
	 */
	private int hasUse, total, userHasGot;

	public void setActiveEndTime(String activeEndTime) { this.activeEndTime = activeEndTime; }
	public void setAwardDesc(String awardDesc) { this.awardDesc = awardDesc; }
	public String getAwardDesc() { return awardDesc; }
	public void setAwardRule(String awardRule) { this.awardRule = awardRule; }
	public void setCategory(String category) { this.category = category; }
	public String getCategory() { return category; }
	public void setGameCode(String gameCode) { this.gameCode = gameCode; }
	public String getGameCode() { return gameCode; }
	public void setGameName(String gameName) { this.gameName = gameName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public void setGoodsType(String goodsType) { this.goodsType = goodsType; }
	public String getGoodsType() { return goodsType; }
	public void setGoodsTypeName(String goodsTypeName) { this.goodsTypeName = goodsTypeName; }
	public String getGoodsTypeName() { return goodsTypeName; }
	public void setIcon(String icon) { this.icon = icon; }
	public void setId(String id) { this.id = id; }
	public void setUsePercent(String usePercent) { this.usePercent = usePercent; }
	public void setHasUse(int hasUse) { this.hasUse = hasUse; }
	public void setTotal(int total) { this.total = total; }
	public int getTotal() { return total; }
	public void setUserHasGot(int userHasGot) { this.userHasGot = userHasGot; }
	public int getUserHasGot() { return userHasGot; }
}
