/*
 * Collects the keshilb string of each JSON record into a list, one string for each parseContent
 * call.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJiaoHaoDLResponse extends Response {
    /**
     * Package-private with no getter here, so only code in this package reads it, and it is null
     * if nothing was parsed.
     */
    List<String> deptCategory;
    public GetJiaoHaoDLResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        if (deptCategory == null) {
            deptCategory = new ArrayList<String>();
        }
        deptCategory.add(obj.getString("keshilb"));
    }
}
