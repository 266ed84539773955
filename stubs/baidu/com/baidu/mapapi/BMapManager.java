/*
 * Stand-in for the Baidu map SDK, which can't be had here: only what this app calls.
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * The map engine. No map key exists for this app, so the key check always refuses: init starts
 * and reports the refused permission to the listener.
 */
public class BMapManager {

	/** The error code for a key that was not accepted. */
	public static final int PERMISSION_REFUSED = 300;

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		listener.onGetPermissionState(PERMISSION_REFUSED);
		return true;
	}
}
