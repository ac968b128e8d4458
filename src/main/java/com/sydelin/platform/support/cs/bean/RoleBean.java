/*
 * Holds a role's level, name and id as text. CsAskFragment shows the name and sends roleid with a
 * question; only name and roleid can be read back.
 */
package com.sydelin.platform.support.cs.bean;

import java.io.Serializable;

/**
 * A role of the player on a server.
 */
public class RoleBean implements Serializable {
	private String level, name, roleid;

	public void setLevel(String level) { this.level = level; }
	public void setName(String name) { this.name = name; }
	public String getName() { return name; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public String getRoleid() { return roleid; }
}
