/*
 * Checks invoice requests against the invoiceable amount the screen loads from the backend. The
 * first test creates a finished order and opens the invoice screen from the wallet. It waits for
 * 10.0, then submits 10.5 (over the amount), "." (no number) and 10, expecting two refusal toasts
 * and then a success dialog whose positive button finishes the screen. The second test restarts
 * the backend so the amount never loads, and a submit of 10 is then refused as too much.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import yzcx.fs.rentcar.cn.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.finishedOrder;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;
import static yzcx.fs.rentcar.cn.ui.login.LoginTest.type;

/** After a paid trip the invoiceable amount shows; more than it, or no number, is refused; a filled form is invoiced. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void walletInvoiceRefusesTooMuchAndInvoicesThePaidAmount() throws Exception {
        finishedOrder();
        Activity wallet = open(drawer("我的钱包"));
        assertTrue(tap(wallet.getWindow().getDecorView(), "开具发票"));
        Activity invoice = open(shadowOf(wallet).getNextStartedActivity());
        View root = invoice.getWindow().getDecorView();
        // Polls up to about 10 seconds for the loaded amount; the spaces around 10.0元 stop it
        // matching inside a longer number such as 110.0元.
        for (int i = 0; i < 100 && !text(root).contains(" 10.0元 "); i++) AppHost.idle(100);
        assertTrue(text(root), text(root).startsWith("开具发票 ") && text(root).contains(" 10.0元 "));

        type(invoice, "开票金额", "10.5");
        type(invoice, "发票抬头", "示例科技有限公司");
        assertTrue(tap(root, "提交"));
        assertEquals("开票金额不能大于可开票金额", ShadowToast.getTextOfLatestToast());
        type(invoice, "开票金额", ".");
        assertTrue(tap(root, "提交"));
        assertEquals("请输入开票金额", ShadowToast.getTextOfLatestToast());

        type(invoice, "开票金额", "10");
        assertTrue(tap(root, "提交"));
        // Polls up to about 10 seconds for the result dialog to appear.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) AppHost.idle(100);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开票成功", shadowOf(done).getMessage().toString());
        tap(done.getButton(AlertDialog.BUTTON_POSITIVE));
        AppHost.idle(200);
        assertTrue(invoice.isFinishing());
    }

    @Test
    public void submitWithoutTheInvoiceableAmountIsRefused() throws Exception {
        Activity wallet = open(drawer("我的钱包"));
        AppHost.startBackend(); // a new backend knows no session, so the invoiceable amount fails to load
        assertTrue(tap(wallet.getWindow().getDecorView(), "开具发票"));
        Activity invoice = open(shadowOf(wallet).getNextStartedActivity());
        AppHost.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 10000);
        type(invoice, "开票金额", "10");
        type(invoice, "发票抬头", "示例科技有限公司");
        assertTrue(tap(invoice.getWindow().getDecorView(), "提交"));
        // After the failed load, the screen compares the entry against the amount it holds, and 10
        // is judged larger than that amount.
        assertEquals("开票金额不能大于可开票金额", ShadowToast.getTextOfLatestToast());
    }

}
