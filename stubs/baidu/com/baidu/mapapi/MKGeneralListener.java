/*
 * Stand-in for the Baidu map SDK, which can't be had here: only what this app calls.
 */
package com.baidu.mapapi;

/**
 * Told of the map engine's network and key (permission) state.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
