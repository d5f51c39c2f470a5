/*
 * Holds one shared lookup table that turns a bracketed emoji token found in text, such as "[哈哈]",
 * into a lowercase ASCII name, here "haha".
 */
package com.quaderio.microcosmicnews.lknew.commons

/**
 * The map is public and mutable, so any caller can add or replace entries; get returns null for an
 * unlisted token, and keys keep their brackets.
 */
val emojiMap : HashMap<String,String> = hashMapOf<String,String>().apply {
    put("[拜拜]","baibai")
    put("[悲伤]","beishang")
    put("[并不简单]","bingbujiandan")
    put("[鄙视]","bishi")
    put("[闭嘴]","bizui")
    put("[馋嘴]","chanzui")
    put("[喵]","miao")
    put("[吃瓜]","chigua")
    put("[吃惊]","chijing")
    put("[打哈气]","dahaqi")
    put("[打脸]","dalian")
    put("[叮]","ding")
    put("[doge]","doge")
    put("[二哈]","erha")
    put("[费解]","feijie")
    put("[跪了]","guile")
    put("[鼓掌]","guzhang")
    put("[哈哈]","haha")
    put("[害羞]","haixiu")
    put("[酷]","ku")
    put("[可怜]","kelian")
    put("[汗]","han")
    put("[嘿嘿嘿]","heiheihei")
    put("[黑线]","heixian")
    put("[哼]","heng")
    put("[坏笑]","huaixiao")
    put("[花心]","huaxin")
    put("[挤眼]","jiyan")
    put("[可爱]","keai")
}
