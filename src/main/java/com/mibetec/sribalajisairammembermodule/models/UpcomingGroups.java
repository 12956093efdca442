/*
 * Holds one upcoming group read from a JSON object: GroupName as a string, and ChitAmount,
 * SubAmount, Max_Bid and InstNo as ints, with plain getters and setters.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class UpcomingGroups {

    private int ChitAmount;
    private int SubAmount;
    private int Max_Bid;
    private String GroupName;
    private int InstNo;

    /**
     * Any exception, not only a JSONException, is swallowed without logging. A failed read leaves
     * that field and every later one at 0 or null. Because GroupName is read second, a bad
     * "ChitAmount" also leaves the name null.
     */
    public UpcomingGroups(JSONObject object) {
        try {
            ChitAmount = object.getInt("ChitAmount");
            GroupName = object.getString("GroupName");
            InstNo = object.getInt("InstNo");
            SubAmount = object.getInt("SubAmount");
            Max_Bid = object.getInt("Max_Bid");
        } catch (Exception e) {

        }
    }

    public int getChitAmount() {
        return ChitAmount;
    }

    public void setChitAmount(int chitAmount) {
        ChitAmount = chitAmount;
    }

    public int getInstNo() {
        return InstNo;
    }

    public void setInstNo(int instNo) {
        InstNo = instNo;
    }

    public int getMax_Bid() {
        return Max_Bid;
    }

    public void setMax_Bid(int max_Bid) {
        Max_Bid = max_Bid;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getSubAmount() {
        return SubAmount;
    }

    public void setSubAmount(int subAmount) {
        SubAmount = subAmount;
    }
}
