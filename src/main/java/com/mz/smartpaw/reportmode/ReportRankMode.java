/*
 * Bundles the rank section under the tag "rank": two entry counts split by notification, a tab
 * switch count, a long browse duration, and three lists of AddFriendMode, HistoryMode and LikeMode
 * records.
 */
package com.mz.smartpaw.reportmode;

import java.util.ArrayList;

public class ReportRankMode {
    public String tag = "rank";
    public int enter_times_with_notification;
    public int enter_times_without_notification;
    public int tab_switch_times;
    public long browse_duration;
    public ArrayList<AddFriendMode> add_friend;
    public ArrayList<HistoryMode> history;
    public ArrayList<LikeMode> like;
    
    public ReportRankMode(int enter_times_with_notification, int enter_times_without_notification, int tab_switch_times, 
            long browse_duration, ArrayList<AddFriendMode> add_friend, ArrayList<HistoryMode> history, ArrayList<LikeMode> like){
        this.enter_times_with_notification = enter_times_with_notification;
        this.enter_times_without_notification = enter_times_without_notification;
        this.tab_switch_times = tab_switch_times;
        this.browse_duration = browse_duration;
        // The three lists are stored as passed, with no copy, so later changes to the caller's
        // lists show here; null is also accepted.
        this.add_friend = add_friend;
        this.history = history;
        this.like = like;
    }
}
