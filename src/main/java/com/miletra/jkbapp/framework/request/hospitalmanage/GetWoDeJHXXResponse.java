/*
 * Collects the department id, department name and order type from each parsed JSON object into
 * MyJiaoHaoInfo entries. The list is created together with the object, so getInfos returns an
 * empty list, not null, when nothing was parsed.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWoDeJHXXResponse extends Response {

    List<MyJiaoHaoInfo> infos = new ArrayList<MyJiaoHaoInfo>();

    public List<MyJiaoHaoInfo> getInfos() {
        return infos;
    }

    public GetWoDeJHXXResponse(String responseString) {
        super(responseString);
    }

    @Override
    protected void parseContent(JSONObject jsonObject) throws JSONException {
        MyJiaoHaoInfo jiaoHaoInfo = new MyJiaoHaoInfo();

        jiaoHaoInfo.deptId = jsonObject.getString("DeptId");
        jiaoHaoInfo.deptName = jsonObject.getString("DeptName");
        jiaoHaoInfo.orderType = jsonObject.getString("OrderType");

        // All three reads come first, so a missing key throws JSONException before the add and
        // leaves infos unchanged.
        infos.add(jiaoHaoInfo);
    }

    /**
     * As a non-static inner class, each instance keeps a reference to the enclosing response; its
     * fields are package-private.
     */
    class MyJiaoHaoInfo {
        String deptId;
        String deptName;
        String orderType;
    }
}
