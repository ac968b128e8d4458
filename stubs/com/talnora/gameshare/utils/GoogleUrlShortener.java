/*
 * Stand-in for Google's URL shortener service (since shut down): the link is kept as it is.
 */
package com.talnora.gameshare.utils;

public class GoogleUrlShortener {

	public static String getShortUrl(String longUrl) {
		return longUrl;
	}
}
