package com.mibetec.sribalajisairammembermodule.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS server below fails to start beside Conscrypt
public class WebServicesTest {

    /** Two rows a service method, answered as {"<Method>Result": rows}. */
    private static final Map<String, String> ROWS = new HashMap<>();
    /**
     * Started once for the class and shared by every test, so the recorded fields below reflect
     * the most recent request.
     */
    private static HttpsServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile. lastPath
     * and lastBody let tests check which method was called and the exact JSON posted.
     */
    private static volatile String lastPath;
    private static volatile String lastBody;
    /**
     * Counts requests that reached the handler. noUsableNetworkSendsNothing reads it before and
     * after its loop to show no request was sent.
     */
    private static volatile int requests;
    /**
     * When false the handler answers an empty JSON object. setUp sets it back to true before each
     * test because the field is static.
     */
    private static volatile boolean withResult;

    static {
        // Rows are written in org.json's lenient syntax, with unquoted keys and single quotes, and
        // are parsed when served. Several second rows leave fields out so tests can see the
        // empty-string fallback.
        ROWS.put("UpcommingGroupsRetrive", "[{ChitAmount:100000,GroupName:'G1',InstNo:1,SubAmount:5000,Max_Bid:30000},"
                + "{ChitAmount:200000,GroupName:'G2',InstNo:2,SubAmount:10000,Max_Bid:60000}]");
        ROWS.put("GetPersonInformationForMemberChits", "[{Enl_Id:'7',INST_NOS:'20',RunInst:'3',chit_value:'100000',"
                + "paidupto:'3',ChitRef:'A1',ENL_POS:'5',NextAuctionDate:'2026-12-20'},{ChitRef:'B2'}]");
        ROWS.put("GetContactUsDetails", "[{BranchName:'Main',Address:'1 Road',PhoneNo:'123',EmailId:'a@b'},{BranchName:'West'}]");
        ROWS.put("CollectionAgentOutstandingInformation", "[{Enl_ID:7,Due:500,Others:10,Penality:20,GrpRef:'A1',"
                + "PendInst:'2',Total:530},{Enl_ID:8,Due:0,Others:0,Penality:0,GrpRef:'B2',PendInst:'0',Total:0}]");
        ROWS.put("GetAccountCopyForMob", "[{InstNo:'1',RectDate:'2026-01-05',RectAmt:'5000',Balance:'95000'},{InstNo:'2'}]");
        ROWS.put("ChitRefAutoFillMyBidInformation", "[{ChitRef:'A1',InstNo:'4',AuctionDate:'2026-12-20',Max_Bid:'30000'},{ChitRef:'A1'}]");
        ROWS.put("GetGatewayReceipts", "[{ChitRef:'A1',PaymentStatus:'success',RectAmt:'5000',RectDate:'2026-01-05',"
                + "RectSr:'R1',Status:'1'},{ChitRef:'A1',PaymentStatus:'failure',RectAmt:'5000',RectDate:'2026-02-05',RectSr:'R2',Status:'0'}]");
        ROWS.put("AuctionRoomEntriesRetrive", "[{ChitRef:'A1',BidAmt:'25000',EntryTime:'10:00'},{ChitRef:'A1',BidAmt:'26000',EntryTime:'10:05'}]");
        ROWS.put("ChitRefAutoFillInformation", "[{ChitRef:'A1',GroupName:'G1',InstNo:'4',ChitValue:'100000'},{ChitRef:'A1'}]");
        ROWS.put("GetPersonsNameAddress", "[{m_Address:'1 Road',m_Name:'Ravi',m_Pr_Cell:'999',m_Pr_Email:'r@m',m_Pr_Fax:'',"
                + "m_Pr_OffPh1:'1',m_Pr_OffPh2:'2',m_Pr_Photo:'',m_Pr_Resph1:'3',m_Pr_Resph2:'4',m_Pr_Signature:'sig.png',m_Pr_So:'Raj'},{m_Name:'Other'}]");
    }

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // HTTPS only, with the key that Surefire's trust store holds (target/stub-tls, made by the build)
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        // The trust store file is opened as PKCS12 and used as the server's key store, with one
        // password for both store and key.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        // Only key managers are given. Null trust managers and a null random source take the JDK
        // defaults.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Backlog 0 lets the system choose the queue length.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // One context matches every path under this prefix, so a single handler serves all service
        // methods.
        server.createContext("/ChitcareServices.svc/", exchange -> {
            lastPath = exchange.getRequestURI().getPath();
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests++;
            // The last path segment names the method. For example,
            // /ChitcareServices.svc/GetContactUsDetails gives GetContactUsDetails, which keys ROWS
            // and, with Result appended, names the reply field.
            String method = lastPath.substring(lastPath.lastIndexOf('/') + 1);
            JSONObject reply = new JSONObject();
            // JSON parsing throws the checked JSONException, which the handler cannot declare, so
            // it is rethrown unchecked.
            try {
                if (withResult) {
                    reply.put(method + "Result", new JSONArray(ROWS.get(method)));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The length passed is the UTF-8 byte count, as sendResponseHeaders needs the exact
            // body size. The status is 200 even when the object is empty.
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        // Delay 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Restores the reply flag that replyWithoutResultGivesEmptyList turns off, since static
        // state outlives a test and test order is not fixed.
        withResult = true;
    }

    /**
     * Builds a one-key body such as {"MemberId":"7"}.
     */
    private static JSONObject request(String key, String value) throws Exception {
        return new JSONObject().put(key, value);
    }

    @Test
    public void upcomingGroups() throws Exception {
        List<UpcomingGroups> groups = WebServices.getUpCoimngGroupList(new JSONObject(), context);
        assertEquals(2, groups.size());
        assertEquals("G1", groups.get(0).getGroupName());
        // Group amounts are compared as numbers, matching the unquoted numerals in the canned row.
        assertEquals(100000, groups.get(0).getChitAmount());
        assertEquals(5000, groups.get(0).getSubAmount());
        assertEquals(30000, groups.get(0).getMax_Bid());
        assertEquals(2, groups.get(1).getInstNo());
    }

    @Test
    public void myChits() throws Exception {
        List<MyChits> chits = WebServices.getMyChitsList(request("MemberId", "7"), context);
        assertEquals(2, chits.size());
        MyChits chit = chits.get(0);
        assertEquals("7", chit.getEnl_ID());
        assertEquals("20", chit.getINST_NOS());
        assertEquals("3", chit.getRunInst());
        assertEquals("100000", chit.getChit_value());
        assertEquals("A1", chit.getChitRef());
        assertEquals("5", chit.geteNL_POS());
        assertEquals("2026-12-20", chit.getNextAuctionDate());
        assertEquals("B2", chits.get(1).getChitRef());
        // The second row has no RunInst, and the expected value is an empty string, not null.
        assertEquals("", chits.get(1).getRunInst());
        // The request side is checked too: the helper posted to this method's path, with the
        // MemberId it was given in the body.
        assertEquals("/ChitcareServices.svc/GetPersonInformationForMemberChits", lastPath);
        assertEquals("7", new JSONObject(lastBody).getString("MemberId"));
    }

    @Test
    public void contactUs() throws Exception {
        List<Contact_Us> contacts = WebServices.getContactUs(new JSONObject(), context);
        assertEquals(2, contacts.size());
        assertEquals("Main", contacts.get(0).getBranchName());
        assertEquals("1 Road", contacts.get(0).getAddress());
        assertEquals("123", contacts.get(0).getPhoneNo());
        assertEquals("a@b", contacts.get(0).getEmailId());
        assertEquals("West", contacts.get(1).getBranchName());
    }

    @Test
    public void outstanding() throws Exception {
        List<Outstanding> dues = WebServices.getOutstandList(request("MemberId", "7"), context);
        assertEquals(2, dues.size());
        Outstanding due = dues.get(0);
        // Outstanding values are compared as numbers. The second row, with every amount zero, is
        // still returned as a row.
        assertEquals(7, due.getEnl_ID());
        assertEquals(500, due.getDue());
        assertEquals(10, due.getOthers());
        assertEquals(20, due.getPenality());
        assertEquals(530, due.getTotal());
        assertEquals("A1", due.getGrpRef());
        assertEquals("2", due.getPendInst());
        assertEquals("B2", dues.get(1).getGrpRef());
    }

    @Test
    public void accountsCopy() throws Exception {
        List<AccountsCopy> lines = WebServices.getAccountsList(request("ChitRef", "A1"), context);
        assertEquals(2, lines.size());
        assertEquals("1", lines.get(0).getInstNo());
        assertEquals("2026-01-05", lines.get(0).getRectDate());
        assertEquals("5000", lines.get(0).getRectAmt());
        assertEquals("95000", lines.get(0).getBalance());
        assertEquals("2", lines.get(1).getInstNo());
    }

    @Test
    public void myBidAutoFill() throws Exception {
        List<AutoFIllInform> rows = WebServices.getAutoFIllInformationData(request("ChitRef", "A1"), context);
        assertEquals(2, rows.size());
        assertEquals("A1", rows.get(0).getChitRef());
        assertEquals("4", rows.get(0).getInstNo());
        assertEquals("2026-12-20", rows.get(0).getAuctionDate());
        assertEquals("30000", rows.get(0).getMax_Bid());
    }

    @Test
    public void paymentGatewayReceipts() throws Exception {
        List<PaymentGatwayDetailList> receipts = WebServices.getPamemtDetails(request("MemberId", "7"), context);
        assertEquals(2, receipts.size());
        PaymentGatwayDetailList receipt = receipts.get(0);
        assertEquals("A1", receipt.getChitRef());
        assertEquals("success", receipt.getPaymentStatus());
        assertEquals("5000", receipt.getRectAmt());
        assertEquals("2026-01-05", receipt.getRectDate());
        assertEquals("R1", receipt.getRectSr());
        assertEquals("1", receipt.getStatus());
        assertEquals("R2", receipts.get(1).getRectSr());
    }

    @Test
    public void auctionRoomEntries() throws Exception {
        List<AuctionDetailsRetriveList> entries = WebServices.getAuctionDetailRetriveList(request("ChitRef", "A1"), context);
        assertEquals(2, entries.size());
        assertEquals("A1", entries.get(0).getChitRef());
        assertEquals("25000", entries.get(0).getBidAmt());
        assertEquals("10:00", entries.get(0).getEntryTime());
        assertEquals("26000", entries.get(1).getBidAmt());
    }

    @Test
    public void auctionAutoFill() throws Exception {
        List<AutoFIllInform1> rows = WebServices.getAuctionDataInformationData(request("ChitRef", "A1"), context);
        assertEquals(2, rows.size());
        assertEquals("A1", rows.get(0).getChitRef());
        assertEquals("G1", rows.get(0).getGroupName());
        assertEquals("4", rows.get(0).getInstNo());
        assertEquals("100000", rows.get(0).getChitValue());
    }

    @Test
    public void postRequestSendsJsonAndReturnsRawReplyReadIntoMyProfile() throws Exception {
        // postRequest returns the reply text unparsed, so the test reads the result array and
        // builds MyProfile itself.
        String reply = WebServices.postRequest(WebServices.PERSONS_NAME_ADDRESS_URL, request("MemberId", "7"), context);
        assertEquals("/ChitcareServices.svc/GetPersonsNameAddress", lastPath);
        // The body sent is exactly the request object's JSON text, with no wrapping.
        assertEquals("{\"MemberId\":\"7\"}", lastBody);

        MyProfile profile = new MyProfile(new JSONObject(reply).getJSONArray("GetPersonsNameAddressResult").getJSONObject(0));
        assertEquals("Ravi", profile.getM_Name());
        assertEquals("1 Road", profile.getM_Address());
        assertEquals("999", profile.getM_Pr_Cell());
        assertEquals("r@m", profile.getM_Pr_Email());
        assertEquals("1", profile.getM_Pr_OffPh1());
        assertEquals("4", profile.getM_Pr_Resph2());
        assertEquals("sig.png", profile.getM_Pr_Signature());
        assertEquals("Raj", profile.getM_Pr_So());
    }

    @Test
    public void noUsableNetworkSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo failover = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A connected network flagged as failover is still expected to count as unusable.
        failover.setFailover(true);
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // The default shadow network counts as available, so each false result in the loop comes
        // from the state set there.
        assertTrue(WebServices.isNetworkAvailable(context));
        // Snapshot of the request count, compared after the loop to show that none of the three
        // states let a request through.
        int sent = requests;
        // For no active network, a failover one and a disconnected one, isNetworkAvailable must be
        // false, postRequest must return null and the list helper must return an empty list.
        for (NetworkInfo info : new NetworkInfo[]{null, failover, disconnected}) {
            shadowOf(connectivity).setActiveNetworkInfo(info);
            assertFalse(WebServices.isNetworkAvailable(context));
            assertNull(WebServices.postRequest(WebServices.UPCOMING_GROUPS_URL, new JSONObject(), context));
            assertTrue(WebServices.getMyChitsList(request("MemberId", "7"), context).isEmpty());
        }
        assertEquals(sent, requests);
    }

    @Test
    public void replyWithoutResultGivesEmptyList() throws Exception {
        // With the flag off the server returns {} with status 200. The request is still sent, as
        // lastPath shows, and the helper gives an empty list instead of failing.
        withResult = false;
        assertTrue(WebServices.getMyChitsList(request("MemberId", "7"), context).isEmpty());
        assertEquals("/ChitcareServices.svc/GetPersonInformationForMemberChits", lastPath);
    }

    @Test
    public void noServerGivesNull() throws Exception {
        // A connection to port 1 on localhost is expected to fail, and postRequest must then
        // return null rather than throw.
        assertNull(WebServices.postRequest("https://localhost:1/ChitcareServices.svc/GetContactUsDetails", new JSONObject(), context));
    }
}
