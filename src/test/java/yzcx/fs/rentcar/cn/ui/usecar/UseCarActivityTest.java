package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import tbox.TBox;
import unnamed.ApiClient;
import unnamed.OrderApi;
import unnamed.UseCarBinding;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.entity.TboxResp;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.order;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** J32: the legacy trip screen (nothing starts it; opened by its intent) links over fastble and starts and ends the trip. */
@RunWith(RobolectricTestRunner.class)
public class UseCarActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void linksToTheBoxByItsNameStartsAndEndsTheTrip() throws Exception {
        TboxResp car = ApiClient.getInstance().create(OrderApi.class).getPickCarTboxInfo(order("C1", "")).blockingFirst().getData();
        // The older box the screen looks for: it goes by its hardware name and takes the car's VIN as its key.
        TBox box = new TBox("da278ca3242d", car.getVIN());
        AppHost.carInRange(box, car.getTBoxMac());
        Activity trip = Robolectric.buildActivity(UseCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UseCarActivity.class)).setup().get();
        AppHost.until(() -> box.answers.equals(Arrays.asList(1)), 15000);

        assertTrue(tap(trip.getWindow().getDecorView(), "暂不还车"));
        AppHost.until(() -> box.answers.size() == 2, 15000);
        assertFalse(box.isLocked());
        UseCarBinding screen = DataBindingUtil.getBinding(((ViewGroup) trip.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(tap(trip.getWindow().getDecorView(), "已到还车点"));
        tap(screen.progressView);
        AppHost.idle(200);
        assertTrue(tap(trip.getWindow().getDecorView(), "已到还车点"));
        AppHost.until(box::isLocked, 15000);
        assertEquals(Arrays.asList(1, 1, 1), box.answers);

        assertTrue(tap(trip.getWindow().getDecorView(), "确认还车"));
        Intent pay = AppHost.waitForStart(trip, 5000);
        assertEquals(PayTripActivity.class.getName(), pay.getComponent().getClassName());
        assertNull(pay.getStringExtra("orderId"));
    }
}
