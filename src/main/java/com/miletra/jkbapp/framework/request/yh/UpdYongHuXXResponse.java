/*
 * Wraps the reply to the update command. It reads no fields and only overrides checkDataJsonArray
 * to return false.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.Response;

/**
 用户-修改用户信息
 返回值：无
 */
public class UpdYongHuXXResponse extends Response {

    public UpdYongHuXXResponse(String result) {
        super(result);
    }

    @Override
    protected boolean checkDataJsonArray() {
        return false;
    }
}
