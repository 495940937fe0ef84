/*
 * Robolectric tests for the recent-chats list and its adapter. The first test saves a user and a
 * system friend in the local databases, attaches a MessageListFragment, and feeds two contacts
 * through the fragment's static observer. It then checks that each row shows the stored name and
 * that the newer contact comes first. Finally it swipes the top row, taps its control and confirms
 * the dialog, leaving one row. The other tests check that a recycled row loses its old avatar and
 * that destroying the activity early leaves the fragment with no view.
 */
package com.jalsatix.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsatix.adapters.RecentMsgListAdapter;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.FriendModel;
import com.mz.smartpaw.models.SystemFriendModel;
import com.mz.smartpaw.sqlite.FriendsDBUtil;
import com.mz.smartpaw.sqlite.UserInfoDBUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import com.jalsatix.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** Recent chats: contacts arrive with the refresh broadcast, show their stored names, one is swiped away. */
@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.freshApp();
    }

    @Test
    public void listsContactsWithStoredNamesAndSwipesOneAway() {
        Context context = RuntimeEnvironment.getApplication();
        // stands in for the sign-in, which writes the "user" key at login
        context.getSharedPreferences("meizhi_preferences", Context.MODE_PRIVATE).edit().putString("user", "yunying").commit();
        // Uid 101 matches the contact id "101" fed below, and Contact.getFromNick returns null, so
        // any name the row shows for it must come from this stored record.
        FriendModel friend = new FriendModel();
        friend.uid = 101;
        friend.username = "小明";
        UserInfoDBUtil.getInstance().addUserInfo(context, friend);
        // The system friend is keyed by the string "sys_1", the id of the second contact, so that
        // row must be resolved through the friends database rather than the user-info one.
        SystemFriendModel helper = new SystemFriendModel();
        helper.uid = "sys_1";
        helper.username = "美值助手";
        FriendsDBUtil.getInstance().addSystemFriend(context, helper);

        // setup() carries the activity through create, start and resume, and commitNow attaches
        // the fragment synchronously, so the list exists before the observer is fed.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageListFragment()).commitNow();
        // The observer is reached through a static field, so the test calls onEvent directly with
        // contacts shaped as the SDK would send them; sys_1 carries the later time, 2000 against
        // 1000.
        MessageListFragment.recentContactObserver.onEvent(Arrays.<RecentContact>asList(
                new Contact("101", "你好", 1000L), new Contact("sys_1", "欢迎", 2000L)));
        // Runs whatever the observer posted to the main thread, so the rows are laid out before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.lvMessages);
        // Row 0 is sys_1 (time 2000) and row 1 is 101 (time 1000), so the list is ordered newest
        // first.
        assertEquals(2, list.getChildCount());
        assertEquals("美值助手", nick(list, 0));
        assertEquals("小明", nick(list, 1));

        View row = list.getChildAt(0);
        // Both touch points use the vertical middle of the first row, so the gesture stays inside
        // that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN 10 px from the right edge and UP 10 px from the left edge 100 ms later make a fast
        // leftward swipe across almost the whole width of the row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        // Clicking the first child of the row's second child view opens a dialog, and the removal
        // only happens once its positive button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the 101 row is left, so the confirmed row, sys_1, is the one that was removed.
        assertEquals(1, list.getChildCount());
        assertEquals("小明", nick(list, 0));
    }

    @Test
    public void rowOfAnUnknownContactDropsTheRecycledAvatar() {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter is built without the fragment, and nothing is stored for "999" in this test,
        // so position 1 is a contact with no saved user.
        RecentMsgListAdapter adapter = new RecentMsgListAdapter(context, Arrays.<RecentContact>asList(
                new Contact("101", "你好", 1000L), new Contact("999", "在吗", 2000L)));
        ListView list = new ListView(context);
        View row = adapter.getView(0, null, list);
        ImageView icon = row.findViewById(R.id.imgIcon);
        // A red drawable is planted on the row's icon so that it looks like an avatar left over
        // from an earlier binding.
        Drawable earlier = new ColorDrawable(Color.RED);
        icon.setImageDrawable(earlier);
        // Passing the same row back as convertView for position 1 reuses the row; the assertion
        // passes only if the adapter replaced the leftover drawable.
        adapter.getView(1, row, list);
        assertNotSame(earlier, icon.getDrawable());
    }

    @Test
    public void destroyedBeforeItsViewWasBuilt() {
        // create() alone leaves the activity created but never started or resumed.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        MessageListFragment fragment = new MessageListFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The test passes if teardown finishes without throwing and the fragment ends with no
        // view.
        controller.destroy();
        assertEquals(null, fragment.getView());
    }

    private static String nick(ListView list, int position) {
        // getChildAt counts only the rows laid out on screen, which covers both rows in these
        // small lists.
        return ((TextView) list.getChildAt(position).findViewById(R.id.txtNick)).getText().toString();
    }

    /** A recent contact as the NIM SDK hands them to the observer. */
    private static class Contact implements RecentContact {
        /**
         * The test-supplied values are held here; the remaining getters return fixed answers and
         * the setters ignore their input.
         */
        private final String id;
        private final String content;
        private final long time;

        Contact(String id, String content, long time) {
            this.id = id;
            this.content = content;
            this.time = time;
        }

        /**
         * Both the contact id and the sender account return the same id, which is the key matched
         * against the stored uids.
         */
        public String getContactId() { return id; }
        public String getFromAccount() { return id; }
        public String getFromNick() { return null; }
        public SessionTypeEnum getSessionType() { return SessionTypeEnum.P2P; }
        public String getRecentMessageId() { return null; }
        public MsgTypeEnum getMsgType() { return MsgTypeEnum.text; }
        public MsgStatusEnum getMsgStatus() { return MsgStatusEnum.success; }
        public void setMsgStatus(MsgStatusEnum status) { }
        /**
         * Every contact reports one unread message.
         */
        public int getUnreadCount() { return 1; }
        public String getContent() { return content; }
        public long getTime() { return time; }
        public MsgAttachment getAttachment() { return null; }
        public void setTag(long tag) { }
        public long getTag() { return 0; }
        public Map<String, Object> getExtension() { return null; }
        public void setExtension(Map<String, Object> extension) { }
    }
}
