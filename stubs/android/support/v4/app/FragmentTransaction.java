/*
 * Stand-in for the support library's android.support.v4.app.FragmentTransaction: a wrapper over
 * a framework android.app.FragmentTransaction that adds, replaces, hides and shows the support
 * fragments' framework hosts.
 */
package android.support.v4.app;

public class FragmentTransaction {
	private final android.app.FragmentTransaction ft;

	FragmentTransaction(android.app.FragmentTransaction ft) {
		this.ft = ft;
	}

	public FragmentTransaction add(int containerViewId, Fragment fragment) {
		// The stub adds the fragment's framework HostFragment, whereas the support library's
		// transaction manages the support Fragment itself.
		ft.add(containerViewId, fragment.host);
		return this;
	}

	public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
		ft.add(containerViewId, fragment.host, tag);
		return this;
	}

	public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
		ft.replace(containerViewId, fragment.host, tag);
		return this;
	}

	public FragmentTransaction hide(Fragment fragment) {
		ft.hide(fragment.host);
		return this;
	}

	public FragmentTransaction show(Fragment fragment) {
		ft.show(fragment.host);
		return this;
	}

	public FragmentTransaction addToBackStack(String name) {
		ft.addToBackStack(name);
		return this;
	}

	public int commit() {
		return ft.commit();
	}

	public int commitAllowingStateLoss() {
		return ft.commitAllowingStateLoss();
	}
}
