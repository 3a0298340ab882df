// Stands in for the NLS SDK's speech client, renamed into this package (unnamed.SpeechClient): opens gateway
// connections through the app's SpeechWebSocketClient (token in the X-NLS-Token header) and builds the requests that
// use them; messages are JSON {header: {message_id, task_id, namespace, name, appkey}, payload: {...}}.
package unnamed;

import com.alibaba.idst.nls.nlsclientsdk.requests.asr.RecognizerListener;
import com.alibaba.idst.nls.nlsclientsdk.requests.asr.SpeechRecognizer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechClient {
    private final String url;
    private final String token;
    private final List<SpeechWebSocketClient> connections = new CopyOnWriteArrayList<>();
    private int timeout;

    public SpeechClient(String url, String token) {
        this.url = url;
        this.token = token;
    }

    /** Connect timeout in ms for later connections. */
    public void setJwebSocketClientTimeout(int timeout) {
        this.timeout = timeout;
    }

    public SpeechRecognizer buildSpeechRecognizer(RecognizerListener listener) {
        return new SpeechRecognizer(this, listener);
    }

    /** Connects at once; null when the gateway cannot be reached. */
    public SpeechSynthesizer buildSpeechSynthesizer(SynthesizerListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer(listener);
        synthesizer.conn = connect(synthesizer);
        return synthesizer.conn == null ? null : synthesizer;
    }

    /** Opens a connection that reports to the listener; null on failure (the listener has heard why). */
    public WsConnection connect(WebSocketListener listener) {
        SpeechWebSocketClient client = new SpeechWebSocketClient(URI.create(url), Collections.singletonMap("X-NLS-Token", token));
        if (timeout > 0) client.setConnectionTimeOut(timeout);
        connections.add(client);
        return client.connect(token, listener);
    }

    public void shutdown() {
        for (SpeechWebSocketClient client : connections) client.shutdown();
        connections.clear();
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String message(String namespace, String name, String taskId, String appKey, Map<String, Object> payload) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("message_id", newId());
        header.put("task_id", taskId);
        header.put("namespace", namespace);
        header.put("name", name);
        header.put("appkey", appKey);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("header", header);
        message.put("payload", payload);
        return new Gson().toJson(message);
    }

    public static JsonObject header(String message) {
        return new JsonParser().parse(message).getAsJsonObject().getAsJsonObject("header");
    }

    /** payload.result of a gateway message, or "". */
    public static String result(String message) {
        JsonObject payload = new JsonParser().parse(message).getAsJsonObject().getAsJsonObject("payload");
        JsonElement result = payload == null ? null : payload.get("result");
        return result == null ? "" : result.getAsString();
    }
}
