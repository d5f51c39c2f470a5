// Stand-in for the Aliyun player error bean (the native player cannot be had here): a message.
package com.aliyun.player.bean;

public class ErrorInfo {
    private String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
