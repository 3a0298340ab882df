// Stands in for the NLS SDK's request configuration (com.alibaba.idst.nls.internal.protocol.SpeechRequest).
package com.alibaba.idst.nls.internal.protocol;

public class SpeechRequest {
    public Params params = new Params();
    private String app_key;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getAsrFormat() {
        return "pcm";
    }

    public static class Params {
        public Asr asr = new Asr();
        public Tts tts = new Tts();
    }

    /** intermediateResult: "0" on, "1" off; maxEndSilence &gt; 0 turns on voice detection. */
    public static class Asr {
        public String customizationId;
        public String intermediateResult = "1";
        public int maxEndSilence;
        public int maxStartSilence;
        public String model;
        public String vocabularyId;
    }

    public static class Tts {
        public String getEncode_type() {
            return "pcm";
        }

        public int getPitch_rate() {
            return 0;
        }

        public int getSpeech_rate() {
            return 0;
        }

        public String getVoice() {
            return "xiaoyun";
        }

        public int getVolume() {
            return 50;
        }
    }
}
