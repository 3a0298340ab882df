/*
 * Tests the order form reached from a car on the home map, and exports helpers used by other test
 * classes: orderForm builds the form, sheet waits for the insurance sheet, placeOrder runs both to
 * place an order, and closeForms destroys every form built. forms is static, so it collects
 * controllers from all tests in the process until closeForms empties it, which each tearDown does.
 */
package yzcx.fs.rentcar.cn.ui.makeorder;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.OrderApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.home;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.shopCars;

/** The order form from a car on the home map: packages, the insurance sheet, the order and its waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class MakeOrderActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @After
    public void tearDown() {
        // Without this, forms from this test would stay alive and receive the next test's bus
        // messages.
        closeForms();
    }

    @Test
    public void packageAndInsurancePlaceTheOrder() throws Exception {
        MakeOrderActivity form = orderForm();
        RecyclerView packages = form.findViewById(R.id.rcy_setmeal);
        // Waits until two package rows are laid out.
        for (int i = 0; i < 100 && packages.getChildCount() < 2; i++) AppHost.idle(100);
        AppHost.idle(200);
        // The adapter holds three packages, though the text check below covers only the first two.
        assertEquals(3, packages.getAdapter().getItemCount());
        String shown = text(packages);
        assertTrue(shown, shown.startsWith("标准计时  15元/小时 日租套餐  150元/24小时 有里程限制 "));
        // Picks the second package, the day rental.
        tap(packages.getChildAt(1));

        assertTrue(tap(form.getWindow().getDecorView(), "下单"));
        BottomSheetDialog sheet = sheet();
        // The sheet lists the insurances with their prices.
        assertEquals("基础乘车险 5元乘车险 不计免赔险 15元乘车险 ", text(sheet.findViewById(R.id.rcy_insures)));
        // Picking an insurance places the order at once.
        assertTrue(tap(sheet.findViewById(R.id.rcy_insures), "基础乘车险"));

        Intent wait = AppHost.waitForStart(form, 5000);
        assertEquals(WaitPickCarActivity.class.getName(), wait.getComponent().getClassName());
        // The form finishes once the order is placed.
        assertTrue(form.isFinishing());
        OrderDetailResp order = ApiClient.getInstance().create(OrderApi.class).getPersonOrderDetail(wait.getStringExtra("orderId")).blockingFirst().getData();
        // Joins car, status, package and insurance into one string, so a single failed assertion
        // shows all four values.
        assertEquals("C1 10 日租套餐 基础乘车险", order.getCarId() + " " + order.getOrderStatus() + " " + order.getPackageName() + " " + order.getIrreName());
    }

    /** Taps the first car of 光谷店 on the home map; the order form it opens. */
    public static MakeOrderActivity orderForm() throws Exception {
        MainActivity main = home();
        RecyclerView cars = shopCars(main, "光谷店", 2);
        tap(cars.getLayoutManager().findViewByPosition(0).findViewById(R.id.car_item));
        Intent intent = AppHost.waitForStart(main, 5000);
        // The form is built from the captured intent, since Robolectric does not launch it.
        ActivityController<MakeOrderActivity> form = Robolectric.buildActivity(MakeOrderActivity.class, intent).setup();
        // Recorded so that closeForms can destroy it after the test.
        forms.add(form);
        return form.get();
    }

    private static final List<ActivityController<MakeOrderActivity>> forms = new ArrayList<>();

    /** Destroys the test's order forms, so a later test's bus messages (80001, 50001) reach only its own. */
    public static void closeForms() {
        // Goes through pause, stop and destroy in the order a real activity would.
        for (ActivityController<MakeOrderActivity> form : forms) form.pause().stop().destroy();
        forms.clear();
    }

    /** Orders the first car of 光谷店 from the order form; the waiting screen's intent. */
    public static Intent placeOrder() throws Exception {
        MakeOrderActivity form = orderForm();
        assertTrue(tap(form.getWindow().getDecorView(), "下单"));
        // Takes the first insurance in the sheet; the result is the intent of the waiting screen.
        assertTrue(tap(sheet().findViewById(R.id.rcy_insures), "基础乘车险"));
        return AppHost.waitForStart(form, 5000);
    }

    /** The insurance sheet, once it shows. */
    public static BottomSheetDialog sheet() throws InterruptedException {
        // Polls up to 100 × 100 ms until the newest dialog is a bottom sheet.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog); i++) AppHost.idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        // The failure message shows which dialog was found instead, and the sheet must also be
        // showing.
        assertTrue(String.valueOf(d), d instanceof BottomSheetDialog && d.isShowing());
        // Waits a further 200 ms before returning the sheet for its views to be read.
        AppHost.idle(200);
        return (BottomSheetDialog) d;
    }
}
