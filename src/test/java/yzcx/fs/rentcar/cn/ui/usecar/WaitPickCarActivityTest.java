/*
 * Drives the waiting screen against the test backend, with each test starting a backend, granting
 * permissions and logging in first, and closeForms running after it. An order from placeOrder is
 * opened in WaitPickCarActivity, and the test polls until the free-wait text appears. It then
 * checks the detail line, the battery view's drawing and the map marker carrying the order. Next
 * it taps navigation, expecting the no-map-app toast, and cancels through the dialog, confirming
 * on the backend that the order's status reads 0.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.OrderApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.YZMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.drawn;
import static yzcx.fs.rentcar.cn.ui.home.FragmentHomePageTest.markers;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.closeForms;
import static yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivityTest.placeOrder;

/** The new order's waiting screen: detail, free-wait countdown, navigation without a map app, cancel. */
@RunWith(RobolectricTestRunner.class)
public class WaitPickCarActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @After
    public void tearDown() {
        closeForms();
    }

    @Test
    public void showsTheOrderCountsDownAndCancels() throws Exception {
        Intent intent = placeOrder();
        String orderId = intent.getStringExtra("orderId");
        WaitPickCarActivity wait = Robolectric.buildActivity(WaitPickCarActivity.class, intent).setup().get();
        View root = wait.getWindow().getDecorView();
        // Polls up to 100 times at 100 ms, about 10 seconds, until the countdown text appears; on
        // timeout the loop just ends, and the assertion below then fails with the shown text as
        // its message.
        for (int i = 0; i < 100 && !text(root).contains("免费等待"); i++) AppHost.idle(100);
        AppHost.idle(300);
        String shown = text(root);
        // (?s) lets .* span line breaks, and 1[34]:\d\d accepts 13 or 14 minutes, so the match
        // holds once the countdown has ticked below 14:00 (for example 13:59) before the text is
        // read.
        assertTrue(shown, shown.matches("(?s).*鄂A4D001 光谷店 武汉市洪山区关山大道1号 导航 免费等待1[34]:\\d\\d .*"));
        assertEquals("86% 续航258km", drawn(find(root, CarPowerView.class)));
        YZMapView map = find(root, YZMapView.class);
        // markers(map, 1) is expected to yield one marker whose attached object is the order
        // detail, and its id must match the placed order's.
        assertEquals(orderId, ((OrderDetailResp) markers(map.getAMap(), 1).get(0).getObject()).getOrderId());

        ArrayList<View> navi = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION also matches views whose content description is 导航,
        // not only their text; the first match is tapped.
        root.findViewsWithText(navi, "导航", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(navi.get(0));
        assertEquals("手机未安装地图，请先安装地图", ShadowToast.getTextOfLatestToast());

        assertTrue(tap(root, "取消订单"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btn_cancel));
        // Waits up to about 5 seconds (50 × 100 ms) for the confirmed cancel to finish the
        // activity.
        for (int i = 0; i < 50 && !wait.isFinishing(); i++) AppHost.idle(100);
        assertTrue(wait.isFinishing());
        assertEquals("取消订单成功!", ShadowToast.getTextOfLatestToast());
        // Reads the order back from the backend, where the cancelled order must report status 0.
        assertEquals(0, ApiClient.getInstance().create(OrderApi.class).getPersonOrderDetail(orderId).blockingFirst().getData().getOrderStatus());
    }
}
