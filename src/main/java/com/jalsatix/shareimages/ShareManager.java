/*
 * Shares or saves a batch of images given as URLs or local paths. setShareImage checks that the
 * chosen app is installed, then on a new thread turns each entry into a File, converts the files
 * to Uris and starts a send intent aimed at a fixed activity of that app. Progress is reported as
 * ShareMultiplePicEvent codes on the default EventBus. oneKeySaveImageToSdCard adds local files to
 * the gallery and downloads the rest, posting one completion event once every entry is counted.
 */
package com.jalsatix.shareimages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.signature.ObjectKey;
import com.mz.smartpaw.models.event.ShareMultiplePicEvent;
import com.mz.smartpaw.utils.DownloadImageTask;
import com.mz.smartpaw.utils.ImgUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareManager {

  /**
   * These are the target keys passed as mType. The background thread matches the same values as
   * string literals, so both places must change together.
   */
  public static final String QQ = "qq";
  public static final String WCHAT = "wchat";
  public static final String WCHATMOMENT = "wchat_moment";
  public static final String QZONE = "qzone";//qq空间
  public static final String WEIBO = "weibo";//微博
  public static final String PACKAGE_NAME_WEI_XIN = "com.tencent.mm";
  private Context mContext;

  private List<File> files = new ArrayList<>();
  /**
   * This is the number of entries oneKeySaveImageToSdCard expects, compared against the count of
   * collected paths.
   */
  int size = 0;

  /**
   * 微信版本号界限：低于此版本分享到朋友圈时使用多图分享
   */
  private static final int VERSION_CODE_FOR_WEI_XIN_VER7 = 1380;

  public ShareManager(Context mContext) {
    this.mContext = mContext;
  }

  /**
   * 分享图片url/本地路径 集合
   */
  public void setShareImage(final List<String> stringList, String description,
      final String mType) {

    //针对性调用分享到QQ，微信代码
    if (mType.equals(QQ) && !Tools.isAppAvilible(mContext, "com.tencent.mobileqq")) {
      // The install checks run on the calling thread before any work starts. An mType matching
      // none of the five keys gets no check.
      Toast.makeText(mContext, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
      return;
    } else if ((mType.equals(WCHAT) || mType.equals(WCHATMOMENT)) && !Tools.isAppAvilible(mContext, "com.tencent.mm")) {
      Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
      return;
    } else if (mType.equals(QZONE) && !Tools.isAppAvilible(mContext, "com.qzone")) {
      Toast.makeText(mContext, "您还没有安装QQ空间", Toast.LENGTH_SHORT).show();
      return;
    } else if (mType.equals(WEIBO) && !Tools.isAppAvilible(mContext, "com.sina.weibo")) {
      Toast.makeText(mContext, "您还没有安装微博", Toast.LENGTH_SHORT).show();
      return;
    }

    // Downloads and media store inserts block, so they run here. The method returns at once, and
    // the caller learns the outcome only from EventBus events.
    new Thread(new Runnable() {
      @Override
      public void run() {

        files.clear();
        // Code 0 marks the start, and the branches below post 1 or 2 afterwards.
        EventBus.getDefault().post(new ShareMultiplePicEvent(0));
        for (int i = 0; i < stringList.size(); i++) {
          File f;
          if (stringList.get(i).contains("http")) {
            f = Tools.saveImageToSdCard(mContext, stringList.get(i));
          } else {
            f = new File(stringList.get(i));
          }

          files.add(f);
        }
        Intent intent = new Intent();
        ComponentName comp = null;

        // Each known key maps to one fixed activity. For any other key comp stays null, so the
        // intent resolves by action and type alone.
        if (TextUtils.equals(mType, "qq")) {
          comp = new ComponentName("com.tencent.mobileqq",
              "com.tencent.mobileqq.activity.JumpActivity");
        } else if (TextUtils.equals(mType, "wchat")) {
          comp = new ComponentName("com.tencent.mm",
              "com.tencent.mm.ui.tools.ShareImgUI");
        } else if (TextUtils.equals(mType, "wchat_moment")) {
          comp = new ComponentName("com.tencent.mm",
              "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        } else if (TextUtils.equals(mType, "qzone")) {
          comp = new ComponentName("com.qzone",
              "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
        } else if (TextUtils.equals(mType, "weibo")) {
          comp = new ComponentName("com.sina.weibo",
              "com.sina.weibo.composerinde.ComposerDispatchActivity");
        }

        ArrayList<Uri> imageUris = new ArrayList<>();
        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        final int targetSDK = applicationInfo.targetSdkVersion;

        intent.setComponent(comp);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri imageUri;

        for (File file : files) {
          try {
            // Media store Uris are used only when both the app's target SDK and the device are at
            // N or higher. A device on API 26 running an app that targets 23 still gets file Uris.
            if (targetSDK >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              //安卓7.0及以上通过媒体库获取图片Uri
              imageUri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
            } else {
              imageUri = Uri.fromFile(file);
            }

            // Any exception while converting skips that file, so imageUris can be shorter than
            // files.
            imageUris.add(imageUri);
          } catch (Exception e) {
          }
        }

        //分享到朋友圈
        if (TextUtils.equals(mType, "wchat_moment")) {
          // This returns 0 when WeChat's package info cannot be read, which takes the
          // older-version path.
          int versionCode = getVersionCode(mContext, PACKAGE_NAME_WEI_XIN);
          if (versionCode < VERSION_CODE_FOR_WEI_XIN_VER7) {
            EventBus.getDefault().post(new ShareMultiplePicEvent(2));
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            mContext.startActivity(intent);
          } else {
            // Exactly one Uri gets a plain send. With zero or several Uris no activity starts.
            if (imageUris.size() == 1) {//分享单张图片
              EventBus.getDefault().post(new ShareMultiplePicEvent(2));
              intent.setAction(Intent.ACTION_SEND);
              intent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
              mContext.startActivity(intent);
            } else {//不是单张图片时不启动分享：图片已进相册，发送事件提示去微信发多图
              EventBus.getDefault().post(new ShareMultiplePicEvent(1));
            }
          }
        } else {
          // Every target other than Moments gets a multi-send, even for one image.
          EventBus.getDefault().post(new ShareMultiplePicEvent(2));
          intent.setAction(Intent.ACTION_SEND_MULTIPLE);
          intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
          mContext.startActivity(intent);
        }
      }
    }).start();
  }

  /**
   * Each entry is tried as an existing local file first and otherwise downloaded. The completion
   * event (1 when isShare, else 2) fires when the number of collected paths equals the list size.
   * An empty list posts only event 0.
   */
  public void oneKeySaveImageToSdCard(List<String> lists, final boolean isShare) {
    EventBus.getDefault().post(new ShareMultiplePicEvent(0));
    size = lists.size();
    final ArrayList<String> paths = new ArrayList<>();
    for (int i = 0; i < lists.size(); i++) {
      String mediaModel = lists.get(i);
      final File cacheFile = new File(mediaModel);
      if (cacheFile != null && cacheFile.exists()) {
        String path = ImgUtils.insertImageAndNotify(mContext, cacheFile);
        paths.add(path);

        // If every entry is local, the final loop pass fires the event here; otherwise the last
        // download callback does. For example, with two local files and one URL, paths reaches 2
        // in the loop, and the add in onPostExecute makes it 3, matching size.
        if (paths.size() == size) {
          if (isShare) {
            // 通知分享
            EventBus.getDefault().post(new ShareMultiplePicEvent(1));
          } else {
            //提示保存成功
            EventBus.getDefault().post(new ShareMultiplePicEvent(2));
          }

        }
      } else {
        new DownloadImageTask(mContext) {
          @Override
          protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // A failed download is counted with no path, so the completion event still comes.
            String path = file == null ? null : ImgUtils.insertImageAndNotify(mContext, file);

            paths.add(path);
            if (paths.size() == size) {
              if (isShare) {
                // 通知分享
                EventBus.getDefault().post(new ShareMultiplePicEvent(1));
              } else {
                //提示保存成功
                EventBus.getDefault().post(new ShareMultiplePicEvent(2));
              }

            }
          }
        }.execute(mediaModel, 500, 1000);
      }
    }
  }

  /**
   * This looks the string up under the SafeKeyGenerator key of its ObjectKey, in a disk LRU cache
   * opened with Glide's default directory name and 250 MB limit. It returns the entry's first
   * file, or null on a miss or IOException.
   */
  public File getCacheFile(String mediaModel) {
    ObjectKey originalKey = new ObjectKey(mediaModel);
    SafeKeyGenerator safeKeyGenerator = new SafeKeyGenerator();
    String safeKey = safeKeyGenerator.getSafeKey(originalKey);
    try {
      DiskLruCache diskLruCache = DiskLruCache
          .open(new File(mContext.getCacheDir(), "image_manager_disk_cache"), 1, 1,
              250L * 1024 * 1024);
      DiskLruCache.Value value = diskLruCache.get(safeKey);
      if (value != null) {
        return value.getFile(0);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 获取指定应用的版本code
   *
   * @param pageName 如果要获取微信，这里传入微信的包名
   */
  public static int getVersionCode(Context context, String pageName) {
    // The value stays 0 if the package is missing or the lookup fails, so threshold checks treat a
    // missing app as the oldest version.
    int versionCode = 0;
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo info = packageManager.getPackageInfo(pageName, 0);
      versionCode = info.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * This blocks the calling thread for one second. An interrupt ends the wait early and is
   * swallowed silently.
   */
  public void delay() {
    try {
      Thread.sleep(1000);
    } catch (Exception e) {
    }
  }
}
