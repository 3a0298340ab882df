/*
 * Holds a single string, Parms, behind a plain getter and setter, with no checks or conversion.
 */
package yzcx.fs.rentcar.cn.entity;

public class AliPaySingResp {

    private String Parms;

    public String getParms() {
        return Parms;
    }

    public void setParms(String Parms) {
        this.Parms = Parms;
    }
}
