/*
 * Turns reply data into a list of ReportCard objects: each parseContent call copies eight string
 * fields from one JSON object into a new card and appends it to cards.
 */
package com.miletra.jkbapp.framework.request.baogaodanmanage;

import com.miletra.jkbapp.data.ReportCard;
import com.miletra.jkbapp.framework.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJianYanDLBResponse extends Response{
    /**
     * Created on the first parseContent call, so getCards returns null rather than an empty list
     * when no entry was parsed.
     */
    private List<ReportCard> cards;
    public List<ReportCard> getCards()
    {
        return cards;
    }
    public GetJianYanDLBResponse(String result) {
        super(result);
    }

    @Override
    protected void parseContent(JSONObject data) throws JSONException {
        // getString throws JSONException if any of the eight keys is absent, so one missing key
        // ends the call before the card is added.
        ReportCard curCard = new ReportCard();
        curCard.BingAnHao = data.getString("BingAnHao");
        curCard.YangBenHao = data.getString("YangBenHao");
        curCard.JianYanID = data.getString("JianYanID");
        curCard.JianYanMC = data.getString("JianYanMC");
        curCard.JianYanKS = data.getString("JianYanKS");
        curCard.JianYanKSMC = data.getString("JianYanKSMC");
        curCard.JianYanSJ = data.getString("JianYanSJ");
        curCard.SheBeiHao = data.getString("SheBeiHao");
        if (cards == null)
        {
            cards = new ArrayList<>();
        }
        cards.add(curCard);
    }
}
