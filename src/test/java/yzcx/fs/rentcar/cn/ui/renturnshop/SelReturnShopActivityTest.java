/*
 * Checks that choosing a shop on the return-shop map writes it back into the order form. The form
 * comes from the make-order test's helper and is closed after each test. Tapping the form's
 * return-shop row starts an intent with the owner and the shop already chosen. The pick screen is
 * built from that same intent, and a marker is tapped by its title. Confirming closes the pick
 * screen and updates the form's text.
 */
package yzcx.fs.rentcar.cn.ui.renturnshop;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivity;
import yzcx.fs.rentcar.cn.widget.YZMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.markers;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.tapMarker;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.closeForms;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.orderForm;

/** The order form's return shop chosen on the return-shop map. */
@RunWith(RobolectricTestRunner.class)
public class SelReturnShopActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @After
    public void tearDown() {
        // Closes the forms the helper opened, so the next test starts without them.
        closeForms();
    }

    @Test
    public void markerAndConfirmSetTheOrderFormsReturnShop() throws Exception {
        MakeOrderActivity form = orderForm();
        assertTrue(tap(form.getWindow().getDecorView(), "还车网点"));
        Intent intent = AppHost.waitForStart(form, 5000);
        // Both extras are checked before the same intent is used to build the pick screen below.
        assertEquals(80001, intent.getIntExtra("SEL_PARK_OWNER", 0));
        assertEquals("S1", intent.getStringExtra("SelectedShopId"));

        SelReturnShopActivity pick = Robolectric.buildActivity(SelReturnShopActivity.class, intent).setup().get();
        YZMapView map = find(pick.getWindow().getDecorView(), YZMapView.class);
        // The marker count 6 and the shop's title go to the home page test's helpers, and the tap
        // on that marker must succeed.
        assertTrue(tapMarker(map.getAMap(), markers(map.getAMap(), 6), "街道口店"));
        AppHost.idle(300);
        View root = pick.getWindow().getDecorView();
        String shown = text(root);
        // The panel must show the shop's name, its address and its space count, followed by the
        // confirm button.
        assertTrue(shown, shown.contains("街道口店 武汉市洪山区珞喻路18号 2/4车位 确定 "));
        assertTrue(tap(root, "确定"));
        assertTrue(pick.isFinishing());
        // Idling lets the form handle the finished pick before its text is read again.
        AppHost.idle(300);
        String form2 = text(form.getWindow().getDecorView());
        assertTrue(form2, form2.contains("还车网点 街道口店 "));
    }
}
