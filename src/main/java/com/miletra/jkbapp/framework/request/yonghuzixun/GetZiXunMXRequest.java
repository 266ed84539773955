/*
 * Asks for the details of one consultation through YHZX/GetZiXunMX-v2.0 and sends only
 * ConsultationId=<id>. The hospital id comes from Tool.getHospitalId(), not from the caller.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.util.Tool;

/**
 * 用户-查看咨询明细
 * [consultationId]咨询Id
 */
public class GetZiXunMXRequest extends RequestBase<GetZiXunMXResponse> {

    /**
     * Stored as given and appended without change, so a null id is sent as ConsultationId=null.
     */
    private String ConsultationId;


    public GetZiXunMXRequest(String ConsultationId)
    {
        super(Tool.getHospitalId());
        this.ConsultationId=ConsultationId;
    }
    @Override
    protected String getRequestCmdCode() {
        return "YHZX/GetZiXunMX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ConsultationId=").append(this.ConsultationId);
        return xml.toString();
    }

    @Override
    protected GetZiXunMXResponse parseResult(String result) {
        return new GetZiXunMXResponse(result);
    }
}
