/*
 * Builds the registration command YH/RegYongHu-v2.0 from a RegYongHuParam and hands the reply to
 * RegYongHuResponse, which reads the new user id.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.RequestBase;

/**
 用户-注册新用户
 参数：
 [nickName]用户登录帐号
 [password] 用户登录密码
 [name]姓名 [sex]性别 [idCardType]证件类型
 [idCard] 证件号码[phoneNum] 手机号码[email] 电子邮箱
 */
public class RegYongHuRequest extends RequestBase<RegYongHuResponse> {

    RegYongHuParam param;

    public RegYongHuRequest(int hid, RegYongHuParam param) {
        super(hid);
        this.param = param;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YH/RegYongHu-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        // NickName and Password are always sent, even when null. Each later field is added with a
        // leading & only when it is not null.
        xml.append("NickName=").append(param.NickName);
        xml.append("&");
        xml.append("Password=").append(param.Password);
        // For NickName n, Password p, Sex 1 and the rest null, the text is
        // NickName=n&Password=p&Sex=1. An empty string is not null, so a Name of "" still adds
        // &Name= to the text.
        if (param.Name != null) {
            xml.append("&");
            xml.append("Name=").append(param.Name);
        }
        if (param.Sex != null) {
            xml.append("&");
            xml.append("Sex=").append(param.Sex);
        }
        if (param.IDCardType != null) {
            xml.append("&");
            xml.append("IDCardType=").append(param.IDCardType);
        }
        if (param.IDCard != null) {
            xml.append("&");
            xml.append("IDCard=").append(param.IDCard);
        }
        if (param.PhoneNum != null) {
            xml.append("&");
            xml.append("PhoneNum=").append(param.PhoneNum);
        }
        if (param.EMail != null) {
            xml.append("&");
            xml.append("EMail=").append(param.EMail);
        }
        return xml.toString();
    }

    @Override
    protected RegYongHuResponse parseResult(String result) {
        return new RegYongHuResponse(result);
    }

    /**
     * All eight fields are strings and start as null, so an optional field that is never set is
     * left out of the request.
     */
    public static class RegYongHuParam {
        public String NickName, Password, Name, Sex, IDCardType, IDCard, PhoneNum, EMail;
    }
}
