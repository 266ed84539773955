/*
 * Requests the JKZXLB list for one hospital and one Category under "JKZX/GetJKZXLB-v2.0". It
 * always starts at offset 0 and asks for a fixed count of 200.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.RequestBase;

public class GetJKZXLBRequest extends RequestBase<GetJKZXLBResponse> {

	int Category;

	public GetJKZXLBRequest(int hospitalId, int Category) {
		super(hospitalId);
		this.Category = Category;
	}

	@Override
	protected String getRequestCmdCode() {
		return "JKZX/GetJKZXLB-v2.0";
	}

	@Override
	protected String getRequestXml() {
		// For hospital 3 and Category 5 the query is
		// ClientId=3&Category=5&CurrentCount=0&NeedCount=200, with no trailing ampersand.
		StringBuffer buffer = new StringBuffer();
		buffer.append("ClientId=").append(getHospitalId());
		buffer.append("&");
		buffer.append("Category=").append(Category);
		buffer.append("&");
		buffer.append("CurrentCount=").append(0);
		buffer.append("&");
		buffer.append("NeedCount=").append(200);
		return buffer.toString();
	}

	@Override
	protected GetJKZXLBResponse parseResult(String xml) {
		return new GetJKZXLBResponse(xml);
	}

}
