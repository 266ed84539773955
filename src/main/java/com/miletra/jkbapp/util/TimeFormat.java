package com.miletra.jkbapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The server sends times as UTC text in the form yyyy-MM-dd HH:mm:ss.
 */
public class TimeFormat {

	public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Text from the server as a Date; null when it is not in the server's format.
	 */
	public static Date parseUtc(String text) {
		SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * The date part (yyyy-MM-dd) of a server time, in local time; other text is returned as it is.
	 */
	public static String formatDate(String text) {
		Date date = parseUtc(text);
		return date == null ? text : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
