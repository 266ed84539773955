/*
 * Maps JSON department objects into KeShiDetail objects and gathers them in a list. Each
 * parseContent call reads fifteen fixed keys and turns three integer flags into booleans by
 * comparing them with 1. It then appends the filled object. The list is created on the first
 * completed call, so getDetails returns null until at least one object has been parsed.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.KeShiDetail;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeShiJJResponse extends Response {

    /**
     * Null until the first parseContent call completes; after that it holds entries in call order.
     */
    List<KeShiDetail> details;

    public List<KeShiDetail> getDetails() {
        return details;
    }

    public GetKeShiJJResponse(String responseString) {
        super(responseString);
    }

    @Override
    protected void parseContent(JSONObject jsonObject) throws JSONException {
        KeShiDetail keShiDetail = new KeShiDetail();

        // Every key is read before the list is touched, so a missing key makes getString or getInt
        // throw JSONException and no half-filled detail is ever added.
        keShiDetail.setDeptId(jsonObject.getString("DeptId"));
        keShiDetail.setHospitalId(jsonObject.getString("ClientId"));
        keShiDetail.setDeptIdCode(jsonObject.getString("DeptIdCode"));
        keShiDetail.setDeptCode(jsonObject.getString("DeptCode"));
        keShiDetail.setName(jsonObject.getString("DeptName"));
        keShiDetail.setPinYin(jsonObject.getString("PinYinCode"));
        // A flag is true only when the value is exactly 1; for example, 0 and 2 both give false.
        keShiDetail.setConsultAble(1 == jsonObject.getInt("Consultable"));
        keShiDetail.setRegistrable(1 == jsonObject.getInt("Registrable"));
        keShiDetail.setBuildCode(jsonObject.getString("BuildingCode"));
        keShiDetail.setFloor(jsonObject.getString("Floor"));
        keShiDetail.setDoor(jsonObject.getString("Door"));
        keShiDetail.setSequence(jsonObject.getString("Sequence"));
        keShiDetail.setParentId(jsonObject.getString("ParentId"));
        keShiDetail.setDescr(jsonObject.getString("Descr"));
        keShiDetail.setAvailable(1 == jsonObject.getInt("Available"));

        // Created lazily here rather than at declaration, which is why getDetails can return null.
        if (null == details) {
            details = new ArrayList<KeShiDetail>();
        }

        details.add(keShiDetail);
    }

}
