/*
 * Extends the callback and language of EfunEntity with the identity of a player's role: user id,
 * server code and name, role id, name and level. All are strings with plain accessors and no
 * checks, and the level is a string too.
 */
package com.talnora.sdk.entrance.entity;

/**
 * Parameters of an SDK call made for a player's role: user, server and role.
 */
public class EfunBaseEntity extends EfunEntity {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String serverCode;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getServerCode() {
		return serverCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	@Override
	public String toString() {
		// getSimpleName() names the runtime class, so a pay entity prints as "EfunPayEntity
		// [userId=u1, ...]". Unset fields print as null, and the callback and language are left
		// out.
		return getClass().getSimpleName() + " [userId=" + userId + ", serverCode=" + serverCode + ", serverName=" + serverName
				+ ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + "]";
	}
}
