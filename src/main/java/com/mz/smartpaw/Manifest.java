/*
 * Declares a single permission name as a static string constant.
 */
package com.mz.smartpaw;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.jalsatix.meizhiorder.permission.JPUSH_MESSAGE";
    }
}
