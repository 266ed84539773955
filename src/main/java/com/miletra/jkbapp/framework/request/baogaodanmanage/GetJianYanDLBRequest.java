/*
 * Builds the request for command "BGD/GetJianYanDLB-v2.0". The constructor stores the user id,
 * patient name, a flag and one lookup value, and passes the hospital id to super. getRequestXml
 * joins them with getHospitalId() as key=value pairs separated by "&", and parseResult wraps the
 * raw reply in a GetJianYanDLBResponse.
 */
package com.miletra.jkbapp.framework.request.baogaodanmanage;

import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.util.LocalLog;

public class GetJianYanDLBRequest extends RequestBase<GetJianYanDLBResponse> {

    private int UserId;
    /**
     * 患者姓名
     */
    private String PatName;

    private String value;
    /**
     * Chooses the key under which value is sent: true sends it as MenZhenHao, false sends it as
     * JianYanID.
     */
    private boolean isMenZhen;

    public GetJianYanDLBRequest(int hospitalId,  int userID, String patName, boolean isMenzhen, String value) {
        super(hospitalId);
        UserId = userID;
        PatName = patName;
        this.isMenZhen = isMenzhen;
        this.value = value;
    }

    @Override
    protected String getRequestCmdCode() {
        return "BGD/GetJianYanDLB-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer result= new StringBuffer();
        result.append("ClientId=").append(getHospitalId());
        result.append("&");
        result.append("UserId=").append(UserId);
        result.append("&");
        result.append("PatName=").append(PatName);
        result.append("&");
        // Only one of the two keys is written; for example, userId 7, patName "A", isMenZhen false
        // and value "9" end in UserId=7&PatName=A&JianYanID=9.
        if (isMenZhen) {
            result.append("MenZhenHao=").append(value);
        } else {
            result.append("JianYanID=").append(value);
        }
        LocalLog.debug("@@@@buffer="+result);
        return result.toString();
    }

    @Override
    protected GetJianYanDLBResponse parseResult(String result) {
        return new GetJianYanDLBResponse(result);
    }


}
