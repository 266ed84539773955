/*
 * Collects a user's consultation list. Each parseContent call builds one ZiXunYH from the content
 * object and appends it to ZiXunYHs. The list is created on the first call, so getZiXunYHs returns
 * null when nothing was parsed.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.util.TimeFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetZiXunYHResponse extends Response {
    /**
     * Package-private, so classes in the same package can reach the list directly as well as
     * through the getter.
     */
    List<ZiXunYH> ZiXunYHs;

    public List<ZiXunYH> getZiXunYHs() {
        return ZiXunYHs;
    }

    public GetZiXunYHResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
        ZiXunYH ziXunYH = new ZiXunYH();
        // ConsultationId and DoctorId are read with getInt and the rest with getString. Any absent
        // key throws JSONException before the entry is added, so a failed entry never reaches the
        // list.
        ziXunYH.ConsultationId = contentJson.getInt("ConsultationId");
        ziXunYH.SenderId = contentJson.getString("SenderId");
        ziXunYH.SenderNickName = contentJson.getString("SenderNickName");
        ziXunYH.DoctorId = contentJson.getInt("DoctorId");
        ziXunYH.ReceiverName=contentJson.getString("ReceiverName");
        ziXunYH.DoctorTitle=contentJson.getString("DoctorTitle");
        ziXunYH.Content=contentJson.getString("Content");
        ziXunYH.SendTime = TimeFormat.parseUtc(contentJson.getString("SendTime"));

        if (this.ZiXunYHs == null)
            this.ZiXunYHs = new ArrayList<ZiXunYH>();
        ZiXunYHs.add(ziXunYH);
    }

    /**
     * parseContent fills eight of these fields. ConsultFrom keeps its default of 2, and ClientId,
     * DeptId, ReceiverType and Status stay 0. Title, Views, Replies and LastCommentTime stay null.
     */
    public static class ZiXunYH {
        /**
         * 咨询ID
         */
        public int ConsultationId;
        /**
         * 咨询来源
         */
        public int ConsultFrom = 2;
        /**
         * 发送人ID
         */
        public String SenderId;
        /**
         * 发送人昵称
         */
        public String SenderNickName;
        public int ClientId;
        /**
         * 科室ID
         */
        public int DeptId;
        /**
         * 医生ID
         */
        public int DoctorId;
        /**
         * 医生姓名
         */
        public String ReceiverName;
        /**
         * 医生职称
         */
        public String DoctorTitle;
        /**
         * 接收者类型
         */
        public int ReceiverType;
        /**
         * 状态 0 关闭 1 打开
         */
        public int Status;
        public String Title;
        /**
         * 内容
         */
        public String Content;
        public String Views;
        public String Replies;
        /**
         * 最后回复时间
         */
        public String LastCommentTime;
        /**
         * 咨询时间
         */
        public Date SendTime;

    }
}
