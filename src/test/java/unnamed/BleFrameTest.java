/*
 * Builds T-Box frames with BleFrameBuilder and checks their byte layout, timestamp and XOR check
 * byte. DataFrame parses a hex string back into fields, and a damaged frame must fail its check.
 * The payload builders turn command codes into fixed byte payloads, or into null for codes they do
 * not handle.
 */
package unnamed;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The T-Box frames BleFrameBuilder lays out, and DataFrame reading them back. */
public class BleFrameTest {

    /**
     * Narrows each int to a byte so tests can write 0xFE rather than (byte) 0xFE.
     */
    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    @Test
    public void e400FrameLayoutTimeAndXor() {
        // The clock is read before and after building, so a frame stamped just as the second
        // changes still matches one of the two readings.
        byte[] before = ConvertUtils.getTimeByte();
        byte[] f = BleFrameBuilder.sendMessageForE400((byte) 0x82, BleFrameBuilder.getDataForE400(528));
        byte[] after = ConvertUtils.getTimeByte();

        // 15 fixed bytes plus 3 payload bytes.
        assertEquals(15 + 3, f.length);
        // The length field 0x00 0x09 counts the 6 time bytes plus the 3 payload bytes.
        assertArrayEquals(bytes(0x26, 0x26, 0x82, 0xFE, 0x01, 0x01, 0x00, 3 + 6), Arrays.copyOfRange(f, 0, 8));
        byte[] time = Arrays.copyOfRange(f, 8, 14);
        assertTrue(Arrays.equals(before, time) || Arrays.equals(after, time));
        assertArrayEquals(bytes(0x94, 0x01, 0x00), Arrays.copyOfRange(f, 14, 17));
        byte x = 0;
        // A zero result means the last byte is the XOR of bytes 2 to 16; the two start bytes are
        // left out.
        for (int i = 2; i < f.length; i++) x ^= f[i];   // type..data XORed with the check byte cancels out
        assertEquals(0, x);
    }

    @Test
    public void e200FrameReadsBackThroughDataFrame() throws Exception {
        String vin = "LJ1E6A2U0K7700123";
        byte[] data = new byte[300];   // length field 306 = 0x0132: both length bytes matter
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i + 7);
        byte[] f = BleFrameBuilder.sendMessageForE200((byte) 0x23, vin, data);
        long now = System.currentTimeMillis();
        // 331 bytes, that is 31 fixed bytes plus 300 of data.
        assertEquals(31 + 300, f.length);

        DataFrame df = new DataFrame().getData(ConvertUtils.bytesToHexString(f));
        assertTrue(df.isvailok());
        assertArrayEquals(bytes(0x25, 0x25), df.getStart());
        assertEquals(0x23, df.getCommand());
        assertEquals((byte) 0xFE, df.getAnswer());
        assertEquals(vin, df.getSignal());
        assertEquals(1, df.getIsLock());
        // 306 is the 300 data bytes plus the 6 time bytes, the same rule as the 9 in the E400
        // frame.
        assertEquals(306, df.getDataLength());
        long stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(df.getTime()).getTime();
        assertTrue(df.getTime(), Math.abs(now - stamped) < 2000);
        // data[0] is 7, because each byte is its index plus 7; the parser reads that first byte as
        // the count and the other 299 bytes as the value.
        assertEquals(7, df.getTotalIdNum());
        assertArrayEquals(Arrays.copyOfRange(data, 1, 300), df.getDataVal());
        assertEquals(f[f.length - 1], df.getVail());

        DataFrame fresh = new DataFrame().getData(ConvertUtils.bytesToHexString(f));   // data read without asking its length first
        assertArrayEquals(Arrays.copyOfRange(data, 1, 300), fresh.getDataVal());
        byte[] shorter = BleFrameBuilder.sendMessageForE200((byte) 0x23, vin, bytes(0x01, 0xCA, 0x01));
        // Reusing df on a 3-byte payload gives 0x01 as the count and only 0xCA 0x01 as the value,
        // so nothing from the earlier 299-byte value remains.
        assertArrayEquals(bytes(0xCA, 0x01), df.getData(ConvertUtils.bytesToHexString(shorter)).getDataVal());   // a reused reader
    }

    @Test
    public void damagedOrShortFramesFailTheXorCheck() {
        byte[] f = BleFrameBuilder.sendMessageForE200((byte) 0x22, "LJ1E6A2U0K7700123", bytes(0x01, 0xCA, 0x01));
        byte[] flipped = f.clone();
        // Flipping bit 4 of one byte leaves the length unchanged but unbalances the XOR.
        flipped[31] ^= 0x10;
        byte[] lost = new byte[f.length - 1];   // the nonzero byte at 31 dropped in transit
        // Copies bytes 0 to 30, then everything after byte 31, so the length field no longer
        // matches the bytes that follow.
        System.arraycopy(f, 0, lost, 0, 31);
        System.arraycopy(f, 32, lost, 31, f.length - 32);

        assertFalse(new DataFrame().getData(ConvertUtils.bytesToHexString(flipped)).isvailok());
        assertFalse(new DataFrame().getData(ConvertUtils.bytesToHexString(lost)).isvailok());
    }

    @Test
    public void authKeyAndCommandPayloads() {
        // 17 characters, the same length as the VIN used above.
        String pw = "ABCDEFGHIJKLMNOPQ";
        byte[] key = BleFrameBuilder.getDataForE400REQ(256, pw);
        // 36 bytes: 2 leading bytes, the password, then a reordered copy of it.
        assertEquals(36, key.length);
        assertArrayEquals(bytes(0x02, 0x01), Arrays.copyOfRange(key, 0, 2));
        assertEquals(pw, new String(key, 2, 17, StandardCharsets.US_ASCII));
        // The copy takes characters 11 to 16 first, then 6 to 10, then 0 to 5.
        assertEquals("LMNOPQ" + "GHIJK" + "ABCDEF", new String(key, 19, 17, StandardCharsets.US_ASCII));
        assertNull(BleFrameBuilder.getDataForE400REQ(257, pw));

        assertArrayEquals(bytes(0x94, 0x01, 0x00), BleFrameBuilder.getDataForE400(528));
        // Codes 528 and 529 differ only in the middle byte of the payload.
        assertArrayEquals(bytes(0x94, 0x02, 0x00), BleFrameBuilder.getDataForE400(529));
        // The first byte, 0x0A, equals the count of the ten bytes after it.
        assertArrayEquals(bytes(0x0A, 0x99, 0x9A, 0x9E, 0x93, 0x94, 0x97, 0x9F, 0x95, 0xA1, 0xA0),
                BleFrameBuilder.getDataForE400(257));
        // 770 has no E400 payload, although it is valid for E200 below.
        assertNull(BleFrameBuilder.getDataForE400(770));

        // With null arguments, 770 and 769 give fixed payloads that differ only in the third byte.
        assertArrayEquals(bytes(0x01, 0xCB, 0x20, 0x00), BleFrameBuilder.getDataForE200(770, null, null));
        assertArrayEquals(bytes(0x01, 0xCB, 0x30, 0x00), BleFrameBuilder.getDataForE200(769, null, null));
        // 257 puts the count 3 in front of the given bytes.
        assertArrayEquals(bytes(3, 0x4C, 0x4A, 0x31), BleFrameBuilder.getDataForE200(257, bytes(0x4C, 0x4A, 0x31), null));
        assertNull(BleFrameBuilder.getDataForE200(256, null, null));
    }
}
