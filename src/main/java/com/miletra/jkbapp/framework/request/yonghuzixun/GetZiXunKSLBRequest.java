/*
 * Requests the department list for consultations through YHZX/GetZiXunKSLB-v2.0.
 * GetZiXunKSLBResponse turns the reply into HospitalDepartment objects.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.RequestBase;

public class GetZiXunKSLBRequest extends RequestBase<GetZiXunKSLBResponse> {

    public GetZiXunKSLBRequest(int hid) {
        super(hid);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YHZX/GetZiXunKSLB-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // The only parameter is the value returned by getHospitalId(), sent under the ClientId
        // key.
        xml.append("ClientId=").append(getHospitalId());
        return xml.toString();
    }

    @Override
    protected GetZiXunKSLBResponse parseResult(String result) {
        return new GetZiXunKSLBResponse(result);
    }
}
