// Stands in for AMap's bundled, renamed copy of Java-WebSocket's InvalidDataException (com.amap.api.col.n3.sy).
package com.amap.api.col.n3;

import org.java_websocket.exceptions.InvalidDataException;

public class sy extends InvalidDataException {
    public sy(int closeCode, String message) {
        super(closeCode, message);
    }
}
