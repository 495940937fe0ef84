/*
 * Holds one add-friend record for the rank report: four ints, entry, fuid, rank and rank_diff, all
 * set together by the constructor and collected in ReportRankMode's add_friend list.
 */
package com.mz.smartpaw.reportmode;

import java.io.Serializable;

public class AddFriendMode implements Serializable{
    public int entry = 0;
    public int fuid = 0;
    public int rank = 0;
    public int rank_diff = 0;
    
    public AddFriendMode(int entry, int fuid, int rank, int rank_diff){
        this.entry = entry;
        this.fuid = fuid;
        this.rank = rank;
        this.rank_diff = rank_diff;
    }
}
