/*
 * Writes debug messages to Logcat under one shared tag.
 */
package com.miletra.jkbapp.util;

import android.util.Log;

public class LocalLog {

	public static final String LOG_TAG = "HealthApp";

	public static void debug(String msg) {
		Log.d(LOG_TAG, msg);
	}
}
