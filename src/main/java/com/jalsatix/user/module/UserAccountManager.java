/*
 * Implements the account side of the app over a Retrofit interface: login variants, verification
 * codes, profile edits, favorites, payout binding, team statistics, feedback and file upload.
 * Almost every request method starts from createTokenBuilder, which puts the stored token into a
 * fresh form body, then adds its own fields, enqueues the call asynchronously and turns the reply
 * into listener calls, mostly a success carrying the reply's data part or a bare failure. Every
 * login-style call ends in handleLoginSuccess, which checks the reply, stores the user and
 * account, and reports a stored registration id to the server. Local state is kept in shared
 * preferences reached through mContext, so init must run before anything else, because it sets
 * that context and builds userAccountService.
 */
package com.jalsatix.user.module;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jalsatix.MeiZhiApplication;
import com.jalsatix.bean.BindPayInfoResponseModel;
import com.jalsatix.bean.CheckInvitationCodeResponseModel;
import com.jalsatix.bean.FansCountModel;
import com.jalsatix.bean.FavoritesResponseModel;
import com.jalsatix.bean.IfOperatorResponseModel;
import com.jalsatix.bean.IncomeInfoModel;
import com.jalsatix.bean.LoginResponseModel;
import com.jalsatix.bean.MeInfoResponseModel;
import com.jalsatix.bean.MemberCountModel;
import com.jalsatix.bean.OtaResponseModel;
import com.jalsatix.bean.TeamOrderModel;
import com.jalsatix.bean.UpgradeMemberResponseModel;
import com.jalsatix.bean.UploadFileResponseMode;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.bean.UserDetailsResponseModel;
import com.jalsatix.http.BaseCallBack;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.http.SimpleCallBack;
import com.jalsatix.modle.IOrderManager;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.manager.OSSManager;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.utils.AppUtils;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.ScreenUtils;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.fllog.Flog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * ARouter registers this implementation under this path, so other modules can obtain it through
 * the router by path and interface instead of constructing it directly.
 */
@Route(path = "/user/UserAccountManager")
public class UserAccountManager implements IUserAccountManager {

    /**
     * Log tag used by the MyLog calls in this class.
     */
    private static final String TAG = "UserAccountManager";

    /**
     * Context handed in by init; every SharedPreferencesUtil read and write and the response
     * checks in handleLoginSuccess and changephone go through it, so it is null until init has
     * run.
     */
    private Context mContext;

    /**
     * Retrofit-generated client for UserAccountService; it stays null until init builds it, and
     * any request method called earlier fails on it.
     */
    private UserAccountService userAccountService;

    @Override
    public void init(Context context) {
        // Keep the context before building the client so preference lookups made by later requests
        // have something to read from.
        this.mContext = context;
        // Retrofit builds the implementation from the annotated interface at the bottom of this
        // class, using whatever base URL and converters RetrofitManger configures.
        userAccountService = RetrofitManger.getInstance().createRetrofit().create(UserAccountService.class);
        if (userAccountService != null) {
            MyLog.e(TAG, " UserAccountService 初始化了");
        }
    }

    @Override
    public void remindPWD(boolean pwdstatus) {
        // Stores the remember-password flag; login reads it back through getRemindPwdStatus to
        // decide whether the typed password is kept.
        SharedPreferencesUtil.remindPWD(mContext,pwdstatus);
    }

    @Override
    public boolean getRemindPwdStatus() {
        // Returns the flag stored by remindPWD; login calls this inside its success callback, so
        // the value at reply time decides, not the value when login was called.
        return SharedPreferencesUtil.getRemindPwdStatus(mContext);
    }

