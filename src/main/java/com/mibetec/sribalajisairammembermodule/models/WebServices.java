/*
 * Talks to the member web service by HTTP POST with JSON bodies and turns its replies into lists
 * of model objects. postRequest checks connectivity, posts the request object, and returns the raw
 * response text or null. Each list method posts to one fixed endpoint, parses the reply as a JSON
 * object, takes one result array under a fixed key, and wraps each element in a model object.
 * These methods swallow all exceptions and return what they have built, so callers get an empty or
 * partial list rather than an error. The calls block on the network, so they must run off the main
 * thread.
 */
package com.mibetec.sribalajisairammembermodule.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebServices {

    private static final String TAG = "WebServices";
    /**
     * Each list method below is bound to one of these endpoints. The result key it reads is the
     * endpoint's last path segment followed by "Result".
     */
    public static final String MEMBER_LOGIN_URL = "https://m.members.example/ChitcareServices.svc/MemberLogin";
    public static final String UPCOMING_GROUPS_URL = "https://m.members.example/ChitcareServices.svc/UpcommingGroupsRetrive";
    private static final String DOMAIN_NAME = "https://m.members.example/ChitcareServices.svc";
    private static final String DOMAIN_NAME2 = "https://m.members.example/";
    public static final String GET_PERSON_INFORMATION_FOR_MEMBER_CHITS_URL = "https://m.members.example/ChitcareServices.svc/GetPersonInformationForMemberChits";
    public static final String GET_CONTACTUS_DETAILS_URL = "https://m.members.example/ChitcareServices.svc/GetContactUsDetails";
    public static final String COLLECTION_AGENT_OUTSTAND_INFOR_URL = "https://m.members.example/ChitcareServices.svc/CollectionAgentOutstandingInformation";
    public static final String ACCOUNT_COPY_URL = "https://m.members.example/ChitcareServices.svc/GetAccountCopyForMob";
    public static final String AUTO_FILL_INFORMATION_URL = "https://m.members.example/ChitcareServices.svc/ChitRefAutoFillMyBidInformation";
    public static final String AUCTION_ROOM_ENTRIES_RETRIVE_URL = "https://m.members.example/ChitcareServices.svc/AuctionRoomEntriesRetrive";
    public static final String AUCTION_MAX_BIDAMOUNT_RETRIVE_URL = "https://m.members.example/ChitcareServices.svc/AuctionRoomMaxBidAmtRetrive";
    public static final String AUCTION_DETAILS_AUTOFILL_INFORMATION_URL = "https://m.members.example/ChitcareServices.svc/ChitRefAutoFillInformation";
    public static final String AUCTION_DETAIL_INSERT_URL = "https://m.members.example/ChitcareServices.svc/AuctionRoomDetailsInsert";
    public static final String AUCTION_DETAILS_RETRIVE_URL = "https://m.members.example/ChitcareServices.svc/AuctionRoomDetailsRetrive";
    public static final String PERSONS_NAME_ADDRESS_URL = "https://m.members.example/ChitcareServices.svc/GetPersonsNameAddress";
    /**
     * These four are not final, so other code can reassign them at run time. getPamemtDetails
     * reads PAYMENT_GATEWAY_DETAILS_URL on every call, so a change applies from the next call.
     */
    public static String PAYMENT_GATEWAY_DETAILS_URL = "https://m.members.example/ChitcareServices.svc/GetGatewayReceipts";
    public static String INSERT_DATA_FOR_TRID_URL = "https://m.members.example/ChitcareServices.svc/MemberReceiptInsert";
    public static String SUCCESS_URL = "https://m.members.example/PayumoneyPaymentSuccess.aspx";
    public static String FAILED_URL = "https://m.members.example/PayumoneyPaymentSuccess.aspx";
    public static final String CHANGE_PASSWORD_URL = "https://m.members.example/ChitcareServices.svc/ChangePWD";
    public static final String FORGET_PASSWORD_URL = "https://m.members.example/ChitcareServices.svc/ForgetPWD";


    /**
     * Gives true only for an active network that is available, connected and not a failover. For
     * example, a mobile network that became active after Wi-Fi dropped reports failover and is
     * rejected even when it is connected.
     */
    public static boolean isNetworkAvailable(Context context) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isFailover())
            return false;
        // The null test comes first, and || stops at the first true, so the later calls are only
        // made on a non-null NetworkInfo.
        if (connectivity.getActiveNetworkInfo() == null || !connectivity.getActiveNetworkInfo().isAvailable()
                || !connectivity.getActiveNetworkInfo().isConnected())
            return false;

        return true;
    }

    /**
     * Returns null when the network check fails or throws, or when encoding, sending or reading
     * fails. Otherwise it returns the body text whatever the HTTP status, so a server error page
     * comes back like a normal reply.
     */
    public static String postRequest(String urlString, JSONObject reqObj, Context mContext) {

        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(urlString);
        String requestData = reqObj.toString();
        String responseData = null;
        // The request body may carry credentials, so only the URL is logged
        Log.i(TAG, "===> postRequest(" + urlString + ")");
        // A network check that throws is treated as no network, so nothing is sent and null is
        // returned.
        boolean networkAvailability = false;
        try {
            networkAvailability = isNetworkAvailable(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (networkAvailability) {
            try {
                post.setEntity(new StringEntity(requestData));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            // Content-type describes the JSON body, and Accept asks for a JSON reply.
            post.setHeader("Accept", "application/json");
            post.setHeader("Content-type", "application/json");
            HttpResponse response = null;
            try {
                // execute blocks until the response arrives. A protocol or transport failure
                // returns null.
                response = client.execute(post);

            } catch (ClientProtocolException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // Reads the whole body into a String, using the charset the response declares.
                responseData = EntityUtils.toString(response.getEntity());

            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The connection manager is shut down only after the body has been read, because
            // reading needs the open connection.
            client.getConnectionManager().shutdown();
            Log.i(TAG, "<=== postRequest response: " + urlString + ", " + responseData);
        }
        return responseData;
    }

    /**
     * A null response from postRequest, text that is not a JSON object, and a missing result key
     * all end in the catch with an empty list. An element that is not a JSON object makes
     * getJSONObject throw, so only earlier elements are kept: three good entries and a bad fourth
     * give a list of three.
     */
    public static List<UpcomingGroups> getUpCoimngGroupList(JSONObject object, Context mContext) {

        List<UpcomingGroups> upcomingGroupsList = new ArrayList<UpcomingGroups>();
        try {
            String responseData = postRequest(WebServices.UPCOMING_GROUPS_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            // has only checks that the key is present. If the value is not an array, getJSONArray
            // throws and the list stays empty.
            if (resObj.has("UpcommingGroupsRetriveResult")) {
                JSONArray jarray = resObj.getJSONArray("UpcommingGroupsRetriveResult");
                for (int count = 0; count < jarray.length(); count++) {
                    UpcomingGroups upcomingGroups = new UpcomingGroups(jarray.getJSONObject(count));
                    upcomingGroupsList.add(upcomingGroups);
                }
            }
        } catch (Exception e) {
        }
        return upcomingGroupsList;
    }

    /**
     * Follows the same post, parse and wrap steps against the member-chits endpoint. Because
     * MyChits reads with optString, an element with missing fields is still added, holding empty
     * strings.
     */
    public static List<MyChits> getMyChitsList(JSONObject object, Context mContext) {

        List<MyChits> myChitsList = new ArrayList<MyChits>();
        try {
            String responseData = postRequest(WebServices.GET_PERSON_INFORMATION_FOR_MEMBER_CHITS_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("GetPersonInformationForMemberChitsResult")) {
                JSONArray jarray = resObj.getJSONArray("GetPersonInformationForMemberChitsResult");
                for (int count = 0; count < jarray.length(); count++) {
                    MyChits myChits = new MyChits(jarray.getJSONObject(count));
                    myChitsList.add(myChits);
                }
            }
        } catch (Exception e) {
        }
        return myChitsList;
    }

    /**
     * Follows the same steps for contact details, adding one Contact_Us per element in array
     * order.
     */
    public static List<Contact_Us> getContactUs(JSONObject object, Context mContext) {

        List<Contact_Us> contactUsList = new ArrayList<Contact_Us>();
        try {
            String responseData = postRequest(WebServices.GET_CONTACTUS_DETAILS_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("GetContactUsDetailsResult")) {
                JSONArray jarray = resObj.getJSONArray("GetContactUsDetailsResult");
                for (int count = 0; count < jarray.length(); count++) {
                    Contact_Us contactUs = new Contact_Us(jarray.getJSONObject(count));
                    contactUsList.add(contactUs);
                }
            }
        } catch (Exception e) {
        }
        return contactUsList;
    }

    /**
     * Outstanding absorbs its own JSON errors, so a row with a bad field is still added with zeros
     * or nulls. Only an element that is not a JSON object stops the loop.
     */
    public static List<Outstanding> getOutstandList(JSONObject object, Context mContext) {

        List<Outstanding> outstandingsList = new ArrayList<Outstanding>();
        try {
            String responseData = postRequest(WebServices.COLLECTION_AGENT_OUTSTAND_INFOR_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("CollectionAgentOutstandingInformationResult")) {
                JSONArray jarray = resObj.getJSONArray("CollectionAgentOutstandingInformationResult");
                for (int count = 0; count < jarray.length(); count++) {
                    Outstanding outstanding = new Outstanding(jarray.getJSONObject(count));
                    outstandingsList.add(outstanding);
                }
            }
        } catch (Exception e) {

        }
        return outstandingsList;
    }

    /**
     * Follows the same steps for the account copy endpoint, adding one AccountsCopy per element in
     * server order.
     */
    public static List<AccountsCopy> getAccountsList(JSONObject object, Context mContext) {

        List<AccountsCopy> accountList = new ArrayList<AccountsCopy>();
        try {
            String responseData = postRequest(WebServices.ACCOUNT_COPY_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("GetAccountCopyForMobResult")) {
                JSONArray jarray = resObj.getJSONArray("GetAccountCopyForMobResult");
                for (int count = 0; count < jarray.length(); count++) {
                    AccountsCopy accountsCopy = new AccountsCopy(jarray.getJSONObject(count));
                    accountList.add(accountsCopy);
                }
            }
        } catch (Exception e) {

        }
        return accountList;
    }


    /**
     * From here on, elements are taken with optJSONObject, which returns null for a non-object
     * element instead of throwing. Such an element reaches the model constructor as null rather
     * than stopping the loop at the lookup.
     */
    public static List<AutoFIllInform> getAutoFIllInformationData(JSONObject object, Context mContext) {

        List<AutoFIllInform> autoFillList = new ArrayList<AutoFIllInform>();
        try {
            String responseData = postRequest(WebServices.AUTO_FILL_INFORMATION_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("ChitRefAutoFillMyBidInformationResult")) {
                JSONArray jarray = resObj.getJSONArray("ChitRefAutoFillMyBidInformationResult");
                for (int count = 0; count < jarray.length(); count++) {
                    AutoFIllInform autoFillObj = new AutoFIllInform(jarray.optJSONObject(count));
                    autoFillList.add(autoFillObj);

                }
            }
        } catch (Exception e) {
        }
        return autoFillList;
    }

    /**
     * PaymentGatwayDetailList calls getString on its argument, so a null element from
     * optJSONObject raises a NullPointerException there. This catch absorbs it and keeps only the
     * rows before that element.
     */
    public static List<PaymentGatwayDetailList> getPamemtDetails(JSONObject object, Context mContext) {

        List<PaymentGatwayDetailList> paymentList = new ArrayList<PaymentGatwayDetailList>();
        try {
            String responseData = postRequest(WebServices.PAYMENT_GATEWAY_DETAILS_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("GetGatewayReceiptsResult")) {
                JSONArray jarray = resObj.getJSONArray("GetGatewayReceiptsResult");
                for (int count = 0; count < jarray.length(); count++) {
                    PaymentGatwayDetailList paymentObj = new PaymentGatwayDetailList(jarray.optJSONObject(count));
                    paymentList.add(paymentObj);

                }
            }
        } catch (Exception e) {
        }
        return paymentList;
    }

    /**
     * Posts to the auction-room entries endpoint, not AUCTION_DETAILS_RETRIVE_URL, and adds one
     * AuctionDetailsRetriveList per element.
     */
    public static List<AuctionDetailsRetriveList> getAuctionDetailRetriveList(JSONObject object, Context mContext) {

        List<AuctionDetailsRetriveList> auctionRetriveList = new ArrayList<AuctionDetailsRetriveList>();
        try {
            String responseData = postRequest(WebServices.AUCTION_ROOM_ENTRIES_RETRIVE_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("AuctionRoomEntriesRetriveResult")) {
                JSONArray jarray = resObj.getJSONArray("AuctionRoomEntriesRetriveResult");
                for (int count = 0; count < jarray.length(); count++) {
                    AuctionDetailsRetriveList auctionList = new AuctionDetailsRetriveList(jarray.optJSONObject(count));
                    auctionRetriveList.add(auctionList);

                }
            }
        } catch (Exception e) {
        }
        return auctionRetriveList;
    }

    /**
     * Uses the plain auto-fill endpoint and its result key, while getAutoFIllInformationData uses
     * the MyBid variant. Elements are wrapped in AutoFIllInform1.
     */
    public static List<AutoFIllInform1> getAuctionDataInformationData(JSONObject object, Context mContext) {

        List<AutoFIllInform1> autoFillList = new ArrayList<AutoFIllInform1>();
        try {
            String responseData = postRequest(WebServices.AUCTION_DETAILS_AUTOFILL_INFORMATION_URL, object, mContext);
            JSONObject resObj = new JSONObject(responseData);
            if (resObj.has("ChitRefAutoFillInformationResult")) {
                JSONArray jarray = resObj.getJSONArray("ChitRefAutoFillInformationResult");
                for (int count = 0; count < jarray.length(); count++) {
                    AutoFIllInform1 autoFillObj = new AutoFIllInform1(jarray.optJSONObject(count));
                    autoFillList.add(autoFillObj);

                }
            }
        } catch (Exception e) {
        }
        return autoFillList;
    }
}
