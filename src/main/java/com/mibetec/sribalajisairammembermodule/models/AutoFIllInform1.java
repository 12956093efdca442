/*
 * Keeps one auction-detail row for a chit. ChitRef, GroupName, InstNo and ChitValue are read as
 * text with optString, so a row lacking a key yields an empty string, and ChitValue must be parsed
 * by the caller.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class AutoFIllInform1 {

    private String chitRef;
    private String groupName;
    private String instNo;
    private String chitValue;

    public AutoFIllInform1(JSONObject mAutoFillObj) {

        chitRef = mAutoFillObj.optString("ChitRef");
        groupName = mAutoFillObj.optString("GroupName");
        instNo = mAutoFillObj.optString("InstNo");
        chitValue = mAutoFillObj.optString("ChitValue");

    }

    public String getChitRef() {
        return chitRef;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInstNo() {
        return instNo;
    }

    public String getChitValue() {
        return chitValue;
    }
}
