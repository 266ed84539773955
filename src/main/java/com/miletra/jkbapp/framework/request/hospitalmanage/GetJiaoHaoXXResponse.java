package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.JiaoHaoDetail;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJiaoHaoXXResponse extends Response {
    /**
     * Created eagerly, so getDetailList never returns null. With no records it is empty.
     */
    private List<JiaoHaoDetail> detailList = new ArrayList<JiaoHaoDetail>();

    public List<JiaoHaoDetail> getDetailList() {
        return detailList;
    }

    public GetJiaoHaoXXResponse(String content) {
        super(content);
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        // Reads the same keys as GetBChaoJHXXResponse, but stores zhenshi through setDoctorRoom.
        JiaoHaoDetail detail = new JiaoHaoDetail();
        detail.setNumber(obj.getString("haoma"));
        detail.setPatientName(obj.getString("xingming"));
        detail.setDoctorName(obj.getString("yishengxm"));
        detail.setDoctorRoom(obj.getString("zhenshi"));
        detailList.add(detail);
    }
}
