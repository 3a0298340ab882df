package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import tbox.TBox;
import unnamed.ApiClient;
import unnamed.ConvertUtils;
import unnamed.OrderApi;
import unnamed.UseCarBinding;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.entity.TboxResp;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.order;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** The legacy trip screen (nothing starts it; opened by its intent) links over fastble and starts and ends the trip. */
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

        // The read after the VIN query found the notify characteristic still empty, which this host leaves unanswered; it times out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowToast.reset();
        assertTrue(tap(trip.getWindow().getDecorView(), "暂不还车"));
        AppHost.until(() -> box.answers.size() == 2, 15000);
        assertFalse(box.isLocked());
        // The box's reply is pushed to the subscribed notify characteristic (its first piece: head, answer, key), and the read after the write succeeds.
        AppHost.idle(300);
        assertTrue(ShadowToast.showedToast(ConvertUtils.bytesToHexString(new byte[]{0x26, 0x26, (byte) 0x82, 1})
                + ConvertUtils.bytesToHexString(car.getVIN().substring(0, 16).getBytes())));
        assertFalse(ShadowToast.showedToast("获取数据失败"));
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
