/*
 * Read-only holder of seven string values. The field names keep the capitalised keys of the
 * backend JSON because nothing renames them, and TimeStamp stays a string rather than a number.
 */
package yzcx.fs.rentcar.cn.entity;

/**
 * WeChat App-pay parameters signed by the backend, handed to WxPayLauncher.
 */
public class WxPaySingResp {

    private String AppId;
    private String PartnerId;
    private String PrepayId;
    private String Package;
    private String NonceStr;
    private String TimeStamp;
    private String Sign;

    public String getAppId() {
        return AppId;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public String getPackage() {
        return Package;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public String getSign() {
        return Sign;
    }
}
