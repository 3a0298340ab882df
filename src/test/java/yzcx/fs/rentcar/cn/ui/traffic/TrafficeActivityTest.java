/*
 * Checks that, for a logged-in user, the drawer's traffic item starts the traffic screen and its
 * text begins with the title. It then checks that the back control, found by content description
 * rather than by text, finishes the screen.
 */
package yzcx.fs.rentcar.cn.ui.traffic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import yzcx.fs.rentcar.cn.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;

/** A logged-in user's drawer opens the static traffic page; its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class TrafficeActivityTest {

    @Test
    public void drawerOpensTrafficPageAndBackCloses() throws Exception {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
        // drawer returns the intent the item starts, and its target class is checked before the
        // screen is opened.
        Intent intent = drawer("交通违章");
        assertEquals(TrafficeActivity.class.getName(), intent.getComponent().getClassName());
        Activity traffic = open(intent);
        assertTrue(text(traffic.getWindow().getDecorView()).startsWith("交通违章 "));
        ArrayList<View> back = new ArrayList<>();
        // The back arrow has no text, so it is found by content description. get(0) throws if
        // nothing matches.
        traffic.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(back.get(0));
        assertTrue(traffic.isFinishing());
    }
}
