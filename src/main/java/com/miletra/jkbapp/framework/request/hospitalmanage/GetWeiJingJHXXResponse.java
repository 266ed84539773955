/*
 * Adds nothing to GetBChaoJHXXResponse; it passes the reply text and queue class straight through.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

public class GetWeiJingJHXXResponse extends GetBChaoJHXXResponse {

    public GetWeiJingJHXXResponse(String responseString, int queueClass) {
        super(responseString, queueClass);
    }
}
