/*
 * Builds the "YY/GetKeShiJJ-v2.0" request for one department of one hospital and wraps the raw
 * reply text in a GetKeShiJJResponse. getRequestXml returns form-style key=value pairs joined by
 * "&", not XML.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetKeShiJJRequest extends RequestBase<GetKeShiJJResponse> {

    /**
     * The department code is sent under the key KeShiDM; if it is null, StringBuffer appends the
     * text "null".
     */
    String keshiDaima;

    public GetKeShiJJRequest(int hospitalId, String keshiDaima) {
        super(hospitalId);

        this.keshiDaima = keshiDaima;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetKeShiJJ-v2.0";
    }

    @Override
    protected String getRequestXml() {
        // Example: hospital 12 and code "A01" give "ClientId=12&KeShiDM=A01". Values are appended
        // as they are, with no escaping.
        StringBuffer requestXmlBuffer = new StringBuffer();

        requestXmlBuffer.append("ClientId=").append(getHospitalId());
        requestXmlBuffer.append("&");
        requestXmlBuffer.append("KeShiDM=").append(keshiDaima);

        return requestXmlBuffer.toString();
    }

    @Override
    protected GetKeShiJJResponse parseResult(String responseString) {
        return new GetKeShiJJResponse(responseString);
    }
}
