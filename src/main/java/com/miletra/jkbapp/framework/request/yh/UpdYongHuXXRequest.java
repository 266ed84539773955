/*
 * Builds the profile update command YH/UpdYongHuXX-v2.0 from an UpdYongHuParam and hands the reply
 * to UpdYongHuXXResponse.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.RequestBase;

/**
 用户-修改用户信息
 参数：
 [userId]用户Id
 [name]姓名 [sex]性别 [idCardType]证件类型
 [idCard] 证件号码[phoneNum] 手机号码[email] 电子邮箱
 */
public class UpdYongHuXXRequest extends RequestBase<UpdYongHuXXResponse> {

    UpdYongHuParam param;

    public UpdYongHuXXRequest(int hid, UpdYongHuParam param) {
        super(hid);
        this.param = param;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YH/UpdYongHuXX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // All seven pairs are always sent in this order, and a null field is appended as the text
        // null rather than skipped. For example, UserId 7, Name null and Sex 1 give
        // UserId=7&Name=null&Sex=1, followed by the other four pairs.
        xml.append("UserId=").append(param.UserId);
        xml.append("&");
        xml.append("Name=").append(param.Name);
        xml.append("&");
        xml.append("Sex=").append(param.Sex);
        xml.append("&");
        xml.append("IDCardType=").append(param.IDCardType);
        xml.append("&");
        xml.append("IDCard=").append(param.IDCard);
        xml.append("&");
        xml.append("PhoneNum=").append(param.PhoneNum);
        xml.append("&");
        xml.append("EMail=").append(param.EMail);
        return xml.toString();
    }

    @Override
    protected UpdYongHuXXResponse parseResult(String result) {
        return new UpdYongHuXXResponse(result);
    }

    public static class UpdYongHuParam {
        /**
         * UserId is a string here, while GetYongHuSSYYIDRequest takes it as an int.
         */
        public String UserId, Name, Sex, IDCardType, IDCard, PhoneNum, EMail;
    }
}
