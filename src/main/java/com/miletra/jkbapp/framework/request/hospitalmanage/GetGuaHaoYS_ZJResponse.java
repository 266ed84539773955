/*
 * Splits each expert schedule record into a morning and an afternoon Expert entry. parseContent
 * reads both slot counts and calls addData once per positive count. addData builds a fresh Expert
 * from the same keys each time, setting isAm to mark which half the entry stands for.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.Expert;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGuaHaoYS_ZJResponse extends Response {
    public GetGuaHaoYS_ZJResponse(String content) {
        super(content);
    }

    /**
     * Null until a record with a positive count has been parsed.
     */
    List<Expert> experts;

    public List<Expert> getExperts() {
        return experts;
    }

    @Override
    protected void parseContent(JSONObject object) throws JSONException {
        // Both counts are read first, so a record missing either key throws before any entry is
        // added.
        int amCount = object.getInt("NumberCountAM");
        int pmCount = object.getInt("NumberCountPM");

        if (amCount > 0) {//add to am
            addData(object, true);
        }

        if (pmCount > 0) {//add to pm
            addData(object, false);
        }
    }

    /**
     * Stores both counts in every entry, so with AM 2 and PM 5 the two entries both show 2 and 5
     * and differ only in isAm.
     */
    private void addData(JSONObject object, boolean isAm) throws JSONException {
        Expert expert = new Expert();
        expert.setScheduleId(object.getString("ScheduleId"));
        expert.setWeekDay(object.getInt("WeekDays"));
        expert.setExpertId(object.getString("DoctorId"));
        expert.setName(object.getString("DoctorName"));
        expert.setPost(object.getString("DoctorTitle"));
        expert.setAmCount(object.getInt("NumberCountAM"));
        expert.setPmCount(object.getInt("NumberCountPM"));
        expert.isAm = isAm;

        if (experts == null) {
            experts = new ArrayList<Expert>();
        }
        experts.add(expert);
    }
}
