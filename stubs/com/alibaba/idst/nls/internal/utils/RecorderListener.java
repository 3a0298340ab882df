// Stands in for the NLS SDK's recorder callback (com.alibaba.idst.nls.internal.utils.RecorderListener).
package com.alibaba.idst.nls.internal.utils;

public interface RecorderListener {
    void onPre();

    void onPost();

    void onStop();

    void onVoiceData(byte[] data, int size);

    void onVoiceVolume(int volume);

    void onFailed(int code);
}
