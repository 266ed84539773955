/*
 * Reads the registration reply. parseContent takes the integer under the Data key of the content
 * object as the new user id, which getId returns, and checkDataJsonArray is overridden to return
 * false.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 用户-注册新用户
 返回值：用户ID
 */
public class RegYongHuResponse extends Response {
    private int id;

    public int getId() {
        return id;
    }

    public RegYongHuResponse(String result) {
        super(result);
    }

    @Override
    protected boolean checkDataJsonArray() {
        return false;
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
        id = contentJson.getInt("Data");
    }
}
