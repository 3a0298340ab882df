package yzcx.fs.rentcar.cn.ui.histrip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.OrderApi;
import unnamed.WalletApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's trip list, pull to refresh, load more (the next page), and a row opening the screen for its status. */
@RunWith(RobolectricTestRunner.class)
public class HisTripActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void drawerListsTripsLoadsMoreRefreshesAndOpensCancelledOrder() throws Exception {
        OrderApi orders = ApiClient.getInstance().create(OrderApi.class);
        for (int i = 0; i < 9; i++) orders.cancelOrderByNoPay(order("C1", "")).blockingFirst();
        String cancelled = order("C1", "");
        orders.cancelOrderByNoPay(cancelled).blockingFirst();
        finishedOrder();

        Activity trips = open(drawer("我的行程"));
        RecyclerView list = rows(trips, 10);
        String shown = text(list);
        assertTrue(shown, shown.startsWith("E200 城市版 鄂A2D002 已完成 光谷店 20") && shown.contains("E400 标准版 鄂A4D001 已取消 光谷店 未取车  未还车"));

        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) list.getParent();
        list.scrollBy(0, 10000);
        pull(refresh, -200);
        rows(trips, 11);
        list.scrollBy(0, -10000);
        pull(refresh, 200);
        rows(trips, 10);

        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent next = AppHost.waitForStart(trips, 5000);
        assertEquals(FinishOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cancelled, next.getStringExtra("orderId"));
    }

    /** Orders C2 at S1, unlocks, returns and pays it from the wallet, as the app's screens do. */
    public static String finishedOrder() {
        OrderApi orders = ApiClient.getInstance().create(OrderApi.class);
        String id = order("C2", "");
        orders.getDoorOpen(id).blockingFirst();
        orders.overOrder(id).blockingFirst();
        ApiClient.getInstance().create(WalletApi.class).walletPay(id).blockingFirst();
        return id;
    }

    public static String order(String carId, String returnShopId) {
        Map<String, String> p = new HashMap<>();
        for (String k : new String[]{"startTime", "endTime", "insuranceId", "packageId", "couponId"}) p.put(k, "");
        p.put("carId", carId);
        p.put("returnShopId", returnShopId);
        p.put("pickupShopId", "S1");
        return ApiClient.getInstance().create(OrderApi.class).createPersonOrder(p).blockingFirst().getData().getOrderId();
    }

    /** Taps the drawer item with this text on a fresh MainActivity; the intent it starts. */
    public static Intent drawer(String item) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDrawer(main);
        assertTrue(tap(main.getWindow().getDecorView(), item));
        return AppHost.waitForStart(main, 5000);
    }

    /** Opens the main screen's drawer by its menu button. */
    public static void openDrawer(MainActivity main) throws InterruptedException {
        assertTrue(tap(main.getWindow().getDecorView(), "菜单"));
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    public static RecyclerView rows(Activity a, int n) throws InterruptedException {
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() != n); i++) AppHost.idle(100);
        assertEquals(n, list.getAdapter().getItemCount());
        AppHost.idle(200);
        return list;
    }

    /** A finger drag of dp on the layout: positive pulls down, negative pulls up. */
    public static void pull(View v, float dp) {
        float y = v.getHeight() / 2f, d = dp * v.getResources().getDisplayMetrics().density;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y + d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y + d, 0));
    }

    public static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    /** The visible texts under v, each followed by a space. */
    public static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Touches the view holding the text (or described by it) that the user can see and that takes taps, as a finger would. */
    public static boolean tap(View v, String text) {
        frames(v.getRootView());
        View target = shown(v, text);
        return target != null && touch(target);
    }

    /** The view holding the text (or described by it) that the user can see and that takes taps; null if none. */
    public static View shown(View v, String text) {
        if (v.isShown() && v.getGlobalVisibleRect(new Rect()) && (text.equals(String.valueOf(v.getContentDescription())) || v instanceof TextView && text.contentEquals(((TextView) v).getText())))
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (p.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger down and up on the centre of what the user sees of the view, dispatched through its window; whether a view took it. */
    public static boolean tap(View v) {
        frames(v.getRootView());
        return touch(v);
    }

    private static boolean touch(View v) {
        View window = v.getRootView();
        Rect seen = new Rect();
        assertTrue(v + " is not shown", v.isShown() && v.getGlobalVisibleRect(seen));
        long now = SystemClock.uptimeMillis();
        boolean took = window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        took &= window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        return took;
    }

    /** The display lays out and draws the window for 640 ms (what slides in settles), as a user sees it before touching it. */
    private static void frames(View window) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(new Canvas());
        }
    }
}
