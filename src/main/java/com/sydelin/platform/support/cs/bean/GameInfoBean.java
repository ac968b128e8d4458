/*
 * Holds the code, game name and server name as text and the player's roles. CsAskFragment shows
 * the names in its form and picks a role id from the roles. getRoles returns null until setRoles
 * is called.
 */
package com.sydelin.platform.support.cs.bean;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * The player's game, server and roles there.
 */
public class GameInfoBean implements Serializable {
	private String code, gameName, serverName;
	private ArrayList<RoleBean> roles;

	public void setCode(String code) { this.code = code; }
	public String getCode() { return code; }
	public void setGameName(String gameName) { this.gameName = gameName; }
	public String getGameName() { return gameName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getServerName() { return serverName; }
	public void setRoles(ArrayList<RoleBean> roles) { this.roles = roles; }
	public ArrayList<RoleBean> getRoles() { return roles; }
}
