/*
 * Tests the insurance details screen that the order form's insurance sheet opens, using
 * MakeOrderActivityTest's helpers to build the form and find the sheet. Each test runs logged in,
 * and the forms it built are destroyed afterwards.
 */
package yzcx.fs.rentcar.cn.ui.insure;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;
import unnamed.OrderApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivity;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.closeForms;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.orderForm;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.sheet;

/** The insurance details opened from the order form's sheet; picking one there places the order. */
@RunWith(RobolectricTestRunner.class)
public class InsureDetailActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @After
    public void tearDown() {
        // Destroys the order forms this test built before the next test creates its own.
        closeForms();
    }

    @Test
    public void pickingAnInsuranceInTheDetailsPlacesTheOrder() throws Exception {
        MakeOrderActivity form = orderForm();
        // Finds the order button by its text; the tap should open the insurance sheet.
        assertTrue(tap(form.getWindow().getDecorView(), "下单"));
        BottomSheetDialog sheet = sheet();
        // The sheet's info icon starts the details screen and does not place the order.
        tap(sheet.findViewById(R.id.iv_aboutInsure));
        Intent intent = AppHost.waitForStart(form, 5000);
        assertEquals(InsureDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not launch started activities, so the details screen is built from the
        // captured intent.
        InsureDetailActivity details = Robolectric.buildActivity(InsureDetailActivity.class, intent).setup().get();
        RecyclerView list = find(details.getWindow().getDecorView(), RecyclerView.class);
        // Gives the list 200 ms to fill before its text is read.
        AppHost.idle(200);
        assertEquals("基础乘车险 5元乘车险 不计免赔险 15元乘车险 ", text(list));
        assertTrue(tap(list, "不计免赔险"));
        // Picking an entry finishes the details screen.
        assertTrue(details.isFinishing());

        // The waiting screen is started from the form, which shows that the pick went back to the
        // form and the form placed the order.
        Intent wait = AppHost.waitForStart(form, 5000);
        assertEquals(WaitPickCarActivity.class.getName(), wait.getComponent().getClassName());
        String orderId = wait.getStringExtra("orderId");
        // Reads the order back from the backend to check that the insurance picked in the details
        // is the one stored.
        assertEquals("不计免赔险", ApiClient.getInstance().create(OrderApi.class).getPersonOrderDetail(orderId).blockingFirst().getData().getIrreName());
    }
}
