// Stands in for the NLS SDK's renamed logger (com.alibaba.idst.nls.internal.utils.d) that its WebSocket client uses;
// hands on to Logger.
package com.alibaba.idst.nls.internal.utils;

public class d {
    public static void i(String msg) {
        Logger.i("nls", msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
