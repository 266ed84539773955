/*
 * Describes the request for command YY/GetKeShiLB, whose only parameter is the hospital id, sent
 * as ClientId, with request type 1 and a String as its typed result.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class ChooseRoomRequest extends RequestBase<String> {
    public ChooseRoomRequest(int hospitalId) {
        super(hospitalId);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetKeShiLB";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // For hospital id 12 the body is exactly ClientId=12.
        xml.append("ClientId=").append(getHospitalId());
        return xml.toString();
    }

    @Override
    protected int requestType() {
        return 1;
    }

    @Override
    protected String parseResult(String result) {
        return null;
    }
}
