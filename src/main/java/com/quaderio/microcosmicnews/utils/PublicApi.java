/*
 * Static helpers, each of which fires one NetworkManager request (follow, like, message, collect,
 * banner list, content view, version check, report, ad click, cart add or file upload) and turns
 * its result into a callback or a toast. Every method builds a ProgressSubscriber from a success
 * listener and an error listener, then hands it to the matching NetworkManager method, so results
 * arrive later through those listeners, never as return values. Several handlers share the static
 * isOk flag. They open PassWordLoginActivity when a failed result's message equals the
 * expired-login text exactly. toastMessage is the display path for report and cart results.
 */
package com.quaderio.microcosmicnews.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult;
import com.quaderio.microcosmicnews.network.bean.publics.VersonEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class PublicApi {
    /**
     * One static flag, written by follow, recordMessage, specialMessage and userCollection just
     * before they call back. Every call shares it, so it holds only the latest result from any of
     * them; callbacks receive the value as an argument instead of reading it.
     */
    static boolean isOk;

    /**
     * Receives follow results: the success boolean plus the server message, or the fixed failure
     * text on a transport error.
     */
    public interface FollowCallBack {
        void FabulousResulet(boolean isok, String message);
    }

    /**
     * Receives only the success flag; used by the message and collection requests.
     */
    public interface CallBack {
        void FabulousResulet(boolean isok);
    }

    /**
     * Like requests report through this interface. Success carries the new like state and count
     * from LikeExeResult; failure carries nothing.
     */
    public interface FabulousCallback {
        void onUpdateFabulousSuccess(boolean isLike, int fabulousCount);

        void onUpdateFabulousFailed();
    }

    /**
     * checkVerson passes the version fields to res in this order: upgrade, app version as text,
     * explanation, download URL, shutdown and grey flag.
     */
    public interface CheckCallBack {
        void res(String upgrade, String versionCode, String verInfo, String apk_file_url, String shutdown, boolean is_grey);
    }


    /**
     * Receives the banner list from getShopingRotaList, and is only called on success.
     */
    public interface ShopingRotaCallback {
        void CallBack(List<ShopingRotaEntity> list);
    }

    ShopingRotaCallback shopingRotaCallback;

    /**
     * 关注用户
     *
     * @param context
     * @param username
     */
    public static void follow(Context context, String username, final FollowCallBack callBack) {
        // The expired-login branch opens PassWordLoginActivity and never calls callBack, so the
        // caller gets no result in that case. The message must match the literal exactly.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                // isSuccess decides the branch first, so the expired-login text is only checked on
                // a failed result.
                if (objectNetworkResult.isSuccess()){
                    isOk = true;
                    callBack.FabulousResulet(isOk,objectNetworkResult.getMessage());
                }else if (objectNetworkResult.getMessage().equals("登录已过期，请重新登录！")){
                    Intent intent = new Intent(context, PassWordLoginActivity.class);
                    context.startActivity(intent);
                }else {
                    isOk = false;
                    callBack.FabulousResulet(isOk,objectNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            // Errors are reported to callBack as a failed result, with "操作失败" as the message.
            @Override
            public void OnError(Throwable throwable) {
                isOk = false;
                callBack.FabulousResulet(isOk, "操作失败");
            }
        }, true, "");

        // The request starts here; the listeners above run only when NetworkManager delivers a
        // result or an error.
        NetworkManager.getInstance().follow(subscriber, username);
    }

    /**
     * 点赞
     *
     * @param context
     * @param dynamicId
     * @param callback
     */
    public static void dynamicFabulous(final Context context, String dynamicId, final FabulousCallback callback) {
        // Success requires a non-null result, isSuccess and a non-null entity. Any other outcome,
        // including a success with no entity, reports onUpdateFabulousFailed.
        ProgressSubscriber<NetworkResult<LikeExeResult>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<LikeExeResult>>() {
            @Override
            public void onNext(NetworkResult<LikeExeResult> likeExeResultNetworkResult) {
                // Checked inside the listener, so a null callback still sends the request but
                // discards its outcome; the error listener makes the same check.
                if (callback == null) {
                    return;
                }
                if (likeExeResultNetworkResult != null && likeExeResultNetworkResult.isSuccess()) {
                    LikeExeResult likeExeResult = likeExeResultNetworkResult.getEntity();
                    if (likeExeResult != null) {
                        callback.onUpdateFabulousSuccess(likeExeResult.isLike(), likeExeResult.fabulousCount);
                        return;
                    }
                }

                // Reached when the result is null, unsuccessful or has no entity. The early return
                // above keeps success and failure from both firing.
                callback.onUpdateFabulousFailed();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                if (callback != null) {
                    callback.onUpdateFabulousFailed();
                }
            }
        }, true, "");
        // The request carries only the id, so the new like state comes back from the server in
        // isLike rather than being chosen here.
        NetworkManager.getInstance().dynamicFavorExec(subscriber, dynamicId);
    }

    /**
     * 点赞
     *
     * @param context
     * @param dynamicId
     * @param callback
     */
    public static void newsFabulous(final Context context, String dynamicId, final FabulousCallback callback) {
        // Same result handling as dynamicFabulous, but the request goes through newsFavorExec.
        ProgressSubscriber<NetworkResult<LikeExeResult>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<LikeExeResult>>() {
            @Override
            public void onNext(NetworkResult<LikeExeResult> likeExeResultNetworkResult) {
                if (callback == null) {
                    return;
                }
                if (likeExeResultNetworkResult != null && likeExeResultNetworkResult.isSuccess()) {
                    LikeExeResult likeExeResult = likeExeResultNetworkResult.getEntity();
                    if (likeExeResult != null) {
                        callback.onUpdateFabulousSuccess(likeExeResult.isLike(), likeExeResult.fabulousCount);
                        return;
                    }
                }

                callback.onUpdateFabulousFailed();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                if (callback != null) {
                    callback.onUpdateFabulousFailed();
                }
            }
        }, true, "");
        NetworkManager.getInstance().newsFavorExec(subscriber, dynamicId);
    }


    /**
     * @param context
     * @param videoId
     * @param type
     * @param callback
     */
    public static void videoFabulous(final Context context, String videoId, String type, final FabulousCallback callback) {
        // Same handling again, with the extra type argument passed unchanged to videoFavorExec.
        ProgressSubscriber<NetworkResult<LikeExeResult>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<LikeExeResult>>() {
            @Override
            public void onNext(NetworkResult<LikeExeResult> likeExeResultNetworkResult) {
                if (callback == null) {
                    return;
                }
                if (likeExeResultNetworkResult != null && likeExeResultNetworkResult.isSuccess()) {
                    LikeExeResult likeExeResult = likeExeResultNetworkResult.getEntity();
                    if (likeExeResult != null) {
                        callback.onUpdateFabulousSuccess(likeExeResult.isLike(), likeExeResult.fabulousCount);
                        return;
                    }
                }

                callback.onUpdateFabulousFailed();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                if (callback != null) {
                    callback.onUpdateFabulousFailed();
                }
            }
        }, true, "");
        NetworkManager.getInstance().videoFavorExec(subscriber, videoId, type);
    }

    /**
     * 私信留言
     *
     * @param context
     * @param username
     * @param type
     */
    public static void recordMessage(Context context, String username, String content,  final int type,  final CallBack callBack) {
        // Works like follow, but the callback receives only the boolean and the subscriber is
        // given the text 留言中. On expired login no callback fires.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()){
                    isOk = true;
                    callBack.FabulousResulet(isOk);
                }else if (objectNetworkResult.getMessage().equals("登录已过期，请重新登录！")){
                    Intent intent = new Intent(context, PassWordLoginActivity.class);
                    context.startActivity(intent);
                }else {
                    isOk = false;
                    callBack.FabulousResulet(isOk);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                // Transport errors report false through the same callback as a server-side
                // failure, so callers cannot tell the two apart.
                isOk = false;
                callBack.FabulousResulet(isOk);
            }
        }, true, "留言中");
        // content and type are forwarded unchanged; type stays an int here, while specialMessage
        // takes it as a String.
        NetworkManager.getInstance().recordMessage(subscriber, username, content , type);
    }
    /**
     * 私信留言
     * @param context
     * @param username
     * @param type
     */
    public static void specialMessage(Context context, String username, String content,  final String type,  final CallBack callBack) {
        // Differs from recordMessage only in taking type as a String and calling
        // NetworkManager.specialMessage.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()){
                    isOk = true;
                    callBack.FabulousResulet(isOk);
                }else if (objectNetworkResult.getMessage().equals("登录已过期，请重新登录！")){
                    Intent intent = new Intent(context, PassWordLoginActivity.class);
                    context.startActivity(intent);
                }else {
                    isOk = false;
                    callBack.FabulousResulet(isOk);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                isOk = false;
                callBack.FabulousResulet(isOk);
            }
        }, true, "留言中");
        NetworkManager.getInstance().specialMessage(subscriber, username, content , type);
    }


    /**
     * @param context
     * @param dynamicId
     * @param type
     */
    public static void userCollection(Context context, String dynamicId, int type, final CallBack callBack) {
        // Follows the same three-way split as recordMessage. A success reports true, an expired
        // login opens the login screen without a callback, and any other failure reports false;
        // transport errors also report false.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    isOk = true;
                    callBack.FabulousResulet(isOk);
                } else if (objectNetworkResult.getMessage().equals("登录已过期，请重新登录！")) {
                    Intent intent = new Intent(context, PassWordLoginActivity.class);
                    context.startActivity(intent);
                } else {
                    isOk = false;
                    callBack.FabulousResulet(isOk);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                isOk = false;
                callBack.FabulousResulet(isOk);
            }
        }, true, "收藏中");
        NetworkManager.getInstance().userCollection(subscriber, dynamicId, type);
    }

    /**
     * 商城轮播图
     *
     * @param context
     * @param type
     */
    public static void getShopingRotaList(Context context, String type, final ShopingRotaCallback shopingRotaCallback) {
        // Only a successful result reaches the callback, with result.getContent() as the list.
        // Failures and errors are dropped without notice, so the caller must cope with never being
        // called.
        ProgressSubscriber<NetworkResult<ShopingRotaEntity>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<ShopingRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingRotaEntity> result) {

                if (result.isSuccess()) {
                    if (shopingRotaCallback != null) {
                        shopingRotaCallback.CallBack(result.getContent());
                    }

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
            }
        }, false, "");

        NetworkManager.getInstance().ShopingRotaList(subscriber, type);
    }

    /**
     * 查看动态
     * @param context
     * @param newId
     */
    public static void seeContent(Context context ,String newId){
        // Both listeners are empty, so this request's result is ignored here.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, "");

        NetworkManager.getInstance().seeContent(subscriber,newId);
    }

    /**
     * 检查更新
     * @param context
     * @param  channel
     */
    public static void checkVerson(Context context , String channel , CheckCallBack checkCallBack){
        // On success, the two CFLConstants display flags are overwritten from the entity before
        // checkCallBack runs, so code reading them afterwards sees the server values. A failed
        // result does nothing, and errors are only logged through Timber.
        ProgressSubscriber<NetworkResult<VersonEntity>> subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetworkResult<VersonEntity>>() {
            @Override
            public void onNext(NetworkResult<VersonEntity> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()){
                    VersonEntity entity = objectNetworkResult.getEntity();
                    CFLConstants.CFL_IS_SHOW_ADVER = entity.getIs_advertisement();
                    CFLConstants.CFL_IS_SHOW_SHOPING = entity.getIs_shopping();
                    // Appending "" turns app_version into a String whatever its type; for example,
                    // 12 becomes "12".
                    checkCallBack.res(entity.getUpgrade(),entity.getApp_version()+"",entity.getApp_explain(),entity.getDownload_url(),entity.getIs_shutdown(),entity.isGrey());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                Timber.e(throwable);
            }
        }, false, "");
        // channel is forwarded unchanged; deciding whether to upgrade is left to the
        // CheckCallBack.
        NetworkManager.getInstance().checkVerson(subscriber, channel);
    }

    /**
     * 举报
     * @param mContext
     * @param uploadedUserId
     * @param type
     * @param content
     */
    public static void report(final Context mContext ,String uploadedUserId , final int type , String content){
        // Shows a fixed confirmation toast on success and the server's own message otherwise;
        // transport errors show nothing.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()){
                    toastMessage(mContext , "举报成功，审核中！");
                }else {
                    toastMessage(mContext,objectNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, "");
        NetworkManager.getInstance().Report(subscriber,uploadedUserId,type , content);
    }

    /**
     * 广告点击统计
     * @param context
     * @param advertisId
     * @param phoneBrand
     */
    public static void AdverClick(final Context context , String advertisId , String phoneBrand){
        // Uses the raw ProgressSubscriber and listener types, so the result is untyped, and both
        // listeners ignore the outcome.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object objectNetworkResult) {
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, "");
        NetworkManager.getInstance().AdverClick(subscriber , advertisId , phoneBrand);
    }
    /**
     * 加入购物车
     * @param mContext
     * @param goodsID
     * @param count
     */
    public static void addToCar(final Context mContext ,String goodsID , int count){
        // Shows the 添加成功 toast only when the result succeeds; a failed result or an error gives no
        // feedback.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()){
                    toastMessage(mContext , "添加成功");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, "");
        NetworkManager.getInstance().AddToCar(subscriber,goodsID , count);
    }

    /**
     * Receives the string form of the upload result's entity.
     */
    public interface uploadCallback{
        void call(String url);
    }

    /**
     * 本地上传文件到服务器
     * @param mContext
     * @param file
     * @param uploadCallback
     */
    public static void uploadFile(final Context mContext , File file , final uploadCallback uploadCallback){
        // On success, the entity is turned into a string with toString and passed to the callback.
        // A null callback is skipped, and failures and errors produce no call at all.
        ProgressSubscriber<NetworkResult<Object>> subscriber = new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()){
                    if (uploadCallback != null) {
                        uploadCallback.call(objectNetworkResult.getEntity().toString());
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, "");
        NetworkManager.getInstance().FileLoad(subscriber ,file);
    }

    /**
     * toast弹窗
     * @param context
     * @param msg
     */
    public static void toastMessage(Context context, String msg) {
        // Every message uses LENGTH_LONG, and the toast is created and shown at once on the given
        // context.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }


}
