/*
 * Carries a like count and a result code, and isLike turns the code into a boolean.
 */
package com.quaderio.microcosmicnews.network.bean.like;

import android.text.TextUtils;

public class LikeExeResult {

  public int fabulousCount;
  public String resultCode;

  /**
   * True only for exactly "1"; null, empty or any other code gives false.
   */
  public boolean isLike(){
    return !TextUtils.isEmpty(resultCode) && resultCode.equals("1");
  }
}
