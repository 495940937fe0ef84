package com.mz.smartpaw.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    private static final String TAG = ImgUtils.class.getSimpleName();

    public static String saveImageToLocal(String dirPath, Bitmap bitmap) {
        return saveImageToLocal(dirPath, bitmap, 100);
    }

    /**
     * Saves bitmap as a JPEG named by the current time under dirPath; returns its path, or null
     * when the bitmap is null or the write fails.
     */
    public static String saveImageToLocal(String dirPath, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            MyLog.e(TAG, "saveImageToLocal fail:" + e);
            return null;
        }
    }

    /**
     * Copies the image into the gallery and asks the media scanner to index the file; returns the
     * new gallery uri, or null when the insert fails.
     */
    public static String insertImageAndNotify(Context context, File file) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            MyLog.e(TAG, "insertImageAndNotify fail:" + e);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return uri;
    }
}
