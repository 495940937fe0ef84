/*
 * Uploads local files to one fixed OSS bucket and reports progress and results through
 * IOSSListener. init builds the shared OSS client that the upload and cancel methods use and lock
 * on, so it must run first. A single-file upload checks the network and the file, arms a 60-second
 * watchdog on mHandler, starts an asynchronous put and records the task in mOSSAsyncTaskMap under
 * its file path. The watchdog, the success callback and the failure callback each act only while
 * that entry is non-null and then set it to null, so once one of them has reported, the others
 * find null and stay silent. The list upload chains single-file uploads one after another, passing
 * along the share of the total bytes that each file and the already finished files represent.
 */
package com.mz.smartpaw.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.NetworkUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OSSManager {
    //取自设置 R.string.oss_end_point，第一次 init 时读取
    private String END_POINT;
    private final String TAG = OSSManager.class.getSimpleName();
    private Context mContext;
    private static OSSManager sOSSManager;
    /**
     * Null until init runs. It is the lock shared by cancelAllTask, the watchdog and the
     * completion callbacks, so calling any of them before init fails on the null lock.
     */
    private OSS mOSS;
    private final String BUCKET = "petbit";
    /**
     * Keyed by local file path. A value is the running task, or null once the upload has been
     * reported or timed out. Entries are only removed by cancelAllTask, and two concurrent uploads
     * of the same path share one entry.
     */
    private Map<String, OSSAsyncTask> mOSSAsyncTaskMap = new HashMap<>();

    private OSSManager() {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards; init must
     * still be called on it before any upload.
     */
    public static OSSManager getInstance() {
        if (sOSSManager == null) {
            sOSSManager = new OSSManager();
        }
        return sOSSManager;
    }

    /**
     * Cancels every tracked task that is still non-null, then empties the map. Pending watchdogs
     * and completion callbacks then get null for their path and report nothing to their listeners.
     */
    public void cancelAllTask() {
        synchronized (mOSS) {
            Set<Map.Entry<String, OSSAsyncTask>> set = mOSSAsyncTaskMap.entrySet();
            for (Iterator<Map.Entry<String, OSSAsyncTask>> it = set.iterator(); it.hasNext(); ) {
                Map.Entry<String, OSSAsyncTask> entry = it.next();
                OSSAsyncTask task = entry.getValue();
                if (task != null) {
                    task.cancel();
                }
            }
            mOSSAsyncTaskMap.clear();
        }
    }

    /**
     * Single-file form: the file is the whole batch, so filePercent is 1 and finishPrecent is 0.
     */
    public void startUpload(BucketInfo bucketInfo, final String filePath, IOSSListener iossListener) {
        startUpload(bucketInfo, filePath, 1, 0, iossListener);
    }

    /**
     * The network and missing-file checks return early with (null, message) to the listener,
     * before any watchdog is posted or task tracked. The network toast is shown only when a
     * listener is given.
     */
    public void startUpload(BucketInfo bucketInfo, final String filePath, final float filePercent, float finishPrecent, final IOSSListener iossListener) {
        if (!NetworkUtil.getInstance().isNetworkConnected(mContext)) {
            if (iossListener != null) {
                ToastUtil.showShort(mContext, R.string.system_networkerror_tip);
                iossListener.onUploadResult(null, mContext.getString(R.string.system_networkerror_tip));
            }
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            MyLog.w(TAG, "startUpload FileNotExist");
            if (iossListener != null) {
                iossListener.onUploadResult(null, mContext.getString(R.string.file_no_exists_str));
            }
            return;
        }
        String size;
        // Integer division truncates, e.g. 1536 bytes logs as "1KB" and 5,000,000 bytes as "4MB".
        if (file.length() < 1024) {
            size = file.length() + "B";
        } else if (file.length() < 1024 * 1024) {
            size = file.length() / 1024 + "KB";
        } else {
            size = file.length() / 1024 / 1024 + "MB";
        }
        Log.i(TAG, "upload:" + filePath + " size:" + size);
        // Cancels an upload that has not finished 60 s after it started, and reports it to the
        // listener as (null, "").
        final Runnable watchdog = new Runnable() {
            @Override
            public void run() {
                // Checked once without the lock and again under it, so the watchdog acts only if
                // no callback has already nulled the entry in between.
                if (mOSSAsyncTaskMap.get(filePath) != null) {
                    synchronized (mOSS) {
                        if (mOSSAsyncTaskMap.get(filePath) != null) {
                            MyLog.d(TAG, "too slow and stop upload task!!");
                            mOSSAsyncTaskMap.get(filePath).cancel();
                            ToastUtil.showShort(mContext, R.string.blog_one_neterror_tip);
                            if (iossListener != null) {
                                iossListener.onUploadResult(null, "");
                            }
                            // The entry is set to null rather than removed, so a completion
                            // callback that arrives after the cancel sees null and does not report
                            // a second result.
                            mOSSAsyncTaskMap.put(filePath, null);
                        }
                    }
                }
            }
        };
        // Runs on mHandler's thread 60,000 ms after this call. It is removed when progress reaches
        // the full size or when a completion callback reports.
        mHandler.postDelayed(watchdog, 60000);
        final PutObjectRequest put = new PutObjectRequest(BUCKET, creatKey(bucketInfo), filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Fraction of this file sent so far, e.g. 512 of 2048 bytes gives 0.25.
                float updatePrecent = currentSize * 1.0f / totalSize;
                if (currentSize == totalSize) {
                    // Once all bytes are sent, this upload's watchdog is removed.
                    mHandler.removeCallbacks(watchdog);
                }
                if(iossListener != null){
                    // Progress arrives on an SDK thread; posting to the main looper makes the
                    // listener's onProgress run on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            iossListener.onProgress(filePath, updatePrecent,filePercent,finishPrecent);
                        }
                    });
                }
            }
        });
        // Returns at once with a task handle; the result arrives later through one of the two
        // callbacks below.
        OSSAsyncTask task = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                // Reports only while the entry is non-null; the watchdog or an earlier callback
                // leaves it null. Handled on the main looper, so the listener runs there, after
                // startUpload has tracked the task.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOSSAsyncTaskMap.get(filePath) != null) {
                            synchronized (mOSS) {
                                if (mOSSAsyncTaskMap.get(filePath) != null) {
                                    mHandler.removeCallbacks(watchdog);
                                    uploadSuccess(filePath, request, result, iossListener);
                                    mOSSAsyncTaskMap.put(filePath, null);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                // Mirrors onSuccess: it runs on the main looper, reports only while the entry is
                // non-null and then nulls it, but reports through uploadFailure.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOSSAsyncTaskMap.get(filePath) != null) {
                            synchronized (mOSS) {
                                if (mOSSAsyncTaskMap.get(filePath) != null) {
                                    mHandler.removeCallbacks(watchdog);
                                    uploadFailure(clientException, serviceException, iossListener);
                                    mOSSAsyncTaskMap.put(filePath, null);
                                }
                            }
                        }
                    }
                });
            }
        });
        // Tracking starts here, before the completion callbacks run on the main looper. The watchdog
        // and the completion callbacks only act while this entry is non-null.
        mOSSAsyncTaskMap.put(filePath, task);
        return;
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the singleton, so the watchdogs
     * run on that thread. That thread must have a Looper, or construction throws.
     */
    private Handler mHandler = new Handler();

    /**
     * Uploads the files strictly one at a time, starting each after the previous one succeeds. The
     * listener gets one onUploadResult for the whole batch. A null or empty list returns without
     * calling the listener.
     */
    public void startUpload(BucketInfo bucketInfo, final List<String> filePaths, final IOSSListener iossListener) {
        if (filePaths == null) {
            return;
        }
        if (filePaths.size() > 0) {
            final List<OssUrl> uploadedUrls = new ArrayList<>();
            // Total computed once, before any path is removed, so it stays the denominator for
            // every file in the batch.
            final long fileAllSize = getAllFileLength(filePaths);
            // With files of 100 and 300 bytes, the total is 400: the first call gets filePercent
            // 100/400 = 0.25 and finishPrecent (400 − 400)/400 = 0.
            startUpload(bucketInfo,filePaths.get(0), getFilePrecent(new File(filePaths.get(0)).length(),fileAllSize), 1.0f*(fileAllSize-getAllFileLength(filePaths))/fileAllSize, new IOSSListener() {
                @Override
                public void onProgress(String filePath, float progress, float filePercent, float finishPrecent) {
                   if(iossListener != null){
                       iossListener.onProgress(filePath, progress,filePercent,finishPrecent);
                   }
                }
                @Override
                public void onUploadResult(List<OssUrl> urls, String errMsg) {
                    // A non-empty list means the current file succeeded; anything else ends the
                    // chain and passes errMsg up, leaving the remaining files unsent.
                    if (urls != null && urls.size() > 0) {
                        uploadedUrls.add(urls.get(0));
                        // Consumes the caller's list, so it must be modifiable; after a fully
                        // successful batch it is empty.
                        filePaths.remove(0);
                        final long allFileRestLength = getAllFileLength(filePaths);
                        final long fileRestSize = fileAllSize - allFileRestLength;
                        if (filePaths.size() > 0) {
                            // Passes this wrapper on, so the same uploadedUrls collects every
                            // result. In the example, the second call gets filePercent 300/400 =
                            // 0.75 and finishPrecent (400 − 300)/400 = 0.25.
                            startUpload(bucketInfo,filePaths.get(0), getFilePrecent(new File(filePaths.get(0)).length(),fileAllSize), 1.0f*fileRestSize/fileAllSize, this);
                        } else {
                            if (iossListener != null) {
                                iossListener.onUploadResult(uploadedUrls, null);
                            }
                        }
                    } else {
                        if (iossListener != null) {
                            iossListener.onUploadResult(null, errMsg);
                        }
                        return;
                    }
                }
            });
        }
    }

    /**
     * Sums the sizes of the paths whose files exist; a missing file counts as 0 bytes.
     */
    private long getAllFileLength(List<String> filePaths) {
        int length = 0;
        for (String filePath : filePaths) {
            File file = new File(filePath);
            if (file.exists()) {
                length += file.length();
            }
        }
        return length;
    }

    /**
     * One file's share of the batch, e.g. 100 of 400 bytes gives 0.25.
     */
    private float getFilePrecent(long fileRestSize, long fileAllSize) {
        return 1.0f*fileRestSize/fileAllSize;
    }

    /**
     * The service exception's message replaces the client exception's when both are present. If
     * both are null the message is the empty string.
     */
    private void uploadFailure(ClientException clientExcepion, ServiceException serviceException, IOSSListener iossListener) {
        String info = "";
        if (clientExcepion != null) {
            info = clientExcepion.getMessage();
        }
        if (serviceException != null) {
            info = serviceException.getMessage();
        }
        MyLog.e(TAG, "error :" + info);
        final String tempInfo = info;
        if (iossListener != null) {
            // The toast and the result are posted to the main looper; nothing is shown or reported
            // when there is no listener.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(mContext, R.string.system_networkerror_tip);
                    iossListener.onUploadResult(null, tempInfo);
                }
            });
        }
    }

    /**
     * Builds the public URL from the request's bucket and object key, and reports it as a
     * one-element list that pairs the local path with that URL.
     */
    private void uploadSuccess(String filePath, PutObjectRequest request, PutObjectResult result, final IOSSListener iossListener) {
        String url = mOSS.presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        if (iossListener != null) {
            List<OssUrl> list = new ArrayList<>();
            list.add(new OssUrl(filePath, url));
            iossListener.onUploadResult(list, null);
        }
    }

    /**
     * Each value is the prefix that creatKey puts before "/" in the object key.
     */
    public enum BucketInfo {
        USER_INFO("user_info"), //用户发布的信息
        PET_INFO("pet_info"),//宠物的相关信息
        PET_CIRCLE_INFO("pet_circle_info"),
        FOUND_PET("found_pet"),
        FEEDBACK("feedback");
        String value;

        BucketInfo(String value) {
            this.value = value;
        }
    }


    private final String USER_INFO = "user_info";
    private final String PET_INFO = "pet_info";
    private final String PET_CIRCLE_INFO = "pet_circle_info";
    private final String TASK = "task";

    /**
     * Must run before any upload or cancel. END_POINT is read from resources only on the first
     * call, while the credential provider and the OSS client are rebuilt on every call.
     */
    public void init(Context context) {
        mContext = context;
        if (END_POINT == null) {
            END_POINT = context.getString(R.string.oss_end_point);
        }
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // Socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(0); // 失败后最大重试次数
        mOSS = new OSSClient(mContext, END_POINT, credentialProvider, conf);
    }

    /**
     * Joins prefix, uid and the current time with no separator between the last two, e.g. PET_INFO
     * with uid 42 at millis 123 gives "pet_info/42123".
     */
    private String creatKey(BucketInfo bucketInfo) {
        int uid = SharedPreferencesUtil.getUid(mContext);
        return bucketInfo.value + "/" + uid + System.currentTimeMillis();
    }

    /**
     * onProgress reports the current file's fraction together with that file's share of the batch
     * and the share already finished. onUploadResult receives either the URL list with a null
     * errMsg, or null with a message.
     */
    public interface IOSSListener {
        void onProgress(String filePath, float progress, float filePrecent,float finishPrecent);

        void onUploadResult(List<OssUrl> urls, String errMsg);
    }

    /**
     * Pairs a local file path with the URL its upload produced.
     */
    public static class OssUrl {
        String mFilePath;
        String mOssUrl;

        public OssUrl(String filePath, String ossUrl) {
            this.mFilePath = filePath;
            this.mOssUrl = ossUrl;
        }

        public String getFilePath() {
            return mFilePath;
        }

        public String getOssUrl() {
            return mOssUrl;
        }

    }



}
