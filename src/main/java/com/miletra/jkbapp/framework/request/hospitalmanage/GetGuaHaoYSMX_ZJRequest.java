/*
 * Builds the YY/GetGuaHaoYSMX_ZJ-v2.0 request from a hospital id, a schedule id and a day-part
 * value, and parses the reply into GetGuaHaoYSMX_ZJResponse expert details.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetGuaHaoYSMX_ZJRequest extends RequestBase<GetGuaHaoYSMX_ZJResponse> {
    private String paibanId;
    /**
     * Passed through as text; the response reads its own DayTime field as an int.
     */
    private final String daytime;

    public GetGuaHaoYSMX_ZJRequest(int hospitalId, String paibanId, String daytime) {
        super(hospitalId);
        this.paibanId = paibanId;
        this.daytime = daytime;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetGuaHaoYSMX_ZJ-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        xml.append("PaiBanId=").append(paibanId);
        xml.append("&");
        // Hospital 4, schedule P9 and day part 0 give ClientId=4&PaiBanId=P9&DayTime=0.
        xml.append("DayTime=").append(daytime);
        return xml.toString();
    }

    @Override
    protected GetGuaHaoYSMX_ZJResponse parseResult(String content) {
        return new GetGuaHaoYSMX_ZJResponse(content);
    }
}
