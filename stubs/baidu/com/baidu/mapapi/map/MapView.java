/*
 * Stand-in for the Baidu map SDK, which can't be had here: only what this app calls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The map view: draws a plain placeholder, no tiles, with a mark at its centre.
 */
public class MapView extends View {
	private final MapController controller = new MapController(this);
	private final Paint mark = new Paint();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xDD));
		mark.setColor(Color.RED);
	}

	public MapController getController() {
		return controller;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (controller.getCenter() != null) {
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 12, mark);
		}
	}
}
