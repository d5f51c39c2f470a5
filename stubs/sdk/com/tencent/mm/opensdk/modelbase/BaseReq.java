// Stand-in for the WeChat Open SDK request base. Payment is never made here (see IWXAPI).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
