/*
 * Holds one branch's contact details, read from JSON by the keys BranchName, Address, PhoneNo and
 * EmailId with optString. A missing key gives an empty string, so a row naming only a branch still
 * builds.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class Contact_Us {

    private String branchName;
    private String address;
    private String phoneNo;
    private String emailId;

    public Contact_Us(JSONObject mContactObj) {

        branchName = mContactObj.optString("BranchName");
        address = mContactObj.optString("Address");
        phoneNo = mContactObj.optString("PhoneNo");
        emailId = mContactObj.optString("EmailId");

    }

    public String getBranchName() {
        return branchName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getEmailId() {
        return emailId;
    }
}
