/*
 * Tests for the system-message manager obtained through ARouter, each run for its own signed-in
 * uid. Saving a pushed JSON message sets the new-message flag, posts a CustodyAccountChangeEvent
 * on EventBus and shows a notification. Opening the intent inside that notification starts
 * SystemMsgActivity, which lists the message, clears the flag and tells registered listeners. A
 * second test checks that a corrupt per-user message file is treated as empty.
 */
package com.jalsatix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.TestServer;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.user.module.ISystemMessageManager;
import com.jalsatix.user.ui.SystemMsgActivity;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.event.CustodyAccountChangeEvent;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A pushed system message: notification, SystemMsgActivity, read state and the account-change event. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.freshApp();
    }

    /**
     * Collects events delivered to onEvent while this test instance is registered with EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(CustodyAccountChangeEvent event) {
        events.add(event);
    }

    /** Starts the stand-in and saves a signed-in user with this uid, whose messages are kept apart. */
    private static Context signedInAs(int uid) throws Exception {
        // TestServer is started first so that the ARouter providers fetched afterwards are new for
        // this test.
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        UserDetailsModel user = new UserDetailsModel();
        user.user_id = uid;
        SharedPreferencesUtil.saveUser(context, user);
        return context;
    }

    @Test
    public void pushedMessageNotifiesAndIsReadInSystemMsgActivity() throws Exception {
        Context context = signedInAs(7);
        ISystemMessageManager manager = ARouter.getInstance().navigation(ISystemMessageManager.class);
        final List<Boolean> told = new ArrayList<>();
        // Each change of the new-message flag is recorded, so the order of true and false can be
        // checked later.
        manager.addISystemMsgListener(told::add);
        // Registering just before the save and unregistering just after means only the event from
        // this save is counted.
        EventBus.getDefault().register(this);

        manager.saveMessage(new JSONObject("{\"type\":0,\"time\":1500000000,\"data\":{\"text\":\"账户已切换\",\"subType\":2}}"));
        EventBus.getDefault().unregister(this);

        assertTrue(manager.hasNewMsg());
        assertEquals(1, events.size());
        // The notification is looked up by id 0.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("账户已切换", shadowOf(notification).getContentText());
        // The saved intent of the PendingIntent starts the activity, so SystemMsgActivity gets
        // exactly what a tap on the notification would send.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SystemMsgActivity.class.getName(), opened.getComponent().getClassName());

        SystemMsgActivity activity = Robolectric.buildActivity(SystemMsgActivity.class, opened).setup().get();
        ListView list = activity.findViewById(R.id.system_msg_list);
        assertEquals(1, list.getCount());
        // The item only has to start with the message text, so anything appended after it, such as
        // the time, is allowed.
        assertTrue(((String) list.getItemAtPosition(0)).startsWith("账户已切换"));
        assertFalse(manager.hasNewMsg());
        // The flag was raised by the save and cleared by opening the activity.
        assertEquals(List.of(true, false), told);
    }

    @Test
    public void anUnreadableMessageFileStartsEmpty() throws Exception {
        Context context = signedInAs(8);
        // The file is named from the uid plus "_system_message.json" inside the files directory,
        // and "[{" is JSON cut short.
        Files.write(new File(context.getFilesDir(), SharedPreferencesUtil.getUid(context) + "_system_message.json").toPath(), "[{".getBytes());
        // The manager is fetched only after the broken file exists, so its load has to deal with
        // it; the single saved message is then the whole list.
        ISystemMessageManager manager = ARouter.getInstance().navigation(ISystemMessageManager.class);
        manager.saveMessage(new JSONObject("{\"type\":0,\"time\":1500000000,\"data\":{\"text\":\"账户已切换\",\"subType\":2}}"));
        assertEquals(1, manager.listMessages().size());
    }
}
