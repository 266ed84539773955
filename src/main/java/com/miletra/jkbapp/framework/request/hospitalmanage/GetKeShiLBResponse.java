/*
 * Turns each JSON object passed to parseContent into a HospitalDepartment holding id, id code,
 * code and name, and appends it to a list. The list is created on first use, so getDepts returns
 * null before any object has been parsed.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeShiLBResponse extends Response {

    public GetKeShiLBResponse(String responseString) {
        super(responseString);
    }

    private List<HospitalDepartment> depts;

    public List<HospitalDepartment> getDepts() {
        return depts;
    }

    @Override
    protected void parseContent(JSONObject jsonObject) throws JSONException {
        HospitalDepartment dept = new HospitalDepartment();
        // The "DeptIdCode" value is stored through setDeptHospitalId, so readers of that property
        // get this value.
        dept.setDepatId(jsonObject.getString("DeptId"));
        dept.setDeptHospitalId(jsonObject.getString("DeptIdCode"));
        dept.setDeptCode(jsonObject.getString("DeptCode"));
        dept.setName(jsonObject.getString("DeptName"));

        // All four reads happen above this check, so a JSONException from a missing key leaves
        // depts unchanged.
        if (depts == null) {
            depts = new ArrayList<HospitalDepartment>();
        }
        depts.add(dept);
    }
}
