/*
 * Runs an in-process WebSocket server on a free local port and points SpeechWebSocketClient at it.
 * The client's listener pushes every callback into a queue as text, and the test reads that queue
 * in order. The checks cover the handshake header, a text echo, a binary echo and a normal close.
 * The server is stopped in finally even when an assertion fails.
 */
package unnamed;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The client sends its headers, text and binary frames to a local server and reports what comes back. */
public class SpeechWebSocketClientTest {
    /**
     * Listener callbacks come in on the socket's own thread; the blocking queue hands them to the
     * test thread in arrival order.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /** Echoes every frame; answers a text frame with the request's X-Test header first. */
    private final CountDownLatch started = new CountDownLatch(1);
    private final WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        // Stores the client's X-Test header on the connection, so the text reply shows whether the
        // client's headers were sent.
        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { conn.setAttachment(handshake.getFieldValue("X-Test")); }
        @Override public void onMessage(WebSocket conn, String message) { conn.send(conn.<String>getAttachment() + ":" + message); }
        @Override public void onMessage(WebSocket conn, ByteBuffer message) { conn.send(message); }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
        @Override public void onError(WebSocket conn, Exception ex) { }
        // Releases the test once the server is listening, which also makes getPort valid.
        @Override public void onStart() { started.countDown(); }
    };

    @Test
    public void talksToLocalServer() throws Exception {
        server.start();
        started.await();
        try {
            // Port 0 on the server is replaced by the port it actually bound.
            SpeechWebSocketClient client = new SpeechWebSocketClient(URI.create("ws://127.0.0.1:" + server.getPort() + "/ws"),
                    Collections.singletonMap("X-Test", "h1"));
            // connect must return the same client instance.
            assertSame(client, client.connect("token", new WebSocketListener() {
                @Override public void onMessage(String message) { events.add("text " + message); }
                @Override public void onMessage(ByteBuffer bytes) { events.add("binary " + bytes.remaining()); }
                @Override public void onFail(int condition, String message) { events.add("fail"); }
                @Override public void onError(Exception ex) { events.add("error " + ex); }
                @Override public void onOpen() { events.add("open"); }
                @Override public void onClose(int condition, String reason) { events.add("close " + condition); }
            }));
            // next waits up to 10 s; on timeout it returns null, which fails the comparison.
            assertEquals("open", next());
            client.sendText("hello");
            // "h1:" shows that the header from the map reached the server and that the text came
            // back.
            assertEquals("text h1:hello", next());
            client.sendBinary(new byte[] {1, 2, 3});
            // The 3 bytes come back and are reported by their remaining count.
            assertEquals("binary 3", next());
            client.close();
            // 1000 is the normal-closure code, reported after a close started by the client.
            assertEquals("close 1000", next());
        } finally {
            server.stop();
        }
    }

    private String next() throws InterruptedException {
        // Returns null on timeout instead of throwing.
        return events.poll(10, TimeUnit.SECONDS);
    }
}
