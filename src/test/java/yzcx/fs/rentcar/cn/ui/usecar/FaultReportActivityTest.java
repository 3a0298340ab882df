/*
 * Follows a fault report from the car screen through to the returned car. An order is made, and
 * the car screen is reached through the face-check helper. The box's answers are polled to tell
 * when the screen has spoken to it and when unlocking has finished. The report form is reached
 * through its data binding, and photos come from the report-car test's camera helper. A refused
 * photo must keep the report open, and only that photo is taken again. Afterwards the car must be
 * locked, the pay screen started, and the backend status read.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import tbox.TBox;
import unnamed.ApiClient;
import unnamed.FaultReportBinding;
import unnamed.OrderApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.ble.BLEActivityTest.boxOf;
import static yzcx.fs.rentcar.cn.ui.ble.BLEActivityTest.fromFaceCheck;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.order;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.usecar.ReportCarActivityTest.check;
import static yzcx.fs.rentcar.cn.ui.usecar.ReportCarActivityTest.photograph;

/** From the car screen's map, a fault report with three photos; its success returns the car at once. */
@RunWith(RobolectricTestRunner.class)
public class FaultReportActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void threePhotosUploadedThenTheCarIsReturned() throws Exception {
        String id = order("C1", "");
        TBox box = boxOf(id);
        Activity car = fromFaceCheck(id);
        // Waits up to 15 seconds until the box's answers are exactly the list [1]. Only then is
        // unlocking tapped.
        AppHost.until(() -> box.answers.equals(Arrays.asList(1)), 15000);
        assertTrue(tap(car.getWindow().getDecorView(), "开锁"));
        // Unlocking adds two more answers, so a count of three marks its end.
        AppHost.until(() -> box.answers.size() == 3, 15000);

        assertTrue(tap(car.getWindow().getDecorView(), "故障上报"));
        Intent intent = AppHost.waitForStart(car, 5000);
        // The car screen hands over the whole order detail as a parcelable, and its id must match
        // the order.
        assertEquals(id, intent.<OrderDetailResp>getParcelableExtra("orderDetailEntity").getOrderId());
        Activity report = open(intent);
        // The binding is taken from the content view's first child, so the form's fields can be
        // reached by name.
        FaultReportBinding form = DataBindingUtil.getBinding(((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0));
        check(report, "左前轮");
        form.faultMarkEdit.setText("左前轮漏气");
        assertTrue(tap(report.getWindow().getDecorView(), "提交"));
        // With no photos, submit is refused at once with a toast, so no wait is needed.
        assertEquals("请上传车辆故障位置图片", ShadowToast.getTextOfLatestToast());
        tap(form.faultImage1);
        new FileOutputStream(photograph(report)).close(); // the camera saved nothing: the server refuses this photo
        tap(form.faultImage2);
        File second = photograph(report);
        tap(form.faultImage3);
        File third = photograph(report);
        assertTrue(tap(report.getWindow().getDecorView(), "提交"));
        // Waits for the refusal toast and for the files of the two accepted photos to be deleted.
        AppHost.until(() -> ShadowToast.showedToast("未收到文件，请重试") && !second.exists() && !third.exists(), 15000);
        assertFalse(report.isFinishing());
        // Taken again, only the refused photo goes up, and the report is done.
        tap(form.faultImage1);
        photograph(report);
        assertTrue(tap(report.getWindow().getDecorView(), "提交"));
        // The report screen finishing shows that the photo taken again was accepted.
        AppHost.until(report::isFinishing, 15000);

        Intent pay = AppHost.waitForStart(car, 10000);
        assertEquals(PayTripActivity.class.getName(), pay.getComponent().getClassName());
        // No upload-failure toast may have appeared at any point along the way.
        assertFalse(ShadowToast.showedToast("上传失败，请重试"));
        assertEquals(id, pay.getStringExtra("orderId"));
        assertTrue(box.isLocked());
        // Reads status 30 straight from the backend, the same value the pay test reads after its
        // two failed payments.
        assertEquals(30, ApiClient.getInstance().create(OrderApi.class).getPersonOrderDetail(id).blockingFirst().getData().getOrderStatus());
    }
}
