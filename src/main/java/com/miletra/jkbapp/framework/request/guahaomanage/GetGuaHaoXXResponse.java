/*
 * Builds the order list: each parseContent call turns one JSON object into a GuaHaoXX entry and
 * appends it to GuaHaoXXs. OrderTime and CreateTime are converted to Date through
 * TimeFormat.parseUtc, while OrderDate stays as text.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.util.TimeFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGuaHaoXXResponse extends Response {

    /**
     * Implements Serializable; all its fields are int, String or Date, which are serializable
     * types, so an entry can be serialized as a whole.
     */
    public static class GuaHaoXX implements Serializable
    {
        public int OrderId;
        public String OrderType;
        public String DeptName;
        public String DoctorName;
        public Date OrderTime;
        public String OrderDate;
        public Date CreateTime;
    }

    /**
     * Null until the first entry is added, so getGuaHaoXXs returns null rather than an empty list
     * when parseContent never ran.
     */
    private List<GuaHaoXX> GuaHaoXXs;

    public List<GuaHaoXX> getGuaHaoXXs() {
        return GuaHaoXXs;
    }

    public GetGuaHaoXXResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject data) throws JSONException {
        GuaHaoXX item = new GuaHaoXX();
        item.OrderId = data.getInt("OrderId");
        item.OrderType = data.getString("OrderType");
        item.DeptName = data.getString("DeptName");
        item.DoctorName = data.getString("DoctorName");
        item.OrderTime = TimeFormat.parseUtc(data.getString("OrderTime"));
        item.OrderDate = data.getString("OrderDate");
        item.CreateTime = TimeFormat.parseUtc(data.getString("CreateTime"));

        if (GuaHaoXXs == null)
        {
            GuaHaoXXs = new ArrayList<>();
        }
        GuaHaoXXs.add(item);
    }
}
