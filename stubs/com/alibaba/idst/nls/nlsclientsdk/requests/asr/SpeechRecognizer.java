// Stands in for the NLS SDK's speech recognizer (com.alibaba.idst.nls.nlsclientsdk.requests.asr.SpeechRecognizer):
// one recognition task over the gateway WebSocket (StartRecognition, binary audio, StopRecognition; the gateway answers
// RecognitionStarted, RecognitionResultChanged, RecognitionCompleted or TaskFailed).
package com.alibaba.idst.nls.nlsclientsdk.requests.asr;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.SpeechClient;
import unnamed.WebSocketListener;
import unnamed.WsConnection;

public class SpeechRecognizer implements WebSocketListener {
    public Map<String, Object> payload = new HashMap<>();
    private final SpeechClient client;
    private final RecognizerListener listener;
    private final String taskId = SpeechClient.newId();
    private final CountDownLatch started = new CountDownLatch(1), completed = new CountDownLatch(1);
    private String appKey;
    private volatile WsConnection conn;
    private volatile boolean failed;

    public SpeechRecognizer(SpeechClient client, RecognizerListener listener) {
        this.client = client;
        this.listener = listener;
        payload.put("format", "pcm");
        payload.put("sample_rate", 16000);
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setFormat(String format) {
        payload.put("format", format);
    }

    public void setCustomizationId(String id) {
        payload.put("customization_id", id);
    }

    public void setVocabularyId(String id) {
        payload.put("vocabulary_id", id);
    }

    public void enableIntermediateResult(boolean enable) {
        payload.put("enable_intermediate_result", enable);
    }

    public void setEnableVoiceDetection(boolean enable) {
        payload.put("enable_voice_detection", enable);
    }

    public boolean getEnableVoiceDetection() {
        return Boolean.TRUE.equals(payload.get("enable_voice_detection"));
    }

    public void setMaxStartSilence(int ms) {
        payload.put("max_start_silence", ms);
    }

    public void setMaxEndSilence(int ms) {
        payload.put("max_end_silence", ms);
    }

    /** Connects, asks for recognition and waits until the gateway has started it. */
    public void start() throws Exception {
        conn = client.connect(this);
        if (conn == null) throw new IllegalStateException("cannot connect to the speech gateway");
        conn.sendText(SpeechClient.message("SpeechRecognizer", "StartRecognition", taskId, appKey, payload));
        if (!started.await(10, TimeUnit.SECONDS) || failed) throw new IllegalStateException("recognition not started");
    }

    /** Streams audio while the task runs. */
    public void send(byte[] data) {
        if (conn != null && !failed && started.getCount() == 0 && completed.getCount() > 0) conn.sendBinary(data);
    }

    /** Ends the audio and waits for the final result. */
    public void stop() throws Exception {
        if (conn == null || failed) return;
        conn.sendText(SpeechClient.message("SpeechRecognizer", "StopRecognition", taskId, appKey, new HashMap<>()));
        if (!completed.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("no final result");
    }

    public void close() {
        if (conn != null) conn.close();
    }

    public void markFail() {
        failed = true;
        started.countDown();
        completed.countDown();
    }

    @Override
    public void onMessage(String message) {
        JsonObject header = SpeechClient.header(message);
        String name = header.get("name").getAsString();
        if (name.equals("RecognitionStarted")) {
            started.countDown();
        } else if (name.equals("RecognitionResultChanged")) {
            listener.onSpeechRecResult(new RecognitionResult(SpeechClient.result(message), taskId));
        } else if (name.equals("RecognitionCompleted")) {
            completed.countDown();
            listener.onSpeechRecComplete(new RecognitionResult(SpeechClient.result(message), taskId));
        } else if (name.equals("TaskFailed")) {
            markFail();
            onFail(header.get("status").getAsInt(), header.get("status_text").getAsString());
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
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
        listener.onStopRecognizing(condition, reason);
    }
}
