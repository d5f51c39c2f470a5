// Stand-in for TUIKit (a source module, never published; it sits on the native Tencent IM SDK).
// login signs in to the stand-in V2TIMManager: it succeeds when the user id and the signature are
// both non-empty (posting onSuccess(null)), otherwise it posts onError("TUIKit", code, message).
// Callbacks come on the main looper. There is no message service.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }
}