    @Override
    public void checkInvitationCodeExist(String code, final ICheckInvitationCodeListener listener) {
        // The form starts with the token and gets the code to check added under "code".
        FormBody.Builder builder = createTokenBuilder();
        builder.add("code", code);
        userAccountService.checkInvitationCodeExist(builder.build()).enqueue(new BaseCallBack<CheckInvitationCodeResponseModel>() {
            @Override
            protected void onSuccess(CheckInvitationCodeResponseModel checkInvitationCodeResponseModel) {
                if (listener != null) {
                    // Only the data part of the reply reaches the listener; the error string given
                    // to onFail is dropped in favour of a bare onFailed.
                    listener.onCheckInvitationCodeSuccess(checkInvitationCodeResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void getPhoneCode(String mobile, String event, final IGetPhoneCodeListener listener) {
        // mobile and event are sent as given; event is a free string that the server interprets,
        // and the same pair is repeated by checkPhoneCode.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("mobile", mobile);
        builder.add("event", event);
        userAccountService.getPhoneCode(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listener != null) {
                    // Passes the reply's code and msg rather than a data part, so the caller can
                    // show the server's own message even on a successful send.
                    listener.onGetPhoneCodeSuccess(netResultBaseModel.code, netResultBaseModel.msg);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void checkPhoneCode(String mobile, String event, String captcha, final ICheckPhoneCodeListener listener) {
        // Sends the same mobile and event as getPhoneCode plus the captcha the user typed, so the
        // server can match it against the code it sent.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("mobile", mobile);
        builder.add("event", event);
        builder.add("captcha", captcha);
        userAccountService.checkPhoneCode(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listener != null) {
                    // Success carries no payload; the listener only learns that the code was
                    // accepted.
                    listener.onCheckPhoneCodeSuccess();
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }


    @Override
    public void login(String account, String pwd, final ILoginListener listener) {
        // Password login posts account and password under those exact form keys together with the
        // current token.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("account", account);
        builder.add("password", pwd);
        userAccountService.login(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(
                new CallBack<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel result) {
                        //记住密码时才保存密码
                        SharedPreferencesUtil.saveAccount(mContext, account, getRemindPwdStatus() ? pwd : "");
                        // handleLoginSuccessData then overwrites the saved account with the mobile
                        // from the reply while reading the password back from preferences, which
                        // is why the password must be written first here.
                        handleLoginSuccess(result, listener);
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    @Override
    public void wxlogin(String openid, String access_token, final ILoginListener listener) {
        // openid and access_token are each added only when non-empty, so with both blank the body
        // carries just the token.
        FormBody.Builder builder = createTokenBuilder();
        if (!TextUtils.isEmpty(openid)) {
            builder.add("openid", openid);
        }
        if (!TextUtils.isEmpty(access_token)) {
            builder.add("access_token", access_token);
        }
        userAccountService.wxlogin(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(
                new CallBack<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel result) {
                        // No password is saved on this path; whatever password is already stored
                        // is kept by handleLoginSuccessData.
                        handleLoginSuccess(result, listener);
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    @Override
    public void wxbind(String openid, String access_token, final ILoginListener listener) {
        // Builds the same optional openid and access_token fields as wxlogin; only the endpoint
        // differs.
        FormBody.Builder builder = createTokenBuilder();
        if (!TextUtils.isEmpty(openid)) {
            builder.add("openid", openid);
        }
        if (!TextUtils.isEmpty(access_token)) {
            builder.add("access_token", access_token);
        }
        userAccountService.wxbind(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(
                new CallBack<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel result) {
                        // A successful bind is treated as a login: the reply is stored and the
                        // listener gets the user info.
                        handleLoginSuccess(result, listener);
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    @Override
    public void addFavorites(String item_id, final IFavoritesListener listener) {
        // Adding and cancelling share the favorites endpoint and differ only in the status field,
        // "add" here and "cancel" in cancelFavorites.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("status", "add");
        builder.add("item_id", item_id);
        userAccountService.favorites(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void cancelFavorites(String item_id, final IFavoritesListener listener) {
        // Same request as addFavorites with status "cancel"; the listener sees the same onSuccess
        // for both.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("status", "cancel");
        builder.add("item_id", item_id);
        userAccountService.favorites(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void checkFavorites(String item_id, final ICheckFavoritesListener listener) {
        // Only the item id and token are sent; the reply's data.status tells whether the item is a
        // favorite.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("item_id", item_id);
        userAccountService.checkFavorites(builder.build()).enqueue(new SimpleCallBack<FavoritesResponseModel>(new CallBack<FavoritesResponseModel>() {
            @Override
            public void onSuccess(FavoritesResponseModel result) {
                if (listener != null) {
                    // Passes result.data.status through unchanged, so the listener receives the
                    // server's value and its encoding.
                    listener.onSuccess(result.data.status);
                }
            }

            @Override
            public void onError(String errorStr) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        }));
    }

    @Override
    public void upgradeMember(final IUpgradeMemberListener listener) {
        // No fields besides the token; the server decides from the session whether the upgrade
        // applies.
        FormBody.Builder builder = createTokenBuilder();
        userAccountService.upgradeMember(builder.build()).enqueue(new BaseCallBack<UpgradeMemberResponseModel>() {
            @Override
            public void onResponse(Call<UpgradeMemberResponseModel> call, Response<UpgradeMemberResponseModel> response) {
                UpgradeMemberResponseModel memberResponseModel = response.body();
                // equalsIgnoreCase on the literal avoids a null check on code; for example a body
                // with code "3" and some data goes to onFailed(data), while code "1" goes to
                // super.onResponse.
                if (memberResponseModel != null && "3".equalsIgnoreCase(memberResponseModel.code)) {
                    if (listener != null) {
                        listener.onFailed(memberResponseModel.data);
                    }
                } else {
                    // Any other response, including a null body, takes BaseCallBack's usual path
                    // through super.onResponse.
                    super.onResponse(call, response);
                }
            }

            @Override
            protected void onSuccess(UpgradeMemberResponseModel upgradeMemberResponseModel) {
                if (listener != null) {
                    listener.onSuccess(upgradeMemberResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    // The null argument distinguishes a plain failure from the code "3" case,
                    // which passes the reply's data.
                    listener.onFailed(null);
                }
            }

        });
    }

    @Override
    public void bindPay(String name,String account,String mobile,String captcha,final IBindPayListener listener) {
        // Sends name, account, mobile and captcha, so a code must first be requested with
        // getPhoneCode for that mobile.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("name", name);
        builder.add("account", account);
        builder.add("mobile", mobile);
        builder.add("captcha", captcha);
        userAccountService.bindPay(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {

            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                // The listener is called without a null check here, unlike most methods in this
                // class, so callers must pass one.
                listener.onBindPaySuccess();
            }

            @Override
            protected void onFail(String error) {
                // Unlike most failures here, the error string from BaseCallBack is handed on to
                // the listener.
                listener.onFailed(error);
            }

        });
    }

    @Override
    public void phonecodelogin(String account, String captcha, final ILoginListener listener) {
        // The account argument is sent under the key "mobile", so it must be a phone number,
        // paired with the captcha from getPhoneCode.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("mobile", account);
        builder.add("captcha", captcha);
        userAccountService.phonecodelogin(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(
                new CallBack<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel result) {
                        // On success the mobile from the reply becomes the saved account and the
                        // stored password is left unchanged.
                        handleLoginSuccess(result, listener);
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    @Override
    public void changephone(String account, String captcha, final IChangePhoneListener listener) {
        // account is sent as "mobile": it is the new number, proved by the captcha sent to it.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("mobile", account);
        builder.add("captcha", captcha);
        userAccountService.changephone(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(
                new CallBack<NetResultBaseModel>() {
                    @Override
                    public void onSuccess(NetResultBaseModel result) {
                        // A blank model is created only to call netResponseState on the real
                        // reply; the check reads result, not this object.
                        NetResultBaseModel mNetResultBaseModel = new NetResultBaseModel();
                        if (result != null) {
                            // netResponseState takes the context and decides whether the reply's
                            // status counts as success; only then does the listener hear of the
                            // change.
                            if (mNetResultBaseModel.netResponseState(mContext, result)) {
                                if (listener != null) {
                                    listener.onChangePhoneSuccess();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFailed();
                                }
                            }
                        } else {
                            // A null reply is reported the same way as a rejected one.
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    @Override
    public void forgetpwdTologin(String account, String password, String captcha, final ILoginListener listener) {
        // Sends the new password as "newpassword" with the mobile and captcha; the endpoint
        // replies like a login, so success signs the user in.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("mobile", account);
        builder.add("newpassword", password);
        builder.add("captcha", captcha);
        userAccountService.forgetpwdTologin(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(
                new CallBack<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel result) {
                        // The new password is not written to preferences on this path;
                        // handleLoginSuccessData keeps whatever password was stored.
                        handleLoginSuccess(result, listener);
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    /**
     * Tells the server to end the session; on success the application clears the stored login
     * data and returns to the login page.
     */
    @Override
    public void logout(final ILoginOutListener listener) {
        // Only the token is sent, identifying the session to end.
        FormBody.Builder builder = createTokenBuilder();
        userAccountService.logout(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                // The application-wide logout runs first with the server's msg, then the listener
                // is told; on failure local login data is left untouched.
                MeiZhiApplication.getInstance().logout(netResultBaseModel.msg);
                if (listener != null) {
                    listener.onLoginOutSuccess();
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void getBindPayInfo(final IGetBindPayListener listener) {
        // Reads the bound payout details; the reply's data is passed to the listener as is.
        FormBody.Builder builder = createTokenBuilder();
        userAccountService.getbindpayinfo(builder.build()).enqueue(new BaseCallBack<BindPayInfoResponseModel>() {
            @Override
            protected void onSuccess(BindPayInfoResponseModel bindPayInfoResponseModel) {
                if (listener != null) {
                    listener.onGetBindPaySuccess(bindPayInfoResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void refreshlogin(final ILoginListener listener) {
        FormBody.Builder builder = createTokenBuilder();
        // A refreshed session goes through the same handleLoginSuccess as a fresh login, so the
        // user record and registration id are stored again.
        userAccountService.refreshLogin(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(
                new CallBack<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel result) {
                        String phone = SharedPreferencesUtil.getUser(mContext);
                        String password = SharedPreferencesUtil.getPWD(mContext);
                        handleLoginSuccess(result, listener);
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }));
    }

    @Override
    public void getMeInfo(final IGetMeInfoListener listener) {
        // Only the token is sent; the reply's data describes the signed-in user.
        FormBody.Builder builder = createTokenBuilder();
        userAccountService.getMeInfo(builder.build()).enqueue(new BaseCallBack<MeInfoResponseModel>() {
            @Override
            protected void onSuccess(MeInfoResponseModel meInfoResponseModel) {
                if (listener != null) {
                    listener.onGetMeInfoSuccess(meInfoResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void getVersionInfo(final IVersionInfoListener listener) {
        FormBody.Builder builder = createTokenBuilder();
        // Sends platform type "android" so the server returns the version record for this
        // platform.
        builder.add("type", "android");
        userAccountService.getVersionInfo(builder.build()).enqueue(new BaseCallBack<OtaResponseModel>() {
            @Override
            protected void onSuccess(OtaResponseModel otaResponseModel) {
                if (listener != null) {
                    // The version data is passed on without comparing it to the installed version;
                    // that choice is left to the listener.
                    listener.onSuccess(otaResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void getUserCount(final IUserCountListener listener) {
        // Team overview request; the FansCountModel data goes to the listener unchanged.
        FormBody.Builder builder = createTokenBuilder();
        userAccountService.getgetUserCount(builder.build()).enqueue(new BaseCallBack<FansCountModel>() {
            @Override
            protected void onSuccess(FansCountModel fansCountModel) {
                if (listener != null) {
                    listener.onSuccess(fansCountModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }


    @Override
    public void checkAccountExist(String account, final ICheckAccountListener listener) {
        // The account is sent under "mobile"; a successful reply carries no payload, the listener
        // just learns the check passed.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("mobile", account);
        userAccountService.checkAccountExist(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listener != null) {
                    listener.onCheckAccountSuccess();
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void sendCode(String account, String password, int type, CallBack<NetResultBaseModel> listener) {
        // Posts to the shared code endpoint with platform "0" and the type number as text, for
        // example type 2 is sent as "2".
        FormBody.Builder builder = createTokenBuilder();
        builder.add("account", account);
        builder.add("platform", "0");
        builder.add("type", String.valueOf(type));
        userAccountService.sendCode(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(listener));
    }

    @Override
    public void checkAccountPWD(String account, String passwordmd5, CallBack<NetResultBaseModel> listener) {
        // The passwordmd5 argument is sent as "auth_token", together with the account and platform
        // "0".
        FormBody.Builder builder = createTokenBuilder();
        builder.add("account", account);
        builder.add("auth_token", passwordmd5);
        builder.add("platform", "0");
        userAccountService.checkAccountPWD(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(listener));
    }

    @Override
    public void sendChangPhoneCode(String account, String newAccount,
                                   int changeType, CallBack<NetResultBaseModel> listener) {
        // Uses the same sendCode endpoint as sendCode, adding the new number under "phone" and the
        // change type as text.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("account", account);
        builder.add("phone", newAccount);
        builder.add("platform", "0");
        builder.add("type", String.valueOf(changeType));
        userAccountService.sendCode(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(listener));
    }

    @Override
    public void registerAccount(String account, String password, String code, String mobile, String openid, String access_token, final ILoginListener listener) {
        // Registration sends username, password, invitation code and mobile; openid and
        // access_token are added only when non-empty, letting the same call register with or
        // without a linked account.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("username", account);
        builder.add("password", password);
        builder.add("code", code);
        builder.add("mobile", mobile);
        if (!TextUtils.isEmpty(openid)) {
            builder.add("openid", openid);
        }
        if (!TextUtils.isEmpty(access_token)) {
            builder.add("access_token", access_token);
        }
        userAccountService.registerAccount(builder.build()).enqueue(new SimpleCallBack<LoginResponseModel>(new CallBack<LoginResponseModel>() {
            @Override
            public void onSuccess(LoginResponseModel result) {
                // A successful registration signs the user in through the shared login handling.
                handleLoginSuccess(result, listener);
            }

            @Override
            public void onError(String errorStr) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        }));
    }

    @Override
    public void changeAccount(String account, String passwordmd5, String newaccount,
                              String code, CallBack<NetResultBaseModel> listener) {
        // Carries the current account, its credential as "auth_token", the new number as
        // "phone_new" and the code sent to it.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("account", account);
        builder.add("auth_token", passwordmd5);
        builder.add("platform", "0");
        builder.add("phone_new", newaccount);
        builder.add("code", code);
        userAccountService.changeAccount(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(
                new CallBack<NetResultBaseModel>() {
                    @Override
                    public void onSuccess(NetResultBaseModel result) {
                        NetResultBaseModel mNetResultBaseModel = result;
                        // The listener gets onSuccess only when the reply is non-null and
                        // netResponseState accepts it.
                        if (mNetResultBaseModel != null && mNetResultBaseModel.
                                netResponseState(mContext, mNetResultBaseModel)) {
                            if (listener != null) {
                                listener.onSuccess(mNetResultBaseModel);
                            }
                        }

                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            // Transport or base-class errors are passed through with their
                            // message.
                            listener.onError(errorStr);
                        }
                    }
                }

        ));
    }

    @Override
    public void resetPassword(String account, String password, String skey, String code, CallBack<NetResultBaseModel> listener) {
        // Reset by code: the new password goes as "auth_token", with the code and the skey value
        // the caller obtained earlier.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("platform", "0");
        builder.add("account", account);
        builder.add("auth_token", password);
        builder.add("code", code);
        builder.add("skey", skey);
        userAccountService.resetPassword(builder.build()).enqueue
                (
                        new SimpleCallBack<NetResultBaseModel>(listener)
        );
    }

    @Override
    public void resetsettingPassword(String account, String oldpassword, String password, String skey, CallBack<NetResultBaseModel> listener) {
        // Logs the account at error level before the request is built, so it appears in logs on
        // every call.
        MyLog.e("resetsettingPassword", "resetsettingPassword account = " + account);
        // Both the new and the old credential are sent, as "auth_token" and "auth_token_old", with
        // platform "0" and skey.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("account", account);
        builder.add("auth_token", password);
        builder.add("auth_token_old", oldpassword);
        builder.add("platform", "0");
        builder.add("skey", skey);
        userAccountService.resetSettingPassword(builder.build()).enqueue(
                new SimpleCallBack<NetResultBaseModel>(listener)

        );
    }


    @Override
    public void uploadFile(String filepath, final IOrderManager.IUploadFileListener lister) {

        // The part is built only when the file exists; otherwise filePart stays null and the
        // request is still sent.
        MultipartBody.Part filePart = null;
        File picFile = new File(filepath);
        if (picFile.exists()) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), picFile);
            filePart = MultipartBody.Part.createFormData("file", picFile.getName(), requestFile);
        }
        Map<String, Object> params = new HashMap<>();
        // A multipart call cannot use createTokenBuilder, so the token travels in the URL query
        // through @QueryMap.
        params.put("token", SharedPreferencesUtil.getToken(mContext));
        userAccountService.uploadFile(filePart,params).enqueue(new BaseCallBack<UploadFileResponseMode>() {

            @Override
            protected void onSuccess(UploadFileResponseMode netResultBaseModel) {
                if (lister != null) {
                    // Only data.url from the reply is passed on, the address the server assigned
                    // to the upload.
                    lister.onUploadSuccess(netResultBaseModel.data.url);
                }
            }

            @Override
            protected void onFail(String error) {
                if (lister != null) {
                    lister.onFailed();
                }
            }
        });
    }

    @Override
    public void updateInfo(final UserDetailsModel userDetailsModel,
                           final IOrderManager.IUpdateInfoListener lister) {
        // Sends username, nickname and avatar from the model; the model's other fields are not
        // part of this request.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("username", userDetailsModel.username);
        builder.add("nickname", userDetailsModel.nickname);
        builder.add("avatar", userDetailsModel.avatar);
        userAccountService.updateInfo(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {

            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (lister != null) {
                    // The submitted model is saved as the local user only after the server accepts
                    // it, and the same object is handed back to the listener.
                    saveUser(userDetailsModel);
                    lister.onUpdateInfoSuccess(userDetailsModel);
                }

            }
            @Override
            protected void onFail(String error) {
                if (lister != null) {
                    lister.onFailed();
                }
            }
        });
    }


    @Override
    public void requestEditUserInfo(String iconUrl, String token, String username, int gender,
                                    final String location, long birthday, String[] labels,
                                    final CallBack<UserDetailsResponseModel> listener) {

        // The edit starts from the locally stored user, so a change made elsewhere but not saved
        // locally is lost here.
        UserDetailsModel userDetailsModel = SharedPreferencesUtil.getUserInfo(mContext);
        MyLog.e(TAG, "userDetailsModel=" + userDetailsModel);
        // Only username is replaced; the whole model, with every stored field, is serialised by
        // Gson into one JSON string.
        userDetailsModel.username = username;
        Gson gson = new Gson();
        String data = gson.toJson(userDetailsModel);

        FormBody.Builder builder = createTokenBuilder();
        builder.add("data", data);

        builder.add("data", data);
        // isUrl "true" goes with the album field, which is added only when iconUrl is non-empty.
        builder.add("isUrl", "true");
        if (!TextUtils.isEmpty(iconUrl)) {
            builder.add("album", iconUrl);
        }

        userAccountService.requestEditUserInfo(builder.build()).enqueue(new SimpleCallBack<UserDetailsResponseModel>(
                new CallBack<UserDetailsResponseModel>() {
                    @Override
                    public void onSuccess(UserDetailsResponseModel result) {
                        NetResultBaseModel mUserDetailsResponseModel = new NetResultBaseModel();

                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            // Errors are passed on with their message; success is not reported to
                            // the listener in this method.
                            listener.onError(errorStr);
                        }
                    }
                }));
    }

    @Override
    public void getUserInfo(int uid, CallBack<UserDetailsResponseModel> listener) {
        FormBody.Builder builder = createTokenBuilder();
        // The uid is sent as text, for example 42 becomes "42".
        builder.add("uid", String.valueOf(uid));
        userAccountService.getUserInfo(builder.build()).enqueue(new SimpleCallBack<UserDetailsResponseModel>(listener));
    }

    @Override
    public void UPloadPhoneInfo(final CallBack<NetResultBaseModel> listener) {
        // Screen height and width come from ScreenUtils and are joined height first, so a 1920 by
        // 1080 screen is sent as "1920×1080".
        String height = String.valueOf(ScreenUtils.instance().screenheight());
        String width = String.valueOf(ScreenUtils.instance().screenwidth());
        // This report uses platform "1", while the account calls above send platform "0".
        String platform = "1";
        FormBody.Builder builder = createTokenBuilder();
        builder.add("uuid", AppUtils.getDeviceId(mContext));
        builder.add("resolution", height +"×"+ width);
        builder.add("platform", platform);
        // sys_version is the Android release string of the device.
        builder.add("sys_version", Build.VERSION.RELEASE);
        builder.add("app_version", "1.0.190926");
        String channel = "";
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        builder.add("channel", channel);
        userAccountService.UPloadPhoneInfo(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(
                new CallBack<NetResultBaseModel>() {
                    @Override
                    public void onSuccess(NetResultBaseModel result) {
                        NetResultBaseModel mUserDetailsResponseModel = result;
                        SharedPreferencesUtil.saveChannel(mContext, "");
                        // After a successful report the system version that was sent is saved, so
                        // a later caller can compare it with the running one.
                        SharedPreferencesUtil.saveSystemversion(mContext, Build.VERSION.RELEASE);
                        if (listener != null) {
                            listener.onSuccess(mUserDetailsResponseModel);
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        if (listener != null) {
                            listener.onError(errorStr);
                        }
                    }
                }));
    }

    @Override
    public void feedback(final String content, List<String> filePaths,
                         final CallBack<NetResultBaseModel> listener) {
        // With attachments the files are uploaded first and the feedback is posted from the upload
        // callback; without them it is posted at once.
        if (filePaths != null && filePaths.size() > 0) {
            ossUpload(OSSManager.BucketInfo.FEEDBACK, filePaths, new OSSManager.IOSSListener() {
                @Override
                public void onProgress(String file, float uploadPercent, float filePercent, float finishPercent) {
                }

                @Override
                public void onUploadResult(List<OSSManager.OssUrl> ossUrls, String errorMsg) {
                    // Each OssUrl is reduced to its URL string, keeping upload order, before the
                    // feedback request is built.
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < ossUrls.size(); i++) {
                        urls.add(ossUrls.get(i).getOssUrl());
                    }
                    feedbackRequest(content, urls, listener);
                }
            });
        } else {
            // Null urls make feedbackRequest leave out the images field.
            feedbackRequest(content, null, listener);
        }
    }

    @Override
    public void taobaoAuth(String code, final CallBack<NetResultBaseModel> listener) {
        FormBody.Builder builder = createTokenBuilder();
        // Sends the authorisation code with client "android"; the reply is passed on unchanged.
        builder.add("code", code);
        builder.add("client", "android");
        userAccountService.taobaoAuth(builder.build()).enqueue(new
                                                                       SimpleCallBack<NetResultBaseModel>
                                                                               (new CallBack<NetResultBaseModel>() {
                                                                                   @Override
                                                                                   public void onSuccess(NetResultBaseModel result) {
                                                                                       if (listener != null) {
                                                                                           listener.onSuccess(result);
                                                                                       }
                                                                                   }

                                                                                   @Override
                                                                                   public void onError(String errorStr) {
                                                                                       if (listener != null) {
                                                                                           listener.onError(errorStr);
                                                                                       }
                                                                                   }
                                                                               }

                                                                               ));
    }

    private void ossUpload(OSSManager.BucketInfo bucketInfo, List<String> filePaths,
                           OSSManager.IOSSListener listener) {
        // Thin wrapper that hands the bucket, paths and listener to the OSSManager singleton,
        // which reports through the listener.
        OSSManager.getInstance().startUpload(bucketInfo, filePaths, listener);
    }

    private void feedbackRequest(String content, List<String> urls,
                                 final CallBack<NetResultBaseModel> listener) {
        FormBody.Builder builder = createTokenBuilder();
        builder.add("content", content);
        // images is added only when there is at least one URL, so an empty list and null behave
        // the same.
        if (urls != null && urls.size() > 0) {
            String images = "";
            // Joins with a comma only between items; for example ["a", "b", "c"] gives "a,b,c" and
            // a single "a" gives "a".
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                images = images + url;
                if (i < urls.size() - 1) {
                    images = images + ",";
                }
            }
            builder.add("images", images);
        }
        userAccountService.feedback(builder.build()).enqueue
                (
                        new SimpleCallBack<NetResultBaseModel>(listener)
        );
    }

    @Override
    public String getToken() {
        // Reads the token from preferences on each call; createTokenBuilder relies on this, so
        // every request carries the token stored at the moment it is built.
        return SharedPreferencesUtil.getToken(mContext);
    }

    @Override
    public String getAccount() {
        // Returns the account saved by saveAccount, which after any login is the mobile from the
        // reply.
        return SharedPreferencesUtil.getUser(mContext);
    }

    @Override
    public void saveRandomString(String randomStr) {
        // Stores the given string in preferences; this class only stores and returns it.
        SharedPreferencesUtil.saveRandomString(mContext,randomStr);
    }

    @Override
    public String getRandomString() {
        return SharedPreferencesUtil.getRandomString(mContext);
    }

    @Override
    public void saveUser(UserDetailsModel userDetailsModel) {
        // Stores the user record; handleLoginSuccessData and updateInfo both write through here.
        SharedPreferencesUtil.saveUser(mContext,userDetailsModel);
    }

    @Override
    public String getPWD() {
        // Returns the password stored by saveAccount, empty when login ran with remember-password
        // off.
        return SharedPreferencesUtil.getPWD(mContext);
    }

    @Override
    public boolean saveUserInfo(String token, String name, String icon, int gender, long birthday, int uin, int petbitId, int lv, String[] labels, String location, String location2) {
        // Hands every field to SharedPreferencesUtil in the same order and returns its result.
        return SharedPreferencesUtil.saveUserInfo(mContext,token,name,icon,gender,birthday,uin,petbitId,lv,labels, location,location2);
    }

    @Override
    public UserDetailsModel getUserInfo() {
        // Returns the stored user record that requestEditUserInfo starts from.
        return SharedPreferencesUtil.getUserInfo(mContext);
    }

    @Override
    public void clearLoginInfo() {
        // Clears the stored login data; it is not called by the logout method here.
        SharedPreferencesUtil.clearLoginInfo(mContext);
    }


    @Override
    public void getOrderInfoByDate(String startDate, String endDate, final IGetOrderInfoByDateListener listener) {
        // Both dates are added as given, so their format must match what the server expects.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("start_date", startDate);
        builder.add("end_date", endDate);
        userAccountService.getOrderInfoByDate(builder.build()).enqueue(new BaseCallBack<IncomeInfoModel>() {
            @Override
            protected void onSuccess(IncomeInfoModel incomeInfoModel) {
                if (listener != null) {
                    listener.onSuccess(incomeInfoModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });

    }


    @Override
    public void getMemberByDate(String startDate, String endDate, final IgetMemberByDateListener listener) {
        // Same date-range form as getOrderInfoByDate, aimed at member counts.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("start_date", startDate);
        builder.add("end_date", endDate);
        userAccountService.getMemberByDate(builder.build()).enqueue(new BaseCallBack<MemberCountModel>() {
            @Override
            protected void onSuccess(MemberCountModel memberCountModel) {
                if (listener != null) {
                    listener.onSuccess(memberCountModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }



    @Override
    public void getOperationOrderInfoByDate(int pageNo, int pageSize, String tk_status, String start_date,
                                            String end_date, final IGetOperationOrderInfoListener listener) {
        FormBody.Builder builder = createTokenBuilder();
        // Paging values are sent as text, for example pageNo 3 and pageSize 20 become "3" and
        // "20".
        builder.add("pageNo", "" + pageNo);
        builder.add("pageSize", "" + pageSize);
        builder.add("tk_status", tk_status);
        // Each date is sent only when non-null, so either end of the range can be left open.
        if(start_date!=null) {
            builder.add("start_date", start_date);
        }
        if(end_date!=null) {
            builder.add("end_date", end_date);
        }
        userAccountService.getOperationOrderInfoByDate(builder.build()).enqueue(new BaseCallBack<TeamOrderModel>() {
            @Override
            protected void onSuccess(TeamOrderModel teamOrderModel) {
                if (listener != null) {
                    listener.onSuccess(teamOrderModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public int getUID() {
        // Returns the stored user id from preferences.
        return SharedPreferencesUtil.getUid(mContext);
    }

    @Override
    public FormBody.Builder createTokenBuilder() {
        // Every request built from here carries the token under "token"; callers add their own
        // fields to the returned builder before build().
        String token = getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        return builder;
    }

    @Override
    public void ifOperator(final IIfOperatorListener listener) {
        FormBody.Builder builder = createTokenBuilder();
        // Only the token is sent; the reply's data tells whether the current user is an operator.
        userAccountService.ifOperator(builder.build()).enqueue(new BaseCallBack<IfOperatorResponseModel>() {
            @Override
            protected void onSuccess(IfOperatorResponseModel ifOperatorResponseModel) {
                if (listener != null) {
                    listener.onSuccess(ifOperatorResponseModel.data);
                }
            }
            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Retrofit turns each method into a POST of the form body to the path shown; the same
     * interface serves both the /api paths and the /frontend/web paths.
     */
    interface UserAccountService {
        @POST("/api/sms/send")
        Call<NetResultBaseModel> getPhoneCode(@Body FormBody builder);
        @POST("/api/sms/check")
        Call<NetResultBaseModel> checkPhoneCode(@Body FormBody builder);

        @POST("/api/validate/check_code_or_mobile")
        Call<CheckInvitationCodeResponseModel> checkInvitationCodeExist(@Body FormBody builder);
        /**
         * 用户登录
         * @param builder
         * @return
         */
        @POST("/api/user/login")
        Call<LoginResponseModel> login(@Body FormBody builder);

        /**
         * 微信登录
         * @param builder
         * @return
         */
        @POST("/api/user/wechatlogin")
        Call<LoginResponseModel> wxlogin(@Body FormBody builder);
        /**
         * 绑定微信账号登录
         */
        @POST("/api/user/wechatbind")
        Call<LoginResponseModel> wxbind(@Body FormBody builder);

        /**
         * Shared by addFavorites and cancelFavorites, which differ only in the status field.
         */
        @POST("/api/goods/favorites")
        Call<NetResultBaseModel> favorites(@Body FormBody builder);
        /**
         * 升级会员
         * @param builder
         * @return
         */
        @POST("/api/user/upgrade")
        Call<UpgradeMemberResponseModel> upgradeMember(@Body FormBody builder);
        /**
         * 绑定支付宝账号
         * @param builder
         * @return
         */
        @POST("/api/setting/bindZfb")
        Call<NetResultBaseModel> bindPay(@Body FormBody builder);

        @POST("/api/goods/checkItemFavorites")
        Call<FavoritesResponseModel> checkFavorites(@Body FormBody builder);



        @POST("/api/user/mobilelogin")
        Call<LoginResponseModel> phonecodelogin(@Body FormBody builder);

        @POST("/api/user/changemobile")
        Call<NetResultBaseModel> changephone(@Body FormBody builder);

        @POST("/api/user/resetpwd")
        Call<LoginResponseModel> forgetpwdTologin(@Body FormBody builder);

        @POST("/api/user/logout")
        Call<NetResultBaseModel> logout(@Body FormBody builder);

        @POST("/api/setting/getSettingInfo")
        Call<BindPayInfoResponseModel> getbindpayinfo(@Body FormBody builder);

        /**
         * 刷新token
         * @param builder
         * @return
         */
        @POST("/api/token/refresh")
        Call<LoginResponseModel> refreshLogin(@Body FormBody builder);
        /**
         * 获取用户信息
         * @param builder
         * @return
         */
        @POST("/api/user/getGeneralInfo")
        Call<MeInfoResponseModel> getMeInfo(@Body FormBody builder);
        /**
         * 获取新版本信息接口
         * @param builder
         * @return
         */
        @POST("/api/setting/getVersionInfo")
        Call<OtaResponseModel> getVersionInfo(@Body FormBody builder);
        /**
         * 获取团队概况信息
         * @param builder
         * @return
         */
        @POST(" /api/yys/getUserCount")
        Call<FansCountModel> getgetUserCount(@Body FormBody builder);

        /**
         * 验证账号是否存在
         * @param builder
         * @return
         */
        @POST("/api/validate/check_mobile_exist")
        Call<NetResultBaseModel> checkAccountExist(@Body FormBody builder);


        /**
         * Used by both sendCode and sendChangPhoneCode.
         */
        @POST("/frontend/web/?r=register/code")
        Call<NetResultBaseModel> sendCode(@Body FormBody builder);

        @POST("/frontend/web/?r=register/check-password")
        Call<NetResultBaseModel> checkAccountPWD(@Body FormBody builder);

        @POST("/api/user/register")//用户名注册
        Call<LoginResponseModel> registerAccount(@Body FormBody builder);

        @POST("/frontend/web/?r=register/phone")
        Call<NetResultBaseModel> changeAccount(@Body FormBody builder);

        @POST("/frontend/web/?r=register/reset")
        Call<NetResultBaseModel> resetPassword(@Body FormBody builder);

        @POST("/frontend/web/?r=register/password")
        Call<NetResultBaseModel> resetSettingPassword(@Body FormBody builder);

        /**
         * 更新用户资料
         * @param builder
         * @return
         */
        @POST("/api/user/profile")
        Call<NetResultBaseModel> updateInfo(@Body FormBody builder);

        /**
         * 编辑用户信息
         *
         * @param builder
         * @return
         */
        @POST("/frontend/web/index.php?r=user/update")
        Call<UserDetailsResponseModel> requestEditUserInfo(@Body FormBody builder);

        /**
         * 获取用户信息
         * @param builder
         * @return
         */
        @POST("/frontend/web/index.php?r=user/view")
        Call<UserDetailsResponseModel> getUserInfo(@Body FormBody builder);

        /**
         * 上报设备信息
         * @param builder
         * @return
         */
        @POST("/frontend/web/index.php?r=report")
        Call<NetResultBaseModel> UPloadPhoneInfo(@Body FormBody builder);

        @POST("/frontend/web/index.php?r=user/feedback")
        Call<NetResultBaseModel> feedback(@Body FormBody builder);

        /**
         * 绑定第三方账户
         * @param builder
         * @return
         */
        @POST("/api/user/taobaoauth")
        Call<NetResultBaseModel> taobaoAuth(@Body FormBody builder);

        /**
         * 根据时间范围查询收入
         * @param builder
         * @return
         */
        @POST("/api/yys/getOrderInfoByDate")
        Call<IncomeInfoModel> getOrderInfoByDate(@Body FormBody builder);

        /**
         * 根据时间范围查询会员数量
         * @param builder
         * @return
         */
        @POST("/api/yys/getMemberByDate")
        Call<MemberCountModel> getMemberByDate(@Body FormBody builder);

        /**
         * 获取订单列表
         * @param builder
         * @return
         */
        @POST(" /api/yys/getOrder")
        Call<TeamOrderModel> getOperationOrderInfoByDate(@Body FormBody builder);

        /**
         * 保存推送注册id
         * @param builder
         * @return
         */
        @POST("/api/user/saveRegistrationId")
        Call<NetResultBaseModel> saveRegistrationId(@Body FormBody builder);


        /**
         * The only multipart call; without a form body the token has to go in the query map.
         */
        @Multipart
        @POST("/api/common/upload")
        Call<UploadFileResponseMode> uploadFile(@Part MultipartBody.Part file, @QueryMap Map<String,Object> options);

        /**
         * 判断运营
         * @param builder
         * @return
         */
        @POST("/api/user/ifOperator")
        Call<IfOperatorResponseModel> ifOperator(@Body FormBody builder);



    }

    /**
     * Shared ending of every login-style call: a null or rejected reply becomes onFailed,
     * otherwise the user is stored, the registration id is reported and the listener gets the user
     * info.
     */
    private void handleLoginSuccess(LoginResponseModel result, final ILoginListener listener) {
        NetResultBaseModel mNetResultBaseModel = new NetResultBaseModel();
        if (result != null) {
            // netResponseState is what decides success here; a reply that arrived but carries a
            // failing status goes to onFailed.
            if (mNetResultBaseModel.netResponseState(mContext, result)) {
                handleLoginSuccessData(result);
                // The registration id is reported only when one is stored, and only after login,
                // so the request carries the token from the reply just stored.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getRegistrationId(mContext))) {
                    FormBody.Builder builder = createTokenBuilder();
                    builder.add("registrationId", SharedPreferencesUtil.getRegistrationId(mContext));
                    // The result of this request is only logged; it neither delays nor changes
                    // what the login listener receives.
                    userAccountService.saveRegistrationId(builder.build()).enqueue(new
                                  BaseCallBack<NetResultBaseModel>() {
                          @Override
                          protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                            MyLog.d(TAG,"保存RegistrationId成功");
                          }

                          @Override
                          protected void onFail(String error) {
                            MyLog.e(TAG,"保存RegistrationId成功:"+error);
                          }
                    });
                }
                if (listener != null) {
                    // The listener receives result.data.userinfo, the same record
                    // handleLoginSuccessData just saved.
                    final UserDetailsModel info = result.data.userinfo;
                    listener.onloginonSuccess(info);
                }
            } else {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        } else {
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    private void handleLoginSuccessData(LoginResponseModel result) {
        // Nothing is stored when the reply has an empty token; the listener is still told of
        // success by handleLoginSuccess.
        if (!TextUtils.isEmpty(result.data.userinfo.token)) {
            UserDetailsModel data = result.data.userinfo;
            if (data != null) {
                // The user record is saved first, then the account; the password read back here is
                // the one login stored just before.
                saveUser(data);
                //登录账号（手机号）随会话保存，本地按账号区分的数据跟着当前用户；记住的密码不动
                SharedPreferencesUtil.saveAccount(mContext, data.mobile, SharedPreferencesUtil.getPWD(mContext));
            } else {
                MyLog.e(TAG, "login : data is null");
            }
        } else {
            // Logs through Flog instead of MyLog when the token is missing.
            Flog.e("error", "handleLoginSuccessData result token is null!!!!");
        }
    }
}
