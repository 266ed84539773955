/*
 * Requests the KeHuYYLB list under "KH/GetKeHuYYLB" with five query fields. The constructor's
 * hospitalId goes only to the base class.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.RequestBase;

public class GetKeHuYYLBRequest extends RequestBase<GetKeHuYYLBResponse> {

	private String ClientId;
	private int Cguid;
	private String ClientName;
	private String Clientlevel;
	private String City;

	public GetKeHuYYLBRequest(int hospitalId) {
		super(hospitalId);

	}

	@Override
	protected String getRequestCmdCode() {
		return "KH/GetKeHuYYLB";
	}

	@Override
	protected String getRequestXml() {
		// No code in the class sets these five fields, so the strings append as "null" and Cguid
		// as 0. The query is ClientId=null&Cguid=0&ClientName=null&Clientlevel=null&City=null&,
		// ending with an ampersand.
		StringBuffer buffer = new StringBuffer();
		buffer.append("ClientId=").append(ClientId);
		buffer.append("&");
		buffer.append("Cguid=").append(Cguid);
		buffer.append("&");
		buffer.append("ClientName=").append(ClientName);
		buffer.append("&");
		buffer.append("Clientlevel=").append(Clientlevel);
		buffer.append("&");
		buffer.append("City=").append(City);
		buffer.append("&");
		return buffer.toString();
	}

	@Override
	protected GetKeHuYYLBResponse parseResult(String xml) {
		return new GetKeHuYYLBResponse(xml);
	}

}
