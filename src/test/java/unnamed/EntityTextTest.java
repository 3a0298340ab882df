/*
 * Checks the display text that OrderDetailResp and PrePayOrderResp build from raw fields: a
 * placeholder for each missing time, a duration when both times are set, a money difference, a
 * whole battery percentage and mileage that needs both readings. Locale is pinned to US around the
 * money check and then restored.
 */
package unnamed;

import org.junit.Test;

import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.entity.PrePayOrderResp;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The order texts the trip, payment and order-detail screens show. */
public class EntityTextTest {

    @Test
    public void orderDetailTimesFeeAndBattery() {
        OrderDetailResp o = new OrderDetailResp();
        // An unset time reads as placeholder text, not null.
        assertEquals("未取车", o.getActualStartTime());
        assertEquals("未还车", o.getActualEndTime());
        assertEquals("未用车", o.getUseCarTimeLong());
        o.setActualStartTime("2020-05-01 09:00:00");
        // With only the start time set, the duration still shows the not-yet-returned text.
        assertEquals("未还车", o.getUseCarTimeLong());
        o.setActualEndTime("2020-05-01 11:15:30");
        assertEquals("2020-05-01 09:00:00", o.getActualStartTime());
        // 09:00:00 to 11:15:30 gives 2:15:30.
        assertEquals("2:15:30", o.getUseCarTimeLong());

        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            o.setOrderMoney(100);
            o.setPrice(33.333);
            // Matches 100 minus 33.333, which is 66.667, rounded to two places.
            assertEquals("66.67", o.getUseCarMoney());
        } finally {
            Locale.setDefault(saved);
        }
        o.setBattery(87.9);
        // 87.9 is truncated to 87, not rounded.
        assertEquals(87, o.getBattery());
    }

    @Test
    public void prePayMileageNeedsBothReadings() {
        PrePayOrderResp p = new PrePayOrderResp();
        p.setOrderStateMileage(1200);
        assertEquals("暂无", p.getUseCarMileage());
        p.setOrderEndMileage(1242);
        // 1242 minus 1200 gives 42 km.
        assertEquals("42km", p.getUseCarMileage());
        p.setOrderStateMileage(0);
        // A start reading of 0 counts as missing again.
        assertEquals("暂无", p.getUseCarMileage());

        p.setActualStartTime("2020-05-01 23:50:00");
        p.setActualEndTime("2020-05-02 00:05:09");
        // 23:50:00 to 00:05:09 the next day is 15 min 9 s; seconds are not zero-padded here.
        assertEquals("0:15:9", p.getUseCarTimeLong());
    }
}
