/*
 * Reads the reply to a new consultation. parseContent takes the integer under the Data key as the
 * consultation id, which getZxunId returns, and checkDataJsonArray is overridden to return false.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddZiXunXXResponse extends Response {

    private int zxunId;

    public int getZxunId() {
        return zxunId;
    }

    public AddZiXunXXResponse(String result) {
        super(result);
    }

    @Override
    protected boolean checkDataJsonArray() {
        return false;
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
        zxunId = contentJson.getInt("Data");
    }
}
