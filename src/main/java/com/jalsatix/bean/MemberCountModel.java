/*
 * Extends NetResultBaseModel with one MemberCountBean, four int counters, as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class MemberCountModel extends NetResultBaseModel {


    /**
     * zsxzdd : 30000
     * tjxzdd : 23000
     * zsxzfs : 66
     * tjxzfs : 6
     */

    public MemberCountBean data;


}
