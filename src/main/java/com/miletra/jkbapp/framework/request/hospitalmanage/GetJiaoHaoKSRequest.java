/*
 * Builds the YY/GetJiaoHaoKS request from the hospital id alone and parses the reply into
 * GetJiaoHaoKSResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetJiaoHaoKSRequest extends RequestBase<GetJiaoHaoKSResponse> {
    public GetJiaoHaoKSRequest(int hospitalId) {
        super(hospitalId);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetJiaoHaoKS";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // Hospital 9 gives the body ClientId=9.
        xml.append("ClientId=").append(getHospitalId());
        return xml.toString();
    }

    @Override
    protected GetJiaoHaoKSResponse parseResult(String content) {
        return new GetJiaoHaoKSResponse(content);
    }
}
