// Stand-in for the Alipay SDK pay task (payment service; the real SDK opens Alipay and talks to its
// servers). It answers unpaid: payV2 returns at once with resultStatus "6001", memo "支付未完成"
// and result "", and never confirms a payment. The last order string given is kept in
// lastOrderInfo for tests to read.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The last order string given to payV2 (never paid). */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
