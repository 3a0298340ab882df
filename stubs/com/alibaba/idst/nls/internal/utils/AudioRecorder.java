// Stands in for the NLS SDK's microphone recorder (com.alibaba.idst.nls.internal.utils.AudioRecorder), a device:
// from start() to stop() it yields, in real time, a steady 440 Hz tone as 16 kHz 16-bit mono PCM in 100 ms frames.
package com.alibaba.idst.nls.internal.utils;

public class AudioRecorder {
    private static final int RATE = 16000, FRAME = RATE / 10;
    private final RecorderListener listener;
    private volatile Thread thread;

    public AudioRecorder(RecorderListener listener) {
        this.listener = listener;
    }

    /** False while already recording. */
    public synchronized boolean start() {
        if (thread != null) return false;
        thread = new Thread(this::record, "AudioRecorder");
        thread.start();
        return true;
    }

    public synchronized void stop() {
        thread = null;
    }

    private void record() {
        Thread self = Thread.currentThread();
        listener.onPre();
        long sample = 0;
        while (thread == self) {
            byte[] frame = new byte[FRAME * 2];
            double power = 0;
            for (int i = 0; i < FRAME; i++, sample++) {
                short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / RATE));
                frame[2 * i] = (byte) s;
                frame[2 * i + 1] = (byte) (s >> 8);
                power += s * s;
            }
            listener.onVoiceData(frame, frame.length);
            listener.onVoiceVolume((int) (100 * Math.sqrt(power / FRAME) / Short.MAX_VALUE));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        listener.onStop();
    }
}
