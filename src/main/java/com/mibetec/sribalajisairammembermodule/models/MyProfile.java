/*
 * Holds a member's profile details read from one JSON object, all as strings, with plain getters
 * and setters. The constructor reads twelve keys in a fixed order with getString, which throws for
 * a missing key. The catch only prints the trace, so callers must be ready for any field to be
 * null.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfile {
    private String m_Pr_So;
    private String m_Pr_Signature;
    private String m_Address;
    private String m_Name;
    private String m_Pr_Cell;
    private String m_Pr_Email;
    private String m_Pr_Fax;
    private String m_Pr_OffPh1;
    private String m_Pr_OffPh2;
    private String m_Pr_Photo;
    private String m_Pr_Resph1;
    private String m_Pr_Resph2;

    /**
     * Read order matters. The first missing key stops the block, so an object without "m_Pr_Fax"
     * still has m_Address, m_Name, m_Pr_Cell and m_Pr_Email set. It leaves m_Pr_Fax, both OffPh
     * fields, m_Pr_Photo, both Resph fields, m_Pr_Signature and m_Pr_So null. The assignment order
     * differs from the field declaration order, so check this list when you add a key.
     */
    public MyProfile(JSONObject object) {

        try {
            m_Address = object.getString("m_Address");
            m_Name = object.getString("m_Name");
            m_Pr_Cell = object.getString("m_Pr_Cell");
            m_Pr_Email = object.getString("m_Pr_Email");
            m_Pr_Fax = object.getString("m_Pr_Fax");
            m_Pr_OffPh1 = object.getString("m_Pr_OffPh1");
            m_Pr_OffPh2 = object.getString("m_Pr_OffPh2");
            m_Pr_Photo = object.getString("m_Pr_Photo");
            m_Pr_Resph1 = object.getString("m_Pr_Resph1");
            m_Pr_Resph2 = object.getString("m_Pr_Resph2");
            m_Pr_Signature = object.getString("m_Pr_Signature");
            m_Pr_So = object.getString("m_Pr_So");

        } catch (JSONException e) {
            // printStackTrace writes to standard error, which goes to the log on Android. A
            // JSONException never propagates, so a half-filled profile looks the same to the
            // caller as a full one.
            e.printStackTrace();
        }

    }

    public String getM_Address() {
        return m_Address;
    }

    public void setM_Address(String m_Address) {
        this.m_Address = m_Address;
    }

    public String getM_Name() {
        return m_Name;
    }

    public void setM_Name(String m_Name) {
        this.m_Name = m_Name;
    }

    public String getM_Pr_Cell() {
        return m_Pr_Cell;
    }

    public void setM_Pr_Cell(String m_Pr_Cell) {
        this.m_Pr_Cell = m_Pr_Cell;
    }

    public String getM_Pr_Email() {
        return m_Pr_Email;
    }

    public void setM_Pr_Email(String m_Pr_Email) {
        this.m_Pr_Email = m_Pr_Email;
    }

    public String getM_Pr_Fax() {
        return m_Pr_Fax;
    }

    public void setM_Pr_Fax(String m_Pr_Fax) {
        this.m_Pr_Fax = m_Pr_Fax;
    }

    public String getM_Pr_OffPh1() {
        return m_Pr_OffPh1;
    }

    public void setM_Pr_OffPh1(String m_Pr_OffPh1) {
        this.m_Pr_OffPh1 = m_Pr_OffPh1;
    }

    public String getM_Pr_OffPh2() {
        return m_Pr_OffPh2;
    }

    public void setM_Pr_OffPh2(String m_Pr_OffPh2) {
        this.m_Pr_OffPh2 = m_Pr_OffPh2;
    }

    public String getM_Pr_Photo() {
        return m_Pr_Photo;
    }

    public void setM_Pr_Photo(String m_Pr_Photo) {
        this.m_Pr_Photo = m_Pr_Photo;
    }

    public String getM_Pr_Resph1() {
        return m_Pr_Resph1;
    }

    public void setM_Pr_Resph1(String m_Pr_Resph1) {
        this.m_Pr_Resph1 = m_Pr_Resph1;
    }

    public String getM_Pr_Resph2() {
        return m_Pr_Resph2;
    }

    public void setM_Pr_Resph2(String m_Pr_Resph2) {
        this.m_Pr_Resph2 = m_Pr_Resph2;
    }

    public String getM_Pr_Signature() {
        return m_Pr_Signature;
    }

    public void setM_Pr_Signature(String m_Pr_Signature) {
        this.m_Pr_Signature = m_Pr_Signature;
    }

    public String getM_Pr_So() {
        return m_Pr_So;
    }

    public void setM_Pr_So(String m_Pr_So) {
        this.m_Pr_So = m_Pr_So;
    }
}
