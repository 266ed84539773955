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
	private float zoom;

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

	public void setZoom(float level) {
		zoom = level;
		view.invalidate();
	}

	public float getZoom() {
		return zoom;
	}
}
