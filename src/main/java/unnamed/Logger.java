/*
 * Thin static wrappers over android.util.Log; every message goes through String.valueOf, so a null
 * message is logged as "null".
 */
package unnamed;

import android.util.Log;

/**
 * Static logging over android.util.Log.
 */
public class Logger {
    private static final String TAG = "rentcar";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Errors always use the fixed tag, with msg as the text and t's stack trace.
     */
    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
