/*
 * Drives a returned trip through the pay screen from start to finish. An order is created, opened
 * and ended through the order API, then reached from the drawer's trip history. Each pay method is
 * tried in turn, and the toast is checked after each try. The order's status is read straight from
 * the backend between tries. After payment, the trip is rated in the sheet that opens, and the pay
 * screen must close on its own.
 */
package yzcx.fs.rentcar.cn.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.OrderApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.order;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.rows;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;

/** A returned trip from the history; Alipay and WeChat stand-ins leave it unpaid, the wallet pays, then a rating. */
@RunWith(RobolectricTestRunner.class)
public class PayTripActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with the backend up, permissions granted and
        // a user logged in.
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void returnedTripUnpaidByAlipayAndWeChatPaidFromWalletAndRated() throws Exception {
        OrderApi orders = ApiClient.getInstance().create(OrderApi.class);
        String id = order("C2", "");
        // blockingFirst waits for each call's first response, so the order is opened and then
        // ended before the history screen reads it.
        orders.getDoorOpen(id).blockingFirst();
        orders.overOrder(id).blockingFirst();

        Activity trips = open(drawer("我的行程"));
        // Taps the first row of the history list; the intent it starts must carry this same order
        // id to the pay screen.
        tap(rows(trips, 1).getLayoutManager().findViewByPosition(0));
        Intent intent = AppHost.waitForStart(trips, 5000);
        assertEquals(id, intent.getStringExtra("orderId"));
        Activity pay = open(intent);
        View root = pay.getWindow().getDecorView();
        // Polls up to 100 times at 100 ms, about ten seconds, until the fee has loaded. On
        // failure, the assertion below prints the whole screen text.
        for (int i = 0; i < 100 && !text(root).contains("10.0元"); i++) AppHost.idle(100);
        assertTrue(text(root), text(root).contains("支付 本次行程费用 10.0元 用车时长 0:0:0 行驶里程 暂无 计费套餐 标准计时 "));

        payBy(pay, R.id.rb_aliPay, "支付失败");
        payBy(pay, R.id.rb_wxPay, "支付失败");
        // Reads the status from the backend itself, so the two failed tries are checked against
        // the server and not only against their toasts.
        assertEquals(30, orders.getPersonOrderDetail(id).blockingFirst().getData().getOrderStatus());
        payBy(pay, R.id.rb_walletPay, "支付成功");

        // The rating sheet is the latest dialog. getRootView climbs from its pending-rating panel
        // to the sheet's root, so the finished panel can be found there too.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.ll_waitEvaluate).getRootView();
        assertTrue(tap(sheet.findViewById(R.id.img_evalPrefect)));
        // Waits about ten seconds at most for the finished-rating panel to become visible.
        for (int i = 0; i < 100 && sheet.findViewById(R.id.ll_evaluateFinsh).getVisibility() != View.VISIBLE; i++) AppHost.idle(100);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_evaluateFinsh).getVisibility());
        // After 2.5 seconds of idling, the pay screen must already be finishing without any
        // further tap.
        AppHost.idle(2500);
        assertTrue(pay.isFinishing());
    }

    private static void payBy(Activity pay, int way, String toast) throws InterruptedException {
        // Clearing toasts first means the wait below only sees the toast from this try, not one
        // left over from an earlier payment.
        ShadowToast.reset();
        // Selects the pay method's radio button, then taps the view labelled with the pay text.
        tap(pay.findViewById(way));
        assertTrue(tap(pay.getWindow().getDecorView(), "支付"));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) AppHost.idle(100);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
