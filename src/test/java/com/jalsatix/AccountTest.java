/*
 * Drives the account flows under Robolectric against the StubServer that TestServer.start points
 * the app at: password and SMS-code sign-in on the login page, registration, password reset,
 * sign-out, the token refresh on app start, and how BaseCallBack treats an HTTP 203. Each test
 * fills fields by view id, clicks, then polls with TestServer.await for a started activity, a
 * toast or a change of the stored token, because server replies reach the app only when the main
 * looper is idled. Session state lives in SharedPreferencesUtil, so helpers such as newUser and
 * signOut wait on the stored token to know a step has finished. TestServer creates the StubServer
 * once and reuses it, so its data carries over from test to test.
 */
package com.jalsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.activity.ForgetPasswordActivity;
import com.jalsatix.activity.LoginMainActivity;
import com.jalsatix.activity.MainActivity;
import com.jalsatix.activity.RegisterActivity;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.http.BaseCallBack;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.sqlite.SearchHotALLDBUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import retrofit2.Response;
import stubserver.StubServer;

/** Sign in, register, forgot password, sign out and refresh, through the pages and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Read back for the SMS codes it issued and the requests it received.
     */
    private StubServer server;
    private Application app;
    /**
     * Looked up after TestServer.start has cleared ARouter's cached providers, so the manager is
     * bound to this test's application.
     */
    private IUserAccountManager accountManager;

    @Before
    public void setUp() throws Exception {
        // Must come before the ARouter lookup below, because start is what resets ARouter's
        // providers and context for the new application.
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        accountManager = ARouter.getInstance().navigation(IUserAccountManager.class);
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
    }

    /**
     * Peeks rather than gets, so the started intent stays queued for later checks; the intent may
     * not exist yet while a network reply is still pending.
     */
    private static boolean started(Activity page, Class<?> next) throws InterruptedException {
        return TestServer.await(() -> {
            Intent intent = shadowOf(page).peekNextStartedActivity();
            return intent != null && next.getName().equals(intent.getComponent().getClassName());
        });
    }

    /**
     * Only the latest toast is compared; polling covers toasts that appear only after a server
     * reply.
     */
    private static boolean toasted(String text) throws InterruptedException {
        return TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers a new user through the manager, as the register page does. */
    private void newUser(String phone) throws InterruptedException {
        // Follows the register flow step by step: request a code, wait until the server holds one
        // for this phone, check it, then register with password 123456. The listeners are null, so
        // each step is awaited by polling instead.
        accountManager.getPhoneCode(phone, "register", null);
        assertTrue(TestServer.await(() -> server.smsCode(phone) != null));
        accountManager.checkPhoneCode(phone, "register", server.smsCode(phone), null);
        // The code check has no listener to wait on, so idling lets it reach the server before
        // registerAccount is sent.
        TestServer.idle();
        accountManager.registerAccount(phone, "123456", "", phone, null, null, null);
        // Registration counts as done once a non-empty token is stored.
        assertTrue(TestServer.await(() -> !SharedPreferencesUtil.getToken(app).isEmpty()));
    }

    @Test
    public void signInRemembersAccountAndPassword() throws Exception {
        LoginMainActivity page = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(page, R.id.login_account, "yunying");
        type(page, R.id.login_password, "123456");
        // Ticking remember-password is what leads the page to store the password checked below.
        click(page, R.id.login_remind_pwd);
        click(page, R.id.login_btn);
        assertTrue(started(page, MainActivity.class));
        assertEquals("13800000001", SharedPreferencesUtil.getUser(app)); // the account's mobile
        assertEquals("123456", SharedPreferencesUtil.getPWD(app));
        assertFalse(SharedPreferencesUtil.getToken(app).isEmpty());
    }

    /**
     * Logs out with no listener and treats the empty stored token as the sign of completion.
     */
    private void signOut() throws InterruptedException {
        accountManager.logout(null);
        assertTrue(TestServer.await(() -> SharedPreferencesUtil.getToken(app).isEmpty()));
    }

    /** The rows kept per account follow whoever signs in: by password, by sms code or through register. */
    @Test
    public void localRowsFollowEveryWayOfSigningIn() throws Exception {
        // First account, signed in by password, adds one search word; each later step checks what
        // the next account sees.
        TestServer.signIn("yunying", "123456");
        SearchHotALLDBUtil.getInstance().add(app, "运营的词");
        signOut();

        // Second way: SMS-code sign-in on the page for another number, which must start with no
        // rows.
        LoginMainActivity page = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(page, R.id.login_account, "13800000002");
        click(page, R.id.login_get_code);
        assertTrue(toasted("验证码已发送"));
        // The code typed is the one the server issued for this number.
        type(page, R.id.login_code, server.smsCode("13800000002"));
        click(page, R.id.login_code_btn);
        assertTrue(started(page, MainActivity.class));
        assertTrue(SearchHotALLDBUtil.getInstance().getHot(app).isEmpty());
        SearchHotALLDBUtil.getInstance().add(app, "会员的词");
        signOut();

        // Third way: a freshly registered user, who also starts empty.
        newUser("13912340005");
        assertTrue(SearchHotALLDBUtil.getInstance().getHot(app).isEmpty());
        signOut();

        // Only the row added during the SMS-code session comes back for huiyuan, not the first
        // account's, so rows are kept per account, whatever way it signed in.
        TestServer.signIn("huiyuan", "123456");
        assertEquals(Collections.singletonList("会员的词"), SearchHotALLDBUtil.getInstance().getHot(app));
    }

    @Test
    public void signInRefusesEmptyShortAndWrongPassword() throws Exception {
        LoginMainActivity page = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // An empty form is refused locally with the phone-number tip.
        click(page, R.id.login_btn);
        assertEquals(app.getString(R.string.login_one_enterphonenum_tip), ShadowToast.getTextOfLatestToast());
        type(page, R.id.login_account, "yunying");
        // A five-character password is refused locally with the password tip.
        type(page, R.id.login_password, "12345");
        click(page, R.id.login_btn);
        assertEquals(app.getString(R.string.login_one_enterpw), ShadowToast.getTextOfLatestToast());
        // A six-character wrong password reaches the server; its refusal arrives as a toast, no
        // activity starts and no token is stored.
        type(page, R.id.login_password, "654321");
        click(page, R.id.login_btn);
        assertTrue(toasted("账号或密码错误"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("", SharedPreferencesUtil.getToken(app));
    }

    @Test
    public void signInBySmsCodeRefusesShortAndWrongCode() throws Exception {
        LoginMainActivity page = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(page, R.id.login_account, "13800000002");
        click(page, R.id.login_get_code);
        assertTrue(toasted("验证码已发送"));
        // Five digits fail the page's length check before any request.
        type(page, R.id.login_code, "12345");
        click(page, R.id.login_code_btn);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode("13800000002");
        // Chooses a six-digit code that surely differs from the issued one: 000000, or 111111 if
        // 000000 was issued.
        type(page, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        click(page, R.id.login_code_btn);
        assertTrue(toasted("验证码错误"));
        type(page, R.id.login_code, code);
        click(page, R.id.login_code_btn);
        assertTrue(started(page, MainActivity.class));
    }

    @Test
    public void registerWithPhoneCodeAndPassword() throws Exception {
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(page, R.id.edtAccount, "13912340001");
        type(page, R.id.edtPassword, "abc123");
        // With account and password filled, btnNext asks for a code and brings up the code view
        // awaited next.
        click(page, R.id.btnNext);
        assertTrue(TestServer.await(() -> server.smsCode("13912340001") != null));
        assertTrue(TestServer.await(() -> page.findViewById(R.id.verifyCodeView) != null));
        // once the minute has passed the countdown hides, the button asks for a new code and counts down again
        int sent = server.received("/api/sms/send").size();
        // Together with the next line this advances the fake clock by 60 s in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.lilCountDown).getVisibility());
        assertEquals(page.getString(R.string.login_one_resendcode_btn), ((TextView) page.findViewById(R.id.btnFinish)).getText().toString());
        click(page, R.id.btnFinish);
        // The resend must add exactly one send request and restart the countdown display at 59 s.
        assertTrue(TestServer.await(() -> server.received("/api/sms/send").size() == sent + 1
                && "(59s)".equals(((TextView) page.findViewById(R.id.txtCountDown)).getText().toString())));
        // Five digits are refused locally before the real code is entered.
        type(page, R.id.verifyCodeView, "12345");
        click(page, R.id.btnFinish);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.verifyCodeView, server.smsCode("13912340001"));
        click(page, R.id.btnFinish);
        assertTrue(started(page, MainActivity.class));
        // The manager's user info now holds the registered mobile.
        assertEquals("13912340001", accountManager.getUserInfo().mobile);
    }

    @Test
    public void forgetPasswordSetsNewOneAndSignsIn() throws Exception {
        newUser("13912340002");
        // Kept so the wait below can see the reset flow issue a different code.
        String registerCode = server.smsCode("13912340002");
        ForgetPasswordActivity page = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(page, R.id.forget_account, "13912340002");
        click(page, R.id.forget_account_next);
        // The account step moves on to the code step only after the server answers, hence the poll
        // on visibility.
        assertTrue(TestServer.await(() -> page.findViewById(R.id.forget_step_code).getVisibility() == View.VISIBLE));
        click(page, R.id.forget_get_code);
        assertTrue(TestServer.await(() -> !registerCode.equals(server.smsCode("13912340002"))));
        type(page, R.id.forget_code, server.smsCode("13912340002"));
        click(page, R.id.forget_code_next);
        assertTrue(TestServer.await(() -> page.findViewById(R.id.forget_step_password).getVisibility() == View.VISIBLE));
        type(page, R.id.forget_password, "newpass1");
        // A mismatched confirmation is refused locally with the mismatch toast.
        type(page, R.id.forget_password_confirm, "newpass2");
        click(page, R.id.forget_password_finish);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(page, R.id.forget_password_confirm, "newpass1");
        click(page, R.id.forget_password_finish);
        assertTrue(started(page, MainActivity.class));

        // Signing in with the new password proves the server stored it; the one-element array lets
        // the callback hand back the user.
        final UserDetailsModel[] user = new UserDetailsModel[1];
        accountManager.login("13912340002", "newpass1", new IUserAccountManager.ILoginListener() {
            @Override
            public void onloginonSuccess(UserDetailsModel bean) {
                user[0] = bean;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(TestServer.await(() -> user[0] != null));
    }

    @Test
    public void signOutClearsSessionAndReturnsToLogin() throws Exception {
        newUser("13912340003");
        accountManager.logout(null);
        assertTrue(TestServer.await(() -> SharedPreferencesUtil.getToken(app).isEmpty()));
        // The login page is started on the application rather than an activity, with exactly the
        // new-task and clear-task flags.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appStartRefreshesSignIn() throws Exception {
        newUser("13912340004");
        String token = SharedPreferencesUtil.getToken(app);
        // Running onCreate again takes the app's start path, which must replace the stored token
        // with a new, non-empty one.
        app.onCreate();
        assertTrue(TestServer.await(() -> !token.equals(SharedPreferencesUtil.getToken(app))));
        assertFalse(SharedPreferencesUtil.getToken(app).isEmpty());
    }

    @Test
    public void http203LogsOutOnlyCallsMadeAfterTheSessionWasSaved() throws Exception {
        // Records whether onSuccess or onFail ran; a 203 must trigger neither.
        final StringBuilder heard = new StringBuilder();
        // This callback is made before any session is saved.
        BaseCallBack<NetResultBaseModel> before = callBack(heard);
        // Moves the fake clock 10 ms so the callback's creation and the save below fall at
        // different times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        UserDetailsModel user = new UserDetailsModel();
        user.token = "tok";
        SharedPreferencesUtil.saveUser(app, user);
        NetResultBaseModel body = new NetResultBaseModel();
        body.msg = "登录已过期";
        // A 203 on a callback older than the saved session leaves the token in place.
        before.onResponse(null, Response.success(203, body));
        assertEquals("tok", SharedPreferencesUtil.getToken(app));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // A callback made after the save gets the same 203 and clears the token.
        callBack(heard).onResponse(null, Response.success(203, body));
        assertEquals("", SharedPreferencesUtil.getToken(app));
        assertEquals("", heard.toString());
    }

    /**
     * Builds a BaseCallBack that appends success or fail to heard, so a test can tell whether
     * either hook ran.
     */
    private static BaseCallBack<NetResultBaseModel> callBack(final StringBuilder heard) {
        return new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel result) {
                heard.append("success");
            }

            @Override
            protected void onFail(String errCode) {
                heard.append("fail");
            }
        };
    }
}
