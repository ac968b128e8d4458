/*
 * Maps resource names to ids with Resources.getIdentifier in the app's own package, with one
 * helper per resource type, and reads string resources by name.
 */
package com.talnora.core.tools;

import android.content.Context;

/**
 * Resource lookup by name in the app's package; ids are 0 and strings "" when the name is missing.
 */
public class EfunResourceUtil {

	public static int getResourcesIdByName(Context ctx, String type, String name) {
		// getIdentifier searches by name at runtime and returns 0 when nothing matches. It is
		// slower than a compiled R id, so callers that need an id often should keep it.
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}

	public static String findStringByName(Context ctx, String name) {
		int id = findStringIdByName(ctx, name);
		// Id 0 never names a real resource, so it serves as the not-found marker before getString,
		// which would throw for it.
		return id == 0 ? "" : ctx.getResources().getString(id);
	}

	public static int findStringIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "string", name);
	}

	public static int findViewIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "id", name);
	}

	public static int findDrawableIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "drawable", name);
	}

	public static int findLayoutIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "layout", name);
	}

	public static int findArrayIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "array", name);
	}

	public static int findStyleIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "style", name);
	}

	public static int findAnimIdByName(Context ctx, String name) {
		return getResourcesIdByName(ctx, "anim", name);
	}
}
