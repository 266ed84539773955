/*
 * Requests a user's order list under command "GH/GetGuaHaoXX-v2.0", sending only the user id and
 * getHospitalId(), and parses the reply into GetGuaHaoXXResponse.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

import com.miletra.jkbapp.framework.RequestBase;

/**
 * 用户获取挂号订单列表
 */
public class GetGuaHaoXXRequest extends RequestBase<GetGuaHaoXXResponse> {

    private final int userId;

    public GetGuaHaoXXRequest(int hospitalId, int userID) {
        super(hospitalId);
        this.userId = userID;
    }

    @Override
    protected String getRequestCmdCode() {
        return "GH/GetGuaHaoXX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        // Produces two pairs with the user first, for example UserId=7&ClientId=3.
        StringBuffer buffer = new StringBuffer();
        buffer.append("UserId=").append(userId);
        buffer.append("&");
        buffer.append("ClientId=").append(getHospitalId());
        return buffer.toString();
    }

    @Override
    protected GetGuaHaoXXResponse parseResult(String result) {
        return new GetGuaHaoXXResponse(result);
    }
}
