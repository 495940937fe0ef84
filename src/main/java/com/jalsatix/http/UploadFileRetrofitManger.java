/*
 * Holds one shared manager that builds Retrofit clients for the upload base URL. init must run
 * first: it stores the context and debug flag in static fields and creates the disk cache.
 * createRetorfit throws IllegalStateException until the context is set. Each createRetrofit call
 * builds a fresh OkHttpClient that shares the same cache and network interceptor. The interceptor
 * forces cached responses when offline, adds the saved token header when online, and rewrites each
 * response's Cache-Control header.
 */
package com.jalsatix.http;

import android.content.Context;
import android.text.TextUtils;

import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.NetworkUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求Retrofit 管理
 */

public final class UploadFileRetrofitManger {

    //请求超时时间（毫秒）
    private static final int TIMEOUT = 15000;

    //API前缀URL
    public static final String URL = "https://upload.service.example/";

    //请求token
    public static final String TOKEN = "token";


    //Context
    private static Context mContext;
    //是否打印LOG
    private static boolean debug = false;

    private final static String TAG = RetrofitManger.class.getSimpleName();

    //请求工厂
    private static UploadFileRetrofitManger manger;

    private Cache cache;
    private UploadFileRetrofitManger() {
    }

    /**
     * The cache is 1024 * 1024 * 30 = 31,457,280 bytes in the httpCache folder under the app cache
     * dir; calling init again replaces the cache object used by later clients.
     */
    public void init(Context context, boolean debug) {
        this.mContext = context;
        this.debug = debug;
        cache = new Cache(new File(mContext.getCacheDir(), "httpCache"), 1024 * 1024 * 30);
    }

    public String getURL() {
        return URL;
    }

    public static UploadFileRetrofitManger getInstance() {
        if (manger == null) {
            synchronized (UploadFileRetrofitManger.class) {
                manger = new UploadFileRetrofitManger();
            }
        }
        return manger;
    }

    public Retrofit createRetrofit() {
        return createRetorfit(URL);
    }

    /**
     * Only the static context is checked, so init must have run before any client is built.
     */
    public Retrofit createRetorfit(String url) {
        if (mContext == null) {
            throw new IllegalStateException("must invoke init method!");
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    /**
     * Body logging is on only when debug was true at init; the connect, write and read timeouts
     * are each 15000 ms.
     */
    private OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(interceptor)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(
                        debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT,TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS).build();
    }

    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Offline requests are rewritten to FORCE_CACHE; online ones get the token header only
            // when the saved token is non-empty.
            if (!NetworkUtil.getInstance().isNetworkConnected(mContext)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {

                //token不为空，前面请求header信息
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getToken(mContext))) {
                    request = request.newBuilder().
                            header(TOKEN, SharedPreferencesUtil.getToken(mContext)).
                            build();
                }
            }

            Response response = chain.proceed(request);
            Response newResponse;
            // Connectivity is checked again after the call, so this branch can differ from the one
            // taken for the request.
            if (!NetworkUtil.getInstance().isNetworkConnected(mContext)) {
                CacheControl cacheControl = request.cacheControl();
                MyLog.d(TAG, "cacheControl:" + cacheControl.maxAgeSeconds());
                // Uses the request's max-age when it is set (not -1), else 10 seconds.
                if (cacheControl != null && cacheControl.maxAgeSeconds() != -1) {
                    newResponse = response.newBuilder()
                            .removeHeader("Pragma") // 清除头信息
                            .header("Cache-Control", "public ," + "max-age=" + cacheControl.maxAgeSeconds())
                            .build();
                } else {
                    int maxAge = 10;//设置本地缓存10秒
                    newResponse = response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public ,max-age=" + maxAge)
                            .build();
                }
            } else {
                int maxStale = 60 * 60 * 24 * 28;//设置网络缓存28天
                newResponse = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return newResponse;
        }
    };
}
