/*
 * Stand-in for the Facebook SDK wrapper's invitable friend: an invite token, a name and a picture.
 */
package com.facebook.efun;

public class InviteFriend {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Picture getInviteFriendPicture() {
		return new Picture("https://graph.facebook.invalid/" + id + "/picture");
	}

	public static class Picture {
		private final String url;

		Picture(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}
}
