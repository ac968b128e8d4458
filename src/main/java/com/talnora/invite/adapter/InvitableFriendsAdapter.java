/*
 * Lists the friends left to invite and keeps the shared invite selection in step with taps. Each
 * tap toggles a friend's selected flag, adds the friend to the invite list or removes it, and
 * redraws so the button shows the new state.
 */
package com.talnora.invite.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.ui.view.adapterview.InviteAdapterView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** The friends not yet invited; a tap selects a friend for the next invite or drops it. */
public class InvitableFriendsAdapter extends BaseAdapter {
	private final FullFriends fullFriends;
	private final Activity activity;
	private final int height;
	private final boolean isPortrait;

	public InvitableFriendsAdapter(FullFriends fullFriends, Activity activity, int height) {
		this.fullFriends = fullFriends;
		this.activity = activity;
		this.height = height;
		// Orientation is read once here, so a later rotation does not change this adapter's row
		// sizes.
		isPortrait = EfunScreenUtil.getInStance(activity).isPortrait(activity);
	}

	/**
	 * Read on each call, not copied, so changes to the shared list show after
	 * notifyDataSetChanged.
	 */
	private List<FacebookFriend> friends() {
		return fullFriends.getInvitableFriends().getLeftInvitableFriend();
	}

	@Override
	public int getCount() {
		return friends().size();
	}

	@Override
	public Object getItem(int position) {
		return friends().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final FacebookFriend friend = friends().get(position);
		InviteAdapterView row = (InviteAdapterView) view;
		// Layout params are set only on new rows. With height 1000, a portrait row is 264 by 90
		// pixels and a landscape row is 500 by 200.
		if (row == null) {
			row = new InviteAdapterView(activity);
			row.setLayoutParams(isPortrait ? new AbsListView.LayoutParams((int) (height * 0.26411), (int) (height * 0.090049))
					: new AbsListView.LayoutParams(height / 2, height / 5));
		}
		row.invite_fbname.setText(friend.getName());
		ImageLoader.getInstance().displayImage(friend.getImageuri(), row.inivte_fbicon);
		row.invite_btn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(activity, friend.isSelected()
				? "com_talnora_invite_activity_main_head_invite_btn_focus" : "com_talnora_invite_activity_main_head_invite_btn_normal"));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				friend.setSelected(!friend.isSelected());
				List<FacebookFriend> inviteList = fullFriends.getInvitableFriends().getInviteList();
				// Lists compare by reference, since FacebookFriend has no equals; the contains
				// check keeps a friend from being added twice.
				if (!friend.isSelected()) {
					inviteList.remove(friend);
				} else if (!inviteList.contains(friend)) {
					inviteList.add(friend);
				}
				notifyDataSetChanged();
			}
		});
		return row;
	}
}
