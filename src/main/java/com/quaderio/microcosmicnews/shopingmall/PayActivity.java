/*
 * Shows the checkout screen for a single order and starts payment through Alipay or WeChat. On
 * setup it reads the order id from the intent and requests the order details, which fill the order
 * number and price views and set orderDetailEntity. A tap on a pay button asks the server for
 * signed payment parameters for that loaded order and hands them to the matching SDK. The Alipay
 * result travels from a worker thread to mHandler; a "9000" status leads to a server check, and
 * only a successful check opens PayOverActivity. No payment starts until the detail request has
 * set orderDetailEntity.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AliPayEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.WechatInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.util.AuthResult;
import com.quaderio.microcosmicnews.shopingmall.util.PayResult;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.order_number)
    TextView numberTx;
    @BindView(R.id.price)
    TextView price;
    /**
     * Order id read from the "id" intent extra; it is used to look up the order details and is
     * passed on as the "orderId" extra when PayOverActivity is opened.
     */
    String orderId;
    /**
     * Assigned afresh by each toWechat call and used only inside that call.
     */
    IWXAPI msgApi;

    @Override
    protected void setupView() {
        // If the extra is absent, this is null, and null is then passed on as the order id to the
        // detail request.
        orderId = getIntent().getStringExtra("id");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("收银台");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The request runs only after the toolbar is set up; until its response arrives,
        // orderDetailEntity is null and both pay buttons do nothing.
        getContent();
    }

    /**
     * Asks the server for the WeChat payment result of orderNumber. Only a success result opens
     * PayOverActivity. A failed result and a request error both leave the screen as it is.
     */
    public void WechatCheck(String orderNumber) {
        NetworkManager.getInstance().WechatCheckResult(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    Intent intent = new Intent(mContext, PayOverActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, ""), orderNumber);
    }

    private void getContent() {
        // Requests this order's details. The two 1 arguments sit where ReturnGoodsActivity passes
        // its page number and page size, and orderId fills the next slot. The progress flag passed
        // as true shows the progress subscriber's indicator while the call runs.
        NetworkManager.getInstance().OrderAllAndOne(new ProgressSubscriber<NetworkResult<OrderDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<OrderDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<OrderDetailEntity> orderDetailEntityNetworkResult) {
                if (orderDetailEntityNetworkResult.isSuccess()) {
                    // A missing or empty list leaves the views and orderDetailEntity unchanged, so
                    // the pay buttons stay inert.
                    if (orderDetailEntityNetworkResult.getContent() == null || orderDetailEntityNetworkResult.getContent().size() == 0) {
                        return;
                    }
                    // Only the first entry is used; any others in the list are ignored.
                    orderDetailEntity = orderDetailEntityNetworkResult.getContent().get(0);
                    numberTx.setText(orderDetailEntity.getGoodsNumber());
                    // The price is shown after a yuan sign, so a total of 12.5 is shown as
                    // "￥12.5".
                    price.setText("￥" + orderDetailEntity.getTotalPrice());
                } else {
                    toastMessage(orderDetailEntityNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, ""), 1, 1, orderId, "", null);
    }

    /**
     * Each instance holds its own order, so a second checkout never pays with an earlier one. The
     * pay calls and the Alipay result handler read it.
     */
    public OrderDetailEntity orderDetailEntity;

    /**
     * Routes each button to a pay type: Alipay maps to 2 and WeChat maps to 1. toPay keys on these
     * same numbers.
     */
    @OnClick({R.id.alipay, R.id.wx_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay:
                toPay(2);
                break;
            case R.id.wx_pay:
                toPay(1);
                break;
        }
    }

    /**
     * Requests server-side payment parameters for the loaded order and passes them to toWechat for
     * type 1 or toAlipay for type 2. Any other value does nothing.
     */
    private void toPay(int i) {
        // A tap that comes before the order details have arrived, or after they came back empty,
        // is dropped without a message.
        if (orderDetailEntity == null) {
            return;
        }
        switch (i) {
            case 1:
                // Sends the goods number and the total price, turned into a String by
                // concatenation. A success result goes to toWechat, and a failure shows the
                // server's message.
                NetworkManager.getInstance().WechatPayInfo(new ProgressSubscriber<NetworkResult<WechatInfoEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<WechatInfoEntity>>() {
                    @Override
                    public void onNext(NetworkResult<WechatInfoEntity> wechatInfoEntityNetworkResult) {
                        if (wechatInfoEntityNetworkResult.isSuccess()) {
                            toWechat(wechatInfoEntityNetworkResult.getEntity());
                        } else {
                            toastMessage(wechatInfoEntityNetworkResult.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, true, ""), orderDetailEntity.getGoodsNumber(), orderDetailEntity.getTotalPrice() + "");
                break;
            case 2:
                NetworkManager.getInstance().AliPayInfo(new ProgressSubscriber<NetworkResult<AliPayEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<AliPayEntity>>() {
                    @Override
                    public void onNext(NetworkResult<AliPayEntity> aliPayEntityNetworkResult) {
                        if (aliPayEntityNetworkResult.isSuccess()) {
                            // bodyStr is the ready-made order string that is passed unchanged to
                            // the Alipay SDK.
                            toAlipay(aliPayEntityNetworkResult.getEntity().getBodyStr());
                        } else {
                            toastMessage(aliPayEntityNetworkResult.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, true, ""), orderDetailEntity.getGoodsNumber(), orderDetailEntity.getTotalPrice() + "");
                break;
        }
    }

    /**
     * Copies the server's prepay fields one-to-one into a WeChat PayReq and sends it through a
     * freshly created and registered API instance.
     */
    private void toWechat(WechatInfoEntity entity) {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageX();
        req.nonceStr = entity.getNoncestr();
        // The server timestamp is turned into a String by concatenation because the timeStamp
        // field of PayReq is a String.
        req.timeStamp = entity.getTimestamp() + "";
        req.sign = entity.getSign();
        msgApi.sendReq(req);
    }

    /**
     * SDK_PAY_FLAG tags the Alipay pay result that toAlipay posts. SDK_AUTH_FLAG is matched only
     * in the handler and is never posted in this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Asks the server to confirm the Alipay payment for orderNumber. This runs only after the SDK
     * reports "9000". Success opens PayOverActivity without the "where" extra, so that screen
     * skips its own WeChat check.
     */
    private void check(String orderNumber) {
        NetworkManager.getInstance().AlipayCheckResult(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    Intent intent = new Intent(mContext, PayOverActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    toastMessage(objectNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, ""), orderNumber);
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, so
     * the pay result posted from the worker thread is handled on that thread. This lets check()
     * and the UI run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj must be a Map<String, String>, otherwise the cast throws. Only status
                // "9000" triggers the server check, which uses this instance's orderDetailEntity.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        check(orderDetailEntity.getGoodsNumber());
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs the blocking payV2 call on a new thread. The returned result map is wrapped in an
     * SDK_PAY_FLAG message and delivered to mHandler.
     */
    private void toAlipay(String param) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                mHandler.obtainMessage(SDK_PAY_FLAG, new PayTask(PayActivity.this).payV2(param, true)).sendToTarget();
            }
        };

        // Each tap starts its own thread, so repeated taps start repeated pay calls.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected int setLayout() {
        // Layout inflated by BaseActivity; it has to contain every id that PayActivity_ViewBinding
        // looks up.
        return R.layout.activity_pay;
    }
}
