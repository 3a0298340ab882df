/*
 * Opens the wallet from the drawer, follows 交易明细 to the transaction list and checks how its text
 * starts. It then scrolls to the bottom and pulls up to load more, and scrolls back to the top and
 * pulls down to refresh. After each pull it calls rows(flow, 2) again, the same check as on the
 * first load.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yzcx.fs.rentcar.cn.AppHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.drawer;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.open;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.pull;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.rows;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.tap;
import static yzcx.fs.rentcar.cn.ui.histrip.HisTripActivityTest.text;

/** The wallet's transactions, load more (the next page: none here, so no row twice), pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class CostFlowActivityTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.grantPermissions();
        AppHost.login();
    }

    @Test
    public void walletTransactionsLoadMoreAndRefresh() throws Exception {
        Activity wallet = open(drawer("我的钱包"));
        assertTrue(tap(wallet.getWindow().getDecorView(), "交易明细"));
        Activity flow = open(shadowOf(wallet).getNextStartedActivity());
        RecyclerView list = rows(flow, 2);
        String shown = text(list);
        assertTrue(shown, shown.startsWith("押金 500.0元 ") && shown.contains("期初余额 100.0元 "));

        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) list.getParent();
        // Scrolling far past the end puts the list at its bottom, so the negative pull acts as
        // load-more; the -10000 scroll later returns it to the top for the pull-down refresh.
        list.scrollBy(0, 10000);
        pull(refresh, -200);
        // Allows 2 seconds for the load-more request before the rows are checked again.
        AppHost.idle(2000);
        rows(flow, 2);
        list.scrollBy(0, -10000);
        pull(refresh, 200);
        rows(flow, 2);
    }
}
