/*
 * Pairs a path string with an optional Bitmap, which is null until one is assigned.
 */
package com.mz.smartpaw.models;

import android.graphics.Bitmap;

public class FileMode {
    public String path;
    public Bitmap bitmap = null;
}
