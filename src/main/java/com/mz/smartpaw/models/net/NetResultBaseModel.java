/*
 * Base for server reply models. It carries the raw body, status code, message and time, parses a
 * reply string into a chosen subclass with Gson, and checks replies for success. netResponseState
 * treats only code "1" as success and toasts the server msg otherwise. socketResponseErrorState
 * maps a fixed set of numeric codes to localized toasts.
 */
package com.mz.smartpaw.models.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ToastUtil;

import java.io.Serializable;

public class NetResultBaseModel implements Serializable {

    /**
     * 整个结果字符串
     */
    public String body;

    /**
     * 请求返回的状态码 "1"代表成功
     */
    public String code;

    /**
     * 一般用于请求失败时错误码的提示
     */
    public String msg;

    /**
     * 时间。 存的是后台返回的时间
     */
    public long time;

    private final static String NET_TIME_OUT = "java.net.SocketTimeoutException";

    private static final String TAG = NetResultBaseModel.class.getSimpleName();

    /**
     * Stores the raw string on this instance, then parses it into mClass with Gson. An empty or
     * null string, a null class or malformed JSON all return null. The cast to T is unchecked, so
     * a class that is not a T only fails where the result is used.
     */
    public <T extends NetResultBaseModel> T getResponse(String resultStr, Class mClass) {
        body = resultStr;
        T rsp = null;
        if (!TextUtils.isEmpty(body) && mClass != null) {
            try {
                Gson gson = new Gson();
                rsp = (T) gson.fromJson(body, mClass);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return rsp;
    }

    /**
     * 判断网络返回状态是否有效，默认会做弹出提示操作
     */
    public boolean netResponseState(Context mContext, NetResultBaseModel mNetResultBaseModel){
        // Delegates with isCheckRate set to true.
        return netResponseState(mContext, mNetResultBaseModel , true);
    }

    /**
     * Shows a toast only for codes 100 to 104 and 106. Any other code, such as "105", or a null
     * context shows nothing.
     */
    public static void socketResponseErrorState(Context mContext, String ret){
        if (mContext != null){
            if (TextUtils.equals("100", ret)) {
                ToastUtil.showShort(mContext, R.string.net_100_str);
            } else if (TextUtils.equals("101", ret)) {
                ToastUtil.showShort(mContext, R.string.net_101_str);
            } else if (TextUtils.equals("102", ret)) {
                ToastUtil.showShort(mContext, R.string.net_102_str);
            } else if (TextUtils.equals("103", ret)) {
                ToastUtil.showShort(mContext, R.string.net_103_str);
            } else if (TextUtils.equals("104", ret)) {
                ToastUtil.showShort(mContext, R.string.net_104_str);
            } else if (TextUtils.equals("106", ret)) {
                ToastUtil.showShort(mContext, R.string.net_106_str);
            }
        }
    }

    /**
     * 判断网络返回状态是否有效
     */
    public boolean netResponseState(Context mContext, NetResultBaseModel mNetResultBaseModel, boolean isCheckRate){
        // A null model or null context returns false without any toast.
        boolean state = false;
        if(mNetResultBaseModel != null && mContext != null){
            String ret = mNetResultBaseModel.code;
            // Example: code "0" with msg "x" toasts "x" and returns false, while code "1" returns
            // true with no toast.
            if (TextUtils.equals("1", ret)) {
                state = true;
            } else{
                ToastUtil.showShort(mContext, mNetResultBaseModel.msg);
            }
        }
        return state;
    }
}
