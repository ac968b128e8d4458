/*
 * Holds two URL suffix strings, one for each request the field names.
 */
package com.talnora.gameshare.constants;

public class Constants {
	public static final String GAME_SHARE_URL_SUFFIX="cp_multimodeShares.shtml";
	public static final String GAME_SHARE_CHECK_URL_SUFFIX="fb_checkActivityisOpen.shtml";
}
