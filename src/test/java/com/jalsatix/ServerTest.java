/*
 * Calls app managers obtained through ARouter and checks that their Retrofit requests reach the
 * StubServer and the parsed replies come back to their listeners. Each listener stores its result
 * in a local list or one-element array, and the test polls with TestServer.await because replies
 * are delivered only as the main looper is idled. The second test chains two calls: it signs in
 * first, then asks for the user's figures.
 */
package com.jalsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.bean.MePayInfoMode;
import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Manager calls made through ARouter go through Retrofit to the stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void setUp() throws Exception {
        // Points RetrofitManger at the StubServer; the returned server is not needed in these
        // tests.
        TestServer.start();
    }

    @Test
    public void orderManagerByTypeGetsCategories() throws Exception {
        final List<OrdersClassificationBean> got = new ArrayList<>();
        IOrderManager orderManager = ARouter.getInstance().navigation(IOrderManager.class);
        orderManager.getCategory(new IOrderManager.IGetCategoryListener() {
            @Override
            public void onGetCategorySuccess(List<OrdersClassificationBean> list) {
                got.addAll(list);
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(TestServer.await(() -> !got.isEmpty()));
        // Exactly three categories are expected from the server's data.
        assertEquals(3, got.size());
    }

    @Test
    public void loginThenMeInfo() throws Exception {
        final UserDetailsModel[] user = new UserDetailsModel[1];
        final MePayInfoMode[] me = new MePayInfoMode[1];
        // Resolved by route path here, while the other test resolves by interface type.
        final IUserAccountManager accountManager =
                (IUserAccountManager) ARouter.getInstance().build("/user/UserAccountManager").navigation();
        accountManager.login("yunying", "123456", new IUserAccountManager.ILoginListener() {
            @Override
            public void onloginonSuccess(UserDetailsModel bean) {
                user[0] = bean;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(TestServer.await(() -> user[0] != null));
        // login must have stored the returned token in SharedPreferencesUtil.
        assertEquals(user[0].token, SharedPreferencesUtil.getToken(RuntimeEnvironment.getApplication()));

        accountManager.getMeInfo(new IUserAccountManager.IGetMeInfoListener() {
            @Override
            public void onGetMeInfoSuccess(MePayInfoMode bean) {
                me[0] = bean;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(TestServer.await(() -> me[0] != null));
        // money is a float, so it is compared within 0.001.
        assertEquals(256.80f, me[0].money, 0.001f);
    }
}
