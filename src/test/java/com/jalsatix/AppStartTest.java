/*
 * Checks that the app starts under Robolectric: the application is MeiZhiApplication and is the
 * one its getInstance returns, MainActivity comes up with a shown window, ARouter maps
 * /activity/main to MainActivity, and the IM SDK was started with the app.
 */
package com.jalsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.activity.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndShowsMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MeiZhiApplication);
        assertSame(RuntimeEnvironment.getApplication(), MeiZhiApplication.getInstance());

        // setup drives the activity through create, start and resume, so its window is shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(controller.get().getWindow().getDecorView().isShown());

        Postcard postcard = ARouter.getInstance().build("/activity/main");
        // completion fills the postcard's destination from ARouter's route table.
        LogisticsCenter.completion(postcard);
        assertEquals(MainActivity.class, postcard.getDestination());

        // the IM SDK started with the app (unlogged: no app key here); before that its services throw
        NIMClient.getService(MsgService.class).queryRecentContactsBlock();
    }
}
