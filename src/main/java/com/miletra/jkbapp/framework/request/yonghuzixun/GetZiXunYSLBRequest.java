/*
 * Requests the doctors of one department through YHZX/GetZiXunYSLB-v2.0. GetZiXunYSLBResponse
 * turns the reply into ZiXunDoctor entries.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.RequestBase;

/**
 * 医生列表
 */
public class GetZiXunYSLBRequest extends RequestBase<GetZiXunYSLBResponse> {

    private String DeptID;

    public GetZiXunYSLBRequest(int hid, String DeptID) {
        super(hid);
        this.DeptID=DeptID;
    }
    @Override
    protected String getRequestCmdCode() {
        return "YHZX/GetZiXunYSLB-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // For department 12, the text is ClientId= followed by the value of getHospitalId(), then
        // &DeptID=12. DeptID is sent as given.
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        xml.append("DeptID=").append(this.DeptID);
        return xml.toString();
    }

    @Override
    protected GetZiXunYSLBResponse parseResult(String result) {
        return new GetZiXunYSLBResponse(result);
    }
}
