/*
 * Tests the home screen of MainActivity against the StubServer: the category tabs in viewpagertab
 * and, for a category page, its product RecyclerView with header banner and sub-category grid, the
 * sort bar and popup, the list and grid switch, pull-up paging, and taps that open other pages.
 * setUp waits until the first page shows eight product rows. Static helpers read texts and numbers
 * from the rows the RecyclerView has created as children, and lastIndexCall reads the query of the
 * latest /api/index/getIndex request, so tests check both what is shown and what was asked. The
 * tall screen qualifier lets a whole page of rows be laid out at once.
 */
package com.jalsatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatix.TestServer;
import com.jalsatix.adapters.HomeOrtherGridLayoutAdapter;
import com.jalsatix.adapters.HomeOrtherLayoutAdapter;
import com.jalsatix.adapters.PetCirclePagerAdapter;
import com.jalsatix.bean.FirstPageCategoryMode;
import com.jalsatix.fragments.OtherFragment;
import com.jalsatix.modle.IOrderManager;
import com.mz.smartpaw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** The home screen: category tabs, each a product list with banner, sub-categories, sort bar and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTest {

    private StubServer server;
    private MainActivity home;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = home.findViewById(R.id.viewPager);
        // Eight product descriptions on page 0 mark the first category's first page as loaded.
        assertTrue(TestServer.await(() -> pager.getAdapter() != null && texts(page(0), R.id.order_txt_dscri).size() == 8));
    }

    /**
     * The fragment's view can still be null, which texts accepts.
     */
    private View page(int i) {
        return ((PetCirclePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The texts of that view id in the product list, top to bottom and left to right. */
    static List<String> texts(View page, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView list = page == null ? null : page.findViewById(R.id.lvList);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                out.add(((TextView) text).getText().toString().trim());
            }
        }
        return out;
    }

    /** The first number in each text of that view id, e.g. 24.9 of "¥24.9". */
    static List<Double> numbers(View page, int id) {
        List<Double> out = new ArrayList<>();
        for (String text : texts(page, id)) {
            Matcher m = Pattern.compile("[0-9.]+").matcher(text);
            m.find();
            out.add(Double.valueOf(m.group()));
        }
        return out;
    }

    /**
     * Non-strict order, so equal neighbours pass; fewer than two values gives false, so an await
     * on it keeps polling until at least two prices show. E.g. [24.9, 30, 30] ascending is true,
     * [30, 24.9] ascending is false.
     */
    static boolean ordered(List<Double> l, boolean ascending) {
        for (int i = 1; i < l.size(); i++) {
            if (ascending ? l.get(i) < l.get(i - 1) : l.get(i) > l.get(i - 1)) {
                return false;
            }
        }
        return l.size() > 1;
    }

    /** Drags the content of a SmartRefreshLayout up by 300px, past its load-more distance. */
    static void pullUp(View refresh) {
        // Down at y 600, moves to 450 and 300, up at 300, over 30 ms of event time.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 450, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /**
     * Throws if the server has received no getIndex request.
     */
    private Map<String, String> lastIndexCall() {
        List<Map<String, String>> calls = server.received("/api/index/getIndex");
        return calls.get(calls.size() - 1);
    }

    @Test
    public void showsCategoriesAsTabsAndTheFirstOnesProducts() {
        // The tab strip is the first child of viewpagertab, one child per category.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.viewpagertab)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("女装", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("数码", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals("碎花雪纺连衣裙夏季新款收腰显瘦", texts(page(0), R.id.order_txt_dscri).get(0));
        // Page 0's sub-category grid holds two entries.
        assertEquals(2, ((RecyclerView) page(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void switchingTabLoadsThatCategory() throws Exception {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.viewpagertab)).getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second tab loads page 1, whose request carries categoryId 2.
        assertTrue(TestServer.await(() -> texts(page(1), R.id.order_txt_dscri).size() == 8));
        assertEquals("2", lastIndexCall().get("categoryId"));
        assertEquals("每日坚果混合果仁30包", texts(page(1), R.id.order_txt_dscri).get(0));
    }

    @Test
    public void priceSortShowsCheapestFirstThenDearest() throws Exception {
        // One click on the price button sorts cheapest first, a second dearest first; the list
        // refills only after the reply, hence the polls.
        page(0).findViewById(R.id.quahoujia).performClick();
        assertTrue(TestServer.await(() -> ordered(numbers(page(0), R.id.txt_new_prise), true)));
        assertEquals(24.9, numbers(page(0), R.id.txt_new_prise).get(0), 0.001);
        page(0).findViewById(R.id.quahoujia).performClick();
        assertTrue(TestServer.await(() -> ordered(numbers(page(0), R.id.txt_new_prise), false)));
    }

    @Test
    public void sortCodesFollowTheBarAndThePopup() throws Exception {
        View page = page(0);
        List<String> sorts = new ArrayList<>();
        // Price clicked three times gives 5, 6, 5; sales then starts at 7 and its second click
        // gives 8.
        for (int id : new int[]{R.id.quahoujia, R.id.quahoujia, R.id.quahoujia, R.id.xiaoliang, R.id.xiaoliang}) {
            page.findViewById(id).performClick();
            TestServer.idle();
            sorts.add(lastIndexCall().get("sort"));
        }
        assertEquals(java.util.Arrays.asList("5", "6", "5", "7", "8"), sorts);
        // Under sort 8 the txt_out numbers run from high to low.
        assertTrue(ordered(numbers(page, R.id.txt_out), false));

        page.findViewById(R.id.zonghe).performClick();
        // The popup's content is a LinearLayout of choices; the third one sends sort 3.
        LinearLayout choices = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.getChildAt(2).performClick();
        assertTrue(TestServer.await(() -> "3".equals(lastIndexCall().get("sort"))));
        TestServer.idle();
        // A new sort restarts paging at page 1.
        assertEquals("1", lastIndexCall().get("pageNo"));
        // 佣金比例由高到低: the 25% T-shirt leads 女装
        assertEquals("纯棉短袖T恤女宽松圆领", texts(page, R.id.order_txt_dscri).get(0));
    }

    @Test
    public void listGridSwitchKeepsTheProducts() throws Exception {
        // The same RecyclerView keeps its place while the switch swaps its adapter: list adapter
        // after one click, grid adapter after the next.
        RecyclerView list = page(0).findViewById(R.id.lvList);
        List<String> grid = texts(page(0), R.id.order_txt_dscri);
        page(0).findViewById(R.id.list_type_img).performClick();
        TestServer.idle();
        assertTrue(list.getAdapter() instanceof HomeOrtherLayoutAdapter);
        assertEquals(grid, texts(page(0), R.id.order_txt_dscri));
        page(0).findViewById(R.id.list_type_img).performClick();
        TestServer.idle();
        assertTrue(list.getAdapter() instanceof HomeOrtherGridLayoutAdapter);
        assertEquals(grid, texts(page(0), R.id.order_txt_dscri));
    }

    @Test
    public void pullingUpAsksTheNextPageAndStopsAfterAnEmptyOne() throws Exception {
        View refresh = page(0).findViewById(R.id.smartRefreshLayout);
        // Baseline, since setUp's load already hit this endpoint.
        int calls = server.received("/api/index/getIndex").size();
        pullUp(refresh);
        assertTrue(TestServer.await(() -> server.received("/api/index/getIndex").size() == calls + 1));
        TestServer.idle();
        assertEquals("2", lastIndexCall().get("pageNo"));
        // The empty page 2 leaves the eight rows in place.
        assertEquals(8, texts(page(0), R.id.order_txt_dscri).size());
        // page 2 of 女装 is empty: no more pages are asked until a refresh or a new sort
        pullUp(refresh);
        TestServer.idle();
        assertEquals(calls + 1, server.received("/api/index/getIndex").size());
        // A new sort restarts paging, so the next pull-up asks page 2 again, now with sort 7.
        page(0).findViewById(R.id.xiaoliang).performClick();
        TestServer.idle();
        pullUp(refresh);
        TestServer.idle();
        assertEquals("2", lastIndexCall().get("pageNo"));
        assertEquals("7", lastIndexCall().get("sort"));
    }

    @Test
    public void aLoadMoreOvertakenByANewSortIsDropped() throws Exception {
        View refresh = page(0).findViewById(R.id.smartRefreshLayout);
        int calls = server.received("/api/index/getIndex").size();
        pullUp(refresh);
        // Clicked without idling after the pull-up, so the old sort's page 2 can come back after
        // the new sort's page 1.
        page(0).findViewById(R.id.xiaoliang).performClick();
        assertTrue(TestServer.await(() -> server.received("/api/index/getIndex").size() == calls + 2));
        TestServer.idle();
        assertEquals(8, texts(page(0), R.id.order_txt_dscri).size());
        // the late page 2 of the old sort neither replaced the list nor ended the paging
        pullUp(refresh);
        assertTrue(TestServer.await(() -> server.received("/api/index/getIndex").size() == calls + 3));
        assertEquals("2", lastIndexCall().get("pageNo"));
        assertEquals("7", lastIndexCall().get("sort"));
    }

    @Test
    public void aPageWithoutAnItemListKeepsTheList() throws Exception {
        // Swaps the fragment's private orderManager for a proxy: each method but
        // getIndexByCategory goes to the real manager, and getIndexByCategory answers at once with
        // banner and category lists but no item list.
        Fragment fragment = ((PetCirclePagerAdapter) pager.getAdapter()).getItem(0);
        Field field = OtherFragment.class.getDeclaredField("orderManager");
        field.setAccessible(true);
        IOrderManager real = (IOrderManager) field.get(fragment);
        // the server's answer to the next page: no item list at all
        field.set(fragment, Proxy.newProxyInstance(IOrderManager.class.getClassLoader(), new Class<?>[]{IOrderManager.class}, (proxy, method, args) -> {
            if (!method.getName().equals("getIndexByCategory")) {
                return method.invoke(real, args);
            }
            FirstPageCategoryMode mode = new FirstPageCategoryMode();
            mode.banner = new ArrayList<>();
            mode.category = new ArrayList<>();
            ((IOrderManager.IGetIndexByCategoryListener) args[4]).onGetIndexByCategorySuccess(mode);
            return null;
        }));
        // The next page comes back without items, yet all eight rows must stay.
        pullUp(page(0).findViewById(R.id.smartRefreshLayout));
        TestServer.idle();
        assertEquals(8, texts(page(0), R.id.order_txt_dscri).size());
    }

    @Test
    public void productsWithoutACouponShowNoCouponLabel() throws Exception {
        for (int mode = 0; mode < 2; mode++) { // grid, then list
            RecyclerView list = page(0).findViewById(R.id.lvList);
            // Counts rows whose coupon label is hidden; a shown label must not contain the text
            // null.
            int hidden = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView quan = list.getChildAt(i).findViewById(R.id.txt_quan_pride);
                if (quan == null) { // the header
                    continue;
                }
                if (quan.isShown()) {
                    assertFalse(quan.getText().toString().contains("null"));
                } else {
                    hidden++;
                }
            }
            assertEquals(2, hidden); // 611004 and 612004 have none
            // Switches mode for the second pass.
            page(0).findViewById(R.id.list_type_img).performClick();
            TestServer.idle();
        }
    }

    /** The start asks for the config that holds the rates, so the first rows already show 赚. */
    @Test
    public void freshStartShowsTheCommission() {
        // Only the text's prefix is checked, not the amount; six of the rows must carry it.
        assertEquals(6, texts(page(0), R.id.txt_order_shouyi).stream().filter(t -> t.startsWith("赚¥")).count());
    }

    @Test
    public void earnInListModeGoesBehindTheSignInGate() throws Exception {
        // List mode first; the tap below uses child 1, the first row after the header.
        page(0).findViewById(R.id.list_type_img).performClick();
        TestServer.idle();
        ((RecyclerView) page(0).findViewById(R.id.lvList)).getChildAt(1).findViewById(R.id.txt_order_shouyi_ll).performClick();
        // No one is signed in during this test, so the tap starts LoginMainActivity.
        assertEquals(LoginMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerAndProductTapsOpenTheirPages() {
        RecyclerView categories = page(0).findViewById(R.id.recyclerView);
        // relmain of the first sub-category cell opens ProductListActivity with that category's
        // activity id and title.
        categories.getChildAt(0).findViewById(R.id.relmain).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("taobao_activity_id", 0));
        assertEquals("连衣裙", intent.getStringExtra("title"));

        // The banner's first child is the ViewGroup of its pages; tapping the first opens the
        // detail page for its item.
        ViewGroup banner = (ViewGroup) ((ViewGroup) page(0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // page.
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("611003", intent.getStringExtra("item_id"));

        RecyclerView list = page(0).findViewById(R.id.lvList);
        // A product row opens its detail page with no title extra, unlike the sub-category tap.
        list.getChildAt(2).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals("611002", intent.getStringExtra("item_id"));
        assertFalse(intent.hasExtra("title"));
    }
}
