package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.data.HosDepartment;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeHuYYLBResponse extends Response {

	private List<HosDepartment> khs;

	public static class KH {
		public int ClientId;
		public String Cguid;
		public String ClientName;
		public String ClientLevel;
		public String ClientLogo;
		public String City;

	}

	public List<HosDepartment> getKHs() {
		return khs;
	}

	public GetKeHuYYLBResponse(String xml) {
		super(xml);
	}

	/**
	 * Each item becomes a HosDepartment, and the nested KH class is not filled.
	 */
	@Override
	protected void parseContent(JSONObject data) throws JSONException {
		HosDepartment hosDepartment = new HosDepartment();
		// A missing key throws JSONException before the item is added to the list.
		hosDepartment.setClientId(data.getInt("ClientId"));
		hosDepartment.setCguid(data.getString("Cguid"));
		hosDepartment.setClientName(data.getString("ClientName"));
		hosDepartment.setClientLevel(data.getString("ClientLevel"));
		hosDepartment.setClientLogo(data.getString("ClientLogo"));
		hosDepartment.setCity(data.getString("City"));
		// The list is created lazily, so getKHs returns null when no item was parsed.
		if (khs == null) {
			khs = new ArrayList<HosDepartment>();
		}
		khs.add(hosDepartment);
	}

}
