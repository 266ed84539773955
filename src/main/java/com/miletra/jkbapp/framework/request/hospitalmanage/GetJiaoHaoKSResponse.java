/*
 * Maps each record's keshimc and keshidm into the name and code of a HospitalDepartment and
 * appends one department for each parseContent call.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJiaoHaoKSResponse extends Response {

    /**
     * Null until the first record is parsed, so getDepts can return null.
     */
    List<HospitalDepartment> depts;

    public List<HospitalDepartment> getDepts() {
        return depts;
    }

    public GetJiaoHaoKSResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        HospitalDepartment dept = new HospitalDepartment();
        // Only name and department code are set; the other HospitalDepartment fields that
        // GetDepartmentResponse fills stay unset here.
        dept.setName(obj.getString("keshimc"));
        dept.setDeptCode(obj.getString("keshidm"));
        if (depts == null) {
            depts = new ArrayList<HospitalDepartment>();
        }
        depts.add(dept);
    }
}
