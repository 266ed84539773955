/*
 * Builds the YY/GetBChaoJHXX-v2.0 request from a hospital id and a queue class. The queue class
 * goes into the parameters and is also handed to GetBChaoJHXXResponse, so the parsed result
 * reports which class it was asked for.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

import com.miletra.jkbapp.framework.RequestBase;

public class GetBChaoJHXXRequest extends RequestBase<GetBChaoJHXXResponse> {
    public static int EXPERT_CLASS = 2;
    public static int NORMAL_CLASS = 3;
    /**
     * The NORMAL_CLASS default never survives, because the only constructor always overwrites it
     * with its argument.
     */
    int queueClass = NORMAL_CLASS;

    public GetBChaoJHXXRequest(int hospitalId, int QueueClass) {
        super(hospitalId);
        queueClass = QueueClass;
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetBChaoJHXX-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("ClientId=").append(getHospitalId());
        xml.append("&");
        // Hospital 7 with EXPERT_CLASS gives ClientId=7&QueueClass=2.
        xml.append("QueueClass=").append(queueClass);
        return xml.toString();
    }

    @Override
    protected GetBChaoJHXXResponse parseResult(String content) {
        return new GetBChaoJHXXResponse(content, queueClass);
    }
}
