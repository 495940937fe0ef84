/*
 * Five int badge counters; the sample keys in the comment match the field names exactly.
 */
package com.mz.smartpaw.models;

public class DataChangeModel {

    /**
     * new_chat_badge : 0
     * msg_badge : 0
     * new_guardian_answer_badge : 0
     * new_guardian_badge : 0
     * new_friend_badge : 1
     */

    public int new_chat_badge;
    public int msg_badge;
    public int new_guardian_answer_badge;
    public int new_guardian_badge;
    public int new_friend_badge;

}
