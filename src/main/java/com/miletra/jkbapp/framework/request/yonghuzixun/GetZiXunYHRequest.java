/*
 * Lists the consultations of one user through YHZX/GetZiXunYH-v2.0. getRequestXml sends only
 * UserId=<id>, for example UserId=42, and GetZiXunYHResponse parses the reply into ZiXunYH
 * entries.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import com.miletra.jkbapp.framework.RequestBase;

/**
 * 用户-查看指定用户的咨询列表
 */
public class GetZiXunYHRequest extends RequestBase<GetZiXunYHResponse> {

    /**
     * Final, so the user id cannot change after construction.
     */
    private final int userId;

    public GetZiXunYHRequest(int hid, int userId) {
        super(hid);
        this.userId = userId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YHZX/GetZiXunYH-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UserId=").append(userId);
        return buffer.toString();
    }

    @Override
    protected GetZiXunYHResponse parseResult(String result) {
        return new GetZiXunYHResponse(result);
    }
}
