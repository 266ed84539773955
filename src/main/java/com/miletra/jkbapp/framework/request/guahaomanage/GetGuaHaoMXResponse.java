/*
 * Holds the details of one order: parseContent copies a single JSON object into public fields
 * named after its keys, reading OrderId as an int and the others as strings. Callers read the
 * fields directly, since the class has no getters.
 */
package com.miletra.jkbapp.framework.request.guahaomanage;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGuaHaoMXResponse extends Response {
    public int OrderId;
    public String OrderNumber;
    public String OrderType;
    public String PatName;
    public String PatSex;
    public String PatIDCardType;
    public String PatIDCard;
    public String PatMedId;
    public String PatPhone;
    public String OrderSeq;
    public String OrderTime;
    public String DayTime;
    public String RegionId;
    public String RegionName;
    public String DeptId;
    public String DeptName;
    public String SectionId;
    public String SectionName;
    public String DoctorId;
    public String DoctorName;
    public String DoctorTitle;
    public String Fee;
    public String Location;
    public String CreateTime;
    public String UpdateTime;
    public String Status;
    public String UserId;
    public String ClientId;
    /**
     * parseContent never assigns this, so it stays 2 whatever the reply holds unless a caller sets
     * it.
     */
    public int OrderFrom = 2;

    public GetGuaHaoMXResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject data) throws JSONException {

        // getInt throws JSONException when OrderId is missing or not numeric; a numeric string
        // such as "12" is turned into 12.
        OrderId = data.getInt("OrderId");
        OrderNumber = data.getString("OrderNumber");
        OrderType = data.getString("OrderType");
        PatName = data.getString("PatName");
        PatSex = data.getString("PatSex");
        PatIDCardType = data.getString("PatIDCardType");
        PatIDCard = data.getString("PatIDCard");
        PatMedId = data.getString("PatMedId");
        PatPhone = data.getString("PatPhone");
        OrderSeq = data.getString("OrderSeq");
        OrderTime = data.getString("OrderTime");
        DayTime = data.getString("DayTime");
        RegionId = data.getString("RegionId");
        RegionName = data.getString("RegionName");
        DeptId = data.getString("DeptId");
        DeptName = data.getString("DeptName");
        SectionId = data.getString("SectionId");
        SectionName = data.getString("SectionName");
        DoctorId = data.getString("DoctorId");
        DoctorName = data.getString("DoctorName");
        DoctorTitle = data.getString("DoctorTitle");
        Fee = data.getString("Fee");
        Location = data.getString("Location");
        // CreateTime uses optString, so a missing key gives the empty string instead of failing.
        // Every other key uses getString, which throws JSONException and stops the parse there,
        // leaving earlier fields set and later ones unchanged.
        CreateTime = data.optString("CreateTime");
        UpdateTime = data.getString("UpdateTime");
        Status = data.getString("Status");
        UserId = data.getString("UserId");
        ClientId = data.getString("ClientId");
    }
}
