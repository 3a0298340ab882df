// Stands in for the NLS SDK's logger (com.alibaba.idst.nls.internal.utils.Logger): java.util.logging, debug/info only
// while JoyPrint is open.
package com.alibaba.idst.nls.internal.utils;

public class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("nls");

    public static void d(String tag, String msg) {
        if (JoyPrint.on) LOG.fine(tag + ": " + msg);
    }

    public static void i(String tag, String msg) {
        if (JoyPrint.on) LOG.info(tag + ": " + msg);
    }

    public static void e(String msg) {
        LOG.severe(msg);
    }

    public static void e(String tag, String msg) {
        LOG.severe(tag + ": " + msg);
    }
}
