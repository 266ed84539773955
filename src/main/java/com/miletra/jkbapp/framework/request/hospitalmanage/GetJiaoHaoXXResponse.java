/*
 * Builds a QueueNumInfo from each queue record and appends it to a list. The list is created with
 * the object, so its getter never returns null and gives an empty list when nothing was parsed.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.QueueNumInfo;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJiaoHaoXXResponse extends Response {
    private List<QueueNumInfo> detailList = new ArrayList<QueueNumInfo>();

    public List<QueueNumInfo> getDetailList() {
        return detailList;
    }

    public GetJiaoHaoXXResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        // Reads the same keys as GetBChaoJHXXResponse.
        QueueNumInfo detail = new QueueNumInfo();
        // A missing key throws JSONException before the entry is appended, so the list holds only
        // complete records.
        detail.setNumber(obj.getString("haoma"));
        detail.setPatientName(obj.getString("xingming"));
        detail.setDoctorName(obj.getString("yishengxm"));
        detail.setRoom(obj.getString("zhenshi"));
        detailList.add(detail);
    }
}
