/*
 * Turns queue entries into QueueNumInfo objects and carries the queue class the request used. Each
 * parseContent call maps one JSON object's haoma, xingming, yishengxm and zhenshi to number,
 * patient name, doctor name and room, and appends the result.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.data.QueueNumInfo;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBChaoJHXXResponse extends Response {
    private List<QueueNumInfo> infos;
    /**
     * Fixed at construction; GetBChaoJHXXRequest passes 2 or 3 here, while GetJiaoHaoXXRequest
     * passes its own 0 or 1.
     */
    protected final int queueClass;

    public int getQueueClass() {
        return queueClass;
    }

    /**
     * Returns null until at least one entry has been parsed.
     */
    public List<QueueNumInfo> getInfos() {
        return infos;
    }

    public GetBChaoJHXXResponse(String content, int queueClass) {
        super(content);
        this.queueClass = queueClass;
    }

    @Override
    protected void parseContent(JSONObject obj) throws JSONException {
        // If any of the four keys is missing, JSONException is thrown before the list is created
        // or added to.
        QueueNumInfo info = new QueueNumInfo();
        info.setNumber(obj.getString("haoma"));
        info.setPatientName(obj.getString("xingming"));
        info.setDoctorName(obj.getString("yishengxm"));
        info.setRoom(obj.getString("zhenshi"));
        if (infos == null) {
            infos = new ArrayList<QueueNumInfo>();
        }
        infos.add(info);
    }
}
