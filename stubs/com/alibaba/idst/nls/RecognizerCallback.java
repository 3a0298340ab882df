// Stands in for the NLS SDK's session callback (com.alibaba.idst.nls.RecognizerCallback).
package com.alibaba.idst.nls;

public interface RecognizerCallback {
    void onStartRecognizing(NlsClient client);

    void onStopRecognizing(NlsClient client);

    void onStartRecording(NlsClient client);

    void onStopRecording(NlsClient client);

    void onVoiceVolume(int volume);
}
