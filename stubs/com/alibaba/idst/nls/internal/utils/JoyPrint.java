// Stands in for the NLS SDK's log switch (com.alibaba.idst.nls.internal.utils.JoyPrint): turns debug/info logging on or off.
package com.alibaba.idst.nls.internal.utils;

public class JoyPrint {
    static volatile boolean on;

    public static void openPrint() {
        on = true;
    }

    public static void closePrint() {
        on = false;
    }
}
