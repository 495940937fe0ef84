/*
 * Pairs a numeric command code with a user id, both ints.
 */
package com.mz.smartpaw.models;

public class CmdModel {
    public int cmd;
    public int uid;
}
