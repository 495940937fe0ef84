package com.jalsatix;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.mz.smartpaw.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/**
 * Starts the backend stand-in once per test JVM, on the port of the app's server setting.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /**
     * Also hands ARouter this test's application: each test has a new one, while ARouter keeps
     * the context of its first init and the providers made with it.
     */
    public static synchronized StubServer start() throws Exception {
        ((Map<?, ?>) field("com.alibaba.android.arouter.core.Warehouse", "providers").get(null)).clear();
        field("com.alibaba.android.arouter.core.LogisticsCenter", "mContext").set(null, RuntimeEnvironment.getApplication());
        field("com.alibaba.android.arouter.launcher._ARouter", "mContext").set(null, RuntimeEnvironment.getApplication());
        if (server == null) {
            Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
            server = new StubServer(new File("stubs/server/data.json"));
            server.start(url.getPort());
        }
        return server;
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
