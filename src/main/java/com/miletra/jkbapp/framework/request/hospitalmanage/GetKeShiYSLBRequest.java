/*
 * Builds the "YY/GetKeShiYSLB-v2.0" request, sending a hospital id and a department id, and parses
 * the reply into a GetKeShiYSLBResponse of doctor entries.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetKeShiYSLBRequest extends RequestBase<GetKeShiYSLBResponse> {

    /**
     * Sent under the key KeShiID, whereas GetKeShiJJRequest sends its department value as KeShiDM.
     */
    private final String KeShiID;

    public GetKeShiYSLBRequest(int hospitalId, String KeShiID) {
        super(hospitalId);
        this.KeShiID = KeShiID;
    }

    @Override
    protected String getRequestCmdCode() {
    return "YY/GetKeShiYSLB-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer requestXmlBuffer = new StringBuffer();

        // Example: hospital 3 and id "15" give "ClientId=3&KeShiID=15".
        requestXmlBuffer.append("ClientId=").append(getHospitalId());
        requestXmlBuffer.append("&");
        requestXmlBuffer.append("KeShiID=").append(KeShiID);

        return requestXmlBuffer.toString();
    }

    @Override
    protected GetKeShiYSLBResponse parseResult(String responseString) {
        return new GetKeShiYSLBResponse(responseString);
    }

}
