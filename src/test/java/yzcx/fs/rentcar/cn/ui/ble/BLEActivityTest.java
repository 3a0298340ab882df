/*
 * Drives BLEActivity and its car-type fragments under Robolectric, against the local backend and a
 * simulated T-Box. Each test creates an order, then builds a TBox from the backend's pick-up data
 * with boxOf, which also puts the box in range of the phone. The car screen is reached through
 * fromFaceCheck or built directly. Steps are taps on visible text or on binding views through the
 * HisTripActivityTest helpers. AppHost.until polls for toasts, dialogs, order status or the box's
 * state. status reads the order back through the orders field, standAt puts the phone's GPS where
 * the map should show a point, and confirm answers a MaterialDialog by its question.
 */
package yzcx.fs.rentcar.cn.ui.ble;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import tbox.TBox;
import unnamed.ApiClient;
import unnamed.OrderApi;
import unnamed.UseCarFor200FragmentBinding;
import unnamed.UseCarForE400Binding;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.entity.TboxResp;
import yzcx.fs.rentcar.cn.ui.ble.bleservice.BLE200Service;
import yzcx.fs.rentcar.cn.ui.ble.bleservice.BLE400Service;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarActivity;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;
import yzcx.fs.rentcar.cn.widget.YZMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.order;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.markers;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.tapMarker;

/** After the face check, the car screen links to the car's T-Box, unlocks, locks, opens the trunk and returns the car. */
@RunWith(RobolectricTestRunner.class)
public class BLEActivityTest {

