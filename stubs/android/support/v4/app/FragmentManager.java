/*
 * Stand-in for the support library's android.support.v4.app.FragmentManager: a wrapper over a
 * framework android.app.FragmentManager that hands out support fragments in place of their hosts.
 */
package android.support.v4.app;

public class FragmentManager {
	private final android.app.FragmentManager fm;

	FragmentManager(android.app.FragmentManager fm) {
		this.fm = fm;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(fm.beginTransaction());
	}

	public Fragment findFragmentByTag(String tag) {
		android.app.Fragment f = fm.findFragmentByTag(tag);
		return f instanceof HostFragment ? ((HostFragment) f).fragment : null;
	}

	public void popBackStack() {
		fm.popBackStack();
	}
}
