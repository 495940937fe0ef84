/*
 * Opens SearchProductListActivity with the query under "title". setUp waits for three result rows
 * and four children in the hot-word bar. Tests tap hot words, the sort headers, pull-up and an
 * earn button, then check row texts and price or sales order using HomeTest's helpers. They also
 * check the parameters of the last search or share request that TestServer recorded.
 */
package com.jalsatix.activity;

import static com.jalsatix.activity.HomeTest.numbers;
import static com.jalsatix.activity.HomeTest.ordered;
import static com.jalsatix.activity.HomeTest.pullUp;
import static com.jalsatix.activity.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsatix.TestServer;
import com.mz.smartpaw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Search results for the text handed over as "title": hot words, sort, paging and share-to-earn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest {

    private StubServer server;
    /**
     * Decor view of the activity built in setUp. Every lookup in the tests starts here.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchProductListActivity.class).putExtra("title", "蓝牙耳机");
        root = Robolectric.buildActivity(SearchProductListActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(TestServer.await(() -> texts(root, R.id.order_txt_dscri).size() == 3
                && ((ViewGroup) root.findViewById(R.id.hot_ll)).getChildCount() == 4));
    }

    /**
     * Parameters of the latest /api/search/get request. It throws if no search has been recorded
     * yet.
     */
    private Map<String, String> lastSearch() {
        List<Map<String, String>> calls = server.received("/api/search/get");
        return calls.get(calls.size() - 1);
    }

    @Test
    public void showsResultsAndHotWords() throws Exception {
        assertEquals(Arrays.asList("真无线蓝牙耳机降噪入耳式", "运动蓝牙耳机挂耳式防水", "头戴式蓝牙耳机重低音"), texts(root, R.id.order_txt_dscri));
        ViewGroup hot = root.findViewById(R.id.hot_ll);
        assertEquals("连衣裙", ((TextView) hot.getChildAt(1)).getText().toString());
        // Tapping the fourth hot word runs a new search. The wait checks its rows, and q must
        // carry the tapped word.
        hot.getChildAt(3).performClick();
        assertTrue(TestServer.await(() -> texts(root, R.id.order_txt_dscri).size() == 3
                && texts(root, R.id.order_txt_dscri).get(0).contains("坚果")));
        assertEquals("坚果", lastSearch().get("q"));
    }

    @Test
    public void sortsByPriceAndSales() throws Exception {
        root.findViewById(R.id.txt_quanhou).performClick();
        // After the price header is tapped, the prices shown must be in ascending order.
        assertTrue(TestServer.await(() -> ordered(numbers(root, R.id.txt_new_prise), true)));
        root.findViewById(R.id.txt_xiaoliang).performClick();
        // Lets the first sales request finish before the second tap. After that tap, the last
        // request's sort is "8" and sales are in descending order.
        TestServer.idle();
        root.findViewById(R.id.txt_xiaoliang).performClick();
        assertTrue(TestServer.await(() -> "8".equals(lastSearch().get("sort"))));
        assertTrue(TestServer.await(() -> ordered(numbers(root, R.id.txt_out), false)));
        // Paging keeps the sort and the query: the pageNo 2 request still has sort "8" and the
        // original q.
        pullUp(root.findViewById(R.id.smartRefreshLayout));
        assertTrue(TestServer.await(() -> "2".equals(lastSearch().get("pageNo"))));
        assertEquals("8", lastSearch().get("sort"));
        assertEquals("蓝牙耳机", lastSearch().get("q"));
    }

    @Test
    public void earnTapAsksTheShareText() throws Exception {
        RecyclerView list = root.findViewById(R.id.lvList);
        int before = server.received("/api/goods/getShareInfo").size();
        // Row 1 holds item 631002. Its earn tap must send that id to getShareInfo.
        list.getChildAt(1).findViewById(R.id.txt_order_shouyi_ll).performClick();
        assertTrue(TestServer.await(() -> server.received("/api/goods/getShareInfo").size() > before));
        List<Map<String, String>> calls = server.received("/api/goods/getShareInfo");
        assertEquals("631002", calls.get(calls.size() - 1).get("item_id"));
    }
}
