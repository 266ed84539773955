/*
 * Builds the YY/GetJiaoHaoXX request for one department and queue category. Its reply is parsed by
 * GetBChaoJHXXResponse, which receives the category as its queue class.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetJiaoHaoXXRequest extends RequestBase<GetBChaoJHXXResponse> {
    /**
     * Uses 0 and 1, unlike the 2 and 3 of GetBChaoJHXXRequest, so a response's getQueueClass must
     * be read against the request type that made it.
     */
    public static int EXPERT_CLASS = 0;
    public static int NORMAL_CLASS = 1;
    private String keshiId;
    int jihaoCategory;

    public GetJiaoHaoXXRequest(int hospitalId, String keshiId, int jihaoLX) {
        super(hospitalId);
        this.keshiId = keshiId;
        jihaoCategory = jihaoLX;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetJiaoHaoXX";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        xml.append("KeShiID=").append(keshiId);
        xml.append("&");
        // Department K1, category 1 and hospital 5 give ClientId=5&KeShiID=K1&JiaoHaoLX=1.
        xml.append("JiaoHaoLX=").append(jihaoCategory);
        return xml.toString();
    }

    @Override
    protected GetBChaoJHXXResponse parseResult(String content) {
        return new GetBChaoJHXXResponse(content, jihaoCategory);
    }
}
