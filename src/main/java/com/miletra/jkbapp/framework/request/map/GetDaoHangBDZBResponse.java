/*
 * Reads a Data string of the form "longitude,latitude" into a GeoPoint in millionths of a degree;
 * point stays null unless the string splits into exactly two parts.
 */
package com.miletra.jkbapp.framework.request.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDaoHangBDZBResponse extends Response {

	private GeoPoint point;

	/**
	 * @return the point
	 */
	public GeoPoint getPoint() {
		return point;
	}

	public GetDaoHangBDZBResponse(String xml) {
		super(xml);
	}

	@Override
	protected boolean checkDataJsonArray() {
		return false;
	}

	@Override
	protected void parseContent(JSONObject result) throws JSONException {
		String data = result.getString("Data");

		if (data != null) {
			String[] datas = data.split(",");
			if (datas != null && datas.length == 2) {
				// A part that is not a number makes parseFloat throw NumberFormatException, which
				// is not a JSONException.
				float longitude = Float.parseFloat(datas[0]);
				float latitude = Float.parseFloat(datas[1]);
				// GeoPoint takes latitude first; "116.5,39.5" gives latitude 39500000 and
				// longitude 116500000, and the int cast drops any fraction.
				point = new GeoPoint((int) (latitude * 1E6),
						(int) (longitude * 1E6));
			}
		}
	}
}
