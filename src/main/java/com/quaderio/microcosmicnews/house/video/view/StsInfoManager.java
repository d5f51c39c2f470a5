package com.quaderio.microcosmicnews.house.video.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the current STS credential of the video cloud. The app configures no credential service,
 * so a refresh cannot get a new credential: the asynchronous form answers onFail on the main
 * thread and the direct form returns the credential held (null when there is none).
 */
public class StsInfoManager {
    private static StsInfoManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StsTokenInfo current;

    public static synchronized StsInfoManager getInstance() {
        if (instance == null) {
            instance = new StsInfoManager();
        }
        return instance;
    }

    public void refreshStsToken(final OnStsResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (current != null) {
                    listener.onSuccess(current);
                } else {
                    listener.onFail();
                }
            }
        });
    }

    public StsTokenInfo refreshStsToken() {
        return current;
    }

    public void setStsToken(StsTokenInfo token) {
        current = token;
    }
}
