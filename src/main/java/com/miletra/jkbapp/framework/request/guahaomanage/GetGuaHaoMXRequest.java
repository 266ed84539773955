/*
 * Requests the details of one order under command "GH/GetGuaHaoMX-v2.0". It sends the user id,
 * getHospitalId() and the order id as key=value pairs and hands the reply to GetGuaHaoMXResponse.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

import com.miletra.jkbapp.framework.RequestBase;

/**
 * 用户获取挂号订单详情
 */
public class GetGuaHaoMXRequest extends RequestBase<GetGuaHaoMXResponse> {

    private final int userId;

    private final int orderId;

    public GetGuaHaoMXRequest(int hospitalId, int userID, int orderId) {
        super(hospitalId);
        this.userId = userID;
        this.orderId = orderId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "GH/GetGuaHaoMX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        // UserId comes before ClientId here; for example, user 7, hospital 3 and order 12 give
        // UserId=7&ClientId=3&OrderId=12.
        StringBuffer buffer = new StringBuffer();
        buffer.append("UserId=").append(userId);
        buffer.append("&");
        buffer.append("ClientId=").append(getHospitalId());
        buffer.append("&");
        buffer.append("OrderId=").append(orderId);
        return buffer.toString();
    }

    @Override
    protected GetGuaHaoMXResponse parseResult(String result) {
        return new GetGuaHaoMXResponse(result);
    }
}
