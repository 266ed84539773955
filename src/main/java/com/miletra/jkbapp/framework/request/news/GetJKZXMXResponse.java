/*
 * Holds one JKZXMX record in public fields, filled in order by parseContent from a single JSON
 * object. UpdateTime passes through TimeFormat.formatDate, and Available becomes a boolean.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.util.TimeFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJKZXMXResponse extends Response {

	public int NewsId;
	public int ClientId;

	public int Category;

	public String Title;

	public int Author;

	public String AuthorName;

	public String HeaderImage;

	public String Summary;

	public String Content;

	public String UpdateTime;

	public int NewsLevel;

	public boolean Available;

	public GetJKZXMXResponse(String xml) {
		super(xml);
	}

	@Override
	protected void parseContent(JSONObject d) throws JSONException {

		// Each field is set as soon as it is read, so a missing key part way through leaves the
		// earlier fields set and the later ones at their defaults.
		NewsId = d.getInt("NewsId");
		ClientId = d.getInt("ClientId");
		Category = d.getInt("Category");
		Title = d.getString("Title");
		Author = d.getInt("Author");
		AuthorName = d.getString("AuthorName");
		HeaderImage = d.getString("HeaderImage");
		Summary = d.getString("Summary");
		Content = d.getString("Content");
		UpdateTime = TimeFormat.formatDate(d.getString("UpdateTime"));
		NewsLevel = d.getInt("NewsLevel");
		// Only the value 1 counts as true; 0, 2 or any other number gives false, and a non-numeric
		// value throws JSONException.
		Available = d.getInt("Available") == 1;

	}

}
