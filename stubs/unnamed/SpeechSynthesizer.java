// Stands in for the NLS SDK's speech synthesizer, renamed into this package (unnamed.SpeechSynthesizer): one
// StartSynthesis task over the gateway WebSocket; audio comes back as binary frames, then SynthesisCompleted or TaskFailed.
package unnamed;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one StartSynthesis message built from the setter values, then passes the gateway's binary
 * audio, its SynthesisCompleted or TaskFailed reply and the connection events on to the
 * SynthesizerListener. start() needs the connection that SpeechClient.buildSpeechSynthesizer sets,
 * and close() only closes that connection.
 */
public class SpeechSynthesizer implements WebSocketListener {
    private final Map<String, Object> payload = new HashMap<>();
    private final SynthesizerListener listener;
    private final String taskId = SpeechClient.newId();
    private String appKey;
    WsConnection conn;

    SpeechSynthesizer(SynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setFormat(String format) {
        payload.put("format", format);
    }

    public void setSampleRate(int rate) {
        payload.put("sample_rate", rate);
    }

    public void setPitchRate(int rate) {
        payload.put("pitch_rate", rate);
    }

    public void setSpeechRate(int rate) {
        payload.put("speech_rate", rate);
    }

    public void setText(String text) {
        payload.put("text", text);
    }

    public void setVoice(String voice) {
        payload.put("voice", voice);
    }

    public void setVoiceVolume(int volume) {
        payload.put("volume", volume);
    }

    public void start() {
        conn.sendText(SpeechClient.message("SpeechSynthesizer", "StartSynthesis", taskId, appKey, payload));
    }

    public void close() {
        conn.close();
    }

    @Override
    public void onMessage(String message) {
        JsonObject header = SpeechClient.header(message);
        String name = header.get("name").getAsString();
        if (name.equals("SynthesisCompleted")) {
            listener.onComplete(new SynthesisResult());
        } else if (name.equals("TaskFailed")) {
            onFail(header.get("status").getAsInt(), header.get("status_text").getAsString());
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        listener.onMessage(bytes);
    }

    @Override
    public void onFail(int condition, String message) {
        listener.onFail(condition, message);
    }

    @Override
    public void onError(Exception ex) {
        listener.onError(ex);
    }

    @Override
    public void onOpen() {
        listener.onOpen();
    }

    @Override
    public void onClose(int condition, String reason) {
        listener.onClose(condition, reason);
    }
}
