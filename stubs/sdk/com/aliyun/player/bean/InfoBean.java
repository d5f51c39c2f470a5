// Stand-in for the Aliyun player info bean (the native player cannot be had here); the stand-in
// player never sends one.
package com.aliyun.player.bean;

public class InfoBean {
}
