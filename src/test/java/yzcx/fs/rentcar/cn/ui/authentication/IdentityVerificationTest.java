/*
 * Drives the identity-verification screens under Robolectric the way a user would. setUp starts
 * the backend and grants permissions, and each test then signs in, either through AppHost.login or
 * as a fresh user through newUser. The test opens MainActivity with its drawer through main() and
 * walks from screen to screen with SettingActivityTest.next. Taps go through tap, which finds a
 * view by its text, hint or content description and climbs to its nearest clickable ancestor.
 * Results are checked on started intents, toasts, dialogs and view state, then read back from the
 * backend through ApiClient services with blockingFirst. shoot plays the camera app by writing a
 * JPEG into the file that the capture intent names.
 */
package yzcx.fs.rentcar.cn.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.OrderApi;
import unnamed.UploadFileApi;
import unnamed.UserApi;
import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.entity.AuthenticationResp;
import yzcx.fs.rentcar.cn.ui.ble.BLEActivity;
import yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest;
import yzcx.fs.rentcar.cn.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.login.LoginTest.type;
import static yzcx.fs.rentcar.cn.ui.setting.SettingActivityTest.next;

/** Identity verification (hub, ID card, driving licence, face check before use), each from the app's main screen against the local backend and identity stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {

    /**
     * Runs before every test, so each one starts with the backend up and permissions granted.
     * Signing in is left to each test, because some of them need a brand-new user.
     */
    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
    }

    /** Drawer "身份认证" opens the hub; its two tiles open the ID-card and driving-licence screens. */
    @Test
    public void hubOpensBothVerifications() throws Exception {
        AppHost.login();
        // next taps the drawer item and returns the activity that its intent started. The title
        // check that follows shows that the hub actually laid out, not only that it was started.
        Activity hub = next(main(), "身份认证");
        assertTrue(hub instanceof AuthenticationActivity);
        assertNotNull(find(hub, "身份认证"));
        tap(hub, "身份证认证");
        // getNextStartedActivity removes the intent it returns. After this assertion the queue is
        // empty again, so the next check sees only the intent started by the licence tile.
        assertEquals(FaceIdReadIdCardActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        tap(hub, "驾驶证认证");
        assertEquals(FaceIdReadDriverCardActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new user taps the front side; the ID-card licence is refused, so no scan opens and nothing is uploaded. */
    @Test
    public void idCardScanStaysBehindRefusedLicence() throws Exception {
        // Each test signs up with its own phone number, so no upload left by another test can
        // satisfy this one's checks.
        newUser("13900000001");
        Activity idCard = next(next(main(), "身份认证"), "身份证认证");
        AppHost.idle(1000);
        tap(idCard, "拍摄身份证人像面");
        // A started-activity queue that is still empty after three seconds means the tap was
        // refused, not merely slow to answer.
        AppHost.idle(3000);
        assertNull(shadowOf(idCard).getNextStartedActivity());
        assertEquals(View.VISIBLE, find(idCard, "拍摄身份证人像面").getVisibility());
        // The submit button lies below the fold. A drag of -300 dp on the first ScrollView pulls
        // the content up, which brings the button into view before tap looks for it.
        HisTripActivityTest.pull(HisTripActivityTest.find(idCard.getWindow().getDecorView(), ScrollView.class), -300); // up to the button
        tap(idCard, "提交");
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        // Null data from the backend for this file query shows that no photo reached the server.
        assertNull(ApiClient.getInstance().create(UploadFileApi.class).getUserInfoFile(10).blockingFirst().getData());
    }

    /** Photo from the camera, OCR (empty fields), upload; the user types the fields and submits. */
    @Test
    public void driverLicencePhotoOcrUploadSubmit() throws Exception {
        newUser("13900000002");
        Activity card = next(next(main(), "身份认证"), "驾驶证认证");
        AppHost.idle(1000);
        tap(card, "拍摄驾驶证");
        AppHost.idle(500);
        // The intent is taken together with its request code. The same Intent object is later
        // passed to receiveResult, which routes the photo to the screen's result handler.
        Intent camera = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written before the result is delivered, the same order in which a real
        // camera app works.
        File shot = shoot(card, camera);
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        // The file disappearing is taken as the sign that OCR answered and the upload consumed the
        // photo.
        AppHost.until(() -> !shot.exists(), 10000); // OCR answered, then the upload took the file
        assertEquals(View.GONE, find(card, "拍摄驾驶证").getVisibility());
        // OCR returned empty fields, so what gets submitted is exactly what is typed here.
        type(card, "姓名", "李四");
        type(card, "驾驶证号", "110101199003071234");
        type(card, "有效期", "2032-01-01");
        tap(card, "提交");
        AppHost.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After a successful submit the form locks. The refused-submit test checks the opposite.
        assertFalse(find(card, "驾驶证号").isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // For a new user the first entry is the record just submitted, so its fields must equal
        // the typed values and it must carry the uploaded picture's id.
        List<AuthenticationResp> held = ApiClient.getInstance().create(UploadFileApi.class).getEasyUserInfo(20).blockingFirst().getData();
        assertEquals("110101199003071234", held.get(0).getIdCardNum());
        assertEquals("2032-01-01", held.get(0).getValidDate());
        assertNotNull(held.get(0).getPicId());
    }

    /** The system recreates the licence screen while the camera app is in front; the photo still comes back and is uploaded. */
    @Test
    public void driverLicencePhotoAfterRecreation() throws Exception {
        newUser("13900000003");
        Activity hub = next(main(), "身份认证");
        tap(hub, "驾驶证认证");
        // The screen is built from the intent the hub started, so it gets the same extras as in
        // the app. Keeping the controller is what allows recreate below.
        ActivityController<FaceIdReadDriverCardActivity> screen =
                Robolectric.buildActivity(FaceIdReadDriverCardActivity.class, AppHost.waitForStart(hub, 5000)).setup();
        AppHost.idle(1000);
        tap(screen.get(), "拍摄驾驶证");
        AppHost.idle(500);
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        File shot = shoot(screen.get(), camera);
        // recreate destroys the screen and builds a new instance from saved state while the
        // capture is still outstanding. The result then goes to that new instance, so the screen
        // has to restore where the photo was meant to land.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.until(() -> !shot.exists(), 10000);
        // Non-null file data shows that the upload still reached the backend after the recreation.
        assertNotNull(ApiClient.getInstance().create(UploadFileApi.class).getUserInfoFile(20).blockingFirst().getData());
    }

    /** The session has ended when the licence is submitted; the server's refusal shows, not success, and the form stays open. */
    @Test
    public void refusedLicenceSubmitIsNoSuccess() throws Exception {
        newUser("13900000004");
        Activity card = next(next(main(), "身份认证"), "驾驶证认证");
        AppHost.idle(1000);
        type(card, "姓名", "李四");
        type(card, "驾驶证号", "110101199003071234");
        // This ends the session on the server while the screen still holds its logged-in state, so
        // the submit meets the server's refusal.
        ApiClient.getInstance().create(UserApi.class).signOutLogin().blockingFirst();
        tap(card, "提交");
        AppHost.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The field stays enabled, because only a successful submit locks the form.
        assertTrue(find(card, "驾驶证号").isEnabled());
    }

    /** Trip in progress, opened from "我的行程"; liveness, then verify against the stored face: the car screen opens. */
    @Test
    public void faceCheckOpensCarControls() throws Exception {
        AppHost.login();
        OrderApi orders = ApiClient.getInstance().create(OrderApi.class);
        Map<String, String> order = new HashMap<>();
        order.put("carId", "C1");
        order.put("pickupShopId", "S1");
        // The order is created directly through the API with just a car and a pickup shop.
        // getDoorOpen then moves it on, so the trip list shows it as a trip under way.
        String id = orders.createPersonOrder(order).blockingFirst().getData().getId();
        orders.getDoorOpen(id).blockingFirst();
        Activity trips = next(main(), "我的行程");
        AppHost.idle(1500);
        Activity check = next(trips, "鄂A4D001");
        assertTrue(check instanceof CheckUseCarActivity);
        // Gives CheckUseCarActivity two seconds to load the order before its button is tapped.
        AppHost.idle(2000);
        tap(check, "人脸验证");
        Intent next = AppHost.waitForStart(check, 10000);
        assertEquals(BLEActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("orderId"));
        // The check screen closes itself after handing the orderId to the car screen.
        assertTrue(check.isFinishing());
    }

    // ---- the user's part: signing up by SMS, tapping, typing ----

    private static void newUser(String tel) {
        // Sends an SMS code to tel and signs in with the code that AppHost reads back for that
        // number. An error from either call is thrown by blockingFirst.
        UserApi users = ApiClient.getInstance().create(UserApi.class);
        users.sendSmsTextMsg(tel).blockingFirst();
        users.loginByMsgCode(tel, AppHost.smsCode(tel)).blockingFirst();
    }


    /** The camera app writes a photo into the file the screen handed it. */
    private static File shoot(Activity card, Intent camera) throws Exception {
        // Only the last path segment of EXTRA_OUTPUT is used, and the file is created under the
        // activity's external cache directory. The screen's output Uri must therefore point into
        // that directory.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64×40 bitmap of one colour, compressed at quality 90, is enough for a valid JPEG that
        // the screen can read and upload.
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        File shot = new File(card.getExternalCacheDir(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return shot;
    }

    /**
     * Builds a fresh MainActivity and gives it 500 ms of main-looper time. It then opens the
     * drawer so that next can tap the drawer items.
     */
    private static Activity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle(500);
        HisTripActivityTest.openDrawer(main);
        return main;
    }

    private static void tap(Activity a, String text) {
        View v = find(a, text);
        while (!v.isClickable()) v = (View) v.getParent();
        HisTripActivityTest.tap(v);
    }

    /** The view showing the text, hint or description. */
    private static View find(Activity a, String text) {
        // Searches from the decor view, so views in the whole window are considered.
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first and pre-order: the first match in child order wins. A view matches on its
     * content description, or a TextView matches on its text or hint. Unlike
     * HisTripActivityTest.shown, it also matches views that are hidden.
     */
    private static View find(View v, String text) {
        if (text.equals(v.getContentDescription()) || v instanceof TextView
                && (text.contentEquals(((TextView) v).getText()) || text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
