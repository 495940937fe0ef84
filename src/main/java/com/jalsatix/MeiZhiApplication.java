/*
 * Sets up process-wide services once in onCreate and offers the logout used by screens such as
 * ChangePhoneActivity. onCreate first stores the instance for getInstance, then registers the
 * route tables before ARouter.init. Provider lookups made afterwards, such as the token refresh
 * below and the presenters in the activities, depend on those tables. It then initialises
 * networking, image loading, upload and profile-edit helpers and the NetEase IM client, and passes
 * recent-contact changes to MessageListFragment's observer.
 */
package com.jalsatix;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.activity.LoginMainActivity;
import com.jalsatix.fragments.MessageListFragment;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.manager.OSSManager;
import com.mz.smartpaw.utils.InfoEditUtil;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Method;

/**
 * 应用入口：路由、网络、图片加载与上传的初始化，以及登出
 */
public class MeiZhiApplication extends Application {

    private static final String TAG = MeiZhiApplication.class.getSimpleName();

    //路由表：本应用的、统计模块的与 arouter-api 自带的
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$report",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$report",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    /**
     * Assigned in onCreate and null before that, so getInstance is only usable once the
     * Application has been created.
     */
    private static MeiZhiApplication instance;

    public static MeiZhiApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before ARouter.init, so every table name in ROUTE_TABLES has been handed to
        // LogisticsCenter by the time init starts.
        registerRoutes();
        ARouter.init(this);
        RetrofitManger.getInstance().init(this, false);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        OSSManager.getInstance().init(this);
        InfoEditUtil.getInstance().init(this);
        //云信：没有 app key 时不登录地启动；最近会话的变化交给消息列表
        NIMClient.init(this, null, null);
        // The second argument true registers the observer. It is a static field of
        // MessageListFragment, so it gets recent-contact changes for the whole process rather than
        // for one fragment instance.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(MessageListFragment.recentContactObserver, true);
        //已登录：刷新登录，换新 token
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getToken(this))) {
            // A non-empty saved token is the only logged-in test. refreshlogin gets a null
            // listener, so its outcome is not reported back here.
            ARouter.getInstance().navigation(IUserAccountManager.class).refreshlogin(null);
        }
    }

    /**
     * Registers the committed route tables by class name, as arouter's register plugin does
     * inside LogisticsCenter when the app is built with it.
     */
    private void registerRoutes() {
        try {
            // getDeclaredMethod looks up register(String) on LogisticsCenter itself, and
            // setAccessible allows the call even if it is not public. invoke with a null receiver
            // works only because the method is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // Names are registered in array order, one call each.
                register.invoke(null, table);
            }
        } catch (Exception e) {
            // Any failure is only logged, whether the method is missing or register throws (which
            // arrives wrapped in InvocationTargetException). The loop stops at the failing name,
            // so later names are not registered, and onCreate carries on.
            MyLog.e(TAG, "registerRoutes:" + e.getMessage());
        }
    }

    /**
     * 登出：清除登录信息并提示，回到登录页
     */
    public void logout(String msg) {
        // Clearing first means the next app start finds no token and skips the refreshlogin call
        // in onCreate.
        SharedPreferencesUtil.clearLoginInfo(this);
        // A null or empty msg shows no toast. ChangePhoneActivity passes null.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
        // The login screen is started from the Application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. Together with FLAG_ACTIVITY_CLEAR_TASK it removes every activity already in
        // the task, so Back cannot return to a logged-in screen.
        startActivity(new Intent(this, LoginMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
