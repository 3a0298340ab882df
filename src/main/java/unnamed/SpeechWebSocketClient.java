/*
 * Wraps a Java-WebSocket client so a speech session can open a connection, forward each incoming
 * frame and lifecycle event to one WebSocketListener, and send text or binary frames. connect
 * stores the listener, then blocks until the handshake completes or the shared timeout elapses.
 * The callbacks run on the library's thread and read that listener, so connect must be called
 * before any of them fire. The closed flag is set on a failed connect, close, error and shutdown.
 * It keeps later errors from reaching the listener a second time, and it closes a handshake that
 * arrives after connect has given up.
 */
package unnamed;

import com.alibaba.idst.nls.internal.utils.Logger;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SpeechWebSocketClient extends WebSocketClient implements  WsConnection {
    private WebSocketListener listener;
    /**
     * Only ever goes from false to true in this class; once true, onError stops forwarding to the
     * listener.
     */
    private boolean closed;
    private String tag = "AliSpeechWSClient";

    /**
     * Static and shared by every instance. The constructor passes it to the library as the connect
     * timeout, and connect uses it as the blocking wait, both in milliseconds.
     */
    static int connectTimeout = 10000;

    /**
     * Creates a client for the given URI and handshake headers. It does not
     * connect until <code>connect</code> is called.
     */
    public SpeechWebSocketClient(URI serverUri,Map<String, String> headers) {
        super(serverUri, new Draft_6455(), headers,connectTimeout);
        this.setTcpNoDelay(true);
        // Turns on the library's ping-based lost-connection check, with an interval of 20 seconds.
        setConnectionLostTimeout(20);

        closed = false;
    }

    /**
     * Changes only the static value. It affects connect on every instance and the constructor of
     * clients created afterwards, but not the timeout this client already passed to its
     * superclass.
     */
    public void setConnectionTimeOut(int timeout) {
        Logger.i("nls", "Set websocket timeout : "+timeout+"ms");
        connectTimeout = timeout ;
    }
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        listener.onOpen();
    }

    @Override
    public void onMessage(String message) {
        listener.onMessage(message);
    }

    @Override
    public void onMessage(ByteBuffer message) {
        listener.onMessage(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        listener.onClose(code, reason);
        closed = true;

    }

    @Override
    public void onError(Exception ex) {
        // Only the first error before a close is logged and forwarded; any later error is dropped
        // without notice.
        if(!closed){
            Logger.e(tag, ex.getMessage());
            listener.onError(ex);

        }
        closed = true;
    }

    public WsConnection connect(String authToken, WebSocketListener listener) {
        try {
            this.listener = listener;
            // Blocks the calling thread for up to connectTimeout ms. A false result means the
            // handshake did not finish in time, and the caller then gets null instead of this
            // connection.
            boolean connected = connectBlocking(connectTimeout, TimeUnit.MILLISECONDS);
            if (!connected) {
                Logger.e(tag,"Connection failed, request failed");
                this.closed=true;
                return null;
            }
            return this;
        } catch (Exception e) {
            Logger.e(tag, e.getMessage());
            // The listener was stored by the first statement of the try, so an interrupted or
            // failed connect is reported to the same listener that would have received later
            // events.
            listener.onError(e);
            return null;
        }
    }
    @Override
    public void onWebsocketHandshakeReceivedAsClient(WebSocket conn, ClientHandshake request, ServerHandshake response) throws InvalidDataException {
        StringBuilder sb = new StringBuilder();
        sb.append("response headers[sec-websocket-extensions]:{").append(response.getFieldValue(
                "sec-websocket-extensions")).append("}");

        // If connect has already timed out and marked the client closed, a handshake that arrives
        // late is closed at once instead of being left open.
        if(closed) {
            close();
        }
    }

    @Override
    public void sendText(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("thread:{").append(Thread.currentThread().getId()).append("},send:{")
                .append(text).append("}");
        try {
            // A send failure, such as sending on a socket that is not open, reaches the listener
            // as an error instead of propagating to the caller.
            super.send(text);
        } catch (Exception e) {
            (listener).onError(e);
            Logger.i(tag, "could not send text frame: " + e);

        }
    }

    @Override
    public void sendBinary(byte[] bytes) {
        try {
            super.send(bytes);
        } catch (Exception e) {
            Logger.e(tag, e.getMessage());
            (listener).onError(e);
            Logger.e(tag, "could not send binary frame" + e);
        }
    }

    @Override
    public void close() {
        super.close();
    }

    public void shutdown() {
        Logger.i("nls", "JWebsocketClient shutdown");
        close();
        // Setting closed after close means errors raised by the shutdown itself, or afterwards,
        // are not forwarded.
        this.closed = true;
    }



    @Override
    public String getId() {
        return null;
    }
}
