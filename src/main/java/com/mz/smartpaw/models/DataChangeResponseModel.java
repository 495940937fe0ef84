/*
 * Wraps a uid and username with the DataChangeModel badge counts in news.
 */
package com.mz.smartpaw.models;

public class DataChangeResponseModel {

    /**
     * news : {"new_chat_badge":0,"msg_badge":0,"new_guardian_answer_badge":0,"new_guardian_badge":0,"new_friend_badge":1}
     */

    public int uid;
    public String username;
    public DataChangeModel news;

}
