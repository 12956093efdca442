/*
 * Holds one account-copy row. InstNo, RectDate, RectAmt and Balance are read from the JSON object
 * by key with optString, so every field is text, a missing key leaves an empty string and no
 * getter returns null.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class AccountsCopy {

    private String instNo;
    private String rectDate;
    private String rectAmt;
    private String balance;

    public AccountsCopy(JSONObject mAccountObj) {

        instNo = mAccountObj.optString("InstNo");
        rectDate = mAccountObj.optString("RectDate");
        rectAmt = mAccountObj.optString("RectAmt");
        balance = mAccountObj.optString("Balance");

    }

    public String getInstNo() {
        return instNo;
    }

    public String getRectDate() {
        return rectDate;
    }

    public String getRectAmt() {
        return rectAmt;
    }

    public String getBalance() {
        return balance;
    }
}
