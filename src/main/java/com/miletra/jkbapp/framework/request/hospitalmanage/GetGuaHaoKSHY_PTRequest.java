/*
 * Builds the YY/GetGuaHaoKSHY_PT-v2.0 request for one department, identified by the id it is
 * given, in one hospital, and parses the reply into GetGuaHaoKSHY_PTResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetGuaHaoKSHY_PTRequest extends RequestBase<GetGuaHaoKSHY_PTResponse> {
    public GetGuaHaoKSHY_PTRequest(int hospitalId, String keShiYiYuanId) {
        super(hospitalId);
        keshiyyId = keShiYiYuanId;
    }

    /**
     * Set only by the constructor, even though it is declared after it.
     */
    String keshiyyId;

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetGuaHaoKSHY_PT-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        // Hospital 3 with department id 15 gives ClientId=3&KeShiYYID=15.
        xml.append("KeShiYYID=").append(keshiyyId);
        return xml.toString();
    }

    @Override
    protected GetGuaHaoKSHY_PTResponse parseResult(String content) {
        return new GetGuaHaoKSHY_PTResponse(content);
    }
}
