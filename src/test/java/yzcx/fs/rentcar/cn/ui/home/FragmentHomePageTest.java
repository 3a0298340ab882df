/*
 * Robolectric tests that drive MainActivity's home map against the backend AppHost starts. They
 * find the shop markers and the map's click listener by reflecting through the map SDK's objects,
 * and they "tap" a marker by calling that listener with it. The public static helpers (home,
 * homeMap, markers, tapMarker, shopCars, drawn) are reused by other test classes. Each helper
 * polls with AppHost.idle in 100 ms steps up to a cap before it asserts, so a slow backend ends in
 * a failed assertion instead of a hang.
 */
package yzcx.fs.rentcar.cn.ui.home;

import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.LocationManager;
import unnamed.OrderApi;
import unnamed.UserApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.entity.ReturnShopResp;
import yzcx.fs.rentcar.cn.entity.ShopResp;
import yzcx.fs.rentcar.cn.ui.authentication.AuthenticationActivity;
import yzcx.fs.rentcar.cn.ui.login.FastLoginActivity;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;
import yzcx.fs.rentcar.cn.widget.CarPowerView;
import yzcx.fs.rentcar.cn.widget.YZMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** Shops as markers on the home map, a marker's cars with their battery, a car opening the order form; the open-order banner and prompt. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomePageTest {

    @Before
    public void setUp() {
        // Runs before every test, so the backend is up and permissions are granted before any
        // activity is built.
        AppHost.startBackend();
        AppHost.grantPermissions();
    }

    @Test
    public void guestTappingAShopIsOfferedTheLogin() throws Exception {
        MainActivity main = home();
        YZMapView map = homeMap(main);
        // Expects exactly three shop markers; no one is logged in, so the tap should bring up the
        // login prompt and not a car list.
        assertTrue(tapMarker(map.getAMap(), markers(map.getAMap(), 3), "光谷店"));
        // Takes the newest dialog shown; the cast assumes the prompt is the last dialog opened.
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您未登录，是否前往登录", prompt.getContentView().getText().toString());
        tap(prompt.getActionButton(DialogAction.POSITIVE));
        // Waits up to 2000 ms for the next activity started from the main screen.
        assertEquals(FastLoginActivity.class.getName(), AppHost.waitForStart(main, 2000).getComponent().getClassName());
    }

    @Test
    public void unverifiedUserTappingACarIsOfferedVerification() throws Exception {
        // Logs in through the API with an account that has not been through verification, unlike
        // AppHost.login, so car taps hit the verification check.
        UserApi users = ApiClient.getInstance().create(UserApi.class);
        users.sendSmsTextMsg("13900139000").blockingFirst();
        users.loginByMsgCode("13900139000", AppHost.smsCode("13900139000")).blockingFirst();
        MainActivity main = home();
        RecyclerView cars = shopCars(main, "光谷店", 2);
        tap(cars.getLayoutManager().findViewByPosition(0).findViewById(R.id.car_item));
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您尚未认证，是否前往认证", prompt.getContentView().getText().toString());
        tap(prompt.getActionButton(DialogAction.POSITIVE));
        assertEquals(AuthenticationActivity.class.getName(), AppHost.waitForStart(main, 2000).getComponent().getClassName());
    }

    @Test
    public void markerShowsShopCarsWithBatteryAndCarOpensOrderForm() throws Exception {
        AppHost.login();
        MainActivity main = home();
        RecyclerView cars = shopCars(main, "光谷店", 2);
        // The expected string is every row's texts joined with spaces, in row order; passing shown
        // as the message prints the actual text on failure.
        assertEquals(2, cars.getAdapter().getItemCount());
        String shown = text(cars);
        assertTrue(shown, shown.equals("E400 标准版 鄂A4D001 15 元/小时 120 元/天 E200 城市版 鄂A2D002 10 元/小时 80 元/天 "));
        // The battery figure is drawn on a canvas, not held in a TextView, so it is read back
        // through drawn.
        assertEquals("86% 续航258km", drawn(find(cars.getChildAt(0), CarPowerView.class)));

        tap(cars.getLayoutManager().findViewByPosition(0).findViewById(R.id.car_item));
        Intent order = AppHost.waitForStart(main, 5000);
        assertEquals("yzcx.fs.rentcar.cn.ui.makeorder.MakeOrderActivity", order.getComponent().getClassName());
        // The form's intent carries the chosen car and shop as parcelable extras.
        CarResp car = order.getParcelableExtra("SelectedCar");
        assertEquals("C1", car.getCarId());
        assertEquals("S1", ((ShopResp) order.getParcelableExtra("SelectedShop")).getShopId());
    }

    /** After an official shop's list, an ordinary shop's cars (in the same rows) show no official-car icon. */
    @Test
    public void officialIconOnlyOnOfficialCars() throws Exception {
        AppHost.login();
        MainActivity main = home();
        // The first shop has one official car, which shows the icon.
        RecyclerView cars = shopCars(main, "市民之家公务车点", 1);
        assertTrue(cars.getChildAt(0).findViewById(R.id.iv_isOfficialCar).isShown());
        // The second shop's cars reuse the same RecyclerView rows, so each recycled row has to
        // hide the icon again.
        cars = shopCars(main, "街道口店", 2);
        assertTrue(text(cars), text(cars).startsWith("E400 标准版 鄂A4D003 "));
        for (int i = 0; i < cars.getChildCount(); i++) assertFalse(cars.getChildAt(i).findViewById(R.id.iv_isOfficialCar).isShown());
    }

    @Test
    public void openOrderBannerAndPromptLeadToItsScreen() throws Exception {
        AppHost.login();
        Map<String, String> p = new HashMap<>();
        // Optional order fields are sent as empty strings; only the car and the pickup shop are
        // set.
        for (String k : new String[]{"returnShopId", "startTime", "endTime", "insuranceId", "packageId", "couponId"}) p.put(k, "");
        p.put("carId", "C3");
        p.put("pickupShopId", "S2");
        OrderApi orders = ApiClient.getInstance().create(OrderApi.class);
        // Creates an order that is waiting for pickup, and keeps its id to compare with the extras
        // of the screens the banner opens.
        String waiting = orders.createPersonOrder(p).blockingFirst().getData().getId();

        // Keeps the controller so the activity can later be cycled through its lifecycle.
        ActivityController<MainActivity> app = start();
        MainActivity main = app.get();
        homeMap(main);
        TextView banner = main.findViewById(R.id.stv_undoneTips);
        // Polls for up to 100 × 100 ms until the banner has any text.
        for (int i = 0; i < 100 && banner.getText().length() == 0; i++) AppHost.idle(100);
        assertEquals("您有待取车的订单，是否立即取车", banner.getText().toString());
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有待取车的订单，是否立即取车", prompt.getContentView().getText().toString());
        tap(prompt.getActionButton(DialogAction.POSITIVE));
        Intent next = AppHost.waitForStart(main, 2000);
        assertEquals(WaitPickCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting, next.getStringExtra("orderId"));

        // Opening the door and then ending the order moves it on to waiting for payment, which
        // changes the banner.
        orders.getDoorOpen(waiting).blockingFirst();
        orders.overOrder(waiting).blockingFirst();
        app.pause().stop().restart().start().resume(); // back from the screen it opened
        // Polls until the banner mentions payment, not just until it has any text, because it
        // still shows the pickup message.
        for (int i = 0; i < 100 && !banner.getText().toString().contains("待支付"); i++) AppHost.idle(100);
        assertEquals("您有待支付的订单，请前往支付", banner.getText().toString());
        // The tap goes to the banner's parent view, not to the TextView itself.
        tap((View) banner.getParent());
        next = AppHost.waitForStart(main, 2000);
        assertEquals(PayTripActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting, next.getStringExtra("orderId"));
    }

    /** Taps the shop's marker on the home map; its car list once it shows n rows. */
    public static RecyclerView shopCars(MainActivity main, String shop, int n) throws Exception {
        // The marker lookup assumes the map shows three shops.
        YZMapView map = homeMap(main);
        assertTrue(tapMarker(map.getAMap(), markers(map.getAMap(), 3), shop));
        // The car list is the first RecyclerView found under the fragment container.
        RecyclerView cars = find(main.findViewById(R.id.fl_content), RecyclerView.class);
        for (int i = 0; i < 100 && cars.getChildCount() < n; i++) AppHost.idle(100);
        // Waits a fixed 500 ms more once n rows are there; if n rows never appear, the list is
        // returned anyway, since nothing here asserts the count.
        AppHost.idle(500);
        return cars;
    }

    /** The text a view draws. */
    public static String drawn(View v) {
        // A Canvas with no bitmap: Robolectric's legacy canvas shadow records each drawText call,
        // so drawing the view captures its text without any pixels.
        Canvas canvas = new Canvas();
        v.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        StringBuilder sb = new StringBuilder();
        // Joins every recorded text in draw order with nothing between the pieces.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) sb.append(shadow.getDrawnTextEvent(i).text);
        return sb.toString();
    }

    /** The app's main screen as a fresh start shows it. */
    public static MainActivity home() {
        return start().get();
    }

    private static ActivityController<MainActivity> start() {
        LocationManager.getInstance().initLocationClient(); // a new process's client, not an earlier test's
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The home fragment's map, once MainActivity has added the fragment. */
    public static YZMapView homeMap(MainActivity main) throws InterruptedException {
        ViewGroup content = main.findViewById(R.id.fl_content);
        // Waits up to 150 × 100 ms for MainActivity to add the home fragment to the container.
        for (int i = 0; i < 150 && content.getChildCount() == 0; i++) AppHost.idle(100);
        return find(content, YZMapView.class);
    }

    /** Waits for n markers that the app put on the map with their data (not the phone's own position); the SDK keeps them though nothing is drawn. */
    public static List<Marker> markers(AMap map, int n) throws Exception {
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // Cleared on each pass so markers from an earlier pass are not counted twice.
            markers.clear();
            for (Object m : reachable(map, IMarker.class)) {
                // Wraps each internal marker in the public Marker type; markers the app attached
                // no object to are skipped.
                Marker marker = new Marker((IMarker) m);
                if (marker.getObject() != null) markers.add(marker);
            }
            if (markers.size() >= n) break;
            AppHost.idle(100);
        }
        // Asserting equality means too many markers fail as well: four found when three are asked
        // for is a failure.
        assertEquals(n, markers.size());
        return markers;
    }

    /** A finger on the marker whose data names this shop: the listener the app registered on the map gets it. */
    public static boolean tapMarker(AMap map, List<Marker> markers, String shopName) throws Exception {
        List<Object> listeners = reachable(map, AMap.OnMarkerClickListener.class);
        // The map must hold exactly one marker click listener, the one the app registered.
        assertEquals(1, listeners.size());
        for (Marker m : markers)
            if (m.getObject() != null && label(m.getObject()).contains(shopName))
                return ((AMap.OnMarkerClickListener) listeners.get(0)).onMarkerClick(m);
        return false;
    }

    private static String label(Object data) {
        // Shop response types give their shop name; any other attached data is matched by its
        // String.valueOf form.
        if (data instanceof ReturnShopResp) return ((ReturnShopResp) data).getShopName();
        return data instanceof ShopResp ? ((ShopResp) data).getShopName() : String.valueOf(data);
    }

    /** Objects of type c inside the map SDK's own objects. */
    private static List<Object> reachable(Object root, Class<?> c) throws IllegalAccessException {
        List<Object> found = new ArrayList<>();
        // An IdentityHashMap tracks visits by reference, so distinct objects that are equal are
        // both walked, and cycles end.
        walk(root, c, found, new IdentityHashMap<>(), 0);
        return found;
    }

    private static void walk(Object o, Class<?> c, List<Object> found, Map<Object, Boolean> seen, int depth) throws IllegalAccessException {
        // Stops on null, below depth 6, or on an object already visited; put returns the earlier
        // value, which is non-null once seen.
        if (o == null || depth > 6 || seen.put(o, true) != null) return;
        // depth > 0 keeps the root itself out of the results, and a match is not searched further.
        if (c.isInstance(o) && depth > 0) {
            found.add(o);
            return;
        }
        // Only a map's values are searched; its keys are dropped.
        if (o instanceof Map) o = new ArrayList<>(((Map<?, ?>) o).values());
        if (o instanceof Collection) {
            // Iterates over a copy, so the walk never iterates the SDK's live collection directly.
            for (Object e : new ArrayList<>((Collection<?>) o)) walk(e, c, found, seen, depth + 1);
            return;
        }
        // Only object arrays are entered; primitive arrays cannot hold the type searched for.
        if (o.getClass().isArray() && !o.getClass().getComponentType().isPrimitive()) {
            for (int i = 0; i < Array.getLength(o); i++) walk(Array.get(o, i), c, found, seen, depth + 1);
            return;
        }
        // Reads the fields of classes in the map SDK packages only, going up through superclasses
        // while they stay in those packages; other objects are searched only when they are
        // collections or arrays.
        for (Class<?> k = o.getClass(); k.getName().startsWith("com.amap.") || k.getName().startsWith("com.autonavi."); k = k.getSuperclass())
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                // Needed to read private fields.
                f.setAccessible(true);
                walk(f.get(o), c, found, seen, depth + 1);
            }
    }
}
