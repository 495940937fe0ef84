package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * Server response whose only field of its own is the integer view count.
 */
public class ViewModel extends NetResultBaseModel {
    public int view;//view 是浏览数
}
