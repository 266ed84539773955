/*
 * Splits each schedule record into morning and afternoon entries. parseContent reads the two slot
 * counts and calls addData once for each positive count, flagging whether it is the morning entry.
 * addData copies the same fields into a GetGuaHaoKSHY_PTData each time, so a record with both
 * counts positive produces two entries that differ only in isAm.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGuaHaoKSHY_PTResponse extends Response {
    /**
     * Null until a record with at least one positive count has been parsed.
     */
    List<GetGuaHaoKSHY_PTData> datas;

    public List<GetGuaHaoKSHY_PTData> getDatas() {
        return datas;
    }

    public GetGuaHaoKSHY_PTResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        // With NumberCountAM 4 and NumberCountPM 0 only the morning entry is added; with both at 0
        // the record adds nothing; with both positive the morning entry comes before the afternoon
        // one.
        int amCount = obj.getInt("NumberCountAM");
        if (amCount > 0) {
            addData(obj, true);
        }
        int pmCount = obj.getInt("NumberCountPM");
        if (pmCount > 0) {
            addData(obj, false);
        }
    }

    /**
     * Rereads both counts rather than reusing the caller's values, so each entry holds both counts
     * while isAm says which half it stands for.
     */
    private void addData(JSONObject obj, boolean isAm) throws JSONException {
        GetGuaHaoKSHY_PTData data = new GetGuaHaoKSHY_PTData();
        data.ScheduleId = obj.getString("ScheduleId");
        data.WeekDays = obj.getInt("WeekDays");
        data.DeptIdCode = obj.getString("DeptIdCode");
        data.DeptName = obj.getString("DeptName");
        data.NumberCountAM = obj.getInt("NumberCountAM");
        data.NumberCountPM = obj.getInt("NumberCountPM");
        data.isAm = isAm;
        if (datas == null) {
            datas = new ArrayList<GetGuaHaoKSHY_PTData>();
        }
        datas.add(data);
    }

    /**
     * An inner (non-static) class, so instances are tied to an enclosing response; here only
     * addData creates them.
     */
    public class GetGuaHaoKSHY_PTData {
        public String ScheduleId;
        public int WeekDays;
        public String DeptIdCode;
        public String DeptName;
        public int NumberCountAM;
        public int NumberCountPM;
        public boolean isAm = false;
    }
}
