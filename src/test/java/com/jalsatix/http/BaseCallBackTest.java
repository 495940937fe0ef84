/*
 * Tests that call BaseCallBack.onResponse and onFailure directly, passing a null call and Retrofit
 * responses built in memory. The subclass appends "success:" plus the message, or "fail:" plus the
 * code, to a shared StringBuilder. An empty string therefore means neither hook ran, and toast
 * text is read back through ShadowToast.
 */
package com.jalsatix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.jalsatix.bean.UserDetailsModel;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How BaseCallBack sorts replies: success, logout, pass-through, failure. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallBackTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so this starts empty in every
     * test; it is cleared by hand only between two calls within one test.
     */
    private final StringBuilder heard = new StringBuilder();

    private final BaseCallBack<NetResultBaseModel> callBack = new BaseCallBack<NetResultBaseModel>() {
        @Override
        protected void onSuccess(NetResultBaseModel result) {
            heard.append("success:").append(result.msg);
        }

        @Override
        protected void onFail(String errCode) {
            heard.append("fail:").append(errCode);
        }
    };

    /**
     * Builds a successful HTTP response whose body carries the given server code and message.
     */
    private static Response<NetResultBaseModel> reply(String code, String msg) {
        NetResultBaseModel body = new NetResultBaseModel();
        body.code = code;
        body.msg = msg;
        return Response.success(body);
    }

    @Test
    public void codeOneIsSuccess() {
        callBack.onResponse(null, reply("1", "ok"));
        assertEquals("success:ok", heard.toString());
    }

    @Test
    public void code1005LogsOutWithoutCallback() {
        Application app = RuntimeEnvironment.getApplication();
        UserDetailsModel user = new UserDetailsModel();
        user.token = "tok";
        SharedPreferencesUtil.saveUser(app, user);
        // Code 1005 runs neither hook; instead it clears the saved token, leaving it empty, and
        // shows the server message as a toast.
        callBack.onResponse(null, reply("1005", "请重新登录"));
        assertEquals("", heard.toString());
        assertEquals("", SharedPreferencesUtil.getToken(app));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code1035IsPassedOnOtherCodesToastAndFail() {
        // Code 1035 goes to onFail with the code itself and shows no toast.
        callBack.onResponse(null, reply("1035", "未绑定"));
        assertEquals("fail:1035", heard.toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        heard.setLength(0);
        // Any other code, such as "0", goes to onFail with an empty code and shows the server
        // message as a toast.
        callBack.onResponse(null, reply("0", "账号或密码错误"));
        assertEquals("fail:", heard.toString());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorAndNetworkFailureFail() {
        // An HTTP 500 reply with an empty body goes to onFail with an empty code.
        callBack.onResponse(null, Response.<NetResultBaseModel>error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals("fail:", heard.toString());

        heard.setLength(0);
        // A network exception also goes to onFail with an empty code, and it shows the network tip
        // string as a toast.
        callBack.onFailure(null, new IOException("refused"));
        assertEquals("fail:", heard.toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.system_pop_network_tip),
                ShadowToast.getTextOfLatestToast());
    }
}
