/*
 * Static helpers for byte, hex, string, date and number conversions. Hex helpers go both ways
 * between text, hex digit strings and byte arrays, in both byte orders. Date helpers format, parse
 * and subtract times with SimpleDateFormat. File name helpers take the last path segment of a URL
 * and can swap the name for a random UUID. The methods share no state apart from the static
 * dateFormat, which only the no-argument getTimeByte uses.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ConvertUtils {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd/HH/mm/ss");

    public static String bytetoString(byte[] bytes) {
        String str = "";
        int length = bytes.length;
        for (int i = 0; i < length; i++)
            str = str + (char) bytes[i];
        return str;
    }

    public static String StringToAsciiString(String text) {
        String str = "";
        int i = text.length();
        for (int j = 0; j < i; j++)
            str = str + Integer.toHexString(text.charAt(j));
        return str;
    }

    /**
     * digitsPerChar is the number of hex digits per char. Digits past the last whole group are
     * dropped, so "414" with 2 gives "A".
     */
    public static String hexStringToString(String hexString, int digitsPerChar) {
        String str = "";
        int i = hexString.length() / digitsPerChar;
        for (int j = 0; j < i; j++)
            str = str + (char) hexStringToAlgorism(hexString.substring(j * digitsPerChar, digitsPerChar * (j + 1)));
        return str;
    }


    public static int hexStringToAlgorism(String hexString) {
        String str = hexString.toUpperCase();
        int i = str.length();
        int j = 0;
        int k = i;
        while (k > 0) {
            // Anything that is not 0–9 has 55 subtracted, so 'A' (65) becomes 10; "1F" gives 1*16
            // + 15 = 31.
            int m = str.charAt(k - 1);
            if ((m < 48) || (m > 57))
                m -= 55;
            else
                m -= 48;
            j = (int) (j + Math.pow(16.0D, i - k) * m);
            k--;
        }
        return j;
    }

    /**
     * 将16进制命令行（带有空格）的字符串转成byte流
     */
    public static byte[] HexCommandtoByte(byte[] command) {
        if (command == null) {
            return null;
        }

        String commandString = new String(command, 0, command.length);
        String array[] = commandString.split(" ");
        byte ret[] = new byte[array.length];
        for (int i = 0; i < ret.length; i++) {
            // Tokens that are not exactly two characters, or are not valid hex, become 0x00; "0A
            // FF 1" gives {0x0A, (byte)0xFF, 0x00}.
            if (array[i].length() != 2) {
                ret[i] = 0x00;
            } else {
                try {
                    ret[i] = (byte) Integer.parseInt(array[i], 16);
                } catch (Exception e) {
                    ret[i] = 0x00;
                }
            }
        }

        return ret;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads each byte to two lowercase digits, so 0x05 gives "05".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static String AsciiStringToString(String hexString) {
        String str = "";
        int i = hexString.length() / 2;
        for (int j = 0; j < i; j++)
            str = str + String.valueOf((char) hexStringToAlgorism(hexString.substring(j * 2, j * 2 + 2)));
        return str;
    }


    /**
     * byte转short,int
     */
    public static final int getInt(byte[] bb, boolean isLittleEnian, int sizeInt) {
        if (bb == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (sizeInt > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
        int r = 0;
        if (isLittleEnian) {
            // Little-endian reads the last byte first so it ends up most significant: {0x01, 0x02}
            // with size 2 gives 0x0201 = 513; big-endian gives 0x0102 = 258.
            for (int i = sizeInt - 1; i >= 0; i--) {
                r <<= 8;
                r |= (bb[i] & 0x000000ff);
            }
        } else {
            for (int i = 0; i < sizeInt; i++) {
                r <<= 8;
                r |= (bb[i] & 0x000000ff);
            }
        }

        return r;
    }

    /**
     * 拆分版本字符串，使一个字符串分成多个int
     *
     * @param maxNum 拆分得到的数字的最大个数
     */
    public static int[] getVersionNum(String str, int maxNum) {
        // Null input gives maxNum zeros. "1.2.3" with maxNum 3 gives {1, 2, 3}: the loop stops
        // after maxNum-1 dots, and the text after the last dot read becomes the final element.
        // "1.2" gives {1, 2, 0}: the text after the last dot is the last part read.
        int num[] = new int[maxNum];
        if (str != null) {
            String tempStr = "";
            int index = 0;
            int i = 0;
            for (; i < str.length(); i++) {
                if (str.charAt(i) != '.') {
                    tempStr += str.charAt(i);
                } else {
                    num[index++] = Integer.valueOf(tempStr);
                    if (index == maxNum - 1) {
                        tempStr = str.substring(i + 1);
                        break;
                    }
                    tempStr = "";
                }
            }
            num[index++] = Integer.valueOf(tempStr);
        }
        return num;
    }

    /**
     * 更改adcode
     */
    public static String changeAdcode(String adcode) {
        // Keeps the first four characters and replaces the rest with "00": "110105" gives
        // "110100". Input shorter than four characters throws.
        return adcode.substring(0, 4) + "00";
    }

    /**
     * byte 数组到int
     *
     * @param bs 需要转换的byte数组
     */
    public static int getInt(byte[] bs, int off) {
        int b0 = bs[off] & 0xff;
        int b1 = bs[off + 1] & 0xff;
        // Reads two bytes at off, low byte first: {0x34, 0x12} gives 0x1234.
        return (b1 << 8 | b0);
    }

    public static String ASCII2HexStr(String ascii) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // getBytes uses the platform default charset, so each encoded byte becomes two uppercase
        // hex digits: "AB" gives "4142".
        byte[] bytes = ascii.getBytes();
        for (int j = 0; j < bytes.length; j++) {
            sb.append(hexArray[(bytes[j] & 0xf0) >> 4]);
            sb.append(hexArray[bytes[j] & 0xf]);
        }
        return sb.toString().trim();
    }

    /**
     * 将十六进制字符串hexStr转成byte数组
     */
    public static byte[] hex2Byte(String hexStr) {
        char[] hexByte = hexStr.toCharArray();
        byte[] resultByte = new byte[hexStr.length() / 2];
        for (int i = 0; i < resultByte.length; i++) {
            // Digits are looked up in an uppercase-only table, so the input is expected in
            // uppercase; an odd trailing digit is ignored.
            resultByte[i] = (byte) ((("0123456789ABCDEF".indexOf(hexByte[2 * i]) * 16) +
                    "0123456789ABCDEF".indexOf(hexByte[2 * i + 1])) & 0xff);
        }
        return resultByte;
    }

    /**
     * 将指定值拆分成2位byte
     */
    public static byte[] getValToByte(int val) {
        byte[] curByte = new byte[2];
        // Big-endian order, high byte first: 0x1234 gives {0x12, 0x34}; bits above the low 16 are
        // dropped.
        curByte[0] = (byte) ((val >> 8) & 0xff);        //高位
        curByte[1] = (byte) (val & 0xff);               //低位
        return curByte;
    }

    /**
     * 将指定时间转变为发送协议的格式，每个数字长度为2
     */
    public static byte[] getTimeByte(long timeMillis) {
        byte[] time = new byte[6];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd/HH/mm/ss");
        Date date = new Date(timeMillis);
        String dateString = simpleDateFormat.format(date);
        // Each field is two digits from 00 to 99, so Byte.valueOf always fits; the six bytes run
        // year, month, day, hour, minute, second.
        String[] tempArray = dateString.split("/");
        for (int i = 0; i < time.length; i++) {
            time[i] = Byte.valueOf(tempArray[i]);
        }

        return time;
    }

    /**
     * 获取默认格式下的时间，每个数字长度为2
     */
    public static byte[] getTimeByte() {
        byte[] time = new byte[6];
        Date date = new Date(System.currentTimeMillis());
        // Same layout as the timed overload, but uses the shared static formatter and the current
        // time.
        String dateString = dateFormat.format(date);
        String[] tempArray = dateString.split("/");
        for (int i = 0; i < time.length; i++) {
            time[i] = Byte.valueOf(tempArray[i]);
        }
        return time;
    }

    /**
     * 将指定格式的字符串转变为毫秒数
     */
    public static long stringToLong(String time, String format) {
        Date date;
        try {
            date = ConvertUtils.stringToDate(time, format);
            // Both a parse failure and a null date give 0, so callers cannot tell them apart from
            // the epoch.
            if (date == null) {
                return 0;
            } else {
                return ConvertUtils.dateToLong(date);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取当前时期“yyyy-MM-dd HH:mm:ss”格式
     */
    public static String getNowTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 获取日期字符串“yyyy-MM-dd_HHmmss”格式
     */
    public static String getNowTimeString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 将指定格式的字符串转为date
     *
     * @throws ParseException
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }


    /**
     * 将date转为毫秒数
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 格式化数字，最多保留两位小数
     */
    public static String moneyFormat2(double s) {
        NumberFormat formater = NumberFormat.getNumberInstance();
        formater.setMaximumFractionDigits(2);
        // Uses the default locale's grouping and separators; in a comma-grouping locale 1234.567
        // gives "1,234.57".
        return formater.format(s);
    }


    public static String md5Decode(String plainText) {
        try {
            //生成实现指定摘要算法的 MessageDigest 对象。
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //使用指定的字节数组更新摘要
            byte[] md5Digest = messageDigest.digest(plainText.getBytes("UTF-8"));
            // An MD5 digest is 16 bytes, so the result is 32 lowercase hex characters.
            StringBuilder sb = new StringBuilder(md5Digest.length * 2);
            for (byte aMd5Digest : md5Digest) {
                int i = aMd5Digest & 0xFF;
                if (i < 0x10)
                    sb.append('0');     //小于两位的位数补0
                sb.append(Integer.toHexString(i));  //转成十六进制
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
    }

    /**
     * 获取一个long型的倒计时返回一个分 : 秒的格式时间
     */
    public static String countDownTime(long totalTime) {
        // Negative times give an empty string. Seconds come from what is left after whole minutes:
        // 125000 gives min 2, ms 5, so "02:05". Minutes are not capped at 59.
        if (totalTime < 0)
            return "";
        int min = (int) (totalTime / 1000 / 60);
        int ms = (int) (totalTime - min * 1000L * 60) / 1000;
        String minTemp = min + "";
        String msTemp = ms + "";
        return ((min < 10 ? "0" + min : minTemp) + ":" + (ms < 10 ? "0" + ms : msTemp));
    }


    /**
     * 生成随机的文件名
     */
    public static String reloadFile(String reFileUrl) {


        String str = getFileName(reFileUrl);

        // Null or empty names from getFileName are returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        //没有后缀的情况下
        if (str.indexOf(".") == -1) {
            UUID uuid = UUID.randomUUID();
            return uuid.toString();
        }

        // Only the text after the last dot is kept as the extension: "photo.tar.gz" gives
        // "<uuid>.gz".
        String arr[] = str.split("\\.");
        UUID uuid = UUID.randomUUID();
        return uuid.toString() + "." + arr[arr.length - 1];
    }

    //获得文件名
    public static String getFileName(String reFileUrl) {
        if (TextUtils.isEmpty(reFileUrl)) {
            return reFileUrl;
        }
        //获取不带参数后的字符串
        String paramStr = reFileUrl.split("[?]")[0];

        String arr[] = paramStr.split("/");

        return arr[arr.length - 1];
    }

    public static String calcTimeLong(String startTimer, String endTimer)  {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       try{
           java.util.Date now = simpleDateFormat.parse(startTimer);
           java.util.Date date= simpleDateFormat.parse(endTimer);
           long l=date.getTime()-now.getTime();
           // Splits the millisecond difference into hours, leftover minutes and leftover seconds
           // with no zero padding; a difference of 3723000 gives "1:2:3". An end before the start
           // gives negative parts.
           long hour=(l/(60*60*1000));
           long min=((l/(60*1000))-hour*60);
           long s=(l/1000-hour*60*60-min*60);

           return hour+":"+min+":"+s;
       }catch (ParseException e){
           e.printStackTrace();
           return "";
       }
    }

    public static  String getShortHHMM(String startTimer){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        String temp="";
        try{
            java.util.Date now = simpleDateFormat.parse(startTimer);
            // "08:30:15" gives "08:30"; if parsing fails the result stays an empty string.
            temp=simpleDateFormat2.format(now);
        }catch (ParseException e){
            e.printStackTrace();
        }

        return temp;
    }
}
