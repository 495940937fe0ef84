/*
 * Declares the account service in two parts. The first is locally held login data (uid, token,
 * account, password and the remember-password flag), read directly through getters. The second is
 * a set of server operations: login, registration, verification codes, password and phone changes,
 * profile editing, payment binding, favorites, version info and team statistics. These operations
 * report their results through a listener rather than a return value. Most use either the shared
 * CallBack type or one of the small listeners declared at the end of this interface, which pair a
 * success method with onFailed.
 */
package com.jalsatix.user.module;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalsatix.bean.BindPayMode;
import com.jalsatix.bean.CheckInvitationCodeMode;
import com.jalsatix.bean.FansCountBean;
import com.jalsatix.bean.IfOperatorBean;
import com.jalsatix.bean.IncomeInfoBean;
import com.jalsatix.bean.MePayInfoMode;
import com.jalsatix.bean.MemberCountBean;
import com.jalsatix.bean.OtaMode;
import com.jalsatix.bean.TeamOrderBean;
import com.jalsatix.bean.UpgradeMemberModel;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.bean.UserDetailsResponseModel;
import com.jalsatix.modle.IOrderManager;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

import okhttp3.FormBody;

public interface IUserAccountManager extends IProvider {
    /**
     * 获取用户信息
     */
    UserDetailsModel getUserInfo();

    /**
     * Unlike the no-argument getUserInfo, which returns a value directly, this overload takes a
     * uid and delivers a UserDetailsResponseModel through the listener.
     */
    void getUserInfo(int uid, CallBack<UserDetailsResponseModel> listener);

    /**
     * 保存用户数据
     *
     * @param user
     */
    void saveUser(UserDetailsModel user);

    /**
     * 保存保存用户信息
     *
     * @param token      登录token
     * @param nickName   昵称
     * @param faceUrl    头像
     * @param sex        性别 0表示男 1表示女
     * @param birthday   生日
     * @param uid        用户uid
     * @param petbitId
     * @param level      等级
     * @param labels     标签
     * @param location   位置
     */
    boolean saveUserInfo(String token, String nickName, String faceUrl, int sex, long birthday,
                         int uid, int petbitId, int level, String[] labels, String location, String location2);

    /**
     * 清除登录信息
     */
    void clearLoginInfo();

    /**
     * The uid, token, account and password getters return directly with no callback, so a caller
     * gets an answer without waiting. What they return before any user is saved depends on the
     * implementation.
     */
    int getUID();

    String getToken();

    String getAccount();

    String getPWD();

    /**
     * remindPWD sets the flag that getRemindPwdStatus is meant to report back.
     */
    boolean getRemindPwdStatus();

    void remindPWD(boolean remind);

    /**
     * 编辑用户信息
     *
     * @param iconUrl  头像链接
     * @param token
     * @param username 昵称
     * @param sex      性别(0->男;1->女)
     * @param location
     */
    void requestEditUserInfo(String iconUrl, String token, String username, int sex, String location, long birthday, String[] labels,
                             CallBack<UserDetailsResponseModel> listener);

    /**
     * This is the same form builder method that the report and location managers declare.
     */
    FormBody.Builder createTokenBuilder();

    /**
     * Upload and profile update report through listener types declared in IOrderManager, not
     * through the listeners in this interface.
     */
    void uploadFile(String filePath, IOrderManager.IUploadFileListener listener);

    void updateInfo(UserDetailsModel bean, IOrderManager.IUpdateInfoListener listener);

    void taobaoAuth(String authCode, CallBack<NetResultBaseModel> listener);

    /**
     * 意见反馈
     *
     * @param content   反馈内容
     * @param fileNames 文件名
     * @param listener  回调函数
     */
    void feedback(String content, List<String> fileNames, CallBack<NetResultBaseModel> listener);

    void resetPassword(String account, String newPWD, String skey, String code, CallBack<NetResultBaseModel> callBack);

    void changeAccount(String oldAccount, String oldPWD, String newAccount, String code, CallBack<NetResultBaseModel> callBack);


    void sendChangPhoneCode(String account, String newPhone, int type, CallBack<NetResultBaseModel> callBack);

    void resetsettingPassword(String account, String oldPWD, String newPWD, String skey, CallBack<NetResultBaseModel> callBack);

    void sendCode(String account, String password, int type, CallBack<NetResultBaseModel> callBack);

    void checkAccountPWD(String accountStr, String pwdStr, CallBack<NetResultBaseModel> callBack);

    /**
     * changephone reports through IChangePhoneListener, whose success method carries no data.
     * getPhoneCode's listener, by contrast, receives the phone and the code.
     */
    void changephone(String phone, String captcha, IChangePhoneListener listener);

    /**
     * 同步手机信息
     *
     * @param callBack
     */
    void UPloadPhoneInfo(CallBack<NetResultBaseModel> callBack);

    void getPhoneCode(String phone, String event, IGetPhoneCodeListener listener);

    void checkPhoneCode(String phone, String event, String captcha, ICheckPhoneCodeListener listener);

    void checkAccountExist(String account, ICheckAccountListener listener);

