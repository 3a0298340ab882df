/*
 * Opens the wallet from the drawer against the test backend and checks the shown balance of 100.0元
 * and deposit of 500.0元. It checks that the deposit row answers with a toast, and that 充值, 交易明细
 * and 开具发票 each start their own activity. A second test restarts the backend between building the
 * intent and opening the screen, so the wallet fails to load and a deposit tap starts nothing.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.ui.pay.RechargeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;

/** The drawer's wallet shows balance and deposit; deposit already paid; its rows open their screens; deposit does nothing until the wallet loads. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void drawerWalletShowsBalanceAndDepositAndOpensItsScreens() throws Exception {
        Activity wallet = open(drawer("我的钱包"));
        // Polls up to about 10 seconds until an amount in 元 is shown.
        for (int i = 0; i < 100 && !text(wallet.getWindow().getDecorView()).contains("元"); i++) AppHost.idle(100);
        String shown = text(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的钱包 账户余额 100.0元 押金 500.0元 充值 缴纳押金 交易明细 开具发票"));

        assertTrue(tap(wallet.getWindow().getDecorView(), "缴纳押金"));
        // The logged-in user's 500.0元 deposit is already paid, so this tap answers with a toast.
        assertEquals("您已缴纳押金！", ShadowToast.getTextOfLatestToast());
        assertTrue(tap(wallet.getWindow().getDecorView(), "充值"));
        assertEquals(RechargeActivity.class.getName(), next(wallet).getComponent().getClassName());
        assertTrue(tap(wallet.getWindow().getDecorView(), "交易明细"));
        assertEquals(CostFlowActivity.class.getName(), next(wallet).getComponent().getClassName());
        assertTrue(tap(wallet.getWindow().getDecorView(), "开具发票"));
        assertEquals(InvoiceActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void depositTapBeforeTheWalletLoadsStartsNothing() throws Exception {
        Intent screen = drawer("我的钱包");
        AppHost.startBackend(); // a new backend knows no session, so the wallet fails to load
        Activity wallet = open(screen);
        // Lets the failing wallet load settle for a second before tapping.
        AppHost.idle(1000);
        assertTrue(tap(wallet.getWindow().getDecorView(), "缴纳押金"));
        // The tap is accepted but no activity is started while the wallet data has not loaded.
        assertNull(next(wallet));
    }

    /**
     * Returns the next activity intent that Robolectric recorded as started from the given
     * activity, or null when none was started since the last call.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
