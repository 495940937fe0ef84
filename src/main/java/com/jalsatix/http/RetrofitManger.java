package com.jalsatix.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mz.smartpaw.R;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求Retrofit 管理
 */

public final class RetrofitManger {

    //请求超时时间（毫秒）
    private static final int TIMEOUT = 15000;

    //Context
    private static Context mContext;
    //是否打印LOG
    private static boolean debug = false;

    //请求工厂
    private static RetrofitManger manger;

    //API前缀URL，取自设置 R.string.server_url
    private String url;

    private RetrofitManger() {
    }

    public void init(Context context, boolean debug) {
        this.mContext = context;
        this.debug = debug;
        url = context.getString(R.string.server_url);
    }

    public String getURL() {
        return url;
    }

    public static RetrofitManger getInstance() {
        if (manger == null) {
            synchronized (RetrofitManger.class) {
                if (manger == null) {
                    manger = new RetrofitManger();
                }
            }
        }
        return manger;
    }

    public Retrofit createRetrofit() {
        if (mContext == null) {
            throw new IllegalStateException("must invoke init method!");
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(
                                debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                        .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                        .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                //回调在主线程（Retrofit 只在 Dalvik 上自行如此）
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
