// Stands in for AMap's bundled, renamed copy of Java-WebSocket's Draft_6455 (com.amap.api.col.n3.sh); is the served one.
package com.amap.api.col.n3;

import org.java_websocket.drafts.Draft_6455;

public class sh extends Draft_6455 {
}
