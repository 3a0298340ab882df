/*
 * Builds the byte frames sent to two kinds of vehicle module, E400 and E200. A getDataFor* method
 * turns a frame type code into a small payload, or null when the code is not handled. A
 * sendMessageFor* method then wraps that payload with a fixed header, a length field, a six-byte
 * timestamp from ConvertUtils.getTimeByte and a trailing XOR checksum. E200 frames also carry the
 * IMEI and a type byte in the header, so their payload starts at offset 30 instead of 14.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class BleFrameBuilder {

    public static byte[] sendMessageForE400(byte type, byte[] data) {

        // Layout is 14 header bytes, then the payload, then one checksum byte, so a two-byte
        // payload gives a 17-byte frame. A null payload throws NullPointerException at
        // data.length.
        int mLength = 14 + data.length + 1;

        byte[] mysend = new byte[mLength];
        mysend[0] = (byte) 0x26;
        mysend[1] = (byte) 0x26;
        mysend[2] = type;
        mysend[3] = (byte) 0xfe;

        mysend[4] = (byte) 0x01;
        mysend[5] = (byte) 0x01;
        // Bytes 6 and 7 hold the two bytes ConvertUtils.getValToByte returns for data.length + 6,
        // which is 8 for a two-byte payload.
        mysend[6] = ConvertUtils.getValToByte(data.length + 6)[0];
        mysend[7] = ConvertUtils.getValToByte(data.length + 6)[1];

        // Bytes 8 to 13 take the first six bytes returned by ConvertUtils.getTimeByte().
        byte[] nowTimes = ConvertUtils.getTimeByte();
        for (int i = 0; i < 6; i++) {
            mysend[8 + i] = nowTimes[i];
        }

        for (int u = 0; u < data.length; u++) {
            mysend[14 + u] = data[u];
        }

        //异或的结果赋在最后一位
        mysend[mLength - 1] = mysend[2];
        // The checksum is seeded with the type byte at index 2, then XORs in every byte from index
        // 3 up to the one before it. The result is the XOR of bytes 2 through mLength - 2; bytes 0
        // and 1 are left out. It must run after the payload is copied, since it reads every
        // earlier byte.
        for (int x = 3; x < mLength - 1; x++) {
            mysend[mLength - 1] = (byte) ((mysend[x]) ^ (mysend[mLength - 1]));
        }

        return mysend;
    }

    /**
     * 打包发送的数据为固定格式
     *
     * @param type
     * @param imei
     * @param data
     * @return
     */
    public static byte[] sendMessageForE200(byte type, String imei, byte[] data) {
        //当前开始的类型（互斥）
        byte nowType = 1;

        // Layout is 4 header bytes, IMEI bytes from index 4, a type byte at 21, the length at 22
        // and 23, the timestamp at 24 to 29, the payload from 30 and the checksum last. A
        // three-byte payload gives a 34-byte frame.
        int mLength = 30 + data.length + 1;

        byte[] mysend = new byte[mLength];
        mysend[0] = (byte) 0x25;
        mysend[1] = (byte) 0x25;
        mysend[2] = type;
        mysend[3] = (byte) 0xfe;
        String ss = ConvertUtils.ASCII2HexStr(imei);
        // One byte is copied per IMEI character from the hex-converted form, and hex2Byte is
        // re-run on each pass. Indices 4 to 20 leave room for at most 17 bytes before the type
        // byte written next.
        for (int x = 0; x < imei.length(); x++) {
            //imei的转换
            mysend[4 + x] = (ConvertUtils.hex2Byte(ss))[x];
        }
        mysend[21] = nowType;
        mysend[22] = ConvertUtils.getValToByte(data.length + 6)[0];
        mysend[23] = ConvertUtils.getValToByte(data.length + 6)[1];

        // Unlike the E400 frame, the timestamp here is built from an explicit new Date().getTime()
        // value.
        byte[] nowTimes = ConvertUtils.getTimeByte(new Date().getTime());
        for (int i = 0; i < 6; i++) {
            mysend[24 + i] = nowTimes[i];
        }

        for (int u = 0; u < data.length; u++) {
            mysend[30 + u] = data[u];
        }

        //异或的结果赋在最后一位
        mysend[mLength - 1] = mysend[2];
        // Same checksum as the E400 frame, the XOR of bytes 2 through the one before the last, so
        // it also covers the IMEI and the timestamp.
        for (int x = 3; x < mLength - 1; x++) {
            mysend[mLength - 1] = (byte) ((mysend[x]) ^ (mysend[mLength - 1]));
        }

        return mysend;
    }


    /**
     * E400解析的数据
     *
     * @param frameAllType
     * @return
     */
    public static byte[] getDataForE400REQ(int frameAllType, String imei) {

        // Only code 256 is handled; any other code returns null.
        byte[] nowByte = null;
        switch (frameAllType) {
            // The 36-byte buffer holds two leading bytes, the IMEI as ASCII from index 2 and a
            // reordered IMEI from index 19; bytes not written stay zero. The IMEI needs at least
            // 11 characters for the substring calls below.
            case 256:
                //鉴权
                nowByte = new byte[36];
                nowByte[0] = 0x2;
                nowByte[1] = 0x1;
                /**
                 * 字符串转ASCII码
                 * */
                byte[] imeiTrance;
                try {
                    imeiTrance = imei.getBytes("US-ASCII");
                    for (int r = 0; r < imei.length(); r++) {
                        nowByte[2 + r] = imeiTrance[r];
                    }
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }

                //处理imei
                String strForAuth = imei.substring(11) + imei.substring(6, 11) + imei.substring(0, 6);

                /**
                 * 字符串转ASCII码
                 * */
                byte[] auth;
                // The reordered string is the tail from index 11, then characters 6 to 10, then
                // the first six. For 123456789012345 this gives 234578901123456, written to
                // indices 19 to 33.
                try {
                    auth = strForAuth.getBytes("US-ASCII");
                    for (int r = 0; r < strForAuth.length(); r++) {
                        nowByte[2 + r + 17] = auth[r];
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

        }
        return nowByte;
    }

    /**
     * E400解析的数据
     *
     * @param frameAllType
     * @return
     */
    public static byte[] getDataForE400(int frameAllType) {

        // Codes 522, 524 and 525 give two-byte payloads and 528 and 529 give three-byte ones;
        // unhandled codes return null.
        byte[] nowByte = null;
        switch (frameAllType) {
            case 522:
                //查询车辆当前行驶状态
                nowByte = new byte[2];
                nowByte[0] = (byte) 0xB1;
                nowByte[1] = 0x1;
                break;
            case 524:
                //查询车辆锁车状态
                nowByte = new byte[2];
                nowByte[0] = (byte) 0x9A;
                nowByte[1] = 0x1;
                break;
            case 525:
                //查询车辆开锁状态
                nowByte = new byte[2];
                nowByte[0] = (byte) 0x9A;
                nowByte[1] = 0x0;
                break;
            case 528:
                nowByte = new byte[3];
                nowByte[0] = (byte) 0x94;
                nowByte[1] = 0x1;
                nowByte[2] = 0x0;
                break;
            case 529:
                nowByte = new byte[3];
                nowByte[0] = (byte) 0x94;
                nowByte[1] = 0x2;
                nowByte[2] = 0x0;
                break;
            case 257:
                //上传版本号
                byte[] versionarr = {(byte) 0x99, (byte) 0x9A, (byte) 0x9E, (byte) 0x93, (byte) 0x94, (byte) 0x97, (byte) 0x9F, (byte) 0x95, (byte) 0xA1, (byte) 0xA0};
                // Code 257 prefixes the ten fixed bytes with their count, giving an 11-byte
                // payload.
                nowByte = new byte[1 + versionarr.length];
                nowByte[0] = (byte) versionarr.length;
                for (int i = 0; i < versionarr.length; i++) {
                    nowByte[i + 1] = versionarr[i];
                }
                break;
        }

        return nowByte;
    }

    /**
     * E200解析的数据
     *
     * @param frameAllType
     * @return
     */
    public static byte[] getDataForE200(int frameAllType, byte[] imei, String aesIMEI) {

        // Every payload here starts with 1 except for code 257, which is the IMEI bytes prefixed
        // by their count as a single byte. Unhandled codes return null.
        byte[] nowByte = null;
        switch (frameAllType) {
            case 257:
                //长度 + 数据
                nowByte = new byte[1 + imei.length];
                nowByte[0] = (byte) imei.length;
                for (int i = 0; i < imei.length; i++) {
                    nowByte[i + 1] = imei[i];
                }
                break;
            case 522:
                //查询车辆当前行驶状态
                nowByte = new byte[7];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xD0;
                nowByte[2] = (byte) 0x0;
                nowByte[3] = (byte) 0x2;
                nowByte[4] = (byte) 0x1;
                nowByte[5] = (byte) 0x0;
                nowByte[6] = (byte) 0x1;
                break;
            case 524:
                //查询车辆锁车状态
                nowByte = new byte[3];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xCA;
                nowByte[2] = (byte) 0x1;
                break;
            case 525:
                //查询车辆开锁状态
                nowByte = new byte[3];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xCA;
                nowByte[2] = (byte) 0x0;
                break;
            // Codes 529, 528, 770 and 769 share the four-byte form 1, 0xCB, a sub-code, 0; only
            // the third byte differs.
            case 529:
                //查询车辆置防状态
                nowByte = new byte[4];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xCB;
                nowByte[2] = (byte) 0x0;
                nowByte[3] = (byte) 0x0;
                break;
            case 528:
                //查询车辆撤防状态
                nowByte = new byte[4];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xCB;
                nowByte[2] = (byte) 0x10;
                nowByte[3] = (byte) 0x0;
                break;
            case 770:
                //查询车辆寻车状态
                nowByte = new byte[4];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xCB;
                nowByte[2] = (byte) 0x20;
                nowByte[3] = (byte) 0x0;
                break;
            case 769:
                //查询车辆结束寻车状态
                nowByte = new byte[4];
                nowByte[0] = (byte) 0x1;
                nowByte[1] = (byte) 0xCB;
                nowByte[2] = (byte) 0x30;
                nowByte[3] = (byte) 0x0;
                break;
        }
        return nowByte;
    }

}
