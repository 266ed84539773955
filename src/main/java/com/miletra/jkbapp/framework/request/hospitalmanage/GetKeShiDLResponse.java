/*
 * Collects the "keshilb" string from each JSON object passed to parseContent into a list, one
 * entry per call, in call order.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeShiDLResponse extends Response {

    /**
     * Starts as an empty list rather than null, so it needs no creation check before the first
     * add.
     */
    List<String> keshis = new ArrayList<String>();

    public GetKeShiDLResponse(String responseString) {
        super(responseString);
    }

    @Override
    protected void parseContent(JSONObject jsonObject) throws JSONException {
        // If "keshilb" is absent, getString throws JSONException before the add, so nothing is
        // appended for that object.
        String keshi = jsonObject.getString("keshilb");
        keshis.add(keshi);
    }
}
