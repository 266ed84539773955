/*
 * Passes the reply text to the base Response constructor and adds nothing more.
 */
package com.miletra.jkbapp.framework.request.map;

import com.miletra.jkbapp.framework.Response;

public class GetDaoHangPMTResponse extends Response {
	public GetDaoHangPMTResponse(String xml) {
		super(xml);
	}
}
