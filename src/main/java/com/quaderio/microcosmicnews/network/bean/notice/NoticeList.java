/*
 * Public Notice array plus an int total; nothing ties total to the array's length.
 */
package com.quaderio.microcosmicnews.network.bean.notice;

public class NoticeList {
  public Notice[] list;
  public int total;
}
