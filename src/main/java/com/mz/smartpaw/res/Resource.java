/*
 * Holds shared static settings: a DEBUG flag and three path strings built on the external storage
 * root.
 */
package com.mz.smartpaw.res;

import android.os.Environment;

public class Resource {

    public final static boolean DEBUG = true;
    
    /**
     * Computed once when the class loads, by joining the external storage directory's path with
     * the subfolder; BASE_PARH adds an empty string, leaving the root path itself as a String.
     */
    public final static String CACHE_BASE_PARH = Environment.getExternalStorageDirectory() +"/Meizhi/Cache/";

    public final static String SMART_BASE_PARH = Environment.getExternalStorageDirectory() +"/Meizhi/Image/";

    public final static String BASE_PARH = Environment.getExternalStorageDirectory() +"";

}
