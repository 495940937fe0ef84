/*
 * Opens ProductListActivity with intents that carry an activity id, then checks the rows it
 * renders, the requests TestServer recorded and paging by pull-up. The very tall screen qualifier
 * gives the list room to lay out many rows at once for texts() to read. open() waits until exactly
 * the expected number of description rows is present. Tests then compare row texts or the
 * parameters of the latest request recorded for a path.
 */
package com.jalsatix.activity;

import static com.jalsatix.activity.HomeTest.pullUp;
import static com.jalsatix.activity.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsatix.TestServer;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A category's or an activity's products, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class ProductListTest {

    /**
     * Returned by TestServer.start. Its received(path) gives each recorded request's parameters in
     * call order.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * Sets the target class on the Intent it is given. Callers can pass plain extras or an Intent
     * that another activity started.
     */
    private View open(Intent intent, int rows) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        final View root = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get().getWindow().getDecorView();
        // The count must match exactly, so a list with extra rows fails this wait as well.
        assertTrue(TestServer.await(() -> texts(root, R.id.order_txt_dscri).size() == rows));
        return root;
    }

    @Test
    public void categoryListShowsItsProducts() throws Exception {
        View root = open(new Intent().putExtra("taobao_activity_id", 11).putExtra("title", "连衣裙"), 4);
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款收腰显瘦", "法式复古方领连衣裙气质长裙", "纯棉宽松T恤式连衣裙休闲百搭", "针织吊带连衣裙两件套"),
                texts(root, R.id.order_txt_dscri));
    }

    @Test
    public void earnTapSharesTheProductOnceSignedIn() throws Exception {
        TestServer.signIn("yunying", "123456");
        TestServer.authorise();
        View root = open(new Intent().putExtra("taobao_activity_id", 11), 4);
        // Counts the earlier getShareInfo calls, so the wait below only passes on a new one.
        int before = server.received("/api/goods/getShareInfo").size();
        ((RecyclerView) root.findViewById(R.id.lvList)).getChildAt(1).findViewById(R.id.txt_order_shouyi_ll).performClick();
        assertTrue(TestServer.await(() -> server.received("/api/goods/getShareInfo").size() > before));
        List<Map<String, String>> calls = server.received("/api/goods/getShareInfo");
        // The second row's item, 611002, must be sent as item_id in the latest call.
        assertEquals("611002", calls.get(calls.size() - 1).get("item_id"));
    }

    @Test
    public void bannerOpensTheActivitysList() throws Exception {
        // A bare Activity hosts clickBanner. The Intent it starts is handed to open, which sets
        // the list class on it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> banner = new HashMap<>();
        banner.put("taobao_activity_id", "2");
        CommonUtils.clickBanner(home, banner);
        View root = open(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity(), 5);
        assertEquals("有线耳机type-c接口", texts(root, R.id.order_txt_dscri).get(3));
        List<Map<String, String>> calls = server.received("/api/activity/getList");
        // The banner's taobao_activity_id of "2" goes out as the activityId parameter of
        // /api/activity/getList.
        assertEquals("2", calls.get(calls.size() - 1).get("activityId"));
    }

    @Test
    public void pagesAppendUntilAnEmptyOne() throws Exception {
        // With id 0 the first page gives 20 rows. A pull-up loads page 2, which adds 4 rows for a
        // total of 24.
        View root = open(new Intent().putExtra("taobao_activity_id", 0), 20);
        pullUp(root.findViewById(R.id.smartRefreshLayout));
        assertTrue(TestServer.await(() -> texts(root, R.id.order_txt_dscri).size() == 24));
        assertEquals("大容量充电宝20000毫安", texts(root, R.id.order_txt_dscri).get(23));
        // A second pull-up asks for pageNo 3, which adds no rows.
        pullUp(root.findViewById(R.id.smartRefreshLayout));
        TestServer.idle();
        int calls = server.received("/api/goods/getProductList").size();
        assertEquals("3", server.received("/api/goods/getProductList").get(calls - 1).get("pageNo"));
        // After the empty page a further pull-up sends no request, so both the call count and the
        // 24 rows stay unchanged.
        pullUp(root.findViewById(R.id.smartRefreshLayout));
        TestServer.idle();
        assertEquals(calls, server.received("/api/goods/getProductList").size());
        assertEquals(24, texts(root, R.id.order_txt_dscri).size());
    }
}
