/*
 * Base Retrofit callback that turns each reply into one of three outcomes: logout, onFail or
 * onSuccess. onResponse reads the body's string code, and a missing body, error codes and HTTP 203
 * are handled before subclasses see anything. Only code "1" reaches onSuccess. Network failures
 * call onFail("") and then show a toast chosen by connectivity and by the timeout text.
 */
package com.jalsatix.http;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalsatix.MeiZhiApplication;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.utils.NetworkUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.ToastUtil;
import com.mz.smartpaw.utils.fllog.Flog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T extends NetResultBaseModel> implements Callback<T> {

    /**
     * Elapsed realtime taken at construction; isCallInvalid compares it with the saved token
     * timestamp.
     */
    private long mCallTimestamp;
    public BaseCallBack(){
        mCallTimestamp = SystemClock.elapsedRealtime();
    }
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Context mContext = MeiZhiApplication.getInstance();
        if (response.body() != null) {
            // Code 1005 logs out with the server message and calls neither onFail nor onSuccess.
            if (TextUtils.equals("1005", response.body().code)) {
                //错误码1005，登出
                MeiZhiApplication.getInstance().logout( response.body().msg);
            } else if(response.code() == 203){
                // HTTP 203 logs out only if this call was created after the saved token timestamp.
                // For example, a call at 5000 with a token at 3000 logs out, while a token at 8000
                // makes the reply ignored. Neither case calls onFail.
                if(!isCallInvalid(mContext)){
                    MeiZhiApplication.getInstance().logout( response.body().msg);//成功但已过期
                }
            }else {
                // Code 1035 reaches onFail with its own code and no toast; every other failing
                // code toasts the server message and passes an empty code.
                if (TextUtils.equals("1035", response.body().code)) {
                    onFail(response.body().code);
                } else if (TextUtils.equals("101", response.body().code)||TextUtils.equals("401", response.body().code)) {
                    ToastUtil.showShort(mContext, response.body().msg);
                    onFail("");
                }  else if (!TextUtils.equals("1", response.body().code)) {//报错
                    ToastUtil.showShort(mContext, response.body().msg);
                    onFail("");
                }else {
                    onSuccess(response.body());
                }
            }
        } else {
            onFail("");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Context mContext = MeiZhiApplication.getInstance();
        // onFail runs first, before any toast is decided.
        onFail("");

        if (NetworkUtil.getInstance().isNetworkConnected(mContext)) {
            Flog.e("error", "===========================================");
            Flog.e("error",
                    "onFailure exception:" + (t != null ? Flog.getExceptionCauseMsg(t) : null));
            Flog.e("error", "===========================================");
            // Messages containing timed out or timeout get no toast.
            if (t != null && t.getMessage() != null &&
                    (t.getMessage().contains("timed out") || t.getMessage().contains("timeout"))) {
                //超时不提示
            } else {
                Flog.e("error", mContext.getString(R.string.system_pop_network_tip));
                ToastUtil.showShort(mContext, mContext.getString(R.string.system_pop_network_tip));
            }

        } else {
            Flog.e("error", mContext.getString(R.string.system_networkerror_tip));
            ToastUtil.showShort(mContext, R.string.system_networkerror_tip);
        }
    }

    protected abstract void onSuccess(T result);

    protected abstract void onFail(String errCode);

    /**
     * True when the call is not newer than the token timestamp, including when both are equal.
     */
    private boolean isCallInvalid(Context context){
        long timestamp = SharedPreferencesUtil.getTokenTimestamp(context);
        if(mCallTimestamp > timestamp){
            return false;
        }
        return true;
    }
}