    /**
     * Created in setUp after login. Used by status and by the return-shop check.
     */
    private OrderApi orders;

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        // The login comes before any order is created, because every test orders as this user.
        AppHost.login();
        orders = ApiClient.getInstance().create(OrderApi.class);
    }

    /** E400 car (BLE400Service over fastble): auth, unlock 528→525→GetDoorOpen, trunk, return 529→524→257→OverbyOrder. */
    @Test
    public void e400UnlockTrunkAndReturnAtTheShop() throws Exception {
        String id = order("C1", "S1");
        TBox box = boxOf(id);
        Activity car = fromFaceCheck(id);
        // box.answers collects the box's replies. A single [1] before anything is pressed means
        // the screen has linked to the box.
        AppHost.until(() -> box.answers.equals(Arrays.asList(1)), 15000);

        assertTrue(tap(car.getWindow().getDecorView(), "开锁"));
        // Polls the backend until the order reports status 20, the value each unlock test expects
        // once the unlock has gone through.
        AppHost.until(() -> status(id) == 20, 15000);
        assertFalse(box.isLocked());
        // The unlock adds two replies to the one from linking, which gives three in all.
        assertEquals(Arrays.asList(1, 1, 1), box.answers);

        assertTrue(tap(car.getWindow().getDecorView(), "后备箱"));
        AppHost.until(box::isTrunkOpen, 15000);

        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES); // the free-return window passes, and the map's locating one
        assertTrue(tap(car.getWindow().getDecorView(), "定位"));
        // The locate tap above turns on locating. The phone is then placed so that the map shows
        // it at 30.478, 114.4108.
        standAt(car, 30.478, 114.4108);
        // clockProgressView has no text that tap could search for, so it is reached through the
        // data binding of the first fragment's root view.
        UseCarForE400Binding screen = DataBindingUtil.getBinding(
                ((FragmentActivity) car).getSupportFragmentManager().getFragments().get(0).getView());
        tap(screen.clockProgressView);
        AppHost.idle(200);
        assertTrue(tap(car.getWindow().getDecorView(), "导航"));
        // No map app is installed under Robolectric, so navigation only shows this toast.
        assertEquals("手机未安装地图，请先安装地图", ShadowToast.getTextOfLatestToast());
        assertTrue(tap(car.getWindow().getDecorView(), "还车"));
        confirm("是否确认还车？");
        // After the confirmation, the screen starts PayTripActivity for this order. It also leaves
        // the car locked, the order at status 30 and itself finishing.
        Intent pay = AppHost.waitForStart(car, 10000);
        assertEquals(PayTripActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("orderId"));
        assertTrue(box.isLocked());
        assertEquals(30, status(id));
        assertTrue(car.isFinishing());
    }

    /** E200 car (BleServiceManager, BLE200Service, iBridge): unlock 770→GetDoorOpen, then the ring in the free window: 769→257→CancelOrderByNoPay. */
    @Test
    public void e200UnlockThenFreeReturn() throws Exception {
        String id = order("C2", "S1");
        TBox box = boxOf(id);
        Activity car = fromFaceCheck(id);
        // This toast is the sign that the E200 screen matched the car and is waking the box. Only
        // after it do the unlock taps make sense.
        AppHost.until(() -> "匹配到车辆,唤醒车载装置..".equals(ShadowToast.getTextOfLatestToast()), 15000);
        UseCarFor200FragmentBinding screen = DataBindingUtil.getBinding(
                ((FragmentActivity) car).getSupportFragmentManager().getFragments().get(0).getView());

        tap(screen.unlockIcon);
        AppHost.until(() -> status(id) == 20, 15000);
        assertFalse(box.isLocked());

        standAt(car, 30.478, 114.4108);
        AppHost.idle(500);
        tap(screen.progressView);
        // The condition waits until a dialog exists and also has btn_cancel. The two checks are
        // combined because the latest dialog may at first be a different one.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel) != null, 15000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        confirm("是否确认还车？");
        AppHost.until(car::isFinishing, 15000);
        assertEquals("免费还车成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isLocked());
        // Three replies in total: one from linking and two from the unlock and return steps
        // together.
        assertEquals(Arrays.asList(1, 1, 1), box.answers);
        // After the free return, the backend reports status 0 for the order, not 20.
        assertEquals(0, status(id));
    }

    /** E200 car: a return stopped by an open door leaves the order open; 锁车 after the door is shut only locks (no 257, no OverbyOrder). */
    @Test
    public void e200LockAfterAReturnStoppedByAnOpenDoorKeepsTheOrder() throws Exception {
        String id = order("C2", "S1");
        TBox box = boxOf(id);
        Activity car = fromFaceCheck(id);
        returnWithTheDoorOpen(id, box, car);
        // The door is shut before the user cancels the return dialog and taps 锁车.
        box.setDoorOpen(false);
        assertTrue(tap(car.getWindow().getDecorView(), "取消"));
        assertTrue(tap(car.getWindow().getDecorView(), "锁车"));
        // After the fourth reply, the test idles one second more so that any further command would
        // also show up. Exactly four replies means only the lock was sent.
        AppHost.until(() -> box.answers.size() >= 4, 15000);
        AppHost.idle(1000);
        assertEquals(Arrays.asList(1, 1, 1, 1), box.answers);
        // The order keeps status 20 and the screen stays open, so no return was started.
        assertEquals(20, status(id));
        assertFalse(car.isFinishing());
    }

    /** E200 car: a closed car screen hears no more of the car, so the next screen's 锁车 is not reported as a failed check. */
    @Test
    public void e200ClosedScreenNoLongerTakesTheCarsReplies() throws Exception {
        String id = order("C2", "S1");
        TBox box = boxOf(id);
        // The controller is kept so that the first screen can be taken through pause, stop and
        // destroy.
        ActivityController<BLEActivity> first = Robolectric.buildActivity(BLEActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BLEActivity.class).putExtra("orderId", id)).setup();
        returnWithTheDoorOpen(id, box, first.get());
        // Tears down the first screen while its dialog state is still left from the stopped
        // return.
        first.pause().stop().destroy();
        box.setDoorOpen(false);
        Activity car = open(new Intent(RuntimeEnvironment.getApplication(), BLEActivity.class).putExtra("orderId", id));
        AppHost.until(() -> "匹配到车辆,唤醒车载装置..".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(tap(car.getWindow().getDecorView(), "还车"));
        assertTrue(tap(car.getWindow().getDecorView(), "取消"));
        assertTrue(tap(car.getWindow().getDecorView(), "锁车"));
        AppHost.until(() -> box.answers.size() >= 4, 15000);
        AppHost.idle(1000);
        // The latest toast is still the match message from the second screen. Nothing from the
        // destroyed screen, and no failure report, has replaced it.
        assertEquals("匹配到车辆,唤醒车载装置..", ShadowToast.getTextOfLatestToast());
    }

    /** E200: unlock, then after the free window 还车 → 确认还车 → 769 → 257, which finds a door open and asks to shut it. */
    private void returnWithTheDoorOpen(String id, TBox box, Activity car) throws Exception {
        // Shared by both open-door tests. It leaves the screen showing its shut-the-door prompt
        // and the box holding three replies.
        AppHost.until(() -> "匹配到车辆,唤醒车载装置..".equals(ShadowToast.getTextOfLatestToast()), 15000);
        UseCarFor200FragmentBinding screen = DataBindingUtil.getBinding(
                ((FragmentActivity) car).getSupportFragmentManager().getFragments().get(0).getView());
        tap(screen.unlockIcon);
        AppHost.until(() -> status(id) == 20, 15000);
        // Moves the main looper's clock five minutes forward, so the return is no longer inside
        // the free window.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES);
        assertTrue(tap(car.getWindow().getDecorView(), "定位"));
        standAt(car, 30.478, 114.4108);
        // Set before 还车 so that the check made after the return finds a door open.
        box.setDoorOpen(true);
        assertTrue(tap(car.getWindow().getDecorView(), "还车"));
        assertTrue(tap(car.getWindow().getDecorView(), "确认还车"));
        confirm("是否确认还车？");
        // Waits for a showing dialog whose visible text contains the shut-the-door prompt. An
        // older, closed dialog is not accepted.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请关闭车门!"), 15000);
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(Arrays.asList(1, 1, 1), box.answers);
    }

    /** E400 car: refusing to turn Bluetooth on closes the car screen, which goes without unbinding a service it never bound. */
    @Test
    public void e400ClosesWhenBluetoothIsRefused() throws Exception {
        String id = order("C1", "S1");
        boxOf(id);
        // With Bluetooth off, the screen has to ask the user to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // From here on, unbinding a connection that was never bound throws, as it does on a
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true); // as Android does for a connection never bound
        ActivityController<BLEActivity> screen = Robolectric.buildActivity(BLEActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BLEActivity.class).putExtra("orderId", id)).setup();
        // peek leaves the request queued, so the get on the next line still finds it.
        AppHost.until(() -> shadowOf(screen.get()).peekNextStartedActivityForResult() != null, 10000);
        Intent ask = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Answers the request with RESULT_CANCELED, as a user who declines would.
        shadowOf(screen.get()).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** E400 car: "更换网点" → the return-shop map (owner 80002) → a marker and 确定 → bus 80002 → UpdateOrderReturnShop. */
    @Test
    public void e400ChangesTheReturnShopDuringTheTrip() throws Exception {
        String id = order("C1", "S1");
        TBox box = boxOf(id);
        Activity car = fromFaceCheck(id);
        AppHost.until(() -> box.answers.equals(Arrays.asList(1)), 15000);

        assertTrue(tap(car.getWindow().getDecorView(), "更换网点"));
        Intent intent = AppHost.waitForStart(car, 5000);
        // The shop picker is started with owner 80002 and with the order's current pickup shop
        // selected.
        assertEquals(80002, intent.getIntExtra("SEL_PARK_OWNER", 0));
        assertEquals("S1", intent.getStringExtra("SelectedShopId"));
        Activity pick = open(intent);
        YZMapView map = find(pick.getWindow().getDecorView(), YZMapView.class);
        // Taps the marker titled 街道口店 among the markers the helper collects from the map.
        assertTrue(tapMarker(map.getAMap(), markers(map.getAMap(), 6), "街道口店"));
        AppHost.idle(300);
        // If the tap fails, the picker's visible text becomes the assertion message, which helps
        // diagnose the failure.
        assertTrue(text(pick.getWindow().getDecorView()), tap(pick.getWindow().getDecorView(), "确定"));

        // Polls the backend until the order's return shop is S2, the shop behind the marker tapped
        // above.
        AppHost.until(() -> "S2".equals(orders.getPersonOrderDetail(id).blockingFirst().getData().getReturnShopId()), 15000);
        AppHost.idle(300);
        String shown = text(car.getWindow().getDecorView());
        // The car screen's text must now show the new shop's name before the 更换网点 button.
        assertTrue(shown, shown.contains("街道口店 更换网点 "));
    }

    /** The order's car's T-Box, as the backend knows it, in range of the phone. */
    public static TBox boxOf(String orderId) {
        // Reads the backend's T-Box record for the order, which carries the name, password and MAC
        // used below.
        TboxResp t = ApiClient.getInstance().create(OrderApi.class).getPickCarTboxInfo(orderId).blockingFirst().getData();
        TBox box = new TBox(t.getTBoxName(), t.getPassWord());
        AppHost.carInRange(box, t.getTBoxMac());
        // Both service classes are registered, because the screen binds the E400 or the E200
        // service depending on the car.
        AppHost.bindsServices(BLE400Service.class, BLE200Service.class);
        return box;
    }

    /** The face check for the order passes and opens the car screen. */
    public static Activity fromFaceCheck(String orderId) throws Exception {
        // Builds the check screen directly with the orderId extra, then allows two seconds for it
        // to load before the face-check tap.
        Activity check = Robolectric.buildActivity(CheckUseCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckUseCarActivity.class).putExtra("orderId", orderId)).setup().get();
        AppHost.idle(2000);
        assertTrue(tap(check.getWindow().getDecorView(), "人脸验证"));
        // Builds and returns whatever activity the check started, normally BLEActivity.
        return open(AppHost.waitForStart(check, 10000));
    }

    /**
     * Fetches the order's detail afresh on each call, so polling it sees the backend's latest
     * state.
     */
    int status(String orderId) {
        return orders.getPersonOrderDetail(orderId).blockingFirst().getData().getOrderStatus();
    }

    /** The phone's GPS gives the position that the map (its coordinates are shifted from GPS ones) shows at lat/lng. */
    public static void standAt(Activity a, double lat, double lng) throws Exception {
        CoordinateConverter shift = new CoordinateConverter(a).from(CoordinateConverter.CoordType.GPS);
        double[] gps = {lat, lng};
        // Inverts the GPS-to-map conversion by iteration. Each round converts the current guess
        // and moves the guess back by the error that remains. For example, if the conversion adds
        // 0.002 to the latitude, the first round turns 30.478 into 30.476, which converts back to
        // about 30.478. Three rounds are used.
        for (int i = 0; i < 3; i++) {
            DPoint p = shift.coord(new DPoint(gps[0], gps[1])).convert();
            gps[0] += lat - p.getLatitude();
            gps[1] += lng - p.getLongitude();
        }
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(gps[0]);
        fix.setLongitude(gps[1]);
        // The fix is given an accuracy of 5 m and the current time as its timestamp.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        YZMapView map = find(a.getWindow().getDecorView(), YZMapView.class);
        // Waits until the map's own location has caught up with the fix and reports error code 0.
        AppHost.until(() -> map.getCurLocation() != null && map.getCurLocation().getErrorCode() == 0, 15000);
    }

    /** Taps OK on the dialog asking this. */
    public static void confirm(String question) throws InterruptedException {
        // Polls until the latest dialog is a MaterialDialog whose content text is exactly the
        // question. Only then is its positive button tapped.
        AppHost.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && question.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()), 15000);
        Dialog d = ShadowDialog.getLatestDialog();
        tap(((MaterialDialog) d).getActionButton(DialogAction.POSITIVE));
    }

}
