/*
 * Parses doctor records into KeShiDoctor value objects and collects them in a list. Each
 * parseContent call reads twelve keys, DoctorId as an int and the rest as strings. It fills a new
 * KeShiDoctor through direct field writes and appends it. The list exists only after the first
 * completed call, so getDoctors returns null when no record was parsed.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeShiYSLBResponse extends Response {
    /**
     * Null until parseContent first completes; afterwards entries are kept in call order.
     */
    private List<KeShiDoctor> doctors;

    @Override
    protected void parseContent(JSONObject jsonObject) throws JSONException {
        KeShiDoctor  doctor = new KeShiDoctor();
        // getInt accepts a number or a numeric string; any other value, or a missing key, throws
        // JSONException, and this doctor is not added.
        doctor.DoctorId = jsonObject.getInt("DoctorId");
        doctor.DoctorIdCode = jsonObject.getString("DoctorIdCode");
        doctor.DoctorCode = jsonObject.getString("DoctorCode");
        doctor.DoctorName = jsonObject.getString("DoctorName");
        doctor.DoctorSex = jsonObject.getString("DoctorSex");
        doctor.Birthday = jsonObject.getString("Birthday");
        doctor.DoctorTitle = jsonObject.getString("DoctorTitle");
        doctor.WorkPlace = jsonObject.getString("WorkPlace");
        doctor.Introduction = jsonObject.getString("Introduction");
        doctor.Description = jsonObject.getString("Description");
        doctor.HeaderImage = jsonObject.getString("HeaderImage");
        doctor.Fee = jsonObject.getString("Fee");

        // Reached only after all twelve reads succeed, so the list never holds a partly filled
        // doctor.
        if (doctors == null) {
            doctors = new ArrayList<KeShiDoctor>();
        }
        doctors.add(doctor);
    }

    public List<KeShiDoctor> getDoctors() {
        return doctors;
    }

    public GetKeShiYSLBResponse(String responseString) {
        super(responseString);
    }


    /**
     * A plain holder with public mutable fields; it is Serializable, and that works because every
     * field is an int or a String.
     */
    public static class KeShiDoctor implements Serializable
    {
        public int DoctorId;
        public String DoctorIdCode;

        public String DoctorCode;
        public String DoctorName;
        public String DoctorSex;
        public String Birthday;
        public String DoctorTitle;
        public String WorkPlace;
        public String Introduction;
        public String Description;
        public String HeaderImage;
        public String Fee;
    }
}
