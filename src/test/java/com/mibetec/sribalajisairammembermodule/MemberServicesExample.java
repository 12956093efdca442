/*
 * Runs a series of member-facing service calls in one Robolectric test and prints what each
 * returns. The member id from the member system property is saved as the user-name preference and
 * read back. Two request bodies are then built: one keyed by MemberId for the profile, chits,
 * dues, receipts and contacts, and one keyed by ChitRef for the account copy, bid and auction
 * lookups. A progress dialog is shown before the first call. Nothing is asserted, so only a thrown
 * exception fails the run.
 */
package com.mibetec.sribalajisairammembermodule;

import android.app.Activity;
import android.app.ProgressDialog;

import com.mibetec.sribalajisairammembermodule.models.AccountsCopy;
import com.mibetec.sribalajisairammembermodule.models.AuctionDetailsRetriveList;
import com.mibetec.sribalajisairammembermodule.models.AutoFIllInform;
import com.mibetec.sribalajisairammembermodule.models.AutoFIllInform1;
import com.mibetec.sribalajisairammembermodule.models.Contact_Us;
import com.mibetec.sribalajisairammembermodule.models.MyChits;
import com.mibetec.sribalajisairammembermodule.models.MyProfile;
import com.mibetec.sribalajisairammembermodule.models.Outstanding;
import com.mibetec.sribalajisairammembermodule.models.PaymentGatwayDetailList;
import com.mibetec.sribalajisairammembermodule.models.UpcomingGroups;
import com.mibetec.sribalajisairammembermodule.models.Utilities;
import com.mibetec.sribalajisairammembermodule.models.WebServices;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example: what a member's screens fetch, run against the stand-in in stubs/.
 * mvn -B test -Dtest=MemberServicesExample -Dmember=101 -DchitRef=A1
 */
@RunWith(RobolectricTestRunner.class)
public class MemberServicesExample {

    /**
     * Formats a service amount held as text. Double.parseDouble throws NumberFormatException on an
     * empty string, so a row whose amount key was missing, read as "" by optString, stops the
     * whole run at that line.
     */
    private static String amount(String value) {
        return Utilities.getFormatedDecimalNumber(Double.parseDouble(value));
    }

