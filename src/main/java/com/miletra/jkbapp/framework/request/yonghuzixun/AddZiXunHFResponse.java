/*
 * Accepts the reply to a posted comment. parseContent is overridden with an empty body, so nothing
 * from the content object is kept.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddZiXunHFResponse extends Response {

    public AddZiXunHFResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
    }
}
