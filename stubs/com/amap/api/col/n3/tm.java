// Stands in for AMap's bundled, renamed copy of Java-WebSocket's ServerHandshake (com.amap.api.col.n3.tm).
package com.amap.api.col.n3;

import org.java_websocket.handshake.ServerHandshake;

public interface tm extends ServerHandshake {
    /** Value of a response header field (getFieldValue). */
    String b(String name);
}
