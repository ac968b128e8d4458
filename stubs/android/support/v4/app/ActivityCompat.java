/*
 * Stand-in for the support library's android.support.v4.app.ActivityCompat: only the callback
 * interface that the code implements. The framework's Activity already declares the same method.
 */
package android.support.v4.app;

public class ActivityCompat {
	public interface OnRequestPermissionsResultCallback {
		void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	}
}
