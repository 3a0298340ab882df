/*
 * Checks the photo screen reached from the pick-up screen, and supplies the camera helpers that
 * other tests share. Ticking a part's check box makes the screen start a camera intent for a
 * result. photograph answers that request by writing a small JPEG to the requested file and
 * delivering the result, optionally after recreating the screen. The test photographs the front
 * and the tail, the tail across a recreation. It waits for both files to be deleted, then sends an
 * empty camera result to get the refusal toast, and finally goes on to the face check.
 */
package yzcx.fs.rentcar.cn.ui.usecar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.order;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** From the pick-up screen, the car is photographed part by part (each photo uploaded), then on to the face check. */
@RunWith(RobolectricTestRunner.class)
public class ReportCarActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void photographFrontAndTailThenNext() throws Exception {
        String id = order("C1", "");
        Activity wait = Robolectric.buildActivity(WaitPickCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitPickCarActivity.class).putExtra("orderId", id)).setup().get();
        // A 1.5-second idle lets the pick-up screen load the order before its check button is
        // tapped.
        AppHost.idle(1500);
        assertTrue(tap(wait.getWindow().getDecorView(), "验车"));
        Intent report = AppHost.waitForStart(wait, 5000);
        assertEquals("C1", report.getStringExtra("carId"));
        ActivityController<ReportCarActivity> screen = Robolectric.buildActivity(ReportCarActivity.class, report).setup();
        Activity photos = screen.get();

        check(photos, "车头");
        File front = photograph(photos);
        // The requested file's name carries the part, spelled CarFont as it stands in the app.
        assertTrue(front.getName().endsWith("CarFont.jpg"));
        check(photos, "车尾");
        // The tail is photographed across a recreation, so the screen must keep its pending file
        // and part through it; photos is then pointed at the new instance.
        File tail = photograph(photos, screen);
        photos = screen.get();
        assertTrue(tail.getName().endsWith("CarTail.jpg"));
        // Polls up to five seconds for both photo files to be deleted.
        for (int i = 0; i < 50 && (front.exists() || tail.exists()); i++) AppHost.idle(100);
        assertFalse(front.exists() || tail.exists());
        // The camera comes back without a picture: the server refuses the empty photo, and the screen says so.
        check(photos, "左前轮");
        // Waits for the camera request here, without going through photograph.
        for (int i = 0; i < 50 && shadowOf(photos).peekNextStartedActivityForResult() == null; i++) AppHost.idle(100);
        // Also removes the camera start from the plain started list, as photograph does, so a
        // later look at started activities does not return the camera intent first.
        shadowOf(photos).getNextStartedActivity();
        // Returns RESULT_OK with no data and no file written, the case of a camera that saved
        // nothing.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppHost.until(() -> ShadowToast.showedToast("未收到文件，请重试"), 5000);

        // The next step must still be allowed after the refused photo.
        assertTrue(tap(photos.getWindow().getDecorView(), "下一步"));
        Intent check = AppHost.waitForStart(photos, 5000);
        assertEquals(CheckUseCarActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(id, check.getStringExtra("orderId"));
        assertTrue(photos.isFinishing());
    }

    /** Ticks the check box with this text. */
    public static void check(Activity a, String text) {
        // Finds views by contained text, then taps only check boxes whose text equals it exactly,
        // so longer labels that contain it are skipped.
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v instanceof CheckBox && text.contentEquals(((CheckBox) v).getText())) tap(v);
    }

    /** The camera app the screen opened takes a picture into the file (in the app's external cache) it was given; that file. */
    public static File photograph(Activity a) throws Exception {
        return photograph(a, null);
    }

    /** As photograph; meanwhile the system recreates the screen of this controller (when given), and the picture comes back to the new one. */
    static File photograph(Activity a, ActivityController<?> recreated) throws Exception {
        ShadowActivity.IntentForResult shot = null;
        // Polls for about five seconds for the camera request to appear.
        for (int i = 0; i < 50 && shot == null; i++) {
            shot = shadowOf(a).getNextStartedActivityForResult();
            if (shot == null) AppHost.idle(100);
        }
        assertNotNull(shot);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Removes the same start from the plain started list, so callers waiting for the next
        // screen do not get the camera intent.
        shadowOf(a).getNextStartedActivity();
        // The recreation happens after the request and before the result, so a is switched to the
        // new instance that receives the picture.
        if (recreated != null) a = recreated.recreate().get();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is rebuilt from the URI's last segment under the external cache; the URI itself
        // is never opened.
        File file = new File(a.getExternalCacheDir(), out.getLastPathSegment());
        try (OutputStream o = new FileOutputStream(file)) {
            // A blank 64 by 48 bitmap, compressed as JPEG at quality 90, gives a non-empty file,
            // which the length check confirms.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        assertTrue(file.length() > 0);
        // The result carries no data, so the screen has to read the photo from the file it asked
        // for.
        shadowOf(a).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        return file;
    }
}
