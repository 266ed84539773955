/*
 * Builds the YY/GetGuaHaoKSMX_PT-v2.0 request for one schedule and one part of the day, and parses
 * the reply into DeptDetailPTResponse slot details.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetGuaHaoKS_PTDetailRequest extends RequestBase<DeptDetailPTResponse> {
    /**
     * Sent as the DayTime parameter.
     */
    private String pmoram;
    private String scheduleId;

    public GetGuaHaoKS_PTDetailRequest(int hospitalId, String scheduleId, String pmoram) {
        super(hospitalId);
        this.pmoram = pmoram;
        this.scheduleId = scheduleId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetGuaHaoKSMX_PT-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        xml.append("PaiBanId=").append(scheduleId);
        xml.append("&");
        // Schedule S1 with value 1 in hospital 2 gives ClientId=2&PaiBanId=S1&DayTime=1,
        // parameters in this fixed order.
        xml.append("DayTime=").append(pmoram);
        return xml.toString();
    }

    @Override
    protected DeptDetailPTResponse parseResult(String content) {
        return new DeptDetailPTResponse(content);
    }
}
