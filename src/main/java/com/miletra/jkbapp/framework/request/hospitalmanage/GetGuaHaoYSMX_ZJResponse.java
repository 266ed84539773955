/*
 * Turns each JSON record into one ExpertDetail holding the weekday, doctor id, name and title,
 * fee, day part, order number, time range and description. Each parseContent call appends one
 * entry, and the list exists only after the first one.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.ExpertDetail;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGuaHaoYSMX_ZJResponse extends Response {
    private List<ExpertDetail> details;

    /**
     * Returns null if no record has been parsed.
     */
    public List<ExpertDetail> getDetail() {
        return details;
    }

    public GetGuaHaoYSMX_ZJResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        // WeekDays and DayTime must be ints while OrderNumber and Fee are read as strings; a
        // missing or mistyped key throws JSONException before anything is appended.
        ExpertDetail detail = new ExpertDetail();
        detail.setWeekDay(obj.getInt("WeekDays"));
        detail.setExpertId(obj.getString("DoctorId"));
        detail.setName(obj.getString("DoctorName"));
        detail.setDoctorTitle(obj.getString("DoctorTitle"));
        detail.setFee(obj.getString("Fee"));
        detail.setDayTime(obj.getInt("DayTime"));
        detail.setOrderNumber(obj.getString("OrderNumber"));
        detail.setStartTime(obj.getString("StartTime"));
        detail.setEndTime(obj.getString("EndTime"));
        detail.setDescription(obj.getString("Descr"));
        if (details == null) {
            details = new ArrayList<ExpertDetail>();
        }
        details.add(detail);
    }
}
