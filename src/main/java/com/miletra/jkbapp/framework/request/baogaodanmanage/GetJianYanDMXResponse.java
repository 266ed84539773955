/*
 * Collects JianYanDanDetail rows: each parseContent call reads five string keys from one JSON
 * object into a new detail and appends it to details, which getDetails returns.
 */
package com.miletra.jkbapp.framework.request.baogaodanmanage;

import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJianYanDMXResponse extends Response {

    public static class JianYanDanDetail
    {
        public String JianYanXM;
        public String JianYanJG;
        public String CanKaoFW;
        public String DanWei;
        public String GaoDiBS;
    }
    /**
     * Null until the first parseContent call, so callers get null rather than an empty list when
     * nothing was parsed.
     */
    private List<JianYanDanDetail> details;
    public List<JianYanDanDetail> getDetails()
    {
        return details;
    }
    public GetJianYanDMXResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject data) throws JSONException {
        // A missing key makes getString throw JSONException before the detail is added, so details
        // keeps only the rows parsed earlier.
        JianYanDanDetail detail = new JianYanDanDetail();
        detail.JianYanXM = data.getString("JianYanXM");
        detail.JianYanJG = data.getString("JianYanJG");
        detail.CanKaoFW = data.getString("CanCaoFW");
        detail.DanWei = data.getString("DanWei");
        detail.GaoDiBS = data.getString("GaoDiBS");
        if(details==null)
        {
            details = new ArrayList<>();
        }
        details.add(detail);
    }
}
