/*
 * Runs NlsClient end to end against a local SpeechGateway under Robolectric. Every listener and
 * recognizer callback becomes a short string on the events queue. Each test reads the strings back
 * in order with next(), so an assertion fails on a missing, extra or reordered callback. Volume
 * callbacks count down a latch instead, and TTS audio lengths add up in a counter.
 */
package com.alibaba.idst.nls;

import com.alibaba.idst.nls.internal.protocol.SpeechRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.SpeechGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recognise recorded audio, then synthesise text, against the stand-in gateway on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NlsClientTest {
    /**
     * JUnit makes a new test instance for each test, so this queue, the latch and the counter
     * start fresh each time.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Released after five onVoiceVolume callbacks.
     */
    private final CountDownLatch frames = new CountDownLatch(5);
    private final AtomicInteger audioBytes = new AtomicInteger();

    @Test
    public void recognisesThenSynthesises() throws Exception {
        SpeechGateway gateway = new SpeechGateway("token-1");
        int port = gateway.listen();
        try {
            SpeechRequest config = new SpeechRequest();
            config.setApp_key("app-1");
            NlsClient.configure(RuntimeEnvironment.getApplication(), "ws://127.0.0.1:" + port + "/ws/v1", "token-1");
            NlsClient client = client(config).setAccessToken("token-1");

            // start reports whether recognition could begin, and an open event must follow.
            assertTrue(client.start());
            assertEquals("open", next());
            assertTrue(frames.await(10, TimeUnit.SECONDS)); // half a second of the recorder's 440 Hz tone went out
            client.stop();
            String asr = next();
            // The final result must have status 0 and finish true, and must carry the recognised
            // text.
            assertTrue(asr, asr.startsWith("asr 0 true ") && asr.contains("\"result\":\"440 Hz tone"));
            assertEquals("stopped", next());

            assertTrue(client.PostTtsRequest("你好"));
            assertEquals("open", next());
            // A synthesis yields status 6, then any number of 7s, then 8. The loop skips the 7s,
            // and some audio must have arrived.
            assertEquals("tts 6", next());
            String e;
            while ((e = next()).equals("tts 7")) { }
            assertEquals("tts 8", e);
            assertTrue(audioBytes.get() > 0);
            client.destory();
        } finally {
            // Runs even when an assertion fails, so the gateway is always stopped.
            gateway.stop();
        }
    }

    /** The token given with the url serves the client; after a synthesis the gateway refused, recognition still stops. */
    @Test
    public void configuredTokenServesAndRecognitionStopsAfterAFailedSynthesis() throws Exception {
        SpeechGateway gateway = new SpeechGateway("token-2");
        int port = gateway.listen();
        try {
            SpeechRequest config = new SpeechRequest();
            config.setApp_key("app-1");
            NlsClient.configure(RuntimeEnvironment.getApplication(), "ws://127.0.0.1:" + port + "/ws/v1", "token-2");
            // There is no setAccessToken call here, so the client must use the token passed to
            // configure.
            NlsClient client = client(config);
            // PostTtsRequest returns false until the client can take requests, so it is retried up
            // to 50 times, 20 ms apart, about one second in all.
            for (int i = 0; i < 50 && !client.PostTtsRequest("好"); i++) Thread.sleep(20);   // its handler thread starts
            assertEquals("open", next());
            assertEquals("tts 6", next());
            // This synthesis gives 6 and then 8 with no 7 in between, followed by
            // onStopRecognizing.
            assertEquals("tts 8", next());
            assertEquals("stopped", next());

            assertTrue(client.setAccessToken("expired").PostTtsRequest("好"));
            assertEquals("open", next());
            // A refused token arrives through the three-argument onTtsResult, with status 500 and
            // the gateway's message.
            assertEquals("tts 500 invalid token", next());

            assertTrue(client.setAccessToken("token-2").start());
            assertEquals("open", next());
            assertTrue(frames.await(10, TimeUnit.SECONDS));
            client.stop();
            String asr = next();
            // next() returns null after its timeout; the null check turns that into a plain
            // assertion failure.
            assertTrue(asr, asr != null && asr.startsWith("asr 0 true "));
            client.destory();
        } finally {
            gateway.stop();
        }
    }

    private NlsClient client(SpeechRequest config) {
        return NlsClient.newInstance(RuntimeEnvironment.getApplication(), new NlsListener() {
            @Override public void onRecognizingResult(int status, RecognizedResult result) {
                // A null result is recorded as the word null, with no finish flag or text.
                events.add("asr " + status + " " + (result == null ? null : result.finish + " " + result.asr_out));
            }
            @Override public void onTtsResult(int status, byte[] data) {
                if (data != null) audioBytes.addAndGet(data.length);
                events.add("tts " + status);
            }
            @Override public void onTtsResult(int status, byte[] data, String message) { events.add("tts " + status + " " + message); }
        }, new RecognizerCallback() {
            @Override public void onStartRecognizing(NlsClient c) { events.add("open"); }
            @Override public void onStopRecognizing(NlsClient c) { events.add("stopped"); }
            @Override public void onStartRecording(NlsClient c) { }
            @Override public void onStopRecording(NlsClient c) { }
            @Override public void onVoiceVolume(int volume) { frames.countDown(); }
        }, config);
    }

    private String next() throws InterruptedException {
        // Waits up to 10 s and returns null if nothing came, so a missing callback fails the test
        // instead of hanging it.
        return events.poll(10, TimeUnit.SECONDS);
    }
}
