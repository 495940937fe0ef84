/*
 * Holds six int counters for the mine section under the tag "mine": two gallery message counts,
 * quest and OTA entries, cache clears and abandoned feedback.
 */
package com.mz.smartpaw.reportmode;

public class ReportMineMode {
    public String tag = "mine";
    public int my_gallery_new_msg_count;
    public int my_gallery_not_msg_count;
    public int enter_quest_count;
    public int enter_ota_count;
    public int clear_cache_count;
    public int abandon_feedback_count;
    
    /**
     * All six parameters are ints taken in field order, so the call site must keep that order;
     * nothing here checks it.
     */
    public ReportMineMode(int my_gallery_new_msg_count, int my_gallery_not_msg_count, int enter_quest_count, 
            int enter_ota_count, int clear_cache_count, int abandon_feedback_count){
        this.my_gallery_new_msg_count = my_gallery_new_msg_count;
        this.my_gallery_not_msg_count = my_gallery_not_msg_count;
        this.enter_quest_count = enter_quest_count;
        this.enter_ota_count = enter_ota_count;
        this.clear_cache_count = clear_cache_count;
        this.abandon_feedback_count = abandon_feedback_count;
    }
}
