/*
 * Wraps one auction entry read from JSON. ChitRef, BidAmt and EntryTime are kept as strings
 * through optString, so an absent key gives an empty string, which callers parsing BidAmt as a
 * number must expect.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class AuctionDetailsRetriveList {

    private String chitRef;
    private String bidAmt;
    private String entryTime;

    public AuctionDetailsRetriveList(JSONObject mAuctionObj) {

        chitRef = mAuctionObj.optString("ChitRef");
        bidAmt = mAuctionObj.optString("BidAmt");
        entryTime = mAuctionObj.optString("EntryTime");

    }

    public String getChitRef() {
        return chitRef;
    }

    public String getBidAmt() {
        return bidAmt;
    }

    public String getEntryTime() {
        return entryTime;
    }
}
