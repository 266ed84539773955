/*
 * Gathers JKZX records into a list that is created on first use. Each call of parseContent copies
 * five fields from one JSON object into a new record.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJKZXFLResponse extends Response {

	private List<JKZX> JKZXs;

	public static class JKZX {
		public int CategoryId;
		public String Name;
		public String Describe;
		public String Image;
		public int Priority;
	}

	/**
	 * Null until parseContent has run at least once.
	 */
	public List<JKZX> getJKZXs() {
		return JKZXs;
	}

	public GetJKZXFLResponse(String xml) {
		super(xml);
	}

	@Override
	protected void parseContent(JSONObject d) throws JSONException {
		// A missing key makes getInt or getString throw JSONException before the add, so a bad
		// item leaves the list unchanged.
		JKZX jkzx = new JKZX();

		jkzx.CategoryId = d.getInt("CategoryId");
		jkzx.Name = d.getString("Name");
		jkzx.Describe = d.getString("Describe");
		jkzx.Image = d.getString("Image");
		jkzx.Priority = d.getInt("Priority");

		if (JKZXs == null) {
			JKZXs = new ArrayList<GetJKZXFLResponse.JKZX>();
		}
		JKZXs.add(jkzx);
	}
}
