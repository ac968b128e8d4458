/*
 * Part of the stand-in for the support library's android.support.v4.app package (no support
 * class): the framework Fragment that hosts one support Fragment and forwards its lifecycle
 * calls and activity results to it. Its arguments hold the support fragment's class and
 * arguments, so that a host the framework recreates from saved state makes its fragment anew.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HostFragment extends android.app.Fragment {
	static final String CLASS = "android:support:class", ARGS = "android:support:args";
	Fragment fragment;

	public HostFragment() {
	}

	HostFragment(Fragment fragment) {
		this.fragment = fragment;
		Bundle b = new Bundle();
		b.putString(CLASS, fragment.getClass().getName());
		setArguments(b);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (fragment == null) {
			try {
				fragment = (Fragment) activity.getClassLoader().loadClass(getArguments().getString(CLASS)).getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			fragment.host = this;
		}
		fragment.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return fragment.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fragment.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		fragment.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		fragment.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		fragment.onActivityResult(requestCode, resultCode, data);
	}
}
