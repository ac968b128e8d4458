package com.meldelix.basicsdk;

/**
 * 
 * set sdk run in production mode or test mode
 * 
 */
public final class DebugFlags {
	/**
	 * This is a flag to set this release is production or test
	 */
	public static final boolean debugEnabled = false;
}
