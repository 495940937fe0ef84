/*
 * Holds one like record of three ints, pid, like and rank, collected in the like list of
 * ReportRankMode.
 */
package com.mz.smartpaw.reportmode;

import java.io.Serializable;

public class LikeMode implements Serializable{
    public int pid = 0;
    public int like = 0;
    public int rank = 0;
    
    public LikeMode(int pid, int like, int rank){
        this.pid = pid;
        this.like = like;
        this.rank = rank;
    }
}
