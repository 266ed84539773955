/*
 * Builds the login command YH/Login-v2.0 from an account and password held in a LoginParam, and
 * hands the reply text to LoginResponse.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.RequestBase;

/**
 用户-登录
 参数：
 [account]用户登录帐号
 [password] 用户登录密码
 [loginFrom] 用户登录来源
 */
public class LoginRequest extends RequestBase<LoginResponse> {

    /**
     * With the one-argument constructor this is an empty LoginParam, and its fields stay null
     * until code in the same package fills them.
     */
    LoginParam param;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public LoginRequest(int hid, LoginParam parm) {
        super(hid);
        this.param = parm;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YH/Login-v2.0";
    }

    @Override
    protected String getRequestXml() {
        // For account u01 and password pw the result is account=u01&password=pw&loginfrom=2. A
        // null field is appended as the text null.
        StringBuffer xml = new StringBuffer();
        xml.append("account=").append(param.account);
        xml.append("&");
        xml.append("password=").append(param.password);
        xml.append("&");
        xml.append("loginfrom=").append(2);
        return xml.toString();
    }

    @Override
    protected LoginResponse parseResult(String result) {
        return new LoginResponse(result);
    }

    public LoginRequest(int hid) {
        super(hid);
        this.param = new LoginParam();
    }

    public static class LoginParam {
        public String account;
        public String password;
    }
}
