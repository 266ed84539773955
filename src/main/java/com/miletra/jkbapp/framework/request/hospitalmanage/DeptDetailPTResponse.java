/*
 * Collects the schedule slots from a response into HospitalDeptDetail objects. Each parseContent
 * call reads one JSON object's DayTime, OrderNumber, StartTime and EndTime and appends one entry,
 * so entries keep the order in which the objects are handed in.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.HospitalDeptDetail;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeptDetailPTResponse extends Response {
    /**
     * Stays null until the first parseContent call, so getDetails returns null for a response that
     * yielded no objects.
     */
    List<HospitalDeptDetail> details;

    public List<HospitalDeptDetail> getDetails() {
        return details;
    }

    public DeptDetailPTResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        // All four keys are read before the list is touched, so a missing key, or an OrderNumber
        // that is not an int, throws JSONException and adds nothing.
        HospitalDeptDetail detail = new HospitalDeptDetail();
        detail.setDateTime(obj.getString("DayTime"));
        detail.setOrderNumber(obj.getInt("OrderNumber"));
        detail.setStartTime(obj.getString("StartTime"));
        detail.setEndTime(obj.getString("EndTime"));

        if (details == null)
            details = new ArrayList<HospitalDeptDetail>();
        details.add(detail);
    }
}
