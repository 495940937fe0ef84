/*
 * Extends NetResultBaseModel with a list of NoticeMode entries as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class NoticeResponseMode extends NetResultBaseModel {


    public List<NoticeMode> data;

}
