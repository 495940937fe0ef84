package com.mz.smartpaw.models;

/**
 * Banner entry of the list reply; BannerOrder sorts by type.
 */
public class BannerModel {
    public int type;
}
