/*
 * Helpers for the rental screens: login state from a stored cookie, the device IMEI, a duration
 * string, battery-based figures, and the text and colour for order status codes. calcSoc,
 * calcMileage and calcTime first check the electric string and return a placeholder when it is
 * 6553.5 or not positive. convertStatus and convertStatusColor share the codes 0, 10, 20, 30 and
 * 40.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Date;

import yzcx.fs.rentcar.cn.R;

/**
 * 一些租赁业务单独的制定规则
 */

public class RentUtils {

    /**
     * 判断登录状态
     *
     * @return
     */
    public static boolean isLogin() {
        // Logged in means the LoginCookie preference holds a non-empty string; a missing key reads
        // as empty.
        return !TextUtils.isEmpty(PreferenceStore.getInstance().getString("LoginCookie", ""));
    }

    /**
     * 需要系统权限
     *
     * @param mContext
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceNo(Context mContext) {
        // getDeviceId needs the READ_PHONE_STATE permission at run time; SuppressLint only
        // silences the lint check.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;
    }

    public static String formatTime(long millis) {
        // Each unit is what remains after the larger units are removed. For example, 90061000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second, formatted as 01天01时01 分钟 01 秒.
        long day = millis / (24 * 60 * 60 * 1000);
        long hour = (millis / (60 * 60 * 1000) - day * 24);
        long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        long ms = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000
                - min * 60 * 1000 - s * 1000);
        // Values below 10 get a leading zero; larger values, including days of 100 or more, print
        // as they are.
        return (day < 10 ? "0" + day : day) + "天"
                + (hour < 10 ? "0" + hour : hour) + "时"
                + (min < 10 ? "0" + min : min) + " 分钟 "
                + (s < 10 ? "0" + s : s) + " 秒";
    }

    public static int calcSoc(String electric, String soc) {
        //根据电瓶电压判断电量是否真实
        if (electric.equals("6553.5") || Double.valueOf(electric) <= 0) {
            // -1 marks a reading that fails the electric check; a non-numeric electric string
            // throws from Double.valueOf before reaching this point.
            return -1;
        }
        // soc must parse as a whole number; 85.5 would throw NumberFormatException.
        return Integer.parseInt(soc);
    }

    public static String calcMileage(String electric, String soc) {
        //根据电瓶电压判断电量是否真实
        if (electric.equals("6553.5") || Double.valueOf(electric) <= 0) {
            return " 暂无";
        }
        String mActualSoc = " 暂无";
        try {
            double socInt = Double.parseDouble(soc);
            // The factor is 152 at 90 or more, 135 from 60 up to 90 and 120 below 60, scaled by
            // soc/100 and truncated. For example, soc 75 gives 135 × 0.75 = 101.25, shown as
            // 101km. An unparsable soc keeps the placeholder.
            double km = socInt >= 90 ? (152 * (socInt / 100)) : (socInt < 90 && socInt >= 60 ? (135 * (socInt / 100)) : (120 * (socInt / 100)));
            mActualSoc = (int) (km) + "km";
        } catch (Exception e) {
        }
        return mActualSoc;
    }

    public static String calcTime(String electric, String formatSoc) {
        if (electric.equals("6553.5") || Double.valueOf(electric) <= 0) {
            return "";
        }
        // formatSoc must match yyyy-MM-dd HH:mm:ss. Its gap from now is taken in either direction,
        // in whole minutes.
        long longInt = ConvertUtils.stringToLong(formatSoc, "yyyy-MM-dd HH:mm:ss");
        long now = new Date().getTime();
        long result = Math.abs(now - longInt) / (1000 * 60);
        // Integer division means a gap of 10 minutes 59 seconds still counts as 10 and returns an
        // empty string.
        if (result > 10) {
            // Characters 5 to 15 of the pattern are MM-dd HH:mm, which shows as MM/dd HH:mm once
            // the dashes are replaced.
            return "(更新时间:" + formatSoc.substring(5, 16).replace("-", "/") + ")";
        } else {
            return "";
        }
    }


    /**
     * Known statuses read their colour from resources through ContextProvider on every call.
     */
    public static int convertStatusColor(int status) {
        // Unknown statuses return opaque 0x999999 as written, not a resource color.
        int color = 0xff999999;
        switch (status) {
            case 40: // 已完成
                color = ContextProvider.getContext().getResources().getColor(R.color.color_area_ff7e00);
                break;
            case 30: // 待支付
                color = ContextProvider.getContext().getResources().getColor(R.color.color_41a5f3);
                break;
            case 20: // 进行中
                color = ContextProvider.getContext().getResources().getColor(R.color.color_4db065);
                break;
            case 10: // 待取车
                color = ContextProvider.getContext().getResources().getColor(R.color.color_e35943);
                break;
            case 0: // 已取消
                color = ContextProvider.getContext().getResources().getColor(R.color.color_text_999999);
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * Uses the same codes as convertStatusColor; any other value gives the label 未知.
     */
    public static String convertStatus(int status) {
        String sta = "未知";
        switch (status) {
            case 40:
                sta = "已完成";
                break;
            case 30:
                sta = "待支付";
                break;
            case 20:
                sta = "进行中";
                break;
            case 10:
                sta = "待取车";
                break;
            case 0:
                sta = "已取消";
                break;
            default:
                break;
        }
        return sta;
    }
}
