package com.jalsatix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;
import com.jalsatix.http.RetrofitManger;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.manager.OSSManager;
import com.mz.smartpaw.models.net.NetResultBaseModel;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/**
 * Starts the backend stand-in once per test JVM on a free port, and points the app's server
 * settings (RetrofitManger's base URL, OSSManager's endpoint) at it.
 */
public final class TestServer {

    private static StubServer server;
    private static int port;

    private TestServer() {
    }

    /**
     * Hands this test's application to the app's singletons: each test has a new one, while
     * ARouter (its providers) and the database helper keep the context they were first made with.
     * An unbind no longer calls onServiceDisconnected, as on Android: the IM SDK unbinds its
     * unanswered service binds 15 s after start.
     */
    public static void freshApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        ((Map<?, ?>) field("com.alibaba.android.arouter.core.Warehouse", "providers").get(null)).clear();
        field("com.alibaba.android.arouter.core.LogisticsCenter", "mContext").set(null, RuntimeEnvironment.getApplication());
        field("com.alibaba.android.arouter.launcher._ARouter", "mContext").set(null, RuntimeEnvironment.getApplication());
        field("com.mz.smartpaw.sqlite.DataBaseHelper", "dbHelper").set(null, null);
    }

    /** Also calls freshApp. */
    public static synchronized StubServer start() throws Exception {
        freshApp();
        if (server == null) {
            server = new StubServer(new File("stubs/server/data.json"));
            port = server.start(0);
        }
        field("com.jalsatix.http.RetrofitManger", "url").set(RetrofitManger.getInstance(), "http://127.0.0.1:" + port + "/");
        field("com.mz.smartpaw.manager.OSSManager", "END_POINT").set(OSSManager.getInstance(), "http://127.0.0.1:" + port);
        OSSManager.getInstance().init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Signs in through the app's own UserAccountManager, as the login page does. */
    public static UserDetailsModel signIn(String account, String password) throws Exception {
        final UserDetailsModel[] user = new UserDetailsModel[1];
        ARouter.getInstance().navigation(IUserAccountManager.class).login(account, password,
                new IUserAccountManager.ILoginListener() {
                    @Override
                    public void onloginonSuccess(UserDetailsModel bean) {
                        user[0] = bean;
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        await(() -> user[0] != null);
        return user[0];
    }

    /** Grants the signed-in user the Taobao authorisation and reloads the config, as the auth page does. */
    public static void authorise() throws Exception {
        final boolean[] done = new boolean[2];
        ARouter.getInstance().navigation(IUserAccountManager.class).taobaoAuth("code", new CallBack<NetResultBaseModel>() {
            @Override
            public void onSuccess(NetResultBaseModel result) {
                done[0] = true;
            }

            @Override
            public void onError(String errorStr) {
            }
        });
        await(() -> done[0]);
        ARouter.getInstance().navigation(IOrderManager.class).getConfig(new IOrderManager.IGetConfigListLister() {
            @Override
            public void onGetConfigListSuccess(ConfigMode model) {
                done[1] = true;
            }

            @Override
            public void onFailed() {
            }
        });
        await(() -> done[1]);
    }

    private static Field field(String className, String name) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Idles the main looper until done holds (at most ten seconds); false if it never did. */
    public static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Lets the pending calls reach the server and their replies reach the main looper. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
