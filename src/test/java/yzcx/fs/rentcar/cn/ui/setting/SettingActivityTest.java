/*
 * Walks each item of the settings screen opened from the drawer and checks what each page shows.
 * Where the text comes from the app's string resources, it is compared against those resources, so
 * edits there do not break the test. The public helper next is also used by the feedback test: it
 * taps an item, waits for the intent that starts, and opens it. Setup starts the backend and
 * grants permissions but does not log in.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;

/** The drawer's settings, the user notices with the privacy page and the agreement, prices, problems, about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
    }

    @Test
    public void settingsOpenTheInformationPages() throws Exception {
        Activity setting = open(drawer("设置"));
        // The whole screen text is compared exactly, so an added item or a changed version string
        // fails here.
        assertEquals("设置 用户须知 计价说明 常见问题 关于我们 用户反馈 1.0 ", text(setting.getWindow().getDecorView()));

        Activity notice = next(setting, "用户须知");
        Activity web = next(notice, "隐私条款");
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        // Robolectric's WebView does not render pages, so the loaded URL is checked and the asset
        // file is read directly.
        assertEquals("file:///android_asset/privacty.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = web.getAssets().open("privacty.html")) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("隐私"));
        }
        assertTrue(text(web.getWindow().getDecorView()).startsWith("隐私条款 "));

        // next is called on notice again because the user-notice screen is still there behind the
        // privacy page.
        Activity agreement = next(notice, "会员协议");
        String shown = text(agreement.getWindow().getDecorView());
        String[] titles = agreement.getResources().getStringArray(R.array.agreementtitle);
        assertTrue(shown, shown.startsWith("会员协议 " + agreement.getString(R.string.vipAgreem) + " " + titles[0] + " "));
        // The agreement list must hold exactly one row per title in the resource array.
        assertEquals(titles.length, find(agreement.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());

        String[] prices = setting.getResources().getStringArray(R.array.valuations);
        assertTrue(text(next(setting, "计价说明").getWindow().getDecorView()).startsWith("计价说明 " + prices[0] + " " + prices[1]));
        String[] problems = setting.getResources().getStringArray(R.array.common_problem_desc);
        shown = text(next(setting, "常见问题").getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("常见问题 " + setting.getResources().getStringArray(R.array.common_problem)[0] + " " + problems[0]));

        assertEquals("关于我们 版本号:  1.0 Copyright©" + Calendar.getInstance().get(Calendar.YEAR) + "示例租车 All Rights Reserved \n示例科技集团 ",
                text(next(setting, "关于我们").getWindow().getDecorView()));
    }

    /** Taps the item with this text and opens the screen it starts. */
    public static Activity next(Activity from, String item) throws Exception {
        // The item's text is the assertion message, so a failure names the item that could not be
        // tapped.
        assertTrue(item, tap(from.getWindow().getDecorView(), item));
        Intent intent = AppHost.waitForStart(from, 5000);
        Activity to = open(intent);
        // A short idle lets the new screen finish loading before the caller reads it.
        AppHost.idle(300);
        return to;
    }
}
