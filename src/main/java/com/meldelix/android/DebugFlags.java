/*
 * Holds one compile-time constant flag, DEBUG, set to false.
 */
package com.meldelix.android;

public final class DebugFlags {
	public static final boolean DEBUG = false;
}
