/*
 * Payload of a system message: integer pid, qid, uid and subType plus a text string, exposed
 * read-only through getters.
 */
package com.jalsatix.user.bean;

public class SystemMsgData {

  private int pid;

  private int qid;

  private String text;

  private int uid;

  private int subType;

  public int getPid() {
    return pid;
  }

  public int getQid() {
    return qid;
  }

  public String getText() {
    return text;
  }

  public int getUid() {
    return uid;
  }

  public int getSubType() {
    return subType;
  }
}
