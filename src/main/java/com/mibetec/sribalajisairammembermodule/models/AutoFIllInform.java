/*
 * Keeps one bid-lookup row for a chit. ChitRef, InstNo, AuctionDate and Max_Bid are copied from
 * the JSON object as text with optString, so absent keys become empty strings and numeric values
 * arrive as their string form.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class AutoFIllInform {

    private String chitRef;
    private String instNo;
    private String auctionDate;
    private String max_Bid;

    public AutoFIllInform(JSONObject mAutoFillObj) {

        chitRef = mAutoFillObj.optString("ChitRef");
        instNo = mAutoFillObj.optString("InstNo");
        auctionDate = mAutoFillObj.optString("AuctionDate");
        max_Bid = mAutoFillObj.optString("Max_Bid");

    }

    public String getChitRef() {
        return chitRef;
    }

    public String getInstNo() {
        return instNo;
    }

    public String getAuctionDate() {
        return auctionDate;
    }

    public String getMax_Bid() {
        return max_Bid;
    }
}
