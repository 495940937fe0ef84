/*
 * Response type whose data field holds a ShouyiDetailMode.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ShouyiDetailResponseMode  extends NetResultBaseModel{
    public ShouyiDetailMode data;
}
