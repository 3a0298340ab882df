// Stands in for AMap's bundled, renamed copy of Java-WebSocket's ClientHandshake (com.amap.api.col.n3.te).
package com.amap.api.col.n3;

import org.java_websocket.handshake.ClientHandshake;

public interface te extends ClientHandshake {
}
