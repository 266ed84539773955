/*
 * Maps department records into HospitalDepartment objects for both GetGuaHaoDLRequest variants.
 * Each parseContent call reads DeptId, DeptName, DeptIdCode and DeptCode from one JSON object and
 * appends one department.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDepartmentResponse extends Response {
    private List<HospitalDepartment> departments;

    public List<HospitalDepartment> getDepartments() {
        // Creates the list on first access, so callers get an empty list rather than null when
        // nothing was parsed.
        if (departments == null) {
            departments = new ArrayList<HospitalDepartment>();
        }
        return departments;
    }

    public GetDepartmentResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        HospitalDepartment dep = new HospitalDepartment();
        dep.setDepatId(obj.getString("DeptId"));
        dep.setName(obj.getString("DeptName"));
        dep.setDeptHospitalId(obj.getString("DeptIdCode"));
        dep.setDeptCode(obj.getString("DeptCode"));

        // Adding goes through the getter so the first parsed department also creates the list.
        getDepartments().add(dep);
    }
}
