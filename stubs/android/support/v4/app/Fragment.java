/*
 * Stand-in for the support library's android.support.v4.app.Fragment. It is no framework
 * Fragment itself (whose getActivity() and getChildFragmentManager() are final and return
 * framework types): each one is hosted by its own framework android.app.Fragment, a HostFragment,
 * which the framework adds, shows, hides and stacks, and which forwards its lifecycle calls here.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
	HostFragment host = new HostFragment(this);

	public final FragmentActivity getActivity() {
		return (FragmentActivity) host.getActivity();
	}

	public Context getContext() {
		return getActivity();
	}

	public final Resources getResources() {
		return host.getResources();
	}

	public final String getString(int resId) {
		return host.getString(resId);
	}

	public void setArguments(Bundle args) {
		host.getArguments().putBundle(HostFragment.ARGS, args);
	}

	public final Bundle getArguments() {
		return host.getArguments().getBundle(HostFragment.ARGS);
	}

	/**
	 * A new wrapper on every call, unlike the support library, which keeps one child manager;
	 * don't compare managers by identity.
	 */
	public final FragmentManager getChildFragmentManager() {
		return new FragmentManager(host.getChildFragmentManager());
	}

	public final boolean isVisible() {
		return host.isVisible();
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		host.startActivityForResult(intent, requestCode);
	}

	public void onAttach(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
