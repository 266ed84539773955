/*
 * Stand-in for the Baidu map SDK, which can't be had here: only what this app calls.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Moves and zooms its MapView.
 */
public class MapController {
	private final MapView view;
	private GeoPoint center;

	MapController(MapView view) {
		this.view = view;
	}

	public void setCenter(GeoPoint point) {
		center = point;
		view.invalidate();
	}

	public GeoPoint getCenter() {
		return center;
	}

	/** The placeholder has no tiles, so every zoom level looks the same. */
	public void setZoom(float level) {
	}
}
