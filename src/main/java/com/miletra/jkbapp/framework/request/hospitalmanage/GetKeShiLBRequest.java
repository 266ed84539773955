/*
 * Builds the "YY/GetKeShiLB-v2.0" request, whose only parameter is the hospital id, and wraps the
 * reply in a GetKeShiLBResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetKeShiLBRequest extends RequestBase<GetKeShiLBResponse> {

    public GetKeShiLBRequest(int hospitalId) {
        super(hospitalId);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetKeShiLB-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer requestXmlBuffer = new StringBuffer();

        // For hospital 7 the body is "ClientId=7", with no "&" because there is a single pair.
        requestXmlBuffer.append("ClientId=").append(getHospitalId());

        return requestXmlBuffer.toString();
    }

    @Override
    protected GetKeShiLBResponse parseResult(String responseString) {
        return new GetKeShiLBResponse(responseString);
    }

}
