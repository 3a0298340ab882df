// Stands in for the MegLive face-liveness SDK's MegLiveManager (com.megvii.meglive_sdk, not on any
// registry). The real SDK films the user's face with the device camera; this plain stand-in has no
// camera step: preparing and detecting both finish with code 1000, and the detect data names the
// token and the time of the check. Results arrive on the main thread.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {

    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private static final int OK = 1000;

    /** The token of the last prepared check. */
    private String bizToken;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        new Handler(Looper.getMainLooper()).post(() -> callback.onPreFinish(bizToken, OK, "SUCCESS"));
    }

    public void startDetect(final DetectCallback callback) {
        final String token = bizToken;
        final String data = "meglive token=" + token + " time=" + System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> callback.onDetectFinish(token, OK, "SUCCESS", data));
    }
}
