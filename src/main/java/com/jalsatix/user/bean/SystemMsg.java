/*
 * Model of a system message holding a type, title, image, page link, text and two integer times
 * formatted through DateUtil. A nested SystemMsgData carries ids and the text returned by
 * getContent.
 */
package com.jalsatix.user.bean;

import android.content.Context;

import com.mz.smartpaw.utils.DateUtil;

public class SystemMsg {

  /**
   * These are values compared with type.
   */
  public static final int TEXT = 0;
  public static final int TEXT_SMALL_PIC = 1;
  public static final int TEXT_BIG_PIC = 2;

  private SystemMsgData data;

  private int apid;

  private String title;

  private String img;

  private String page_url;

  private int time;

  private int start_time;

  private String content;

  private int type;

  public SystemMsgData getData() {
    return data;
  }

  public int getType() {
    return type;
  }

  /**
   * This returns the nested data's text rather than the content field, which getcontent returns;
   * it is null when data is absent.
   */
  public String getContent() {

    return data != null ? data.getText() : null;
  }



  public String getTimeStr(Context context) {

    return DateUtil.getTimeForUnixTime(context,time);
  }

  public int getTime() {
    return time;
  }

  public int getApid() {
    return apid;
  }

  public String getTitle() {
    return title;
  }

  public String getImg() {
    return img;
  }

  public String getPage_url() {
    return page_url;
  }

  public String getcontent() {
    return content;
  }

  public String getStart_time(Context context) {

    return DateUtil.getTimeForUnixTime(context,start_time);
  }

  /**
   * This returns the raw integer, while getStart_time formats it.
   */
  public int getstart_time() {
    return start_time;
  }
}
