/*
 * Fixes GetGuaHaoDLRequest to OrderType.ZJ, so it always uses the _ZJ department command.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

public class GetGuaHaoKS_ZJRequest extends GetGuaHaoDLRequest {
    public GetGuaHaoKS_ZJRequest(int hospitalId) {
        super(hospitalId, OrderType.ZJ);
    }
}
