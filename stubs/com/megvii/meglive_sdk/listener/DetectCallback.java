// Stands in for the MegLive face-liveness SDK's DetectCallback (com.megvii.meglive_sdk, not on any
// registry): the outcome of a liveness check.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    /** errorCode 1000 means detected; data is what the server's verify call takes as meglive_data. */
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
