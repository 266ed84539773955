/*
 * Asks the server which hospital a user belongs to. The constructor takes the hospital id from
 * Tool.getHospitalId(), and getRequestXml sends the single pair UserId=<id>, for example
 * UserId=15.
 */
package com.miletra.jkbapp.framework.request.yh;

import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.util.Tool;

/*
获取用户所属医院Id
 */

public class GetYongHuSSYYIDRequest extends RequestBase<GetYongHuSSYYIDResponse> {

    /**
     * Package-private, and only read by getRequestXml.
     */
    int UserId;

    public GetYongHuSSYYIDRequest(int UserId) {
        super(Tool.getHospitalId());
        this.UserId = UserId;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YH/GetYongHuSSYYID";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("UserId=").append(this.UserId);
        return xml.toString();
    }

    @Override
    protected GetYongHuSSYYIDResponse parseResult(String result) {
        return new GetYongHuSSYYIDResponse(result);
    }

}
