/*
 * Static helpers for screens: building a progress dialog, keeping strings in the private
 * "Pref-Values" preferences file, and formatting numbers as text. All three preference methods
 * open that same file by name, so loadPref returns what savePref last stored under a key.
 */
package com.mibetec.sribalajisairammembermodule.models;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.text.DecimalFormat;

public class Utilities {

    /**
     * Fixed key strings for use as the key argument of savePref and loadPref.
     */
    public static final String PREF_USERNAME = "prefsusername";
    public static final String PREF_PASSWORD = "prefspasswrd";
    private final static DecimalFormat twoDForm = new DecimalFormat("#.##");

    /**
     * The dialog is only built, not shown, so the caller must call show(). The back key can cancel
     * it, but a touch outside cannot.
     */
    public static ProgressDialog progressDialog(Context mContext, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    public static void savePref(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                "Pref-Values", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    public static String loadPref(Context context, String key,
                                  String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                "Pref-Values", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    /**
     * Unlike savePref and loadPref, this key is a string resource id. The entry removed is the one
     * whose key equals that resource's text.
     */
    public static void removePref(Context context, int key) {
        SharedPreferences preferences = context.getSharedPreferences(
                "Pref-Values", Context.MODE_PRIVATE);
        Resources res = context.getResources();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(res.getString(key));
        editor.commit();
    }

    /**
     * Keeps at most two fraction digits and drops trailing zeros: 3.14159 gives "3.14" and 2.0
     * gives "2".
     */
    public static String getDecimalFormat(double value) {
        return twoDForm.format(value);
    }

    /**
     * DecimalFormat uses only the last grouping interval, so this groups by threes and prints no
     * fraction: 1234567.6 gives "1,234,568" in an English locale.
     */
    public static String getFormatedDecimalNumber(double no) {

        DecimalFormat myformatter = new DecimalFormat(
                "##,##,###");
        return myformatter.format(no);

    }

}
