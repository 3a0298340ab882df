// Local stand-in for the Alibaba NLS speech gateway (a remote service that cannot be had): a plain WebSocket server on
// 127.0.0.1 that serves the one access token it is given. Recognition describes the 16-bit PCM it received (pitch
// from zero crossings, length); synthesis speaks each character of the text as a 100 ms tone.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Runs a local WebSocket server that answers recognition and synthesis tasks, failing any task
 * whose X-NLS-Token header differs from the one token it was given. The NLS service transcribes
 * speech, but recognition here only reports the pitch and length of the PCM it received. Synthesis
 * here sends one 100 ms tone per character and ignores voice, format, speech rate and pitch rate.
 */
public class SpeechGateway extends WebSocketServer {
    private final String token;
    private final CountDownLatch ready = new CountDownLatch(1);

    /** One recognition or synthesis connection. */
    private static class Task {
        String token, id;
        int rate = 16000;
        boolean intermediate;
        ByteArrayOutputStream audio;
    }

    public SpeechGateway(String token) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.token = token;
    }

    /** Starts serving; returns the port. */
    public int listen() throws InterruptedException {
        start();
        ready.await();
        return getPort();
    }

    @Override
    public void onStart() {
        ready.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Task task = new Task();
        task.token = handshake.getFieldValue("X-NLS-Token");
        conn.setAttachment(task);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Task task = conn.getAttachment();
        JsonObject message = new JsonParser().parse(text).getAsJsonObject();
        JsonObject header = message.getAsJsonObject("header");
        JsonObject payload = message.getAsJsonObject("payload");
        String name = header.get("name").getAsString();
        task.id = header.get("task_id").getAsString();
        if (!token.equals(task.token)) {
            reply(conn, task, "TaskFailed", 403, "invalid token", null);
        } else if (name.equals("StartRecognition")) {
            task.rate = payload.has("sample_rate") ? payload.get("sample_rate").getAsInt() : 16000;
            task.intermediate = payload.has("enable_intermediate_result") && payload.get("enable_intermediate_result").getAsBoolean();
            task.audio = new ByteArrayOutputStream();
            reply(conn, task, "RecognitionStarted", 200, "OK", null);
        } else if (name.equals("StopRecognition") && task.audio != null) {
            // The result is text such as "440 Hz tone, 500 ms" or "silence, 500 ms", not the
            // transcript the NLS service returns.
            reply(conn, task, "RecognitionCompleted", 200, "OK", describe(task.audio.toByteArray(), task.rate));
            task.audio = null;
        } else if (name.equals("StartSynthesis") && payload.has("text")) {
            int rate = payload.has("sample_rate") ? payload.get("sample_rate").getAsInt() : 16000;
            int volume = payload.has("volume") ? payload.get("volume").getAsInt() : 50;
            String speech = payload.get("text").getAsString();
            for (int i = 0; i < speech.length(); i++) conn.send(tone(300 + speech.charAt(i) % 32 * 25, volume, rate));
            reply(conn, task, "SynthesisCompleted", 200, "OK", null);
        } else {
            reply(conn, task, "TaskFailed", 400, "unexpected " + name, null);
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer audio) {
        Task task = conn.getAttachment();
        if (task.audio == null) return;
        int before = task.audio.size() / (2 * task.rate);
        byte[] bytes = new byte[audio.remaining()];
        audio.get(bytes);
        task.audio.write(bytes, 0, bytes.length);
        if (task.intermediate && task.audio.size() / (2 * task.rate) > before) {
            reply(conn, task, "RecognitionResultChanged", 200, "OK", describe(task.audio.toByteArray(), task.rate));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    private static void reply(WebSocket conn, Task task, String name, int status, String statusText, String result) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("task_id", task.id);
        header.put("name", name);
        header.put("status", status);
        header.put("status_text", statusText);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("header", header);
        if (result != null) message.put("payload", java.util.Collections.singletonMap("result", result));
        conn.send(new Gson().toJson(message));
    }

    /** "440 Hz tone, 500 ms": pitch (to 10 Hz) from zero crossings, or "silence". */
    private static String describe(byte[] pcm, int rate) {
        int samples = pcm.length / 2, crossings = 0;
        boolean positive = true;
        for (int i = 0; i < samples; i++) {
            boolean p = (short) (pcm[2 * i] & 0xff | pcm[2 * i + 1] << 8) >= 0;
            if (i > 0 && p != positive) crossings++;
            positive = p;
        }
        long ms = samples * 1000L / rate;
        if (crossings == 0) return "silence, " + ms + " ms";
        return Math.round(crossings * (double) rate / samples / 20) * 10 + " Hz tone, " + ms + " ms";
    }

    /** 100 ms of a sine at the given pitch and volume (0-100), 16-bit little-endian PCM. */
    private static byte[] tone(int hz, int volume, int rate) {
        byte[] pcm = new byte[rate / 10 * 2];
        for (int i = 0; i < pcm.length / 2; i++) {
            short s = (short) (volume * 300 * Math.sin(2 * Math.PI * hz * i / rate));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }
}
