// Stands in for AMap's bundled, renamed copy of Java-WebSocket's WebSocket interface (com.amap.api.col.n3.sm).
package com.amap.api.col.n3;

import org.java_websocket.WebSocket;

public interface sm extends WebSocket {
}
