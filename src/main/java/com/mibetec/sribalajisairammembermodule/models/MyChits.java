/*
 * Holds one chit enrolment row read from a JSON object and keeps every value as the raw string the
 * server sent. The constructor fills all eight fields from fixed keys, and the getters and setters
 * only read and replace those strings. No field is parsed, validated or converted here, so callers
 * that need numbers or dates must convert them themselves.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONObject;

public class MyChits {

    private String enl_ID;
    private String INST_NOS;
    private String runInst;
    private String chit_value;
    private String paidupto;
    private String chitRef;
    private String eNL_POS;
    private String nextAuctionDate;

    public String geteNL_POS() {
        return eNL_POS;
    }

    public void seteNL_POS(String eNL_POS) {
        this.eNL_POS = eNL_POS;
    }

    /**
     * Each key is read with optString, so a missing key gives an empty string instead of an
     * exception, and a number is kept as its text form. Key case must match the server's, for
     * example "Enl_Id" here but "Enl_ID" in Outstanding.
     */
    public MyChits(JSONObject mChitObj) {

        enl_ID = mChitObj.optString("Enl_Id");
        INST_NOS = mChitObj.optString("INST_NOS");
        runInst = mChitObj.optString("RunInst");
        chit_value = mChitObj.optString("chit_value");
        paidupto = mChitObj.optString("paidupto");
        chitRef = mChitObj.optString("ChitRef");
        eNL_POS = mChitObj.optString("ENL_POS");
        nextAuctionDate = mChitObj.optString("NextAuctionDate");

    }

    public String getEnl_ID() {
        return enl_ID;
    }

    public void setEnl_ID(String enl_ID) {
        this.enl_ID = enl_ID;
    }

    public String getRunInst() {
        return runInst;
    }

    public void setRunInst(String runInst) {
        this.runInst = runInst;
    }

    public String getChit_value() {
        return chit_value;
    }

    public void setChit_value(String chit_value) {
        this.chit_value = chit_value;
    }

    public String getPaidupto() {
        return paidupto;
    }

    public void setPaidupto(String paidupto) {
        this.paidupto = paidupto;
    }

    public String getChitRef() {
        return chitRef;
    }

    public void setChitRef(String chitRef) {
        this.chitRef = chitRef;
    }

    public String getINST_NOS() {
        return INST_NOS;
    }

    public void setINST_NOS(String INST_NOS) {
        this.INST_NOS = INST_NOS;
    }

    public String getNextAuctionDate() {
        return nextAuctionDate;
    }

    public void setNextAuctionDate(String nextAuctionDate) {
        this.nextAuctionDate = nextAuctionDate;
    }
}
