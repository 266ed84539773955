/*
 * Wraps the consultation detail reply. parseContent has an empty body, so the details in the
 * content object are not stored anywhere.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetZiXunMXResponse extends Response {

    public GetZiXunMXResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {

    }
}
