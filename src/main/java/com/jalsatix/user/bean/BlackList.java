/*
 * Network result whose data field holds the parsed UserModel list, returned as is by getData.
 */
package com.jalsatix.user.bean;

import com.jalsatix.bean.UserModel;
import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class BlackList extends NetResultBaseModel {


  private List<UserModel> data;

  public List<UserModel> getData() {
    return data;
  }
}