    /**
     * wxlogin and wxbind take the same openid and access_token pair and report through the same
     * login listener.
     */
    void wxlogin(String openid, String access_token, ILoginListener listener);

    void wxbind(String openid, String access_token, ILoginListener listener);

    /**
     * Every login-style call here reports through ILoginListener, whose success method hands over
     * a UserDetailsModel. That covers wxlogin, wxbind, phonecodelogin, forgetpwdTologin,
     * refreshlogin, login and registerAccount.
     */
    void phonecodelogin(String phone, String code, ILoginListener listener);

    void forgetpwdTologin(String account, String password, String captcha, ILoginListener listener);

    /**
     * logout alone uses ILoginOutListener, which carries no data on success.
     */
    void logout(ILoginOutListener listener);

    void refreshlogin(ILoginListener listener);

    void login(String account, String password, ILoginListener listener);

    /**
     * registerAccount takes a password and also the same openid and access_token pair that wxlogin
     * takes, so one signature serves both kinds of sign-up.
     */
    void registerAccount(String account, String password, String inviteCode, String phone, String openid, String access_token, ILoginListener listener);

    void checkInvitationCodeExist(String codeStr, ICheckInvitationCodeListener listener);

    /**
     * getRandomString and saveRandomString form a get/save pair for one String value held by the
     * implementation.
     */
    String getRandomString();

    void saveRandomString(String randomString);

    void bindPay(String name, String account, String phone, String captcha, IBindPayListener listener);

    void getBindPayInfo(IGetBindPayListener listener);

    void getMeInfo(IGetMeInfoListener listener);

    void upgradeMember(IUpgradeMemberListener listener);

    void checkFavorites(String item_id, ICheckFavoritesListener listener);

    void cancelFavorites(String item_id, IFavoritesListener listener);

    void addFavorites(String item_id, IFavoritesListener listener);

    void getVersionInfo(IVersionInfoListener listener);

    void getUserCount(IUserCountListener listener);

    /**
     * The date-range calls take start and end dates as Strings, and their format is not fixed by
     * this interface.
     */
    void getOrderInfoByDate(String startDate, String endDate, IGetOrderInfoByDateListener listener);

    void getMemberByDate(String startDate, String endDate, IgetMemberByDateListener listener);

    void ifOperator(IIfOperatorListener listener);

    /**
     * page and pageSize page through the results; tk_status picks the order status.
     */
    void getOperationOrderInfoByDate(int page, int pageSize, String tk_status, String startDate, String endDate, IGetOperationOrderInfoListener listener);

    interface IChangePhoneListener {
        void onChangePhoneSuccess();

        void onFailed();
    }

    interface ICheckAccountListener {
        void onCheckAccountSuccess();

        void onFailed();
    }

    interface ICheckPhoneCodeListener {
        void onCheckPhoneCodeSuccess();

        void onFailed();
    }

    interface IGetPhoneCodeListener {
        void onGetPhoneCodeSuccess(String phone, String code);

        void onFailed();
    }

    interface ILoginOutListener {
        void onLoginOutSuccess();

        void onFailed();
    }

    interface ILoginListener {
        void onloginonSuccess(UserDetailsModel bean);

        void onFailed();
    }

    interface ICheckInvitationCodeListener {
        void onCheckInvitationCodeSuccess(CheckInvitationCodeMode mode);

        void onFailed();
    }

    /**
     * Unlike most listeners here, this onFailed carries a description string, so bindPay failures
     * can show a reason.
     */
    interface IBindPayListener {
        void onBindPaySuccess();

        void onFailed(String desc);
    }

    interface IGetBindPayListener {
        void onGetBindPaySuccess(BindPayMode mode);

        void onFailed();
    }

    interface IGetMeInfoListener {
        void onGetMeInfoSuccess(MePayInfoMode bean);

        void onFailed();
    }

    /**
     * Both callbacks carry an UpgradeMemberModel, so a failed upgrade still delivers a model for
     * the caller to inspect.
     */
    interface IUpgradeMemberListener {
        void onSuccess(UpgradeMemberModel model);

        void onFailed(UpgradeMemberModel model);
    }

    interface IFavoritesListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * isFollow tells whether the item given to checkFavorites is already a favorite.
     */
    interface ICheckFavoritesListener {
        void onSuccess(boolean isFollow);

        void onFailed();
    }

    interface IVersionInfoListener {
        void onSuccess(OtaMode mode);

        void onFailed();
    }

    interface IUserCountListener {
        void onSuccess(FansCountBean bean);

        void onFailed();
    }

    interface IGetOrderInfoByDateListener {
        void onSuccess(IncomeInfoBean bean);

        void onFailed();
    }

    interface IgetMemberByDateListener {
        void onSuccess(MemberCountBean bean);

        void onFailed();
    }

    interface IIfOperatorListener {
        void onSuccess(IfOperatorBean bean);

        void onFailed();
    }

    /**
     * Success delivers the TeamOrderBean entries for the page, pageSize, status and dates passed
     * to getOperationOrderInfoByDate.
     */
    interface IGetOperationOrderInfoListener {
        void onSuccess(List<TeamOrderBean> bean);

        void onFailed();
    }


}
