package com.talnora.tc.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.tc.ui.view.ChildContent;

/**
 * The stack of the login screens: its root child is the StackLoginFragment (tag "STACKLOGIN");
 * PageContainer puts the other screens on it and goBack takes the top one off.
 */
public class StackFragment extends Fragment {

	/**
	 * The add in onCreate and the ChildContent made in onCreateView must share this id, or the
	 * login fragment has no container.
	 */
	private static final int CHILD_ID = 789457;
	private ChildContent childContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation: after a restore the child manager brings its fragments back, and
		// adding again would stack a second login screen.
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction().add(CHILD_ID, new StackLoginFragment(), "STACKLOGIN").commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		childContent = new ChildContent(getActivity(), CHILD_ID);
		return childContent;
	}

	public ChildContent getChildContent() {
		return childContent;
	}

	public void goBack() {
		// Pops only entries put on the back stack; the root login fragment was added without
		// addToBackStack, so it stays.
		getChildFragmentManager().popBackStack();
	}
}
