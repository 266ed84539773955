/*
 * Reads the reply to the user-hospital query. parseContent copies the ClientId string from the
 * content object into a field that getClientId returns, and checkDataJsonArray is overridden to
 * return false.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetYongHuSSYYIDResponse extends Response {

    private String ClientId;

    public String getClientId() {
        return ClientId;
    }

    public GetYongHuSSYYIDResponse(String result) {
        super(result);
    }

    @Override
    protected boolean checkDataJsonArray() {
        return false;
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
        ClientId = contentJson.getString("ClientId");
    }
}
