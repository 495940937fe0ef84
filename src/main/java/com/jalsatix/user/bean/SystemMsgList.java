/*
 * Wrapper for a list of SystemMsg parsed from a datas field.
 */
package com.jalsatix.user.bean;

import java.util.List;

public class SystemMsgList {

  private List<SystemMsg> datas;

  public List<SystemMsg> getDatas() {
    return datas;
  }

}
