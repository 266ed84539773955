/*
 * Builds the YY/GetJiaoHaoDL request carrying only the hospital id and parses the reply into
 * GetJiaoHaoDLResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetJiaoHaoDLRequest extends RequestBase<GetJiaoHaoDLResponse> {
    public GetJiaoHaoDLRequest(int hospitalId) {
        super(hospitalId);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetJiaoHaoDL";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // Hospital 9 gives the body ClientId=9.
        xml.append("ClientId=").append(getHospitalId());
        return xml.toString();
    }

    @Override
    protected GetJiaoHaoDLResponse parseResult(String content) {
        return new GetJiaoHaoDLResponse(content);
    }
}
