package com.sydelin.platform.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times: the servers write "yyyy-MM-dd HH:mm:ss"; pattern 2 shows "MM-dd HH:mm", pattern 3
 * "yyyy-MM-dd HH:mm".
 */
public class TimeFormatUtil {
	/**
	 * Locale.US keeps the digits and separators fixed whatever the device language is.
	 */
	private static final String SERVER = "yyyy-MM-dd HH:mm:ss", P2 = "MM-dd HH:mm", P3 = "yyyy-MM-dd HH:mm";

	public static String LongFormatDate3(long time) {
		// A new formatter is made on each call because SimpleDateFormat keeps state and can't be
		// shared between threads.
		return new SimpleDateFormat(P3, Locale.US).format(new Date(time));
	}

	public static String StringFormatDate2(String time) {
		long t = StringFormatLong2(time);
		// An unreadable time is shown exactly as given. A server time is cut to month, day, hours
		// and minutes.
		return t == 0 ? time : new SimpleDateFormat(P2, Locale.US).format(new Date(t));
	}

	public static String StringFormatDate3(String time) {
		long t = StringFormatLong2(time);
		return t == 0 ? time : LongFormatDate3(t);
	}

	/** The server time in ms, or 0 when it can't be read. */
	public static long StringFormatLong2(String time) {
		try {
			// This parses in the device's time zone. A null input throws NullPointerException,
			// which is read as 0. A time that parses to exactly 0 ms can't be told apart from a
			// failure.
			return new SimpleDateFormat(SERVER, Locale.US).parse(time).getTime();
		} catch (ParseException | NullPointerException e) {
			return 0;
		}
	}
}
