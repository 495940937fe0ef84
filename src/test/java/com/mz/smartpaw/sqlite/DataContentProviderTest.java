/*
 * Exercises the sqlite DB util singletons and DataContentProvider, resetting the app with
 * TestServer.freshApp before each test. signIn writes the user key, and the tests expect each
 * stored row to belong to the user signed in when it was written. Reads, removals and inserts
 * under another user therefore see only that user's rows. The remaining tests query provider URIs
 * directly: one checks the max-id lookup, and one checks that every read path finds its table.
 */
package com.mz.smartpaw.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.mz.smartpaw.models.FriendModel;
import com.mz.smartpaw.models.SystemFriendModel;
import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;
import com.yf.smart.smartpawkeyboard.bean.EmoticonSetBean;

import org.junit.Before;
import com.jalsatix.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The DB utils store and read back through the registered provider, scoped to the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DataContentProviderTest {

    @Before
    public void setUp() throws Exception {
        TestServer.freshApp();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    // stands in for the sign-in, which writes the "user" key at login
    private void signIn(String user) {
        // commit writes synchronously, so the next DB call already sees the new user.
        context.getSharedPreferences("meizhi_preferences", Context.MODE_PRIVATE).edit().putString("user", user).commit();
    }

    /**
     * Sets uid, name, icon, level and remark. Callers pass null for whichever of name or remark
     * the call under test does not store.
     */
    private static FriendModel friend(int uid, String name, String remark) {
        FriendModel friend = new FriendModel();
        friend.uid = uid;
        friend.username = name;
        friend.icon = "http://127.0.0.1/" + uid + ".png";
        friend.lv = 3;
        friend.remark = remark;
        return friend;
    }

    @Test
    public void eachDbUtilStoresAndReadsBack() {
        signIn("yunying");
        UserInfoDBUtil.getInstance().addUserInfo(context, friend(5, "小红", null));
        // A second add for uid 5 must replace the first, as the size of 1 and the name 小红红 below
        // require.
        UserInfoDBUtil.getInstance().addUserInfo(context, friend(5, "小红红", null));
        // The friend row carries only the remark. Its data is expected to come from the user info
        // stored above.
        FriendsDBUtil.getInstance().addFriend(context, friend(5, null, "同事"));
        SystemFriendModel system = new SystemFriendModel();
        system.uid = "sys_1";
        system.username = "美值助手";
        FriendsDBUtil.getInstance().addSystemFriend(context, system);
        // The third constructor argument is read back below as getRow.
        EmoticonSetBean set = new EmoticonSetBean("default", 3, 7);
        set.setEmoticonList(Arrays.asList(new EmoticonBean(0, "assets://a.png", "[微笑]"), new EmoticonBean(0, "assets://b.png", "[大笑]")));
        EmoticonsSetDBUtil.getInstance().insertEmoticonSet(context, set);
        SearchHotAppDBUtil.getInstance().add(context, "手机");
        SearchHotALLDBUtil.getInstance().add(context, "耳机");

        assertEquals(1, UserInfoDBUtil.getInstance().getUserInfo(context).size());
        assertEquals("小红红", UserInfoDBUtil.getInstance().getUserInfo(context, "5").username);
        // The stored icon comes back as the avatar field.
        assertEquals("http://127.0.0.1/5.png", UserInfoDBUtil.getInstance().getUserInfo(context, "5").avatar);
        FriendModel stored = FriendsDBUtil.getInstance().getFriend(context, 5);
        assertEquals("同事", stored.remark);
        assertEquals("小红红", stored.data.username);
        assertEquals("美值助手", FriendsDBUtil.getInstance().getSystemFriend(context, "sys_1").username);
        List<EmoticonSetBean> sets = EmoticonsSetDBUtil.getInstance().queryEmoticonSet(context, "default");
        assertEquals(7, sets.get(0).getRow());
        assertEquals("[大笑]", sets.get(0).getEmoticonList().get(1).getContent());
        assertEquals(Collections.singletonList("手机"), SearchHotAppDBUtil.getInstance().getHot(context));
        // update returns true for a keyword that is already stored.
        assertTrue(SearchHotAppDBUtil.getInstance().update(context, "手机"));
        assertEquals(Collections.singletonList("耳机"), SearchHotALLDBUtil.getInstance().getHot(context));
        // removeAll reports true when it deleted rows, and the list is empty afterwards.
        assertTrue(SearchHotALLDBUtil.getInstance().removeAll(context));
        assertTrue(SearchHotALLDBUtil.getInstance().getHot(context).isEmpty());
    }

    @Test
    public void rowsBelongToTheUserSignedInWhenStored() {
        signIn("a");
        UserInfoDBUtil.getInstance().addUserInfo(context, friend(9, "甲", null));
        FriendsDBUtil.getInstance().addFriend(context, friend(9, null, "甲"));
        SearchHotAppDBUtil.getInstance().add(context, "甲");

        signIn("b");
        // Under user b, none of a's rows are visible.
        assertNull(UserInfoDBUtil.getInstance().getUserInfo(context, "9"));
        assertNull(FriendsDBUtil.getInstance().getFriend(context, 9));
        assertTrue(SearchHotAppDBUtil.getInstance().getHot(context).isEmpty());
        // Removals report false because b has no rows of its own.
        assertFalse(FriendsDBUtil.getInstance().removeAllFriend(context));
        assertFalse(SearchHotAppDBUtil.getInstance().removeAll(context));
        // b can store a friend with uid 9 without touching a's row for the same uid.
        FriendsDBUtil.getInstance().addFriend(context, friend(9, null, "乙"));

        signIn("a");
        assertEquals("甲", FriendsDBUtil.getInstance().getFriend(context, 9).remark);
        // Removing all friends as a leaves b's row with remark 乙 in place.
        assertTrue(FriendsDBUtil.getInstance().removeAllFriend(context));
        signIn("b");
        assertEquals("乙", FriendsDBUtil.getInstance().getFriend(context, 9).remark);
    }

    @Test
    public void recordsMaxIdIsTheChatTablesLastId() {
        signIn("a");
        // Paths appended to this authority select the provider operation.
        Uri provider = Uri.parse("content://com.android.smartpaw.datacontentprovider/");
        for (int i = 0; i < 3; i++) {
            ContentValues chat = new ContentValues();
            chat.put("fuid", 7);
            chat.put("msg_object", 0);
            chat.put("user", "a");
            // Three inserts for fuid 7, msg_object 0 and user a leave 3 as the chat table's last
            // id.
            context.getContentResolver().insert(Uri.withAppendedPath(provider, "add_chat_for_no_exists_table"), chat);
        }
        // A later insert into another table checks that the max id comes from the chat table, not
        // from the last insert anywhere.
        UserInfoDBUtil.getInstance().addUserInfo(context, friend(5, "小红", null));
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(provider, "get_records_max_id"), null, null, new String[]{"7", "0"}, null);
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(3, cursor.getInt(0));
        cursor.close();
        // With 5 as the second argument, the provider returns null instead of an empty cursor.
        assertNull(context.getContentResolver().query(Uri.withAppendedPath(provider, "get_records_max_id"), null, null, new String[]{"7", "5"}, null));
    }

    @Test
    public void everyTableTheProviderReadsExists() {
        // Each path is paired with the number of selection arguments its query takes.
        String[][] paths = {{"get_circle", "2"}, {"search_circle", "6"}, {"get_group", "0"}, {"get_black_list", "0"},
                {"get_notification", "0"}, {"get_friend_circle", "0"}, {"get_records", "5"}, {"get_notification_list", "0"},
                {"get_send_gift_records_for_seq", "2"}, {"search_records", "9"}, {"get_emoticon_set", "0"}};
        for (String[] path : paths) {
            int count = Integer.parseInt(path[1]);
            // A count of 0 means null args. Otherwise that many "0" strings are passed;
            // search_records, for example, gets nine.
            String[] args = count == 0 ? null : Collections.nCopies(count, "0").toArray(new String[0]);
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.smartpaw.datacontentprovider/" + path[0]), null, null, args, null);
            // The message names the path, so a failure shows which query returned no cursor.
            assertNotNull(path[0], cursor);
            cursor.close();
        }
    }
}
