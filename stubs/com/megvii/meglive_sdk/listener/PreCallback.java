// Stands in for the MegLive face-liveness SDK's PreCallback (com.megvii.meglive_sdk, not on any
// registry): the outcome of preparing a liveness check.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    /** errorCode 1000 means ready to detect. */
    void onPreFinish(String token, int errorCode, String errorMessage);
}
