/*
 * Fixes GetGuaHaoDLRequest to OrderType.PT, so it always uses the _PT department command.
 */
package com.miletra.jkbapp.framework.request.hospitalmanage;

public class GetGuaHaoKS_PTRequest extends GetGuaHaoDLRequest {
    public GetGuaHaoKS_PTRequest(int hospitalId) {
        super(hospitalId, OrderType.PT);
    }
}
