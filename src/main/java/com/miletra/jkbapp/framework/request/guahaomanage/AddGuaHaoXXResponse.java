/*
 * Reads the reply to an order submission: parseContent copies OrderId, OrderNumber and OrderSeq
 * from the JSON data into fields that the getters return.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGuaHaoXXResponse extends Response {
    String orderId;
    String orderNumber;
    String password;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
    public String getPassword() {
        return password;
    }
    public AddGuaHaoXXResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject data) throws JSONException {
        orderId = data.getString("OrderId");
        orderNumber = data.getString("OrderNumber");
        // getPassword returns this OrderSeq value; the getters return null until parseContent
        // runs, and a missing key makes getString throw JSONException.
        password = data.getString("OrderSeq");
    }
}
