/*
 * Checks the feedback screen opened from settings. Text is typed, and submit shows a
 * MaterialDialog with the thank-you message. The back key must neither dismiss that dialog nor
 * leave the page. Only the dialog's positive button finishes the feedback screen. No backend or
 * login is set up for this test.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** Feedback from the settings shows the thank-you notice; its OK leaves the page (nothing is sent). */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void submitThanksAndLeaves() throws Exception {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity feedback = SettingActivityTest.next(setting, "用户反馈");
        find(feedback.getWindow().getDecorView(), EditText.class).setText("还车网点再多一些");
        assertTrue(tap(feedback.getWindow().getDecorView(), "提交"));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的宝贵建议是我们最大的动力！", dialog.getContentView().getText().toString());
        // Back is pressed on the dialog itself; it must still be showing afterwards, and the
        // feedback screen must not be finishing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(feedback.isFinishing());
        // The positive button is the one way out, and it finishes the feedback screen directly.
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        assertTrue(feedback.isFinishing());
    }
}
