/*
 * Groups the about_petbit figures under one fixed tag: two browse counts, two browse durations and
 * a grade count, all passed to the constructor in one call.
 */
package com.mz.smartpaw.reportmode;

public class ReportAboutPetMode {
    /**
     * The tag comes from this initializer, not from the constructor, so every new instance starts
     * with "about_petbit"; the field is public and not final, so other code can still reassign it.
     */
    public String tag = "about_petbit";
    public int browse_protocol_count;
    public int browse_standard_count;
    public int browse_protocol_duration;
    public int browse_standard_duration;
    public int grade_count;
    
    public ReportAboutPetMode(int browse_protocol_count, int browse_standard_count, 
            int browse_protocol_duration, int browse_standard_duration, int grade_count){
        this.browse_protocol_count = browse_protocol_count;
        this.browse_standard_count = browse_standard_count;
        this.browse_protocol_duration = browse_protocol_duration;
        this.browse_standard_duration = browse_standard_duration;
        this.grade_count = grade_count;
    }
}
