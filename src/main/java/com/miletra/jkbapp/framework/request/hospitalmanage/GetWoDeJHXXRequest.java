/*
 * Builds the "YY/GetWoDeJHXX" request for one user at one hospital and wraps the reply in a
 * GetWoDeJHXXResponse. Unlike the other command codes shown, this one has no "-v2.0" suffix.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetWoDeJHXXRequest extends RequestBase<GetWoDeJHXXResponse> {

    String userId;

    public GetWoDeJHXXRequest(int hospitalId, String userId) {
        super(hospitalId);
        this.userId = userId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetWoDeJHXX";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer requestXmlBuffer = new StringBuffer();

        // Example: hospital 2 and user "u9" give "ClientId=2&UserId=u9".
        requestXmlBuffer.append("ClientId=").append(getHospitalId());
        requestXmlBuffer.append("&");
        requestXmlBuffer.append("UserId=").append(userId);

        return requestXmlBuffer.toString();
    }

    @Override
    protected GetWoDeJHXXResponse parseResult(String responseString) {
        return new GetWoDeJHXXResponse(responseString);
    }
}
