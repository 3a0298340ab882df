// Stands in for AMap's bundled, renamed copy of Java-WebSocket's WebSocketClient (com.amap.api.col.n3.sg);
// hands on to the served org.java_websocket.client.WebSocketClient, adapting its callbacks to the renamed types.
package com.amap.api.col.n3;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.Handshakedata;
import org.java_websocket.handshake.ServerHandshake;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Map;

public abstract class sg extends WebSocketClient implements sm {

    public sg(URI serverUri, sh draft, Map<String, String> headers, int connectTimeout) {
        super(serverUri, draft, headers, connectTimeout);
    }

    public abstract void onOpen(tm handshake);

    public void onWebsocketHandshakeReceivedAsClient(sm conn, te request, tm response) throws sy {
    }

    @Override
    public final void onOpen(ServerHandshake handshake) {
        onOpen(as(tm.class, handshake));
    }

    @Override
    public final void onWebsocketHandshakeReceivedAsClient(WebSocket conn, ClientHandshake request, ServerHandshake response)
            throws InvalidDataException {
        onWebsocketHandshakeReceivedAsClient(this, as(te.class, request), as(tm.class, response));
    }

    /** Views a handshake as the renamed interface; b(name) reads a header field. */
    private static <T> T as(Class<T> type, final Handshakedata handshake) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("b") ? handshake.getFieldValue((String) args[0])
                        : method.invoke(handshake, args)));
    }
}
