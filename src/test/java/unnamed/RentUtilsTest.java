/*
 * Checks RentUtils' rental rules under Robolectric, which provides the Android context that
 * PreferenceStore needs. The rules cover login from the stored cookie, status text and colour,
 * charge and range bands, when the update time is shown, and the rental duration text.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rental rules (login, order status, battery range, data age, duration text). */
@RunWith(RobolectricTestRunner.class)
public class RentUtilsTest {

    @Test
    public void loggedInMeansANonEmptyCookie() {
        // Expects nothing stored under LoginCookie when the test starts.
        assertFalse(RentUtils.isLogin());
        PreferenceStore.getInstance().put("LoginCookie", "ASP.NET_SessionId=abc");
        assertTrue(RentUtils.isLogin());
        // An empty cookie counts as logged out, the same as no cookie.
        PreferenceStore.getInstance().put("LoginCookie", "");
        assertFalse(RentUtils.isLogin());
    }

    @Test
    public void statusTextAndColour() {
        int[] codes = {0, 10, 20, 30, 40};
        String[] texts = {"已取消", "待取车", "进行中", "待支付", "已完成"};
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < codes.length; i++) {
            assertEquals(texts[i], RentUtils.convertStatus(codes[i]));
            int colour = RentUtils.convertStatusColor(codes[i]);
            // The top byte is 0xFF, so each status colour is fully opaque.
            assertEquals(0xFF, colour >>> 24);   // an opaque colour resource
            colours.add(colour);
        }
        // All five statuses have different colours.
        assertEquals(5, colours.size());
        assertEquals("未知", RentUtils.convertStatus(50));
    }

    @Test
    public void batteryAndRangeBands() {
        // 6553.5 and 0 give -1, while 0.1 passes the second argument through as 80.
        assertEquals(-1, RentUtils.calcSoc("6553.5", "80"));
        assertEquals(-1, RentUtils.calcSoc("0", "80"));
        assertEquals(80, RentUtils.calcSoc("0.1", "80"));

        // The result is a band figure times the charge percent, truncated, so 136.8 becomes 136
        // and 70.8 becomes 70; the figure changes between 89 and 90 and between 59 and 60.
        assertEquals("136km", RentUtils.calcMileage("12.6", "90"));   // 152 x 90 % = 136.8
        assertEquals("120km", RentUtils.calcMileage("12.6", "89"));   // 135 x 89 % = 120.15
        assertEquals("81km", RentUtils.calcMileage("12.6", "60"));    // 135 x 60 %
        assertEquals("70km", RentUtils.calcMileage("12.6", "59"));    // 120 x 59 % = 70.8
        // Invalid readings give the placeholder text with a leading space.
        assertEquals(" 暂无", RentUtils.calcMileage("6553.5", "80"));
        assertEquals(" 暂无", RentUtils.calcMileage("-0.1", "80"));
    }

    @Test
    public void updateTimeShownOnlyPastTenMinutes() throws Exception {
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // 11 min 5 s and 9 min 50 s ago fall on either side of the ten-minute limit, with room for
        // the test's own running time.
        String stale = full.format(new Date(now - 11 * 60_000L - 5_000));
        String fresh = full.format(new Date(now - 9 * 60_000L - 50_000));
        // The expected text shows the stale time as MM/dd HH:mm.
        String shown = new SimpleDateFormat("MM/dd HH:mm").format(full.parse(stale));
        assertEquals("(更新时间:" + shown + ")", RentUtils.calcTime("12.6", stale));
        assertEquals("", RentUtils.calcTime("12.6", fresh));
    }

    @Test
    public void rentalDurationText() {
        // 93 784 999 ms is 1 d 2 h 3 min 4.999 s; the spare 999 ms are dropped, giving 04 seconds.
        assertEquals("01天02时03 分钟 04 秒", RentUtils.formatTime(93_784_999L));
        // 900 610 000 ms is 10 d, 10 h, 10 min and 10 s, so every part has two digits.
        assertEquals("10天10时10 分钟 10 秒", RentUtils.formatTime(900_610_000L));
    }
}
