/*
 * Holds the details of a single doctor in eleven string fields, read from the JSON content and
 * exposed through getters. Each parseContent call overwrites every field, so after several calls
 * only the last object's values remain. Compared with KeShiDoctor, DoctorId is read here as a
 * string, there are no name or head image fields, and OrderTime is added.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetYiShengJJResponse extends Response {

    /**
     * All fields stay null until parseContent assigns them.
     */
    String doctorId;
    String doctorIdCode;
    String doctorCode;
    String doctorSex;
    String birthday;
    String doctorTitle;
    String workPlace;
    String introduction;
    String description;
    String fee;
    String orderTime;

    public String getOrderTime() {
        return orderTime;
    }

    public String getFee() {
        return fee;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorIdCode() {
        return doctorIdCode;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public GetYiShengJJResponse(String responseString) {
        super(responseString);
    }

    @Override
    protected void parseContent(JSONObject jsonObject) throws JSONException {
        // Fields are assigned one at a time, so a JSONException partway through leaves the earlier
        // fields set from this object and the later ones holding their previous values, or null.
        doctorId = jsonObject.getString("DoctorId");
        doctorIdCode = jsonObject.getString("DoctorIdCode");
        doctorCode = jsonObject.getString("DoctorCode");
        doctorSex = jsonObject.getString("DoctorSex");
        birthday = jsonObject.getString("Birthday");
        doctorTitle = jsonObject.getString("DoctorTitle");
        workPlace = jsonObject.getString("WorkPlace");
        introduction = jsonObject.getString("Introduction");
        description = jsonObject.getString("Description");
        fee = jsonObject.getString("Fee");
        orderTime = jsonObject.getString("OrderTime");
    }
}
