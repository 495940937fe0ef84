/*
 * Holds one guide entry of tag, duration and page_count as ints; ReportGuideMode carries a list of
 * these entries.
 */
package com.mz.smartpaw.reportmode;

import java.io.Serializable;

public class GuideMode implements Serializable{
    public int tag = 0;
    public int duration = 0;
    public int page_count = 0;
    
    /**
     * The no-argument constructor leaves tag, duration and page_count at their zero initializers,
     * so callers can set the fields one at a time afterwards.
     */
    public GuideMode(){
        
    }
    
    public GuideMode(int tag, int duration, int page_count){
        this.tag = tag;
        this.duration = duration;
        this.page_count = page_count;
    }
}
