/*
 * Sends only ClientId=<hospitalId> under the command code "DH/GetDaoHangBDZB" and hands the reply
 * text to GetDaoHangBDZBResponse, which reads a single coordinate pair out of it.
 */
package com.miletra.jkbapp.framework.request.map;

import com.miletra.jkbapp.framework.RequestBase;

public class GetDaoHangBDZBRequest extends RequestBase<GetDaoHangBDZBResponse> {

	public GetDaoHangBDZBRequest(int hospitalId) {
		super(hospitalId);
	}

	@Override
	protected String getRequestCmdCode() {
		return "DH/GetDaoHangBDZB";
	}

	@Override
	protected String getRequestXml() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("ClientId=").append(getHospitalId());
		return buffer.toString();
	}

	@Override
	protected GetDaoHangBDZBResponse parseResult(String xml) {
		return new GetDaoHangBDZBResponse(xml);
	}

}
