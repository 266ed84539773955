/*
 * Creates a new consultation through YHZX/AddZiXunXX-v2.0. The caller fills an AddZiXunParam,
 * getRequestXml joins its fields and a fixed MsgFrom into one parameter string, and
 * AddZiXunXXResponse reads the new consultation id.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import android.net.Uri;

import com.miletra.jkbapp.framework.RequestBase;

/**
 用户-新增咨询信息
 [userId]咨询用户[clientId]ClientId(登录返回的ID即可,如果无许可填0)[deptId]咨询科室
 [doctorId]指定医生(有就填无就填0)[msgTitle]咨询标题[msgContent]咨询内容
 */
public class AddZiXunXXRequest extends RequestBase<AddZiXunXXResponse> {

    /**
     * Read only by getRequestXml, and the constructor stores it without checks.
     */
    AddZiXunParam param;

    public AddZiXunXXRequest(int hid, AddZiXunParam param) {
        super(hid);
        this.param = param;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YHZX/AddZiXunXX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("UserId=").append(param.UserId);
        xml.append("&");
        xml.append("Receiver=").append(param.Receiver);
        xml.append("&");
        xml.append("ClientId=").append(param.ClientId);
        xml.append("&");
        xml.append("DeptId=").append(param.DeptId);
        xml.append("&");
        xml.append("DoctorId=").append(param.DoctorId);
        xml.append("&");
        // Only the title and content go through Uri.encode, so free text with spaces or & is sent
        // as percent escapes. The ids and the two int fields are appended as they are, and a null
        // id string becomes the text null.
        xml.append("MsgTitle=").append(Uri.encode(param.MsgTitle));
        xml.append("&");
        xml.append("MsgContent=").append(Uri.encode(param.MsgContent));
        xml.append("&");
        xml.append("MsgFrom=").append(2);
        return xml.toString();
    }

    @Override
    protected AddZiXunXXResponse parseResult(String result) {
        return new AddZiXunXXResponse(result);
    }


    /**
     * Unless a caller changes them, Receiver is 2, ClientId is 0 and the five string fields are
     * null.
     */
    public static class AddZiXunParam {
        /**
         * 前端用户UserId
         */
        public String UserId;
        /**
         *接收者
         */
        public int Receiver=2;

        /**
         * ClientId(登录返回的ID即可,如果无许可填0)
         */
        public int ClientId;
        /**
         * 科室编号
         */
        public String DeptId;
        /**
         * 医生编号
         */
        public String DoctorId;
        /**
         * 咨询标题
         */
        public String MsgTitle;
        /**
         * 咨询内容
         */
        public String MsgContent;

    }
}
