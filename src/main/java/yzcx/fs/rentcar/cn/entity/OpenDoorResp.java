/*
 * Holds a message string, mesg, and two doubles, yuMin and minNow, each read and written only
 * through its accessors. Unset doubles read 0.0.
 */
package yzcx.fs.rentcar.cn.entity;

public class OpenDoorResp {

    private String mesg;
    private double yuMin;
    private double minNow;

    public String getMesg() {
        return mesg;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }

    public double getYuMin() {
        return yuMin;
    }

    public void setYuMin(double yuMin) {
        this.yuMin = yuMin;
    }

    public double getMinNow() {
        return minNow;
    }

    public void setMinNow(double minNow) {
        this.minNow = minNow;
    }
}
