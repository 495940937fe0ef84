/*
 * Runs the product detail activity under Robolectric against TestServer and checks the header, the
 * picture banner, the favourite toggle, the coupon, share and clipboard flows. setUp starts the
 * server, fixes the device's ANDROID_ID, looks up the order and account managers through ARouter
 * and waits until the config has loaded, so every test starts with config in place. Tests sign in
 * where needed and open the activity with an item id, then wait until its detail has arrived. They
 * tap views and poll with TestServer.await until the screen, the server's favourite state or the
 * next started Intent matches. Results leave anonymous listeners through one-element arrays, which
 * stay null until the callback fires.
 */
package com.jalsatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.TestServer;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.widgets.PetCircleDetailImagePopWin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The detail page as a user meets it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    private IOrderManager orderManager;
    /**
     * Looked up by route path in setUp and used only by onServer, which asks the server whether an
     * item is a favourite.
     */
    private IUserAccountManager accountManager;

    @Before
    public void setUp() throws Exception {
        // Started before anything else, so the config request made by loadConfig has a server to
        // reach.
        TestServer.start();
        // the device id that guessLike sends (hashed)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        orderManager = ARouter.getInstance().navigation(IOrderManager.class);
        accountManager = (IUserAccountManager) ARouter.getInstance().build("/user/UserAccountManager").navigation();
        // Blocks setUp until the config arrives, so tests never open a page before the config is
        // known.
        loadConfig();
    }

    private void loadConfig() throws Exception {
        // The one-element array lets the anonymous listener hand the result out. It stays null
        // until onGetConfigListSuccess runs.
        final ConfigMode[] config = new ConfigMode[1];
        orderManager.getConfig(new IOrderManager.IGetConfigListLister() {
            @Override
            public void onGetConfigListSuccess(ConfigMode mode) {
                config[0] = mode;
            }

            @Override
            public void onFailed() {
            }
        });
        // onFailed leaves config[0] null, so only a successful config load satisfies this wait.
        assertTrue(TestServer.await(() -> config[0] != null));
    }

    /** Signs in; with authorise, also grants the Taobao authorisation and reloads the config. */
    private void signIn(String user, boolean authorise) throws Exception {
        // Every account here uses the same password. A null result from TestServer.signIn fails
        // the test at this point.
        assertNotNull(TestServer.signIn(user, "123456"));
        if (authorise) {
            TestServer.authorise();
        }
    }

    /**
     * Builds the activity through its whole lifecycle with the id under "item_id", then waits for
     * productDetailMode to be set. Callers can read header texts straight away.
     */
    private ProductDetailActivity open(String itemId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("item_id", itemId);
        final ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertTrue(TestServer.await(() -> activity.productDetailMode != null));
        return activity;
    }

    /**
     * Looks up the TextView under root when one is given, for example the detail header
     * convertView, and otherwise in the activity's window. It returns the text as a String.
     */
    private static String text(Activity activity, View root, int id) {
        return ((TextView) (root == null ? activity.findViewById(id) : root.findViewById(id))).getText().toString();
    }

    private static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the check on next[0] stops
        // polling once one is caught and a later poll can't overwrite it with null. The result of
        // await is not checked, so the method returns null if nothing starts.
        TestServer.await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void showsProductAndTogglesFavouriteOnServer() throws Exception {
        // Signs in without the authorisation step, so the page runs with a plain account.
        signIn("yunying", false);
        final ProductDetailActivity activity = open("611001");
        // The header views sit under convertView rather than directly in the window, so header
        // lookups go through it.
        View header = activity.convertView;
        // The expected title starts with eight spaces, which the header's title text carries in
        // front of the product name.
        assertEquals("        碎花雪纺连衣裙夏季新款收腰显瘦", text(activity, header, R.id.title));
        assertEquals("￥99.0", text(activity, header, R.id.quanhoujia_txt));
        assertEquals("原价￥129.0", text(activity, header, R.id.yikoujia_txt));
        assertEquals("30元优惠券", text(activity, header, R.id.lingquyouhuiquan_txt));
        // Only a substring check, so any label around the 9.90 figure is allowed.
        assertTrue(text(activity, header, R.id.shouyi_txt).contains("9.90"));
        final RecyclerView list = activity.findViewById(R.id.lvList);
        // Advances the main looper by 100 ms so posted work for the list runs before its adapter
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() > 1));

        // a tap on the picture banner opens the full-screen pictures
        ViewGroup pager = (ViewGroup) activity.mNormalBanner.getChildAt(0);
        // The banner's first child is its pager. Tapping the first page must leave a
        // PetCircleDetailImagePopWin as the latest popup window.
        pager.getChildAt(0).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PetCircleDetailImagePopWin);

        final String collected = activity.getString(R.string.colleted_txt);
        final String notCollected = activity.getString(R.string.collet_txt);
        // Waits for the initial favourite label before the first tap, so the toggle starts from
        // "not collected".
        assertTrue(TestServer.await(() -> text(activity, null, R.id.collect_txt).equals(notCollected)));
        activity.findViewById(R.id.collect_ll).performClick();
        assertTrue(TestServer.await(() -> text(activity, null, R.id.collect_txt).equals(collected)));
        // Checks the server's record as well as the label, so a toggle that changed only the
        // screen would fail here.
        assertTrue(onServer("611001"));
        activity.findViewById(R.id.collect_ll).performClick();
        assertTrue(TestServer.await(() -> text(activity, null, R.id.collect_txt).equals(notCollected)));
        assertTrue(!onServer("611001"));
    }

    private boolean onServer(String itemId) throws Exception {
        // Boolean rather than boolean, so null can stand for "no answer yet". onFailed leaves it
        // null, and the assertion below stops the test before a null is unboxed.
        final Boolean[] status = new Boolean[1];
        accountManager.checkFavorites(itemId, new IUserAccountManager.ICheckFavoritesListener() {
            @Override
            public void onSuccess(boolean s) {
                status[0] = s;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(TestServer.await(() -> status[0] != null));
        return status[0];
    }

    @Test
    public void couponButtonOpensTheCouponPage() throws Exception {
        // Signs in with authorisation, so the coupon tap goes straight to the coupon link instead
        // of the authorisation dialog.
        signIn("yunying", true);
        ProductDetailActivity activity = open("611001");
        activity.findViewById(R.id.lingquan_txt).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The coupon_share_url from the detail is scheme-relative, so the page prepends "https:"
        // before viewing it.
        assertEquals("https:" + activity.productDetailMode.coupon_share_url, intent.getDataString());
    }

    @Test
    public void couponAndFavouriteTapsWaitForTheDetail() throws Exception {
        signIn("yunying", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("item_id", "999999");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Lets pending requests for the item finish before the taps are made.
        TestServer.idle();
        activity.findViewById(R.id.lingquan_txt).performClick();
        activity.findViewById(R.id.collect_ll).performClick();
        TestServer.idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(activity.getString(R.string.collet_txt), text(activity, null, R.id.collect_txt));
    }

    @Test
    public void aMissingShopScoreStillFillsTheHeader() throws Exception {
        // Copies the server's data file with score3 blanked and score2 left at 4.7. The replace
        // only changes text that matches the quoted pair exactly.
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8")
                .replace("\"score2\": \"4.7\", \"score3\": \"4.8\"", "\"score2\": \"4.7\", \"score3\": \"\"").getBytes("UTF-8"));
        // A second StubServer serves the edited copy. start(0) picks a free port and returns it.
        StubServer own = new StubServer(file);
        Field url = RetrofitManger.class.getDeclaredField("url");
        url.setAccessible(true);
        // Reflection sets the private url field of the RetrofitManger instance, so later requests
        // go to the edited copy.
        url.set(RetrofitManger.getInstance(), "http://127.0.0.1:" + own.start(0) + "/");
        try {
            TestServer.freshApp();
            ProductDetailActivity activity = open("611001");
            assertEquals("卖家服务:4.7", text(activity, activity.convertView, R.id.txt_product_detail_seller_score));
            // The blank delivery score is shown as 0.0, while the seller score keeps its 4.7.
            assertEquals("物流服务:0.0", text(activity, activity.convertView, R.id.txt_product_detail_delivery_score));
        } finally {
            // Stopped in finally, so a failing assertion still shuts the extra server down.
            own.stop();
        }
    }

    @Test
    public void signedOutShareLeadsToLogin() throws Exception {
        // No signIn here, so the share tap has no account and must start LoginMainActivity.
        ProductDetailActivity activity = open("611001");
        activity.findViewById(R.id.txt_order_shouyi_ll_main).performClick();
        assertEquals(LoginMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unauthorisedCouponOffersTaobaoAuthorisation() throws Exception {
        // This account is signed in without authorisation. On item 611002 the coupon tap therefore
        // shows a dialog instead of opening the coupon.
        signIn("huiyuan", false);
        ProductDetailActivity activity = open("611002");
        activity.findViewById(R.id.lingquan_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // taobao_auth is the dialog's authorisation button. Tapping it starts WebViewActivity with
        // the authorisation URL in the "url" extra.
        dialog.findViewById(R.id.taobao_auth).performClick();
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").contains("client_id=28000001"));
        // Builds WebViewActivity from the same Intent to check that its WebView loaded exactly
        // that URL.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shareFetchesShareInfoAndOpensSharePage() throws Exception {
        signIn("yunying", true);
        ProductDetailActivity activity = open("611001");
        activity.findViewById(R.id.txt_order_shouyi_ll_main).performClick();
        Intent intent = nextStarted();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // The share picture path in the extra must name a non-empty file written before the page
        // starts.
        assertTrue(new File(intent.getStringExtra(ShareActivity.SHEREBIGFIlEPATH)).length() > 0);
        OrdersBean bean = (OrdersBean) intent.getSerializableExtra(ShareActivity.SHEREPRODUCTDETAILMODE);
        // The share text carried in model must contain the expected code marker.
        assertTrue(bean.model.contains("【邀请码】OP0001"));
    }

    @Test
    public void clipboardTextOffersSearch() throws Exception {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts text on the clipboard before the page opens, so the page offers a search dialog for
        // it.
        cm.setPrimaryClip(ClipData.newPlainText("text", "连衣裙"));
        open("611001");
        ShadowDialog.getLatestDialog().findViewById(R.id.sousuo_ll).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("连衣裙", intent.getStringExtra("title"));
        // After the search, searchClipboardText returns an empty string, so the same clipboard
        // text is not offered again.
        assertEquals("", CommonUtils.searchClipboardText(RuntimeEnvironment.getApplication()));
    }
}
