/*
 * Holds one payment-gateway receipt row from a JSON object and keeps all six values as strings,
 * including the amount and date. The fields are package-private, so classes in this package can
 * also read them without the getters.
 */
package com.mibetec.sribalajisairammembermodule.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentGatwayDetailList {

    String chitRef;
    String paymentStatus;
    String rectAmt;
    String rectDate;
    String rectSr;
    String status;

    /**
     * getString throws a JSONException for a missing key. The catch prints it and leaves the
     * failing field and those after it null; for example, no "RectDate" leaves rectDate, rectSr
     * and status null. A null argument throws a NullPointerException, which is not caught here.
     */
    public PaymentGatwayDetailList(JSONObject mPaymentObj) {

        try {
            chitRef = mPaymentObj.getString("ChitRef");
            paymentStatus = mPaymentObj.getString("PaymentStatus");
            rectAmt = mPaymentObj.getString("RectAmt");
            rectDate = mPaymentObj.getString("RectDate");
            rectSr = mPaymentObj.getString("RectSr");
            status = mPaymentObj.getString("Status");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getChitRef() {
        return chitRef;
    }

    public void setChitRef(String chitRef) {
        this.chitRef = chitRef;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getRectAmt() {
        return rectAmt;
    }

    public void setRectAmt(String rectAmt) {
        this.rectAmt = rectAmt;
    }

    public String getRectDate() {
        return rectDate;
    }

    public void setRectDate(String rectDate) {
        this.rectDate = rectDate;
    }

    public String getRectSr() {
        return rectSr;
    }

    public void setRectSr(String rectSr) {
        this.rectSr = rectSr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
