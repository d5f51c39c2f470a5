// Stand-in for the Umeng share platform list (the Umeng SDK is not served, is obfuscated and needs
// its servers): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
