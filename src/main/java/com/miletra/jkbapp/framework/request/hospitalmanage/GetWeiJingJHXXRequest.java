/*
 * Reuses GetBChaoJHXXRequest with the same hospital id and queue class, overriding only the
 * command code.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

public class GetWeiJingJHXXRequest extends GetBChaoJHXXRequest {

    public static int EXPERT_CLASS = 4;
    public static int NORMAL_CLASS = 5;

    public GetWeiJingJHXXRequest(int hospitalId, int queueClass) {
        super(hospitalId, queueClass);
    }

    @Override
    protected String getRequestCmdCode() {
        return "YY/GetWeiJingJHXX-v2.0";
    }
}
