/*
 * Typed to GetDaoHangPMTResponse, but its command code, query string and parsed result are all
 * returned as null.
 */
package com.miletra.jkbapp.framework.request.map;

import com.miletra.jkbapp.framework.RequestBase;

public class GetDaoHangPMTRequest extends RequestBase<GetDaoHangPMTResponse> {

	public GetDaoHangPMTRequest(int hospitalId) {
		super(hospitalId);
	}

	@Override
	protected String getRequestCmdCode() {
		return null;
	}

	@Override
	protected String getRequestXml() {
		return null;
	}

	@Override
	protected GetDaoHangPMTResponse parseResult(String xml) {
		return null;
	}

}
