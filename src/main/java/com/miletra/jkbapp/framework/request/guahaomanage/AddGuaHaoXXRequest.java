/*
 * Submits a new order under command "GH/AddGuaHaoXX-v2.0". The caller fills a GuaHaoInfo holder
 * and the request keeps it in a final field. getRequestXml writes thirteen key=value pairs joined
 * by "&", with ClientId from getHospitalId() first. parseResult turns the reply into an
 * AddGuaHaoXXResponse that carries the order id, order number and sequence.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

import com.miletra.jkbapp.framework.RequestBase;

public class AddGuaHaoXXRequest extends RequestBase<AddGuaHaoXXResponse> {

    /**
     * Only the reference is final: the holder's fields are public, so changes made after
     * construction still appear when getRequestXml reads them.
     */
    private final GuaHaoInfo guaHaoInfo;

    /**
     * String fields start as the empty string, so an unset field is sent as an empty value (for
     * example PatPhone=) rather than "null"; userId starts at 0.
     */
    public static class GuaHaoInfo
    {
        public int userId;
        public String patName="";
        public String patSex ="";
        public String patIdCardType="";
        public String patIdCard="";
        public String patMedId="";
        public String patPhone="";
        public String orderType="";
        public String orderDate="";
        public String dayTime2="";
        public String orderFrom="";
        public String ScheduleId="";
        public String OrderNumber="";
    }

    public AddGuaHaoXXRequest(int hospitalId, GuaHaoInfo guaHaoInfo) {
        super(hospitalId);
        this.guaHaoInfo = guaHaoInfo;
    }

    @Override
    protected String getRequestCmdCode() {
        return "GH/AddGuaHaoXX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        // Pairs come out in this fixed order; userId 7 and patName "A" with the other fields left
        // empty give ClientId=1&UserId=7&PatName=A&PatSex=&PatIdCardType= and so on through
        // &OrderFrom=.
        StringBuffer buffer = new StringBuffer();
        buffer.append("ClientId=").append(getHospitalId());
        buffer.append("&");
        buffer.append("UserId=").append(guaHaoInfo.userId);
        buffer.append("&");
        buffer.append("PatName=").append(guaHaoInfo.patName);
        buffer.append("&");
        buffer.append("PatSex=").append(guaHaoInfo.patSex);
        buffer.append("&");
        buffer.append("PatIdCardType=").append(guaHaoInfo.patIdCardType);
        buffer.append("&");
        buffer.append("PatIdCard=").append(guaHaoInfo.patIdCard);
        buffer.append("&");
        buffer.append("PatMedId=").append(guaHaoInfo.patMedId);
        buffer.append("&");
        buffer.append("PatPhone=").append(guaHaoInfo.patPhone);
        buffer.append("&");
        buffer.append("OrderDate=").append(guaHaoInfo.orderDate);
        buffer.append("&");
        buffer.append("DayTime2=").append(guaHaoInfo.dayTime2);
        buffer.append("&");
        buffer.append("ScheduleId=").append(guaHaoInfo.ScheduleId);
        buffer.append("&");
        buffer.append("OrderNumber=").append(guaHaoInfo.OrderNumber);
        buffer.append("&");
        buffer.append("OrderFrom=").append(guaHaoInfo.orderFrom);

        return buffer.toString();
    }

    @Override
    protected AddGuaHaoXXResponse parseResult(String result) {
        return new AddGuaHaoXXResponse(result);
    }
}
