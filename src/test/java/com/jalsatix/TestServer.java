package com.jalsatix;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.mz.smartpaw.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

/**
 * Starts the backend stand-in once per test JVM, on the port of the app's server setting.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
            server = new StubServer(new File("stubs/server/data.json"));
            server.start(url.getPort());
        }
        return server;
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
