/*
 * Holds one outstanding-dues row read from a JSON object: five numeric fields as ints, and GrpRef
 * and PendInst as strings. The constructor reads the keys in order with getInt and getString. A
 * JSONException stops it and is only printed, so the failing field and every field read after it
 * keep 0 or null.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Outstanding {

    private int enl_ID;
    private int due;
    private int others;
    private int penality;
    private int total;
    private String grpRef;
    private String pendInst;

    /**
     * getInt turns a JSON number into an int by dropping any fraction, so 1250.75 becomes 1250.
     * Total is read last, so a missing "GrpRef" leaves total at 0 even when the server sent it.
     */
    public Outstanding(JSONObject object) {

        try {
            enl_ID = object.getInt("Enl_ID");
            due = object.getInt("Due");
            others = object.getInt("Others");
            penality = object.getInt("Penality");
            grpRef = object.getString("GrpRef");
            pendInst = object.getString("PendInst");
            total = object.getInt("Total");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getEnl_ID() {
        return enl_ID;
    }

    public void setEnl_ID(int enl_ID) {
        this.enl_ID = enl_ID;
    }

    public int getDue() {
        return due;
    }

    public void setDue(int due) {
        this.due = due;
    }

    public int getOthers() {
        return others;
    }

    public void setOthers(int others) {
        this.others = others;
    }

    public int getPenality() {
        return penality;
    }

    public void setPenality(int penality) {
        this.penality = penality;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getGrpRef() {
        return grpRef;
    }

    public void setGrpRef(String grpRef) {
        this.grpRef = grpRef;
    }

    public String getPendInst() {
        return pendInst;
    }

    public void setPendInst(String pendInst) {
        this.pendInst = pendInst;
    }
}
