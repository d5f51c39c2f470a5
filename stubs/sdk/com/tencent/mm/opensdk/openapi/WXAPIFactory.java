// Stand-in for the WeChat Open SDK factory (payment service). The API it makes answers unpaid:
// registerApp and sendReq return false and nothing is ever paid. The last request sent is kept in
// lastRequest for tests to read.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    /** The last request given to sendReq (never carried out). */
    public static volatile BaseReq lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastRequest = req;
                return false;
            }
        };
    }
}
