/*
 * Sends the same YY/GetJiaoHaoDL command and ClientId-only body as GetJiaoHaoDLRequest, but parses
 * the reply into GetKeShiDLResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetKeShiDLRequest extends RequestBase<GetKeShiDLResponse> {
    public GetKeShiDLRequest(int hospitalId) {
        super(hospitalId);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetJiaoHaoDL";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        return xml.toString();
    }

    @Override
    protected GetKeShiDLResponse parseResult(String content) {
        return new GetKeShiDLResponse(content);
    }
}
