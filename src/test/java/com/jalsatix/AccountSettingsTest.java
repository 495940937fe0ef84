/*
 * Robolectric tests that drive a signed-in user's account pages against a server started in setUp:
 * password change, phone change, avatar and nickname edits, feedback with pictures, and the thread
 * of the OSS upload callbacks. Most tests first register a fresh user through newUser, fill fields
 * with type, press buttons with click, and poll for asynchronous results with TestServer.await,
 * while local validation toasts are read right after a click. Picture pickers are answered by
 * pick, which backs each result Uri with a temp file served through the Media provider, so
 * uploaded bytes can later be downloaded and compared.
 */
package com.jalsatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.activity.ChangePhoneActivity;
import com.jalsatix.activity.EditNickActivity;
import com.jalsatix.activity.EditUserInfoActivity;
import com.jalsatix.activity.FeedBackActivity;
import com.jalsatix.activity.LoginMainActivity;
import com.jalsatix.activity.SettingResetNewPasswordActivity;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.manager.OSSManager;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Password, phone, profile and feedback pages of a signed-in user, through the presenters and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Fresh for each test from setUp; read for SMS codes and for the requests it received.
     */
    private StubServer server;
    private Application app;

    /** The device's media store as the picker's result Uris reach it: image n is the n-th picture made. */
    public static class Media extends ContentProvider {
        /**
         * Static, so it outlives a single test. pick appends a file and uses the new size as the
         * Uri id, so id n is FILES.get(n - 1): the third picture in a run is id 3 and index 2.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Returns one row holding only the file's path; an id outside the list throws.
            cursor.addRow(new Object[]{FILES.get((int) ContentUris.parseId(uri) - 1).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is served; the other operations report that nothing was done.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Registered under MediaStore's authority so the pages' content queries for picked images
        // reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Registers and signs in a new user (password 123456) through the manager, as the register page does. */
    private void newUser(String phone) throws InterruptedException {
        IUserAccountManager accountManager = ARouter.getInstance().navigation(IUserAccountManager.class);
        accountManager.getPhoneCode(phone, "register", null);
        // The code is known only once the server has sent it, so the test waits, then reads it
        // back to pass verification.
        assertTrue(TestServer.await(() -> server.smsCode(phone) != null));
        accountManager.checkPhoneCode(phone, "register", server.smsCode(phone), null);
        TestServer.idle();
        accountManager.registerAccount(phone, "123456", "", phone, null, null, null);
        // A non-empty saved token marks the sign-in as done.
        assertTrue(TestServer.await(() -> !SharedPreferencesUtil.getToken(app).isEmpty()));
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
    }

    private static boolean toasted(String text) throws InterruptedException {
        // Polled because the toast can follow a server reply; only the latest toast is checked.
        return TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean shown(Activity page, int id) throws InterruptedException {
        // Page steps switch after server replies, so visibility is polled rather than read once.
        return TestServer.await(() -> page.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Answers the picker the page started with a new picture in the media store; returns its bytes. */
    private static byte[] pick(Activity page, String name) throws Exception {
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        // Fails early if the page started something other than a picker.
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File file = File.createTempFile(name, ".png");
        // The file holds its own name, so each picture's bytes differ and can be told apart after
        // upload.
        Files.write(file.toPath(), name.getBytes("UTF-8"));
        Media.FILES.add(file);
        // Delivers the result to the page as if the picker had returned it, with the new list size
        // as the Uri's id.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Media.FILES.size())));
        // Read back so callers compare downloads with exactly what was written.
        return Files.readAllBytes(file.toPath());
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // InputStream.readAllBytes needs Java 9 or later.
            return in.readAllBytes();
        }
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() throws Exception {
        newUser("13912347001");
        SettingResetNewPasswordActivity page = Robolectric.buildActivity(SettingResetNewPasswordActivity.class).setup().get();
        click(page, R.id.reset_password_btn);
        // No await: empty fields are rejected before any request.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.reset_old_password, "123456");
        type(page, R.id.reset_password, "654321");
        type(page, R.id.reset_password_confirm, "654322");
        click(page, R.id.reset_password_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(page, R.id.reset_password_confirm, "654321");
        click(page, R.id.reset_password_btn);
        // Waits for the page to finish, then checks that the new password signs in.
        assertTrue(TestServer.await(page::isFinishing));
        assertNotNull(TestServer.signIn("13912347001", "654321"));
    }

    @Test
    public void changePhoneInThreeStepsThenSignInAgain() throws Exception {
        newUser("13912347002");
        ChangePhoneActivity page = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(page, R.id.change_phone_account, "13912347002");
        // A five-character password is rejected with the login_one_enterpw message.
        type(page, R.id.change_phone_password, "12345");
        click(page, R.id.change_phone_account_next);
        assertEquals(app.getString(R.string.login_one_enterpw), ShadowToast.getTextOfLatestToast());
        type(page, R.id.change_phone_password, "123456");
        click(page, R.id.change_phone_account_next);
        assertTrue(shown(page, R.id.change_phone_step_new));
        type(page, R.id.change_phone_new, "13800000001");
        click(page, R.id.change_phone_new_next);
        // This rejection needs a server check, so the toast is awaited.
        assertTrue(toasted("该手机号已注册"));
        type(page, R.id.change_phone_new, "13912347012");
        click(page, R.id.change_phone_new_next);
        assertTrue(shown(page, R.id.change_phone_step_code));
        click(page, R.id.change_phone_get_code);
        assertTrue(TestServer.await(() -> server.smsCode("13912347012") != null));
        type(page, R.id.change_phone_code, "12345");
        click(page, R.id.change_phone_finish);
        // A five-digit code is rejected locally, before any request.
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.change_phone_code, server.smsCode("13912347012"));
        click(page, R.id.change_phone_finish);
        // Success opens the login page and clears the token, and the original password then works
        // with the new number.
        assertTrue(TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(LoginMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getToken(app));
        assertEquals("13912347012", TestServer.signIn("13912347012", "123456").mobile);
    }

    @Test
    public void changeAvatarAndNicknameComeBackFromTheServer() throws Exception {
        newUser("13912347003");
        EditUserInfoActivity page = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // Read before the upload so the wait below can see the change.
        String oldAvatar = SharedPreferencesUtil.getUserInfo(app).avatar;
        int uid = SharedPreferencesUtil.getUid(app);
        click(page, R.id.edit_user_avatar);
        byte[] avatar = pick(page, "avatar");
        assertTrue(TestServer.await(() -> !oldAvatar.equals(SharedPreferencesUtil.getUserInfo(app).avatar)));

        click(page, R.id.edit_user_nick);
        Intent toNick = shadowOf(page).getNextStartedActivityForResult().intent;
        EditNickActivity nick = Robolectric.buildActivity(EditNickActivity.class, toNick).setup().get();
        // An empty nickname keeps the finish button disabled.
        type(nick, R.id.edtnick, "");
        assertTrue(!nick.findViewById(R.id.btnFinish).isEnabled());
        type(nick, R.id.edtnick, "新昵称");
        click(nick, R.id.btnFinish);
        // The two activities are not linked in the test, so the nick page's result is handed to
        // the profile page by hand.
        shadowOf(page).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertTrue(TestServer.await(() -> "新昵称".equals(((TextView) page.findViewById(R.id.edit_user_nick)).getText().toString())));

        // The edits must leave the signed-in user id unchanged.
        assertTrue(uid > 0 && uid == SharedPreferencesUtil.getUid(app));
        UserDetailsModel back = TestServer.signIn("13912347003", "123456");
        assertEquals("新昵称", back.nickname);
        // Compares the server's copy of the avatar with the picked bytes.
        assertArrayEquals(avatar, download(back.avatar));
    }

    @Test
    public void feedbackWithTwoPicturesReachesTheStandIn() throws Exception {
        // This account is not registered in the test, so it must already be known to the server.
        TestServer.signIn("yunying", "123456");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(page, R.id.feedback_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(page, R.id.feedback_content, "图片打不开");
        click(page, R.id.feedback_add_picture);
        byte[] first = pick(page, "first");
        click(page, R.id.feedback_add_picture);
        byte[] second = pick(page, "second");
        // Both pictures are listed on the page before submitting.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.feedback_pictures)).getAdapter().getItemCount());
        click(page, R.id.feedback_submit);
        assertTrue(TestServer.await(page::isFinishing));
        List<Map<String, String>> sent = server.received("/frontend/web/index.php?r=user/feedback");
        // The last request to the feedback endpoint is this page's submit.
        Map<String, String> feedback = sent.get(sent.size() - 1);
        assertEquals("图片打不开", feedback.get("content"));
        // Images arrive as one comma-separated field, in the order they were picked.
        String[] images = feedback.get("images").split(",");
        assertEquals(2, images.length);
        assertArrayEquals(first, download(images[0]));
        assertArrayEquals(second, download(images[1]));
    }

    @Test
    public void ossUploadReportsOnTheMainThread() throws Exception {
        List<String> files = new ArrayList<>();
        for (String name : new String[]{"first", "second"}) {
            File file = File.createTempFile(name, ".png");
            Files.write(file.toPath(), name.getBytes());
            files.add(file.getPath());
        }
        // A one-element array so the anonymous listener can write to it; any callback off the main
        // looper sets it for good.
        final boolean[] offMain = {false};
        final List<OSSManager.OssUrl> urls = new ArrayList<>();
        OSSManager.getInstance().startUpload(OSSManager.BucketInfo.FEEDBACK, files, new OSSManager.IOSSListener() {
            @Override
            public void onProgress(String filePath, float progress, float filePercent, float finishPercent) {
                offMain[0] |= Looper.myLooper() != Looper.getMainLooper();
            }

            @Override
            public void onUploadResult(List<OSSManager.OssUrl> result, String errMsg) {
                offMain[0] |= Looper.myLooper() != Looper.getMainLooper();
                urls.addAll(result);
            }
        });
        // Waits for both URLs before checking that no callback ran off the main thread.
        assertTrue(TestServer.await(() -> urls.size() == 2));
        assertFalse(offMain[0]);
    }
}
