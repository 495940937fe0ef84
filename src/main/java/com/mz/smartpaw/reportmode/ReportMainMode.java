/*
 * Holds five int durations, one each for the device, data, map, moment and mine sections, under
 * the tag "main", all set by the constructor.
 */
package com.mz.smartpaw.reportmode;

public class ReportMainMode {
    public String tag = "main";
    public int device_duration;
    public int data_duration;
    public int map_duration;
    public int moment_duration;
    public int mine_duration;
    
    public ReportMainMode(int device_duration, int data_duration, int map_duration, int moment_duration, int mine_duration){
        this.device_duration = device_duration;
        this.data_duration = data_duration;
        this.map_duration = map_duration;
        this.moment_duration = moment_duration;
        this.mine_duration = mine_duration;
    }
}
