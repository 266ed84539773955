/*
 * Gathers hospitals from the reply. parseContent maps the six fields of each JSON object onto a
 * new Hospital and appends it to a list that is created on first use.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.data.Hospital;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeHuYYLBResponse extends Response {

	private List<Hospital> khs;

	public static class KH {
		public int ClientId;
		public String Cguid;
		public String ClientName;
		public String ClientLevel;
		public String ClientLogo;
		public String City;

	}

	/**
	 * Null when no item has been parsed; otherwise the same list that later parsing keeps
	 * appending to.
	 */
	public List<Hospital> getKHs() {
		return khs;
	}

	public GetKeHuYYLBResponse(String xml) {
		super(xml);
	}

	/**
	 * Each item becomes a Hospital, and the nested KH class is not filled.
	 */
	@Override
	protected void parseContent(JSONObject data) throws JSONException {
		// ClientId is read as an int and Cguid as a string. A missing or non-numeric ClientId
		// throws JSONException before the Hospital is added.
		Hospital hospital = new Hospital();
		hospital.setClientId(data.getInt("ClientId"));
		hospital.setCguid(data.getString("Cguid"));
		hospital.setClientName(data.getString("ClientName"));
		hospital.setClientLevel(data.getString("ClientLevel"));
		hospital.setClientLogo(data.getString("ClientLogo"));
		hospital.setCity(data.getString("City"));
		if (khs == null) {
			khs = new ArrayList<Hospital>();
		}
		khs.add(hospital);
	}

}
