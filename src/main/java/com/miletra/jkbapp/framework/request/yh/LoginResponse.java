/*
 * Turns the login reply into a UserInfo record. parseContent creates the record on its first call
 * and then copies twelve keys from the content object into it. getInfo returns that record, or
 * null if parseContent never ran.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录返回数据
 */
public class LoginResponse extends Response {

    private UserInfo info;

    public UserInfo getInfo() {
        return info;
    }

    public LoginResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject contentJson) throws JSONException {
        if (this.info == null)
            this.info = new UserInfo();
            // Only the line above is guarded by the null check, and these reads run on every call.
            // A second call therefore overwrites the same record. An absent key throws
            // JSONException with the record left partly filled.
            this.info.UserId=contentJson.getInt("UserId");
            this.info.Sex=contentJson.getString("Sex");
            this.info.IDCard=contentJson.getString("IDCard");
            this.info.EMail=contentJson.getString("EMail");
            this.info.Type=contentJson.getInt("Type");
            this.info.RegTime=contentJson.getString("RegTime");
            this.info.Name=contentJson.getString("Name");
            this.info.IDCardType=contentJson.getString("IDCardType");
            this.info.PhoneNum=contentJson.getString("PhoneNum");
            this.info.HeaderImage=contentJson.getString("HeaderImage");
            this.info.Type_Param=contentJson.getString("Type_Param");
            this.info.RegFrom=contentJson.getInt("RegFrom");
    }

    public static class UserInfo {
        public String Sex;
        /**
         * {UserId, Sex, IDCard, EMail, Type, RegTime, Name, IDCardType,
         *  PhoneNum, HeaderImage, Type_Param, RegFrom, Continuation, Available}
         */


        public int UserId;
        public String IDCard;
        public String EMail;
        public int Type;
        public String RegTime;
        public String Name;
        public String IDCardType;
        public String PhoneNum;
        public String HeaderImage;
        public String Type_Param;
        public int RegFrom;
        /**
         * parseContent never sets this flag, so it stays false.
         */
        public boolean Available;
    }
}
