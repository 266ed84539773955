/*
 * Posts a user's reply to a consultation through YHZX/AddZiXunHF-v2.0. The four values given to
 * the constructor are stored and joined into one parameter string, and the reply text goes to
 * AddZiXunHFResponse.
 */
package com.miletra.jkbapp.framework.request.yonghuzixun;

import android.net.Uri;

import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.util.Tool;

/**
 * 用户-回复咨询内容
 */
public class AddZiXunHFRequest extends RequestBase<AddZiXunHFResponse> {
    /**
     * 咨询Id
     */
    private String ConsultationId;
    /**
     * 回复对象Id
     */
    private String QuoteId;
    /**
     * 回复内容
     */
    private String CommentContent;


    /**
     * The replying user's id, kept as a string and sent as the first pair.
     */
    private String UserId;

    /**
     * The hospital id comes from Tool.getHospitalId(); the caller gives the user, the
     * consultation, the item replied to and the reply text.
     */
    public AddZiXunHFRequest(String userId, String consultationId, String quoteId, String commentContent) {
        super(Tool.getHospitalId());
        UserId = userId;
        ConsultationId = consultationId;
        QuoteId = quoteId;
        CommentContent = commentContent;
    }


    @Override
    protected String getRequestCmdCode() {
        return "YHZX/AddZiXunHF-v2.0";
    }

    @Override
    protected String getRequestXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("UserId=").append(UserId);
        xml.append("&");
        xml.append("ConsultationId=").append(ConsultationId);
        xml.append("&");
        xml.append("QuoteId=").append(QuoteId);
        xml.append("&");
        // Uri.encode turns characters such as spaces and & into percent escapes. Reply text "a
        // b&c" is therefore sent as a%20b%26c and cannot split the parameter string. The three ids
        // are appended as given.
        xml.append("CommentContent=").append(Uri.encode(CommentContent));
        xml.append("&");
        // CommentFrom is fixed at 2 for every reply.
        xml.append("CommentFrom=").append(2);
        return xml.toString();
    }

    @Override
    protected AddZiXunHFResponse parseResult(String result) {
        return new AddZiXunHFResponse(result);
    }

}
