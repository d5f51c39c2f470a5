/*
 * Abstract base for media items: subclasses supply the id, URL, title and kind checks, while the
 * base stores one int type. setType accepts any int, not only the three constants declared here.
 */
package com.quaderio.microcosmicnews.network.bean.media;

public abstract class BaseMediaBean {

  public static final int TYPE_SPECIAL = 0;
  public static final int TYPE_VIDEO = 1;
  public static final int SPECIAL_TYPE_VIDEO = 2;
  private int type;

  public void setType(int type){
    this.type = type;
  }

  public int getType(){
    return type;
  }

  abstract public Long getId();
  abstract public String getStringId();
  abstract public boolean isSpecial();
  abstract public boolean isVideo();
  abstract public boolean isAudio();
  abstract public String getMediaUrl();
  abstract public String getTitle();
  abstract public String getTypeName();
}
