package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * The signed order string handed to the Alipay SDK.
 */
public class AliPayEntity {

    private String bodyStr;

    public String getBodyStr() {
        return bodyStr;
    }
}
