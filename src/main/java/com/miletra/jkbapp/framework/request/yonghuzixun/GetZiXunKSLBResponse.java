package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 科室列表返回信息
 */
public class GetZiXunKSLBResponse extends Response {

    /**
     * 科室
     */
    private List<HospitalDepartment> kshs;

    public List<HospitalDepartment> getKshs() {
        return kshs;
    }

    public GetZiXunKSLBResponse(String result) {
        super(result);
    }


    /**
     * Each call adds one department. The list is created on the first call, so getKshs returns
     * null if no department was parsed. DeptId, DeptName and DeptCode must all be present.
     */
    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
        HospitalDepartment ksh = new HospitalDepartment();
        ksh.setDepatId(contentJson.getString("DeptId"));
        ksh.setName(contentJson.getString("DeptName"));
        ksh.setDeptCode(contentJson.getString("DeptCode"));
        if (this.kshs == null)
            this.kshs = new ArrayList<HospitalDepartment>();
        kshs.add(ksh);
    }
}
