/*
 * Tests that each report presenter obtained through ARouter keeps its counters per signed-in user
 * across a provider reset, and that reportAll uploads them. Before each test, setUp starts
 * TestServer, whose StubServer records incoming requests, and signs in user 1. roundTrip uses
 * reflection to call every public save method. It then resets ARouter through TestServer.start,
 * fetches a new presenter and compares each matching get method against the value saved.
 */
package com.jalsatix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.TestServer;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.IReportBlogPresenter;
import com.jalsatix.interfaces.presenter.IReportChatPresenter;
import com.jalsatix.interfaces.presenter.IReportDataPresenter;
import com.jalsatix.interfaces.presenter.IReportDevicePresenter;
import com.jalsatix.interfaces.presenter.IReportMapPresenter;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.reportmode.LikeMode;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Report counters kept per user through a restart, and their upload to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        signIn(1);
    }

    /**
     * Only user_id is set, which is enough for the counters to be stored under this uid, as the
     * per-user test depends on.
     */
    private static void signIn(int uid) {
        UserDetailsModel user = new UserDetailsModel();
        user.user_id = uid;
        SharedPreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), user);
    }

    /** Saves a distinct value through every save, then reads each back through new presenter and manager. */
    private static <T> T roundTrip(Class<T> type) throws Exception {
        T presenter = ARouter.getInstance().navigation(type);
        // Java does not fix the order of getMethods, but both loops use this same array, so index
        // i maps to the same method on save and on read.
        Method[] methods = type.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().startsWith("save")) {
                // Only the first parameter type is checked, so each save method is called with
                // exactly one argument.
                methods[i].invoke(presenter, value(methods[i], i));
            }
        }
        TestServer.start(); // drops ARouter's providers, as a restart would
        T fresh = ARouter.getInstance().navigation(type);
        // A different instance proves that the values come back from storage and not from fields
        // cached in the old presenter.
        assertNotSame(presenter, fresh);
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().startsWith("save")) {
                // Swapping the four-letter prefix "save" for "get" finds the getter, so
                // saveChatToCount is checked against getChatToCount.
                assertEquals(methods[i].getName(), value(methods[i], i),
                        type.getMethod("get" + methods[i].getName().substring(4)).invoke(fresh));
            }
        }
        return fresh;
    }

    private static Object value(Method save, int i) {
        // Int parameters get i + 1 so that no saved value is 0, which a missing counter would also
        // read as; for example index 0 saves 1 and a String save at index 3 saves "s3".
        return save.getParameterTypes()[0] == int.class ? (Object) (i + 1) : "s" + i;
    }

    @Test
    public void blogCountersSurviveRestart() throws Exception {
        roundTrip(IReportBlogPresenter.class);
    }

    @Test
    public void chatCountersSurviveRestart() throws Exception {
        roundTrip(IReportChatPresenter.class);
    }

    @Test
    public void dataCountersSurviveRestart() throws Exception {
        roundTrip(IReportDataPresenter.class);
    }

    @Test
    public void mapCountersSurviveRestart() throws Exception {
        roundTrip(IReportMapPresenter.class);
    }

    @Test
    public void deviceCountersSurviveRestartAndArePerUser() throws Exception {
        IReportDevicePresenter presenter = roundTrip(IReportDevicePresenter.class);
        int saved = presenter.getOperateTimes();
        signIn(2);
        // The same presenter reads 0 for user 2 and the saved value again for user 1, so it looks
        // up the current uid on every read.
        assertEquals(0, presenter.getOperateTimes());
        signIn(1);
        assertEquals(saved, presenter.getOperateTimes());
    }

    @Test
    public void reportAllSendsCountersOfSignedInUser() throws Exception {
        // Signing in with credentials gives the token that the upload must carry.
        TestServer.signIn("yunying", "123456");
        final boolean[] done = new boolean[1];
        // The cast to the concrete class is needed to reach its iReportManager field.
        ReportChatPresenter chat = (ReportChatPresenter) ARouter.getInstance().navigation(IReportChatPresenter.class);
        chat.saveChatToCount(7);
        // LikeMode(3, 5, 1) is expected to serialise as pid 3, like 5 and rank 1, as checked
        // below.
        chat.iReportManager.saveLikeList(new ArrayList<>(Arrays.asList(new LikeMode(3, 5, 1))));
        chat.iReportManager.reportAll(new CallBack<NetResultBaseModel>() {
            @Override
            public void onSuccess(NetResultBaseModel result) {
                done[0] = true;
            }

            @Override
            public void onError(String result) {
            }
        });
        // Only onSuccess sets the flag, so an onError reply leaves it false and the await fails.
        assertTrue(TestServer.await(() -> done[0]));
        List<Map<String, String>> reports = server.received("/frontend/web/index.php?r=report");
        // The last request sent to the report path is the one from this upload; its form fields
        // hold the token and the JSON data.
        Map<String, String> report = reports.get(reports.size() - 1);
        assertEquals(SharedPreferencesUtil.getToken(RuntimeEnvironment.getApplication()), report.get("token"));
        assertTrue(report.get("data"), report.get("data").contains("\"tag\":\"chat\",\"chat_to_count\":7,"));
        assertTrue(report.get("data"), report.get("data").contains("\"like\":[{\"pid\":3,\"like\":5,\"rank\":1}]"));
    }
}
