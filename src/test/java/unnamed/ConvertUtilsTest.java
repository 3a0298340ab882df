/*
 * Checks the ConvertUtils conversions that frames, order times, prices and passwords rely on: hex
 * and byte order, timestamps, durations, version parts, money text and MD5. Locale-dependent
 * output is pinned to Locale.US and the previous default is restored afterwards.
 */
package unnamed;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The conversions the frames, order times, prices and passwords rest on. */
public class ConvertUtilsTest {

    @Test
    public void hexBytesAndByteOrder() {
        byte[] b = {0x05, (byte) 0xAB, 0x00, (byte) 0xFF};
        assertEquals("05ab00ff", ConvertUtils.bytesToHexString(b));
        // An empty array gives null, not an empty string.
        assertNull(ConvertUtils.bytesToHexString(new byte[0]));
        // Upper-case hex parses to the same bytes that bytesToHexString writes in lower case.
        assertArrayEquals(b, ConvertUtils.hex2Byte("05AB00FF"));
        assertEquals("4C4A31", ConvertUtils.ASCII2HexStr("LJ1"));
        // Big-endian: 306 is 0x0132.
        assertArrayEquals(new byte[] {0x01, 0x32}, ConvertUtils.getValToByte(306));
        // Reads two bytes from index 1, low byte first: 0x01 and 0xFF give 0xFF01.
        assertEquals(0xFF01, ConvertUtils.getInt(new byte[] {0x00, 0x01, (byte) 0xFF}, 1));
        // true reads low byte first, so 0x34 0x12 gives 0x1234; false reads high byte first and
        // gives 0x3412.
        assertEquals(0x1234, ConvertUtils.getInt(new byte[] {0x34, 0x12}, true, 2));
        assertEquals(0x3412, ConvertUtils.getInt(new byte[] {0x34, 0x12}, false, 2));
    }

    @Test
    public void protocolAndOrderTimes() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2019, Calendar.DECEMBER, 31, 23, 59, 58);
        // The year takes one byte, two digits only: 2019 becomes 19.
        assertArrayEquals(new byte[] {19, 12, 31, 23, 59, 58}, ConvertUtils.getTimeByte(c.getTimeInMillis()));
        assertEquals(c.getTimeInMillis(), ConvertUtils.stringToLong("2019-12-31 23:59:58", "yyyy-MM-dd HH:mm:ss"));
        // Text that cannot be parsed gives 0 instead of throwing.
        assertEquals(0, ConvertUtils.stringToLong("31.12.2019", "yyyy-MM-dd HH:mm:ss"));

        // From 23:30:00 to 00:32:05 the next day is 1 h 2 min 5 s; the parts are not padded and
        // the span crosses the year boundary.
        assertEquals("1:2:5", ConvertUtils.calcTimeLong("2019-12-31 23:30:00", "2020-01-01 00:32:05"));
        // 125 000 ms is 2 min 5 s, shown zero-padded as mm:ss.
        assertEquals("02:05", ConvertUtils.countDownTime(125_000));
        assertEquals("12:34", ConvertUtils.countDownTime(754_000));
        // Drops the seconds without rounding up.
        assertEquals("08:05", ConvertUtils.getShortHHMM("08:05:59"));
    }

    @Test
    public void versionNumbersWithFewerPartsThanAsked() {
        assertArrayEquals(new int[] {1, 2, 3}, ConvertUtils.getVersionNum("1.2.3", 3));
        // Missing parts are filled with 0 up to the count asked for.
        assertArrayEquals(new int[] {1, 2, 0}, ConvertUtils.getVersionNum("1.2", 3));
        assertArrayEquals(new int[] {5, 0, 0}, ConvertUtils.getVersionNum("5", 3));
    }

    @Test
    public void moneyAndPasswordHash() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            // Rounds to two places and groups thousands with a comma.
            assertEquals("1,234.57", ConvertUtils.moneyFormat2(1234.567));
            // A whole amount is shown with no decimals.
            assertEquals("3", ConvertUtils.moneyFormat2(3.0));
        } finally {
            Locale.setDefault(saved);
        }
        assertEquals("e10adc3949ba59abbe56e057f20f883e", ConvertUtils.md5Decode("123456"));
    }
}
