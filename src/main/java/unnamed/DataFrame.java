/*
 * Decodes one serial-port frame supplied as a hex string into a list of bytes and reads
 * fixed-offset fields from it. getData must run first, since every getter reads byteList. The
 * layout is: bytes 0–1 start, 2 command, 3 answer, 4–20 signal, 21 lock, 22–23 length, 24–29 time,
 * 30 terminal count, data from 31, and the last byte a checksum. Most set* methods only store into
 * fields that the getters do not read back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataFrame {
    private byte command;   //仪器和平板模块通讯指令
    private byte answer;   //仪器回复
    private String signal;  //设备标识
    private byte isLock;    //锁定
    private int dataLength;   //帧长度
    private String time;     //时间
    private boolean valid;   //校验是否正确
    private int totalIdNum;   //总得终端数量
    private byte[] dataVal;  //数据
    private byte tail;//校验码
    private byte checksum;    //异或校验结果
    private String hexString;   //串口 String数据
    private byte[] bytes;   //起始位
    private ArrayList<Byte> byteList = new ArrayList<>();

    /**
     * Each character pair becomes one byte, so "A5" gives (byte)165, which is -91. An odd-length
     * string throws at substring, and non-hex characters throw NumberFormatException.
     */
    public DataFrame getData(String str) {
        this.hexString = str;
        byteList.clear();
        byte id;
        for (int i = 0; i < str.length(); i = i + 2) {
            id = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
            byteList.add(id);
        }
        return this;
    }

    /**
     * 从指令字节到倒数第二个字节依次异或，
     * 异或结果应等于最后一个字节。
     */
    public boolean isvailok() {
        // For a frame ending in 0x01 0x02 0x03 from index 2, the XOR is 0x01^0x02=0x03, which
        // matches the last byte, so the frame is valid. The result is also kept for getTemp.
        this.checksum = this.byteList.get(2);
        for (int i = 3; i < this.byteList.size() - 1; i++) {
            this.checksum ^= this.byteList.get(i);
        }

        /*异或结果为结束符*/
        if (this.checksum == this.byteList.get(this.byteList.size() - 1)) {
            this.valid = true;
        } else {
            this.valid = false;
        }
        return this.valid;
    }

    public void setIsvailok(boolean isvailok) {
        this.valid = isvailok;
    }

    public byte[] getStart() {
        this.bytes = new byte[2];
        this.bytes[0] = byteList.get(0);
        this.bytes[1] = byteList.get(1);
        return this.bytes;
    }

    public byte getCommand() {
        return byteList.get(2);
    }

    public void setCommand(byte command) {
        this.command = command;
    }


    public byte getAnswer() {
        return byteList.get(3);
    }

    public void setAnswer(byte answer) {
        this.answer = answer;
    }

    public String getSignal() {
        byte[] signalbytes = new byte[17];
        // The 17 bytes at indexes 4 to 20 are decoded with the platform default charset.
        List<Byte> lists = byteList.subList(4, 21);
        for (int i = 0; i < signalbytes.length; i++) {
            signalbytes[i] = lists.get(i);
        }
        this.signal = new String(signalbytes);
        return this.signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public byte getIsLock() {
        return byteList.get(21);
    }

    public void setIsLock(byte isLock) {
        this.isLock = isLock;
    }

    public int getDataLength() {
        // Byte 22 goes into slot 1 and byte 23 into slot 0 before ConvertUtils.getInt reads them.
        // The result is also cached in dataLength for getDataVal.
        byte[] lengthBytes = new byte[2];
        lengthBytes[1] = byteList.get(22);
        lengthBytes[0] = byteList.get(23);
        this.dataLength = ConvertUtils.getInt(lengthBytes, 0);
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public String getTime() {
        // Bytes are printed as plain decimal, so 0x12 shows as "18" and 3 as "03"; negative bytes
        // print with a minus sign.
        return String.format("20%02d-%02d-%02d %02d:%02d:%02d", byteList.get(24), byteList.get(25)
                , byteList.get(26), byteList.get(27), byteList.get(28), byteList.get(29));
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The signed byte is widened to int, so raw values above 127 come out negative.
     */
    public int getTotalIdNum() {
        return byteList.get(30);
    }

    public void setTotalIdNum(int totalIdNum) {
        this.totalIdNum = totalIdNum;
    }

    /**
     * 根据数据长度，获取数据位
     */
    public byte[] getDataVal() {
        // The getDataLength() call here also sets dataLength for the loop. A length of 10 copies 3
        // bytes from index 31; a length of 7 returns null, and below 7 the array size is negative
        // and throws.
        this.dataVal = new byte[getDataLength() - 7];
        for (int i = 0; i < dataLength - 7; i++) {
            this.dataVal[i] = byteList.get(i + 31);
        }
        if (this.dataVal.length > 0) {
            return this.dataVal;
        } else {
            return null;
        }
    }

    public void setDataVal(byte[] dataVal) {
        this.dataVal = dataVal;
    }

    public byte getVail() {
        return byteList.get(byteList.size() - 1);
    }

    public void setVail(byte tail) {
        this.tail = tail;
    }

    /**
     * Holds the value from the last isvailok or setTemp call, or 0 if neither has run.
     */
    public byte getTemp() {
        return checksum;
    }

    public void setTemp(byte checksum) {
        this.checksum = checksum;
    }


}
