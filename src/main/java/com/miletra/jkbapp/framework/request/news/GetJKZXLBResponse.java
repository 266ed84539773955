/*
 * Builds a list of JKZXJianJie summaries, created on first use. Each call of parseContent reads
 * eight fields from one JSON object, and UpdateTime is rewritten by TimeFormat.formatDate.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.util.TimeFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJKZXLBResponse extends Response {

	private List<JKZXJianJie> xxs;

	public static class JKZXJianJie {
		public int NewsId;
		public String Title;
		public int Author;
		public String AuthorName;
		public String HeaderImage;
		public String Summary;
		public String UpdateTime;
		/**
		 * NewsLevel is held as a string here, read with getString.
		 */
		public String NewsLevel;
	}

	/**
	 * Null until the first item is parsed, so callers must check before iterating.
	 */
	public List<JKZXJianJie> getXxs() {
		return xxs;
	}

	public GetJKZXLBResponse(String xml) {
		super(xml);
	}

	@Override
	protected void parseContent(JSONObject d) throws JSONException {
		// Fields are read before the list is touched, so a missing key throws JSONException and
		// adds nothing.
		JKZXJianJie jkzx = new JKZXJianJie();

		jkzx.NewsId = d.getInt("NewsId");
		jkzx.Title = d.getString("Title");
		jkzx.Author = d.getInt("Author");
		jkzx.AuthorName = d.getString("AuthorName");
		jkzx.HeaderImage = d.getString("HeaderImage");
		jkzx.Summary = d.getString("Summary");
		// UpdateTime stores whatever TimeFormat.formatDate returns, not the raw server text.
		jkzx.UpdateTime = TimeFormat.formatDate(d.getString("UpdateTime"));
		jkzx.NewsLevel = d.getString("NewsLevel");
		if (xxs == null) {
			xxs = new ArrayList<GetJKZXLBResponse.JKZXJianJie>();
		}
		xxs.add(jkzx);
	}
}
