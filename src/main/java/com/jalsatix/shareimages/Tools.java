/*
 * Two static helpers for sharing images. One checks whether an app with a given package name is
 * installed by asking the PackageManager. The other downloads an image over HTTP into a Share
 * folder under Resource.CACHE_BASE_PARH and returns the file. It returns null on any failure. The
 * download blocks, so it must not run on the main thread.
 */
package com.jalsatix.shareimages;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mz.smartpaw.res.Resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tools {

  /**
   * 手机上是否装了这个包名的应用
   */
  public static boolean isAppAvilible(Context context, String packageName) {
    // getPackageInfo throws NameNotFoundException for an unknown package. The catch turns that
    // into false, so no other check is needed.
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * 下载图片存到 SD 卡，返回文件；失败返回 null（在子线程调用）
   */
  public static File saveImageToSdCard(Context context, String url) {
    File dir = new File(Resource.CACHE_BASE_PARH + "Share/");
    dir.mkdirs();
    // The file name comes from the URL's hash. The same URL always maps to the same file and
    // overwrites it. For example, a hash of 255 gives "ff.jpg", and a negative hash gives eight
    // hex digits.
    File file = new File(dir, Integer.toHexString(url.hashCode()) + ".jpg");
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      // Each of connect and read waits at most 15 seconds before throwing, which lands in the
      // catch below.
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      // Any status other than 200, such as 404 or a redirect response, returns null without
      // creating the file.
      if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
        return null;
      }
      // try-with-resources closes both streams before the file is returned, so the caller sees
      // fully flushed content.
      try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at end of stream. Only the n bytes actually read are written, so a short
        // last chunk is copied exactly.
        while ((n = in.read(buf)) != -1) {
          out.write(buf, 0, n);
        }
      }
      return file;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      // conn is still null if the URL or openConnection threw, so disconnect runs only once a
      // connection object exists.
      if (conn != null) {
        conn.disconnect();
      }
    }
  }
}
