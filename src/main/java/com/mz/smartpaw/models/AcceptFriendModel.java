/*
 * Holds a user's name and uid as plain public fields.
 */
package com.mz.smartpaw.models;

public class AcceptFriendModel {
    public String username;
    public int uid;
}
