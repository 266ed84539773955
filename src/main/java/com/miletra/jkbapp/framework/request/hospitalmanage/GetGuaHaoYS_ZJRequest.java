/*
 * Builds the YY/GetGuaHaoYS_ZJ-v2.0 request that lists experts for one department, whose id it is
 * given, in one hospital, and parses the reply into GetGuaHaoYS_ZJResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetGuaHaoYS_ZJRequest extends RequestBase<GetGuaHaoYS_ZJResponse> {
    private final String KeShiYYId;

    public GetGuaHaoYS_ZJRequest(int hospitalId, String KeShiYYId) {
        super(hospitalId);
        this.KeShiYYId = KeShiYYId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetGuaHaoYS_ZJ-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        // Department id 21 in hospital 6 gives ClientId=6&KeShiYYId=21; this key is spelled
        // differently from the KeShiYYID used by GetGuaHaoKSHY_PTRequest.
        xml.append("KeShiYYId=").append(KeShiYYId);
        return xml.toString();
    }

    @Override
    protected GetGuaHaoYS_ZJResponse parseResult(String content) {
        return new GetGuaHaoYS_ZJResponse(content);
    }
}