    @Test
    public void run() throws Exception {
        // A real Activity from Robolectric supplies the context that the preference, dialog and
        // service calls all take, and a window the progress dialog can be shown in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The member id goes into the saved preferences and is read back with an empty default, so
        // the requests carry the stored value rather than the raw property.
        Utilities.savePref(activity, Utilities.PREF_USERNAME, System.getProperty("member"));
        String memberId = Utilities.loadPref(activity, Utilities.PREF_USERNAME, "");
        // Read straight from the chitRef property. If it is unset the value is null, and
        // JSONObject.put with a null value removes the key, so the chit requests would carry no
        // ChitRef.
        String chitRef = System.getProperty("chitRef");
        JSONObject member = new JSONObject().put("MemberId", memberId);
        JSONObject chit = new JSONObject().put("ChitRef", chitRef);

        ProgressDialog progress = Utilities.progressDialog(activity, "Please wait...");
        progress.show();
        System.out.println("Member " + memberId + ", chit " + chitRef);

        // The profile uses the raw postRequest rather than a typed helper, so the reply text is
        // parsed here. getJSONArray throws if the GetPersonsNameAddressResult key is absent.
        JSONArray persons = new JSONObject(WebServices.postRequest(WebServices.PERSONS_NAME_ADDRESS_URL, member, activity))
                .getJSONArray("GetPersonsNameAddressResult");
        for (int count = 0; count < persons.length(); count++) {
            MyProfile p = new MyProfile(persons.getJSONObject(count));
            System.out.println("Profile: " + p.getM_Name() + ", " + p.getM_Pr_So() + ", " + p.getM_Address()
                    + ", cell " + p.getM_Pr_Cell() + ", " + p.getM_Pr_Email() + ", fax " + p.getM_Pr_Fax()
                    + ", office " + p.getM_Pr_OffPh1() + " " + p.getM_Pr_OffPh2() + ", residence "
                    + p.getM_Pr_Resph1() + " " + p.getM_Pr_Resph2() + ", photo " + p.getM_Pr_Photo() + ", signature " + p.getM_Pr_Signature());
        }
        // The typed helpers post the given body and return model lists. The same MemberId body
        // serves chits, dues, receipts and contacts.
        for (MyChits c : WebServices.getMyChitsList(member, activity)) {
            System.out.println("My chit " + c.getChitRef() + ": enrolment " + c.getEnl_ID() + ", ticket " + c.geteNL_POS()
                    + ", value " + amount(c.getChit_value()) + ", instalment " + c.getRunInst() + " of " + c.getINST_NOS()
                    + ", paid up to " + c.getPaidupto() + ", next auction " + c.getNextAuctionDate());
        }
        // Outstanding amounts are handed to the formatter as they are, unlike the text amounts
        // elsewhere that go through amount().
        for (Outstanding o : WebServices.getOutstandList(member, activity)) {
            System.out.println("Due on " + o.getGrpRef() + " (enrolment " + o.getEnl_ID() + ", " + o.getPendInst()
                    + " pending): due " + Utilities.getFormatedDecimalNumber(o.getDue()) + ", others "
                    + Utilities.getFormatedDecimalNumber(o.getOthers()) + ", penalty "
                    + Utilities.getFormatedDecimalNumber(o.getPenality()) + ", total " + Utilities.getFormatedDecimalNumber(o.getTotal()));
        }
        for (PaymentGatwayDetailList r : WebServices.getPamemtDetails(member, activity)) {
            System.out.println("Receipt " + r.getRectSr() + " on " + r.getRectDate() + " for " + r.getChitRef() + ": "
                    + amount(r.getRectAmt()) + ", " + r.getPaymentStatus() + " (status " + r.getStatus() + ")");
        }
        for (Contact_Us c : WebServices.getContactUs(member, activity)) {
            System.out.println("Contact: " + c.getBranchName() + ", " + c.getAddress() + ", " + c.getPhoneNo() + ", " + c.getEmailId());
        }
        // From here the ChitRef body is sent. The printed chit label is the chitRef variable, not
        // a field of each row.
        for (AccountsCopy a : WebServices.getAccountsList(chit, activity)) {
            System.out.println("Account copy " + chitRef + ": instalment " + a.getInstNo() + " on " + a.getRectDate()
                    + ", paid " + amount(a.getRectAmt()) + ", balance " + amount(a.getBalance()));
        }
        for (AutoFIllInform a : WebServices.getAutoFIllInformationData(chit, activity)) {
            System.out.println("My bid for " + a.getChitRef() + ": instalment " + a.getInstNo() + ", auction "
                    + a.getAuctionDate() + ", max bid " + amount(a.getMax_Bid()));
        }
        for (AuctionDetailsRetriveList a : WebServices.getAuctionDetailRetriveList(chit, activity)) {
            System.out.println("Auction entry for " + a.getChitRef() + ": " + amount(a.getBidAmt()) + " at " + a.getEntryTime());
        }
        for (AutoFIllInform1 a : WebServices.getAuctionDataInformationData(chit, activity)) {
            System.out.println("Auction details for " + a.getChitRef() + ": group " + a.getGroupName() + ", instalment "
                    + a.getInstNo() + ", value " + amount(a.getChitValue()));
        }
        // Upcoming groups depend on no member or chit, so an empty JSON object is posted.
        for (UpcomingGroups g : WebServices.getUpCoimngGroupList(new JSONObject(), activity)) {
            System.out.println("Upcoming group " + g.getGroupName() + ": value " + Utilities.getFormatedDecimalNumber(g.getChitAmount())
                    + ", subscription " + Utilities.getFormatedDecimalNumber(g.getSubAmount()) + ", " + g.getInstNo()
                    + " instalments, max bid " + Utilities.getFormatedDecimalNumber(g.getMax_Bid()));
        }
        progress.dismiss();
    }
}
