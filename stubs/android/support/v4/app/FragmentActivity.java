/*
 * Stand-in for the support library's android.support.v4.app.FragmentActivity: a framework
 * Activity whose support FragmentManager wraps the framework one, so support fragments live in
 * the framework's fragment machinery (see HostFragment).
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
	/**
	 * A new wrapper per call; the support library returns one lasting manager.
	 */
	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(getFragmentManager());
	}
}
