/*
 * Response model whose integer data reports black-list membership; any nonzero value counts.
 */
package com.jalsatix.user.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class BlackCheckModel extends NetResultBaseModel {


  private int data;

  public boolean isInBlackList(){
    return data!=0;
  }
}
