/*
 * Wraps a list of GuideMode entries under the fixed tag "guide".
 */
package com.mz.smartpaw.reportmode;

import java.util.ArrayList;

public class ReportGuideMode {
    public String tag = "guide";
    public ArrayList<GuideMode> guide;
    
    public ReportGuideMode(ArrayList<GuideMode> guide){
        // Stores the caller's list itself, so later changes to that list show here.
        this.guide = guide;
    }
}
