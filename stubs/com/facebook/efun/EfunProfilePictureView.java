/*
 * Stand-in for the Facebook SDK wrapper's profile picture view: a plain square placeholder that
 * keeps the profile id it shows.
 */
package com.facebook.efun;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public class EfunProfilePictureView extends ImageView {
	private String profileId;

	public EfunProfilePictureView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(59, 89, 152));
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
		setContentDescription(profileId);
	}
}
