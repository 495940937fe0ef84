/*
 * Gathers map section figures under the tag "map": three ints for track, center and task counts,
 * the map_pet_detail int, three String fields and the is_find_pet int.
 */
package com.mz.smartpaw.reportmode;

public class ReportMapMode {
    public String tag = "map";
    public int map_track_count;
    public int map_center_count;
    public int map_task_count;
    public int map_pet_detail;
    /**
     * map_btn_order, map_tracker_ruler and map_tracker_navigate are Strings, while is_find_pet is
     * stored as an int rather than a boolean.
     */
    public String map_btn_order;
    public String map_tracker_ruler;
    public String map_tracker_navigate;
    public int is_find_pet;
    
    public ReportMapMode(int map_track_count, int map_center_count, int map_task_count, 
            int map_pet_detail, String map_btn_order, String map_tracker_ruler, String map_tracker_navigate, 
            int is_find_pet){
        this.map_track_count = map_track_count;
        this.map_center_count = map_center_count;
        this.map_task_count = map_task_count;
        this.map_pet_detail = map_pet_detail;
        this.map_btn_order = map_btn_order;
        this.map_tracker_ruler = map_tracker_ruler;
        this.map_tracker_navigate = map_tracker_navigate;
        this.is_find_pet = is_find_pet;
    }
}
