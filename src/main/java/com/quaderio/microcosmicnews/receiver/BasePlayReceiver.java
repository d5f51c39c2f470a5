/*
 * Relays audio playback events as broadcasts. The static sendBroadcast methods pack an event type
 * and its values into an Intent with one fixed action, and onReceive unpacks it and calls the
 * matching method on one static SetUiInter callback. registerReceiver must run first, because it
 * stores both the callback and the receiver that owns it. unregisterReceiver clears the callback
 * only when that same receiver is unregistered, so an older receiver leaving does not wipe a newer
 * one's callback. Events that arrive while no callback is set are dropped.
 */
package com.quaderio.microcosmicnews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.quaderio.microcosmicnews.network.bean.audio.AudioDetailsEntity;

public class BasePlayReceiver extends BroadcastReceiver {
    //广播常量定义Action
    public static String ACTION = "com.example.android.myapplication.PLAY_RECEIVER";

    //广播携带的数据的字段
    public static String EXTRA_TYPE = "type";
    /**
     * Holds the AudioDetailsEntity, which onReceive reads back with getParcelable.
     */
    public static String EXTRA_SOURCE = "source";


    /**
     * These int extras carry the buffering percent and the error codes, and onReceive reads them
     * back with getInt.
     */
    public static String EXTRA_PERCENT = "percent";
    public static String EXTRA_WHAT = "what";
    public static String EXTRA_EXTRA = "extra";

    //广播不同状态的字段类型
    public static String TYPE_ON_INIT_SOURCE = "onInitSource";
    public static String TYPE_ON_PREPARED = "onPrepared";
    public static String TYPE_ON_COMPLETION = "onCompletion";
    public static String TYPE_ON_PLAY_STATUS = "onPlayStatus";
    public static String TYPE_ON_BUFFERING_UPDATE = "onBufferingUpdate";
    public static String TYPE_ON_ERROR = "onError";

    /**
     * This field is shared by every instance, and the latest registerReceiver call replaces it, so
     * only one UI gets callbacks at a time.
     */
    public static SetUiInter setUiInters;
    /**
     * Remembers which receiver set setUiInters, so that only its unregistration clears the
     * callback.
     */
    private static BasePlayReceiver sUiInterOwner;
    //接口回调模拟动态设置播放对应UI的状态
    public interface SetUiInter {
        //初始化数据
        public void onInitSource(AudioDetailsEntity source);

        //可以播放后开始播放
        public void onPrepared();

        //播放完毕后切换UI
        public void onCompletion();

        //开始播放后切换UI
        public void onPlayStatus();

        //切换音频，设置指定百分比之前可以播放后开始播放
        public void onBufferingUpdate(int percent);

        //发生异常后
        public void onError(int what, int extra);
    }


    //注册与取消注册
    public static void registerReceiver(Context mContext,
                                        BasePlayReceiver mBasePlayReceiver, SetUiInter mUiInter) {
        setUiInters = mUiInter;
        sUiInterOwner = mBasePlayReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // The receiver only gets intents carrying ACTION; the type extra then selects the event.
        mContext.registerReceiver(mBasePlayReceiver, intentFilter);
    }

    public static void unregisterReceiver(Context mContext,
                                          BasePlayReceiver mBasePlayReceiver) {
        // A null receiver is ignored, and the callback stays set.
        if (mBasePlayReceiver != null) {
            mContext.unregisterReceiver(mBasePlayReceiver);
            // If another receiver registered since, its callback is left in place.
            if (sUiInterOwner == mBasePlayReceiver) {
                sUiInterOwner = null;
                setUiInters = null;
            }
        }
    }

    //初始化数据并不播放
    public static void sendBroadcastInitSource(Context context, AudioDetailsEntity entity) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_TYPE, TYPE_ON_INIT_SOURCE);
        intent.putExtra(EXTRA_SOURCE,entity);
        context.sendBroadcast(intent);
    }

    //可以播放后开始播放
    public static void sendBroadcastPrepared(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_TYPE, TYPE_ON_PREPARED);
        context.sendBroadcast(intent);
    }

    //播放完毕后切换UI
    public static void sendBroadcastCompletion(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_TYPE, TYPE_ON_COMPLETION);
        context.sendBroadcast(intent);
    }

    //开始播放后切换UI
    public static void sendBroadcastPlayStatus(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_TYPE, TYPE_ON_PLAY_STATUS);
        context.sendBroadcast(intent);
    }

    //切换音频，设置指定百分比之前可以播放后开始播放
    public static void sendBroadcastBufferingUpdate(Context context,
                                                    int percent) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_TYPE, TYPE_ON_BUFFERING_UPDATE);
        intent.putExtra(EXTRA_PERCENT, percent);
        context.sendBroadcast(intent);
    }

    //发生异常后
    public static void sendBroadcastError(Context context, int what,
                                          int extra) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(EXTRA_TYPE, TYPE_ON_ERROR);
        intent.putExtra(EXTRA_WHAT, what);
        intent.putExtra(EXTRA_EXTRA, extra);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Guards against intents with other actions, in case this receiver is registered with a
        // wider filter elsewhere.
        if (ACTION.equals(intent.getAction())) {
            // Without extras or a registered callback, the broadcast is dropped silently.
            if (intent.getExtras() != null && setUiInters != null) {
                Bundle extras = intent.getExtras();
                String type = extras.getString(EXTRA_TYPE);
                // A missing or unknown type matches no branch and is ignored.
                if (TYPE_ON_INIT_SOURCE.equals(type)) {
                    setUiInters.onInitSource((AudioDetailsEntity) extras.getParcelable(EXTRA_SOURCE));
                } else if (TYPE_ON_PREPARED.equals(type)) {
                    setUiInters.onPrepared();
                } else if (TYPE_ON_COMPLETION.equals(type)) {
                    setUiInters.onCompletion();
                } else if (TYPE_ON_PLAY_STATUS.equals(type)) {
                    setUiInters.onPlayStatus();
                } else if (TYPE_ON_BUFFERING_UPDATE.equals(type)) {
                    // getInt yields 0 when the extra is absent, so a buffering event sent without
                    // a percent reports 0.
                    setUiInters.onBufferingUpdate(extras.getInt(EXTRA_PERCENT));
                } else if (TYPE_ON_ERROR.equals(type)) {
                    setUiInters.onError(extras.getInt(EXTRA_WHAT),
                            extras.getInt(EXTRA_EXTRA));
                }
            }
        }
    }

}
