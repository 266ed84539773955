/*
 * Builds the request for command "BGD/GetJianYanDMX-v2.0" from a JianYanParam holder. It sends
 * getHospitalId() as ClientId, then the holder's five fields in a fixed order, and wraps the reply
 * in a GetJianYanDMXResponse.
 */
package com.miletra.jkbapp.framework.request.baogaodanmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetJianYanDMXRequest extends RequestBase<GetJianYanDMXResponse> {
    /**
     * Plain holder filled by the caller; each String field is appended as it is, so a null field
     * appears as the text "null".
     */
    public static class JianYanParam
    {
        public String UserId;
        public String PatName;
        public String SheBeiHao;
        public String JianYanSJ;
        public String YangBenHao;
    }
    JianYanParam param;

    public GetJianYanDMXRequest(int hoptialId, JianYanParam param) {
        super(hoptialId);
        this.param = param;
    }

    @Override
    protected String getRequestCmdCode() {
        return "BGD/GetJianYanDMX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        // param must be non-null or this throws NullPointerException; a sample result is
        // ClientId=3&UserId=7&PatName=A&YangBenHao=B&SheBeiHao=C&JianYanSJ=D.
        StringBuffer buffer = new StringBuffer();
        buffer.append("ClientId=").append(getHospitalId());
        buffer.append("&");
        buffer.append("UserId=").append(param.UserId);
        buffer.append("&");
        buffer.append("PatName=").append(param.PatName);
        buffer.append("&");
        buffer.append("YangBenHao=").append(param.YangBenHao);
        buffer.append("&");
        buffer.append("SheBeiHao=").append(param.SheBeiHao);
        buffer.append("&");
        buffer.append("JianYanSJ=").append(param.JianYanSJ);

        return buffer.toString();
    }

    @Override
    protected GetJianYanDMXResponse parseResult(String result) {
        return new GetJianYanDMXResponse(result);
    }
}
