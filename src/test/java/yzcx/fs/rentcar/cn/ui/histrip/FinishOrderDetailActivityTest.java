/*
 * Checks a finished trip's order screen end to end. setUp starts the backend and logs in, and the
 * test creates a completed order with finishedOrder. It then taps the only row of HisTripActivity
 * and checks that the started intent carries that order's id. The detail screen is built from that
 * intent and its visible text is polled. The final regex fixes the order of car, plate, price,
 * shop, times, duration and amounts, while allowing the dates and times that change from run to
 * run.
 */
package yzcx.fs.rentcar.cn.ui.histrip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yzcx.fs.rentcar.cn.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** A finished trip's row opens its order: car, shops, times and money from the backend. */
@RunWith(RobolectricTestRunner.class)
public class FinishOrderDetailActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.login();
    }

    @Test
    public void finishedTripRowShowsTheOrder() throws Exception {
        String id = HisTripActivityTest.finishedOrder();
        HisTripActivity trips = Robolectric.buildActivity(HisTripActivity.class).setup().get();
        // Waits until the list holds exactly one row, the finished order.
        RecyclerView list = HisTripActivityTest.rows(trips, 1);
        tap(list.getLayoutManager().findViewByPosition(0));
        Intent next = AppHost.waitForStart(trips, 5000);
        assertEquals(id, next.getStringExtra("orderId"));

        Activity detail = open(next);
        String shown = "";
        // Polls up to 100 times at 100 ms for the car model to appear, because the details arrive
        // asynchronously.
        for (int i = 0; i < 100 && !shown.contains("E200"); i++) {
            AppHost.idle(100);
            shown = text(detail.getWindow().getDecorView());
        }
        assertTrue(shown, shown.matches("订单详情 E200 城市版 鄂A2D002 10\\.0元 取车网点 光谷店  20\\S+ \\S+ 20\\S+ \\S+ 0:\\d+:\\d+ "
                + "下单时间 20\\S+ \\S+ 10\\.0 0\\.00 0\\.0 0\\.0 "));
    }
}
