// Stands in for the NLS SDK's recognizer callback (com.alibaba.idst.nls.nlsclientsdk.requests.asr.RecognizerListener).
package com.alibaba.idst.nls.nlsclientsdk.requests.asr;

public interface RecognizerListener {
    void onOpen();

    void onFail(int status, String reason);

    void onError(Exception e);

    void onStopRecognizing(int code, String message);

    void onSpeechRecResult(RecognitionResult result);

    void onSpeechRecComplete(RecognitionResult result);
}
