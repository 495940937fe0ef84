/*
 * Groups a total_shouyi figure, an is_jiesuan flag and a list of ShouyiDetailItemMode entries.
 */
package com.jalsatix.bean;

import java.util.List;

public class ShouyiDetailMode {
    public float total_shouyi;
    public boolean is_jiesuan;
    public List<ShouyiDetailItemMode> details;
}
