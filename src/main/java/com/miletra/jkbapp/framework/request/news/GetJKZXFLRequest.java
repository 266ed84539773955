/*
 * Requests the JKZXFL list for one hospital under "JKZX/GetJKZXFL-v2.0" and wraps the reply in
 * GetJKZXFLResponse.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.RequestBase;

public class GetJKZXFLRequest extends RequestBase<GetJKZXFLResponse> {

	public GetJKZXFLRequest(int hospitalId) {
		super(hospitalId);
	}

	@Override
	protected String getRequestCmdCode() {
		return "JKZX/GetJKZXFL-v2.0";
	}

	@Override
	protected String getRequestXml() {
		StringBuffer buffer = new StringBuffer();
		// The query carries only the hospital id, so hospitalId 12 gives ClientId=12.
		buffer.append("ClientId=").append(getHospitalId());
		return buffer.toString();
	}

	@Override
	protected GetJKZXFLResponse parseResult(String xml) {
		return new GetJKZXFLResponse(xml);
	}
}
