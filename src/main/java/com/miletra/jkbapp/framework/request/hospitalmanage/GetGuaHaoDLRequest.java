/*
 * Requests the department list in one of two modes chosen by OrderType. The constructor turns the
 * enum into one of two label strings, and getRequestCmdCode picks the command by comparing against
 * those labels. The mode does not change the body, and the reply always becomes a
 * GetDepartmentResponse.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import android.util.Log;

import com.miletra.jkbapp.framework.RequestBase;

public class GetGuaHaoDLRequest extends RequestBase<GetDepartmentResponse> {
    public enum OrderType {PT, ZJ}

    public static String pt = "普通挂号";
    public static String zj = "专家挂号";

    private String orderType;

    public GetGuaHaoDLRequest(int hospitalId, OrderType type) {
        super(hospitalId);
        // Any type other than PT, null included, falls to the else branch and selects zj.
        orderType = pt;
        if (type == OrderType.PT) {
            orderType = pt;
        } else {
            orderType = zj;
        }
    }

    @Override
    protected String getRequestCmdCode() {
        // String equality against pt decides the command, so a PT request asks for the _PT command
        // and every other request asks for the _ZJ one.
        return orderType.equals(pt) ? "YY/GetGuaHaoKS_PT-v2.0" : "YY/GetGuaHaoKS_ZJ-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        return xml.toString();
    }

    @Override
    protected GetDepartmentResponse parseResult(String content) {
        // Logs the raw reply under the tag hospital before parsing; the empty-string prefix lets a
        // null content be logged as the text null.
        Log.d("hospital", "" + content);
        return new GetDepartmentResponse(content);
    }
}
