/*
 * Stand-in for Fabric (crash reporting): with() keeps the kits it is started with and logs them.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class Fabric {
	private static Fabric singleton;
	public final List<Kit> kits;

	private Fabric(Kit[] kits) {
		this.kits = Arrays.asList(kits);
	}

	public static synchronized Fabric with(Context context, Kit... kits) {
		if (singleton == null) {
			singleton = new Fabric(kits);
			// Kits are only logged, never initialized as Fabric does.
			for (Kit kit : kits) {
				Log.i("Fabric", "started " + kit.getClass().getSimpleName());
			}
		}
		return singleton;
	}
}
