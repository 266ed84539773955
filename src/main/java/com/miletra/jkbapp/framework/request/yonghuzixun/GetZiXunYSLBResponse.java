/*
 * Collects the doctor list of a department. Each parseContent call reads five string keys into a
 * new ZiXunDoctor and appends it to doctors. The list is created on the first call, so getDoctors
 * returns null when no doctor was parsed.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生列表返回信息
 */
public class GetZiXunYSLBResponse extends Response {


    /**
     * Protected, so subclasses can read or replace the list.
     */
    protected List<ZiXunDoctor> doctors;

    public List<ZiXunDoctor> getDoctors() {
        return doctors;
    }

    public GetZiXunYSLBResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
            ZiXunDoctor doctor = new ZiXunDoctor();
            doctor.DoctorId = contentJson.getString("DoctorId");
            doctor.DoctorTitle = contentJson.getString("DoctorTitle");
            doctor.Description = contentJson.getString("Description");
            doctor.DoctorName = contentJson.getString("DoctorName");
            doctor.HeaderImage = contentJson.getString("HeaderImage");
            if (this.doctors == null)
                this.doctors = new ArrayList<ZiXunDoctor>();
            doctors.add(doctor);
    }

    /**
     * Implements Serializable, and all five fields are strings, so an instance can go through
     * standard Java serialization.
     */
    public static class ZiXunDoctor implements Serializable {
        public String DoctorId;
        public String DoctorTitle;
        public String Description;
        public String DoctorName;
        public String HeaderImage;
    }
}
