/*
 * Drives a LocalServer through real HTTP POSTs to its /api/ calls and checks the rules the app
 * relies on: login, sessions, order states, one open order per user, and wallet payment. Each test
 * starts a server in start and stops it in stop. The cookie field belongs to the test instance.
 * post carries the session cookie both ways, so every call after a login acts as that user. Order
 * statuses seen here are 10 after creation, 20 after the door opens, 30 after return, 40 once paid
 * and 0 when cancelled.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend rules the app's jobs rest on, checked over HTTP as the app calls them. */
public class LocalServerTest {
    /**
     * The same digest that ConvertUtils.md5Decode gives for "123456" in ConvertUtilsTest, which is
     * the form of password AccLogin expects.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";
    private final HttpClient http = HttpClient.newHttpClient();
    private LocalServer server;
    /**
     * Holds only name=value; while it is empty, post sends no Cookie header.
     */
    private String cookie = "";

    @Before
    public void start() {
        // Port 0 lets the server pick a free port, which post reads back through server.port().
        server = LocalServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Asserts HTTP 200 for every call, so refusals such as a wrong password or a missing session
     * show up only in the JSON body's Success or Code fields.
     */
    private JsonObject post(String call) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/api/" + call))
                .POST(HttpRequest.BodyPublishers.noBody());
        if (!cookie.isEmpty()) b.header("Cookie", cookie);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        // Cuts the cookie at the first semicolon to drop attributes such as Path; a later
        // Set-Cookie replaces the earlier value.
        r.headers().firstValue("Set-Cookie").ifPresent(c -> cookie = c.split(";")[0]);
        return new Gson().fromJson(r.body(), JsonObject.class);
    }

    private static boolean ok(JsonObject resp) {
        return resp.get("Success").getAsBoolean();
    }

    private static JsonObject data(JsonObject resp) {
        return resp.getAsJsonObject("Data");
    }

    private void login() throws Exception {
        assertTrue(ok(post("UserInfo/AccLogin?UserName=13800138000&PassWord=" + MD5_123456)));
    }

    /**
     * Leaves the return shop, times and coupon empty, always uses insurance I1, and prints the
     * whole response if the order fails.
     */
    private String order(String car, String shop, String packageId) throws Exception {
        JsonObject r = post("PersonOrder/CreatePersonOrder?carId=" + car + "&pickupShopId=" + shop
                + "&returnShopId=&startTime=&endTime=&insuranceId=I1&packageId=" + packageId + "&couponId=");
        assertTrue(r.toString(), ok(r));
        return data(r).get("OrderId").getAsString();
    }

    private int status(String orderId) throws Exception {
        return data(post("PersonOrder/GetPersonOrderDetails?orderId=" + orderId)).get("OrderStatus").getAsInt();
    }

    @Test
    public void loginNeedsTheRightPasswordAndSessionsTravelAsCookies() throws Exception {
        // With no session the body's Code is 401, while the HTTP status is still 200 because post
        // checked it.
        assertEquals(401, post("UserInfo/GetUserInfoDetails").get("Code").getAsInt());
        // Changing every 'e' to 'f' gives a wrong digest of the same length; the refused login
        // sets no cookie, as the next line checks.
        assertFalse(ok(post("UserInfo/AccLogin?UserName=13800138000&PassWord=" + MD5_123456.replace('e', 'f'))));
        assertTrue(cookie.isEmpty());

        login();
        assertTrue(data(post("UserInfo/GetUserInfoDetails")).get("Mes").getAsBoolean());

        // After sign-out, whatever cookie post still holds no longer authorises calls.
        post("UserInfo/SignOutLogin");
        assertEquals(401, post("PersonOrder/GetUndoneOrder").get("Code").getAsInt());
    }

    @Test
    public void orderGoesFromPickUpThroughUseToPaidWithOneOpenOrderPerUser() throws Exception {
        login();
        String id = order("C1", "S1", "");
        assertEquals(10, status(id));
        assertFalse(ok(post("PersonOrder/CreatePersonOrder?carId=C2&pickupShopId=S1&returnShopId=&insuranceId=I1&packageId=")));
        // S1 lists two cars when both are free (see the cancel test), so one car here shows that
        // C1 is held by the order.
        assertEquals(1, post("Shop/SearchCars?shopId=S1").getAsJsonArray("Data").size());

        assertTrue(ok(post("PersonOrder/GetDoorOpen?orderId=" + id)));
        assertEquals(20, status(id));
        assertTrue(ok(post("PersonOrder/OverbyOrder?orderId=" + id)));
        assertEquals(30, status(id));
        // A returned but unpaid order (status 30) still counts as undone.
        assertEquals(id, data(post("PersonOrder/GetUndoneOrder")).get("Id").getAsString());
        // one started hour at 15 yuan plus the 5 yuan insurance
        assertEquals(20.0, data(post("PersonOrder/PrePayInfo?orderId=" + id)).get("OrderMoney").getAsDouble(), 0.001);

        // Paying 20 from a balance of 100 leaves 80, and the 20 becomes invoiceable.
        assertTrue(ok(post("Wallet/YuEPay?orderId=" + id)));
        assertEquals(40, status(id));
        assertEquals(80.0, data(post("Wallet/GetUserWallet")).get("Money").getAsDouble(), 0.001);
        assertEquals(20.0, post("Wallet/CheckInvoiceAmount").get("Data").getAsDouble(), 0.001);
        // Asking to invoice 25 is more than the 20 available, so it fails.
        assertFalse(ok(post("Wallet/GetInvoiceDetails?PurName=ACME&ActualAmount=25")));
        assertTrue(post("PersonOrder/GetUndoneOrder").get("Data").isJsonNull());
    }

    @Test
    public void walletPayRefusesAShortBalanceAndCardPaymentsStayPending() throws Exception {
        login();
        // 150 plus the 5 yuan insurance makes 155, more than the wallet's 100, so the wallet
        // payment below fails.
        String id = order("C1", "S1", "P2"); // the 150 yuan day package
        post("PersonOrder/GetDoorOpen?orderId=" + id);
        post("PersonOrder/OverbyOrder?orderId=" + id);

        assertFalse(ok(post("Wallet/YuEPay?orderId=" + id)));
        JsonObject alipay = post("Wallet/AlipayRechargeMoney?rechargType=DD&money=155.0&orderId=" + id);
        // The payment parameters carry the amount with two decimals.
        assertTrue(data(alipay).get("Parms").getAsString().contains("155.00"));
        // The order stays at 30 and the wallet at 100, because a card payment remains pending
        // until confirmed.
        assertEquals(30, status(id));
        assertEquals(100.0, data(post("Wallet/GetUserWallet")).get("Money").getAsDouble(), 0.001);
    }

    @Test
    public void freeReturnInsideTheWindowCancelsAndFreesTheCar() throws Exception {
        login();
        String id = order("C2", "S1", "");
        post("PersonOrder/GetDoorOpen?orderId=" + id);
        // Cancelling is accepted even after the door opened (status 20); the order ends at 0 and
        // C2 returns to S1's list.
        assertTrue(ok(post("PersonOrder/CancelOrderByNoPay?orderId=" + id)));
        assertEquals(0, status(id));
        assertEquals(2, post("Shop/SearchCars?shopId=S1").getAsJsonArray("Data").size());
        // A second cancel of the same order is refused.
        assertFalse(ok(post("PersonOrder/CancelOrderByNoPay?orderId=" + id)));
    }
}
