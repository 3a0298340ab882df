/*
 * Checks the top-up screen in both of its modes. In wallet mode, it is reached from the drawer's
 * wallet and its top-up button, and a grid of fixed amounts is offered. One amount is picked, and
 * paying through Alipay must end in the failure toast with the screen still open. In deposit mode,
 * the screen is built directly from an intent carrying a title and a deposit amount. That amount
 * replaces the grid, and paying through WeChat also ends in the failure toast.
 */
package yzcx.fs.rentcar.cn.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import yzcx.fs.rentcar.cn.AppHost;
import yzcx.fs.rentcar.cn.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.find;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;

/** The wallet's top-up in wallet mode; a picked amount through Alipay, whose stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void walletTopUpThroughAlipayStaysUnpaid() throws Exception {
        Activity wallet = open(drawer("我的钱包"));
        assertTrue(tap(wallet.getWindow().getDecorView(), "充值"));
        // Under Robolectric the wallet's tap only records the intent, so the top-up screen is
        // opened from it by hand.
        Activity recharge = open(shadowOf(wallet).getNextStartedActivity());
        View root = recharge.getWindow().getDecorView();
        // A short idle lets the amount grid fill before its text is read.
        AppHost.idle(200);
        assertTrue(text(root), text(root).contains("充值 充值金额 50元 100元 200元 500元 1000元 2000元 "));

        GridView grid = find(root, GridView.class);
        // The second cell must be laid out and shown before a click on it is simulated.
        assertTrue(grid.getChildAt(1).isShown());
        // Position 1 is the second amount, 100元 in the text checked above.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        tap(recharge.findViewById(R.id.rb_aliPay));
        assertTrue(tap(root, "充值"));
        // Waits about ten seconds for this exact failure toast; any other toast does not end the
        // wait.
        for (int i = 0; i < 100 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) AppHost.idle(100);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
    }

    /** Deposit mode, as the wallet opens it when the deposit falls short (the seeded account's does not). */
    @Test
    public void depositModePaysTheFixedAmountThroughWeChatAndStaysUnpaid() throws Exception {
        // The two extras select deposit mode. PAGETITLE sets the title, and DepoistMoney sets the
        // amount shown, here 500.0, as the text check expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("PAGETITLE", "缴纳押金").putExtra("DepoistMoney", 500.0);
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        View root = recharge.getWindow().getDecorView();
        assertTrue(text(root), text(root).contains("缴纳押金 充值金额 押金金额: 500.0元 押金可退 "));

        tap(recharge.findViewById(R.id.rb_wxPay));
        assertTrue(tap(root, "充值"));
        for (int i = 0; i < 100 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) AppHost.idle(100);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
