/*
 * Requests one JKZXMX record by news id, sending only newsID=<id>. The base class gets its
 * hospital id from Tool.getHospitalId(), not from the caller.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.util.Tool;

public class GetJKZXMXRequest extends RequestBase<GetJKZXMXResponse> {

	int newsId;

	public GetJKZXMXRequest(int newsId) {
		super(Tool.getHospitalId());
		this.newsId = newsId;
	}

	@Override
	protected String getRequestCmdCode() {
		return "JKZX/GetJKZXMX-v2.0";
	}

	@Override
	protected String getRequestXml() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("newsID=").append(newsId);
		return buffer.toString();
	}

	@Override
	protected GetJKZXMXResponse parseResult(String xml) {
		return new GetJKZXMXResponse(xml);
	}
}
