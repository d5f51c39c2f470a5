package com.quaderio.microcosmicnews.house.video.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Requests of the short-video service. The app configures no address for that service (its caller
 * passes a placeholder access token), so every request answers, on the main thread, that it failed
 * with the reason as message; callers then fall back to what they have.
 */
public class LittleHttpManager {
    public static final String NOT_CONFIGURED = "短视频服务未配置";
    private static LittleHttpManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LittleHttpManager getInstance() {
        if (instance == null) {
            instance = new LittleHttpManager();
        }
        return instance;
    }

    /**
     * The recommended videos after lastId (-1 from the start), page pageIndex of pageSize.
     */
    public void requestRecommonVideoList(String token, int pageIndex, int pageSize, int lastId,
                                         final HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleMyVideoListResponse> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(false, NOT_CONFIGURED, null);
                }
            }
        });
    }
}
