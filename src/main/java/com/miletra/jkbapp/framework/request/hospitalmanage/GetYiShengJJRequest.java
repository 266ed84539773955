/*
 * Builds the "YY/GetYiShengJJ-v2.0" request for one doctor at one hospital and wraps the reply in
 * a GetYiShengJJResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetYiShengJJRequest extends  RequestBase<GetYiShengJJResponse> {

    /**
     * Kept as an int and appended as decimal text, while the response stores the returned DoctorId
     * as a String.
     */
    int doctorId;

    public GetYiShengJJRequest(int hospitalId, int doctorId) {
        super(hospitalId);

        this.doctorId = doctorId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetYiShengJJ-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer requestXmlBuffer = new StringBuffer();

        // Example: hospital 5 and doctor 88 give "ClientId=5&DoctorId=88".
        requestXmlBuffer.append("ClientId=").append(getHospitalId());
        requestXmlBuffer.append("&");
        requestXmlBuffer.append("DoctorId=").append(doctorId);

        return requestXmlBuffer.toString();
    }

    @Override
    protected GetYiShengJJResponse parseResult(String responseString) {
        return new GetYiShengJJResponse(responseString);
    }
}
