/*
 * Holds one history record of three ints, pid, rank and rank_diff, collected in the history list
 * of ReportRankMode.
 */
package com.mz.smartpaw.reportmode;

import java.io.Serializable;

public class HistoryMode implements Serializable{
    public int pid = 0;
    public int rank = 0;
    public int rank_diff = 0;

    public HistoryMode(int pid, int rank, int rank_diff){
        this.pid = pid;
        this.rank = rank;
        this.rank_diff = rank_diff;
    }
}
