// Stand-in for the WeChat Open SDK API (payment service). It always answers unpaid: no WeChat is
// installed, registerApp and sendReq return false, nothing is started and no payment result
// (PayResp) is ever delivered.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
