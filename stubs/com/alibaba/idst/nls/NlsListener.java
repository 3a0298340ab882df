// Stands in for the NLS SDK's result listener (com.alibaba.idst.nls.NlsListener): callers override what they need.
package com.alibaba.idst.nls;

public class NlsListener {

    public static class RecognizedResult {
        public String asr_out;
        public String out;
        public boolean finish;
    }

    public void onRecognizingResult(int status, RecognizedResult result) {
    }

    public void onTtsResult(int status, byte[] data) {
    }

    public void onTtsResult(int status, byte[] data, String message) {
    }
}
