/*
 * Robolectric tests that get the order and account managers through ARouter, call them against
 * TestServer, catch each reply with a proxy listener, and draw the results with the list and pager
 * adapters to compare the texts their rows show. Replies sit in a map keyed by listener interface.
 * reply() waits for one entry and removes it, and data() also rejects onFailed, so each call's
 * reply is read back before that listener type is used again. show() and texts() turn a laid-out
 * view into a string of its visible texts, each followed by '|'. A few tests start a separate
 * StubServer, either with edited data or on a port nothing listens on.
 */
package com.jalsatix.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalsatix.TestServer;
import com.jalsatix.activity.TeamOrdersTest;
import com.jalsatix.bean.*;
import com.jalsatix.fragments.ReciveServiceFragment;
import com.jalsatix.fragments.SmartBaseServiceFragment;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;
import com.jalsatix.view.UpgradeCircleImgView;
import com.jalsatix.view.UpgradeRectangleView;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The earnings, fans, orders, community and money jobs: manager calls answered by the stand-in, drawn by their adapters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ListAdaptersTest {

    /**
     * Holds one reply per listener interface. A later reply of the same type overwrites an unread
     * one, and reply() removes each entry once it is read.
     */
    private final Map<Class<?>, Object[]> replies = new HashMap<>();
    private IOrderManager orders;
    private IUserAccountManager account;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Passing null leaves the manager's base URL as it is and only starts the server and
        // fetches the managers.
        connect(null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Providers made after this reach the shared stand-in, or the server at url. */
    private void connect(String url) throws Exception {
        TestServer.start();
        if (url != null) {
            // The url field of the RetrofitManger singleton is private, so it is set by reflection
            // before the managers are fetched again.
            Field field = RetrofitManger.class.getDeclaredField("url");
            field.setAccessible(true);
            field.set(RetrofitManger.getInstance(), url);
        }
        // The order manager is fetched by interface type and the account manager by route path;
        // both are fetched again on each connect.
        orders = ARouter.getInstance().navigation(IOrderManager.class);
        account = (IUserAccountManager) ARouter.getInstance().build("/user/UserAccountManager").navigation();
    }

    @Test
    public void myOrdersByStatusAndTimeRange() throws Exception {
        login("huiyuan");
        final List<OrdersClassificationBean> types = new ArrayList<>();
        // Each pair is an id and a name; id 12 is the paid status that the second row requests.
        for (Object[] t : new Object[][]{{0, "全部"}, {12, "已付款"}}) {
            OrdersClassificationBean type = new OrdersClassificationBean();
            type.id = (Integer) t[0];
            type.name = (String) t[1];
            types.add(type);
        }
        OrderTypesListViewAdapter typesAdapter = new OrderTypesListViewAdapter(activity, new ArrayList<OrdersClassificationBean>());
        // The adapter starts empty and gets the types through updateData, so the refresh path is
        // what fills the list.
        typesAdapter.updateData(types);
        final String weekAgo = LocalDate.now().minusDays(7).toString(), today = LocalDate.now().toString();
        // Tapping a type asks for page 1, 20 per page, of that type's orders over the last seven
        // days. The reply lands under the order-list listener type.
        typesAdapter.setOnItemClickListener(position -> orders.getOrderInfo(types.get(position).id, 1, 20, weekAgo, today,
                on(IOrderManager.IGetOrderInfoListLister.class)));
        ListView typesList = new ListView(activity);
        typesList.setAdapter(typesAdapter);
        // show() lays the ListView out so the click below has a child row to hit.
        assertEquals("全部|已付款|", show(typesList));
        // Child 1 is the type with id 12, so only paid orders are requested.
        typesList.getChildAt(1).findViewById(R.id.order_type_ll).performClick();

        List<OrdersInfoMode> paid = data(IOrderManager.IGetOrderInfoListLister.class);
        // Row texts come in layout order: the title with a (我) or (奖) prefix, the status, the
        // order number, the copy label, the paid amount and the estimated earning.
        String rows = show(recycler(new OrderInfoListRecyclerViewViewAdapter(activity, paid)));
        assertEquals(2, paid.size());
        assertTrue(rows, rows.startsWith("(我)奶油味夏威夷果坚果500g|已付款|订单号：288460001100000002|复制|付款金额：¥ 29.90|预估收益：¥ 4.19|"));
        assertTrue(rows, rows.contains("(奖)每日坚果混合果仁30包|已付款|"));

        List<SmartBaseServiceFragment> pages = Arrays.<SmartBaseServiceFragment>asList(new ReciveServiceFragment(), new ReciveServiceFragment());
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(activity.getSupportFragmentManager(), pages, Arrays.asList(" 全部 ", " 已付款 "));
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        // The pager needs an id and a place in the activity before its fragment adapter can add
        // pages. Idling the main looper then runs the pending fragment transactions.
        pager.setAdapter(pagerAdapter);
        shadowOf(Looper.getMainLooper()).idle();
        // Titles are passed with spaces around them and come back trimmed.
        assertEquals("已付款", pagerAdapter.getPageTitle(1));
        // Both pages are added, not just the one shown, because the ViewPager's default offscreen
        // limit of one keeps the neighbouring page too.
        assertTrue(pages.get(0).isAdded() && pages.get(1).isAdded());
    }

    @Test
    public void fansAndOperatorCounts() throws Exception {
        login("yunying");
        // With 1 as the first argument the reply has four rows led by an operator; with 3 below,
        // the list is led by a member.
        orders.getFens(1, 1, on(IOrderManager.IGetFansListLister.class));
        FansListRecyclerViewViewAdapter adapter = new FansListRecyclerViewViewAdapter(activity, new ArrayList<FansMode>());
        // updeList replaces the held list, and the same adapter and RecyclerView are reused for
        // the second request.
        adapter.updeList(data(IOrderManager.IGetFansListLister.class));
        RecyclerView list = recycler(adapter);
        String rows = show(list);
        assertEquals(4, list.getChildCount());
        // The mobile number shows its middle four digits masked, and the join date prints as
        // yyyy-MM-dd.
        assertTrue(rows, rows.startsWith("运营小陈|运营商|138****0005|" + LocalDate.now().minusDays(5)));
        orders.getFens(3, 1, on(IOrderManager.IGetFansListLister.class));
        adapter.updeList(data(IOrderManager.IGetFansListLister.class));
        assertTrue(show(list).startsWith("粉丝小赵|会员|138****0004|"));

        account.getUserCount(on(IUserAccountManager.IUserCountListener.class));
        FansCountBean count = data(IUserAccountManager.IUserCountListener.class);
        // The four counts are joined into one string so a single assertion reports them all.
        assertEquals("4 3 1 1", count.all + " " + count.zsfs + " " + count.tjfs + " " + count.zsyys);
        String monthAgo = LocalDate.now().minusDays(30).toString(), today = LocalDate.now().toString();
        account.getMemberByDate(monthAgo, today, on(IUserAccountManager.IgetMemberByDateListener.class));
        MemberCountBean members = data(IUserAccountManager.IgetMemberByDateListener.class);
        assertEquals("3 2 2 1", members.zsxzdd + " " + members.tjxzdd + " " + members.zsxzfs + " " + members.tjxzfs);
        account.getOrderInfoByDate(monthAgo, today, on(IUserAccountManager.IGetOrderInfoByDateListener.class));
        IncomeInfoBean income = data(IUserAccountManager.IGetOrderInfoByDateListener.class);
        // Float fields are compared with a tolerance; 5 is exact in float, so 0 is enough there.
        assertEquals(11.52f, income.wdygsy, 0.001f);
        assertEquals(5f, income.tdfkbs, 0f);
        account.ifOperator(on(IUserAccountManager.IIfOperatorListener.class));
        assertEquals(1, ((IfOperatorBean) data(IUserAccountManager.IIfOperatorListener.class)).state);
    }

    @Test
    public void earningsOfThisMonth() throws Exception {
        login("huiyuan");
        // The first seven characters of an ISO date are its yyyy-MM part, the month form
        // getCommissionInfo is given here.
        String month = LocalDate.now().toString().substring(0, 7);
        orders.getCommissionInfo(month, 1, 20, on(IOrderManager.IGetCommissionInfoListLister.class));
        ShouyiDetailMode detail = data(IOrderManager.IGetCommissionInfoListLister.class);
        ShouyiDetailsRecyclerViewViewAdapter adapter = new ShouyiDetailsRecyclerViewViewAdapter(activity, new ArrayList<ShouyiDetailItemMode>());
        // The header row is built from the total, the settled flag and the month; for the current
        // month it reads 本月 rather than a month number.
        adapter.updeList(detail.details, detail.total_shouyi, detail.is_jiesuan, month);
        String rows = show(recycler(adapter));
        assertTrue(rows, rows.startsWith("本月|未结算|￥ " + detail.total_shouyi + "|"));
        // Detail rows print the paid amount unpadded (29.9), while the order list above pads it to
        // 29.90.
        assertTrue(rows, rows.contains("|(我)奶油味夏威夷果坚果500g|创建日期:" + LocalDate.now() + " 09:30:41|暂无结算日期|付款金额:¥29.9|+|¥ 4.19|"));

        account.getMeInfo(on(IUserAccountManager.IGetMeInfoListener.class));
        MePayInfoMode me = data(IUserAccountManager.IGetMeInfoListener.class);
        assertEquals(1, me.today_money_count);
        assertEquals(35.50f, me.money, 0.001f);
    }

    @Test
    public void rightsProtectionOrders() throws Exception {
        login("huiyuan");
        // A null first argument and page 1 of 20 fetch the rights-protection orders.
        orders.getWeiquanOrders(null, 1, 20, on(IOrderManager.IGetWeiquanOrdersListLister.class));
        RecyclerView list = recycler(new WeiquanRecyclerViewViewAdapter(activity, data(IOrderManager.IGetWeiquanOrdersListLister.class)));
        // The copy button's own label is cut out of the row string, so only the data fields are
        // compared, whatever the label reads.
        assertEquals("维权订单号:288460001100000005|-|¥ 2.07|" + LocalDate.now().minusDays(2) + "|",
                show(list).replace(((TextView) list.getChildAt(0).findViewById(R.id.tv_copy)).getText() + "|", ""));
        list.getChildAt(0).findViewById(R.id.tv_copy).performClick();
        // Tapping copy puts the bare order number on the clipboard.
        assertEquals("288460001100000005", clipboard());
    }

    @Test
    public void communityPostsWithGoodsAndImages() throws Exception {
        login("yunying");
        // getConfig is called with no listener, and the await below waits until its user_rate is
        // stored in shared preferences before the posts are fetched and drawn.
        orders.getConfig(null);
        orders.getCommunityCategory(on(IOrderManager.IGetCategoryListener.class));
        List<OrdersClassificationBean> channels = data(IOrderManager.IGetCategoryListener.class);
        assertEquals("每日爆款 宣传素材", channels.get(0).name + " " + channels.get(1).name);
        TestServer.await(() -> SharedPreferencesUtil.getConfig(activity).user_rate != null);
        orders.getCommunityItemCategory(0, 1, 20, on(IOrderManager.IGetCommunityCategoryListener.class));
        List<CommunityBean> posts = data(IOrderManager.IGetCommunityCategoryListener.class);
        CommunityListAdapter adapter = new CommunityListAdapter(posts, activity);
        adapter.setIOrderManager(orders);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        String rows = show(list);
        assertTrue(rows, rows.startsWith("运营小王|"));
        // These checks cover the original and post-coupon prices, the comment-copy button and the
        // coupon-code text of the posts' goods.
        assertTrue(rows, rows.contains("|36|今日爆款：坚果礼包领券立减20元，手慢无！") && rows.contains("|¥69.00|¥29.90|复制评论|复制口令领券：每日坚果混合果仁|"));
        assertTrue(rows, rows.contains("|预估佣金:¥11.94|12|") && rows.contains("|¥199.00|60元券|分享赚:¥11.94|"));

        RecyclerView goods = list.getChildAt(0).findViewById(R.id.recyclerview);
        // This first goods tap happens before any goods listener is set, so it must not throw;
        // tapped stays unset until the listener below is in place.
        goods.getChildAt(0).performClick();
        final OrdersBean[] tapped = new OrdersBean[1];
        adapter.setOnItemGoodsClickListener(new CommunityListAdapter.OnItemGoodsClickListener() {
            @Override
            public void onItemGoodsClick(View view, OrdersBean bean) {
                tapped[0] = bean;
            }

            @Override
            public void onSingleImgClick(ArrayList<String> arrayList, View view, int position) {
            }
        });
        goods.getChildAt(1).performClick();
        // Child 1 of the goods strip is the post's second good, whose item_id is checked.
        assertEquals("621002", tapped[0].item_id);

        list.getChildAt(1).findViewById(R.id.btn_community_copy_kouling).performClick();
        // The coupon-code copy fills the clipboard later, so the test waits for text containing
        // the post-coupon price.
        assertTrue(TestServer.await(() -> clipboard() != null && clipboard().contains("【券后价】¥199.00")));
        // getGoodsArraylist hands back a list that fills in as pictures are saved to files; one
        // file must appear and be non-empty.
        ArrayList<String> shots = adapter.getGoodsArraylist(posts.get(1));
        assertTrue(TestServer.await(() -> shots.size() == 1));
        assertTrue(new File(shots.get(0)).length() > 0);

        final List<String> opened = new ArrayList<>();
        CommunityImageRecyAdapter images = new CommunityImageRecyAdapter(activity, posts.get(1).images);
        images.setOnItemClickListener((urls, view, position) -> opened.add(urls.get(position)));
        RecyclerView imageList = recycler(images);
        show(imageList);
        imageList.getChildAt(1).performClick();
        // Image paths from the post are relative and joined to the base URL; the click passes the
        // whole URL list and the tapped index.
        assertEquals(RetrofitManger.getInstance().getURL() + "files/bbs_img_2.png", opened.get(0));
    }

    @Test
    public void gridsNoticesKefuInvitationConfigVersion() throws Exception {
        login("fensi3");
        orders.getJingXuanDate(1, 20, on(IOrderManager.IGetJIngXuanDateListener.class));
        JingXuanMode jingXuan = data(IOrderManager.IGetJIngXuanDateListener.class);
        // ActivitysGrideViewAdapter draws the activity entries that came with the getJingXuanDate
        // reply.
        assertEquals("限时秒杀|九块九包邮|", show(recycler(new ActivitysGrideViewAdapter(activity, jingXuan.activity))));
        orders.getCategory(on(IOrderManager.IGetCategoryListener.class));
        MyGrideViewAdapter grid = new MyGrideViewAdapter(activity, data(IOrderManager.IGetCategoryListener.class));
        final int[] clicked = {-1};
        // The one-element array lets the lambda hand the clicked position back to the test.
        grid.setOnItemClick(position -> clicked[0] = position);
        RecyclerView gridList = recycler(grid);
        assertEquals("女装|美食|数码|", show(gridList));
        gridList.getChildAt(2).findViewById(R.id.relmain).performClick();
        assertEquals(2, clicked[0]);

        orders.getBanner(1, on(IOrderManager.IGetBannerListLister.class));
        assertEquals(2, ((List<?>) data(IOrderManager.IGetBannerListLister.class)).size());
        account.addFavorites("621001", on(IUserAccountManager.IFavoritesListener.class));
        // Only the arrival of the favourites reply is checked; reading it clears the entry for the
        // next call.
        reply(IUserAccountManager.IFavoritesListener.class);
        orders.getFavoritesList(1, on(IOrderManager.IGetSearchGoodsListLister.class));
        assertEquals("621001", ((List<OrdersBean>) data(IOrderManager.IGetSearchGoodsListLister.class)).get(0).item_id);
        orders.requestNotice(on(IOrderManager.IListNoticeListener.class));
        assertEquals("国庆假期提现安排", ((List<NoticeMode>) data(IOrderManager.IListNoticeListener.class)).get(0).title);
        orders.getKefuInfo(on(IOrderManager.IKefuListLister.class));
        assertEquals("kefu_service01", ((KefuMode) data(IOrderManager.IKefuListLister.class)).kefu_wechat);
        // The uploaded kefu id replaces the earlier one, so the second getKefuInfo must return it.
        orders.uploadKefuInfo(null, "fensi3_wx", on(IOrderManager.IUploadKefuInfoListLister.class));
        reply(IOrderManager.IUploadKefuInfoListLister.class);
        orders.getKefuInfo(on(IOrderManager.IKefuListLister.class));
        assertEquals("fensi3_wx", ((KefuMode) data(IOrderManager.IKefuListLister.class)).kefu_wechat);
        orders.getInvitationInfo(on(IOrderManager.IGetInvitationInfoLister.class));
        assertTrue(((InvitationInfoMode) data(IOrderManager.IGetInvitationInfoLister.class)).download_url.endsWith("?code=FS0003"));
        orders.getConfig(on(IOrderManager.IGetConfigListLister.class));
        assertEquals("0.5", ((ConfigMode) data(IOrderManager.IGetConfigListLister.class)).user_rate);
        // The config reply is also saved, so SharedPreferencesUtil returns the same rate as the
        // listener got.
        assertEquals("0.5", SharedPreferencesUtil.getConfig(activity).user_rate);
        account.getVersionInfo(on(IUserAccountManager.IVersionInfoListener.class));
        assertEquals("1.0.190926", ((OtaMode) data(IUserAccountManager.IVersionInfoListener.class)).version);
    }

    @Test
    public void moneyAndMemberUpgrade() throws Exception {
        login("huiyuan");
        account.upgradeMember(on(IUserAccountManager.IUpgradeMemberListener.class));
        // Without enough fans the upgrade is refused through onFailed, whose argument still
        // carries progress such as 1/3.
        Object[] refused = reply(IUserAccountManager.IUpgradeMemberListener.class);
        assertEquals("onFailed", refused[0]);
        assertEquals("1/3 0/2", ((UpgradeMemberModel) refused[1]).zsfs + " " + ((UpgradeMemberModel) refused[1]).jjfs);

        // a server of its own, whose upgrade asks for nothing, takes this test's money and upgrade
        File file = File.createTempFile("data", ".json");
        // The replaced text must match data.json exactly, spacing included, or the copy keeps the
        // original thresholds.
        Files.write(file.toPath(), new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8")
                .replace("\"upgrade\": {\"zsfs\": 3, \"jjfs\": 2, \"yygsy\": 5}", "\"upgrade\": {\"zsfs\": 0, \"jjfs\": 0, \"yygsy\": 0}").getBytes("UTF-8"));
        StubServer own = new StubServer(file);
        try {
            // start(0) picks a free port and returns it. connect rebuilds both managers against
            // that server, so the user logs in again there.
            connect("http://127.0.0.1:" + own.start(0) + "/");
            login("huiyuan");
            orders.requestCash(40f, on(IOrderManager.IApplyCashWithdrawalLister.class));
            assertEquals("onFailed", reply(IOrderManager.IApplyCashWithdrawalLister.class)[0]);
            // A withdrawal before a payout account is bound fails, and the reason shows as a
            // toast.
            assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
            account.getPhoneCode("13800000002", "bindzfb", on(IUserAccountManager.IGetPhoneCodeListener.class));
            reply(IUserAccountManager.IGetPhoneCodeListener.class);
            // smsCode reads back the code this server issued for the number, so getPhoneCode has
            // to run first.
            account.bindPay("李会员", "huiyuan@example.com", "13800000002", own.smsCode("13800000002"),
                    on(IUserAccountManager.IBindPayListener.class));
            assertEquals("onBindPaySuccess", reply(IUserAccountManager.IBindPayListener.class)[0]);
            account.getBindPayInfo(on(IUserAccountManager.IGetBindPayListener.class));
            assertEquals("huiyuan@example.com", ((BindPayMode) data(IUserAccountManager.IGetBindPayListener.class)).zfb.account);

            orders.requestCash(40f, on(IOrderManager.IApplyCashWithdrawalLister.class));
            assertEquals("onFailed", reply(IOrderManager.IApplyCashWithdrawalLister.class)[0]);
            // The balance is 35.50, so asking for 40 fails, while the 20 asked for below succeeds.
            assertEquals("余额不足，当前可提现35.50元", ShadowToast.getTextOfLatestToast());
            orders.requestCash(20f, on(IOrderManager.IApplyCashWithdrawalLister.class));
            assertEquals("提现申请已提交", data(IOrderManager.IApplyCashWithdrawalLister.class));
            orders.getCashInfo(on(IOrderManager.IGetCashInfoListLister.class));
            // After the withdrawal of 20, 35.50 − 20 leaves 15.5.
            assertEquals(15.5f, ((CashInfoMode) data(IOrderManager.IGetCashInfoListLister.class)).money, 0.001f);
            orders.getCashWithdrawalRecords(on(IOrderManager.ICashWithdrawalRecordsListLister.class));
            CashWithdrawalMode record = ((List<CashWithdrawalMode>) data(IOrderManager.ICashWithdrawalRecordsListLister.class)).get(0);
            // The record's money is a float, so it prints as 20.0.
            assertEquals("20.0 审核中", record.money + " " + record.memo);

            account.upgradeMember(on(IUserAccountManager.IUpgradeMemberListener.class));
            UpgradeMemberModel upgraded = data(IUserAccountManager.IUpgradeMemberListener.class);
            UpgradeCircleImgView circle = new UpgradeCircleImgView(activity);
            circle.setValueInt(100);
            UpgradeRectangleView rectangle = new UpgradeRectangleView(activity);
            // With the thresholds at zero, each value draws over a zero target: 1/0, 0/0 and an
            // amount over 0.00.
            rectangle.setUpgradeNum(upgraded.zsfs);
            rectangle.setUpgradeMiddleTxt(upgraded.jjfs);
            rectangle.setUpgradeBottomTxt(upgraded.yygsy);
            // setValueInt(100) makes the circle view draw the number as its text.
            assertEquals("100|", texts(circle));
            assertEquals("1/0|0/0|18.05/0.00|", texts(rectangle));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            own.stop();
        }
    }

    @Test
    public void memberUpgradeThatCannotReachTheServerFails() throws Exception {
        // Starting and then stopping the server leaves a port nothing listens on, so the upgrade
        // request cannot connect and has to end in onFailed.
        StubServer gone = new StubServer(new File("stubs/server/data.json"));
        int port = gone.start(0);
        gone.stop();
        connect("http://127.0.0.1:" + port + "/");
        account.upgradeMember(on(IUserAccountManager.IUpgradeMemberListener.class));
        assertEquals("onFailed", reply(IUserAccountManager.IUpgradeMemberListener.class)[0]);
    }

    @Test
    public void orderRowsLabelStatusAndFormatPrices() {
        List<OrdersInfoMode> modes = new ArrayList<>();
        // Each triple is a status, a paid price text and a type. Empty or non-numeric prices print
        // 无, 12.345 rounds to 12.35, status 99 hides the badge, and type 1 is prefixed (我) while
        // type 2 gets (奖).
        for (Object[] o : new Object[][]{{12, "8", 1}, {14, "", 2}, {3, "abc", 2}, {13, "12.345", 1}, {99, "1", 1}}) {
            OrdersInfoMode mode = new OrdersInfoMode();
            mode.tk_status = (Integer) o[0];
            mode.alipay_total_price = (String) o[1];
            mode.type = (Integer) o[2];
            mode.item_title = "t" + o[0];
            // Among these rows only the settled one, status 3, shows this date.
            mode.earning_time = "2019-09-30";
            modes.add(mode);
        }
        RecyclerView list = recycler(new OrderInfoListRecyclerViewViewAdapter(activity, modes));
        show(list);
        assertEquals("(我)t12|付款金额：¥ 8.00|已付款|", row(list, 0, R.id.order_txt_dscri, R.id.pay_price_txt, R.id.tv_type, R.id.earning_time_txt));
        assertEquals("(奖)t14|付款金额：无 |已付款|", row(list, 1, R.id.order_txt_dscri, R.id.pay_price_txt, R.id.tv_type, R.id.earning_time_txt));
        assertEquals("(奖)t3|付款金额：无 |已结算|结算日期：2019-09-30|", row(list, 2, R.id.order_txt_dscri, R.id.pay_price_txt, R.id.tv_type, R.id.earning_time_txt));
        assertEquals("付款金额：¥ 12.35|已失效|", row(list, 3, R.id.pay_price_txt, R.id.tv_type));
        assertEquals(View.INVISIBLE, list.getChildAt(4).findViewById(R.id.tv_type).getVisibility());
        // Rows 0, 2 and 3 carry three different visible statuses; row 4's badge is invisible and
        // row 1 repeats row 0's status.
        for (int i : new int[]{0, 2, 3}) {
            TeamOrdersTest.readableFill((TextView) list.getChildAt(i).findViewById(R.id.tv_type));
        }
    }

    @Test
    public void earningsHeaderMonthAndTotal() {
        ShouyiDetailsRecyclerViewViewAdapter adapter = new ShouyiDetailsRecyclerViewViewAdapter(activity, new ArrayList<ShouyiDetailItemMode>());
        RecyclerView list = recycler(adapter);
        // The month is taken from the part after the dash, so 03 shows as 3 with no leading zero.
        adapter.updeList(new ArrayList<ShouyiDetailItemMode>(), 12.5f, true, "2019-03");
        assertEquals("3月份|已结算|￥ 12.5|", show(list));
        adapter.updeList(new ArrayList<ShouyiDetailItemMode>(), 0f, false, "2019-11");
        // A zero total prints as 0, not 0.0.
        assertEquals("11月份|未结算|￥ 0|", show(list));
        // A null list resets the header to no month number, 未结算 and a total of 0, whatever total
        // and flag are passed.
        adapter.updeList(null, 8f, true, "2019-11");
        assertEquals("月份|未结算|￥ 0|", show(list));
    }

    @Test
    public void emptyListsAndFanRows() {
        // A null or empty list draws no rows, and the same holds for the ListView adapter below.
        assertEquals("", show(recycler(new OrderInfoListRecyclerViewViewAdapter(activity, null))));
        assertEquals("", show(recycler(new WeiquanRecyclerViewViewAdapter(activity, new ArrayList<WeiquanMode>()))));
        ListView posts = new ListView(activity);
        posts.setAdapter(new CommunityListAdapter(null, activity));
        assertEquals("", show(posts));
        List<FansMode> fans = new ArrayList<>();
        // An 11-digit number is masked, a five-digit one shows unmasked, and null shows as an
        // empty text.
        for (String mobile : new String[]{"13812345678", "12345", null}) {
            FansMode fan = new FansMode();
            fan.avatar = "files/a.png";
            fan.nickname = "n";
            fan.mobile = mobile;
            fan.createtime = 1569844800L;
            fans.add(fan);
        }
        assertEquals("n|会员|138****5678|2019-09-30|n|会员|12345|2019-09-30|n|会员||2019-09-30|",
                show(recycler(new FansListRecyclerViewViewAdapter(activity, fans))));
    }

    @Test
    public void adaptersRefreshedWithTheListTheyHold() {
        FansListRecyclerViewViewAdapter fansAdapter = new FansListRecyclerViewViewAdapter(activity, null);
        // json() returns a mutable ArrayList, so the tests can grow a list after handing it over.
        List<FansMode> fans = json("[{\"avatar\":\"a.png\",\"nickname\":\"n1\"}]", FansMode[].class);
        fansAdapter.updeList(fans);
        // The list the adapter already holds is grown and passed in again; both rows must show
        // afterwards.
        fans.add(fans.get(0));
        fansAdapter.updeList(fans);
        List<OrdersInfoMode> modes = json("[{\"tk_status\":12,\"type\":1,\"item_title\":\"t\"}]", OrdersInfoMode[].class);
        OrderInfoListRecyclerViewViewAdapter ordersAdapter = new OrderInfoListRecyclerViewViewAdapter(activity, modes);
        // This adapter got its list at construction; the list grows first and is then passed to
        // updeList unchanged.
        modes.add(modes.get(0));
        ordersAdapter.updeList(modes);
        List<TeamOrderBean> team = json("[{\"type\":\"1\",\"tk_status\":\"12\",\"info\":{\"yjnick\":\"小王\",\"sjnick\":\"\"}},"
                + "{\"type\":\"1\",\"tk_status\":\"12\",\"info\":{\"yjnick\":\"13812345678\",\"sjnick\":\"\"}}]", TeamOrderBean[].class);
        TeamOrderBean second = team.remove(1);
        MyTeamOrderItemAdapter teamAdapter = new MyTeamOrderItemAdapter(activity, team);
        team.add(second);
        teamAdapter.updeList(team);
        for (RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(fansAdapter, ordersAdapter, teamAdapter)) {
            RecyclerView list = recycler(adapter);
            show(list);
            assertEquals(2, list.getChildCount());
            if (adapter == teamAdapter) {
                // A nickname that is an 11-digit mobile number is masked like a fan's number,
                // while a plain nickname shows as it is.
                assertEquals("一级归属:小王|一级归属:138****5678|", row(list, 0, R.id.myteam_txt_yijiguishu) + row(list, 1, R.id.myteam_txt_yijiguishu));
            }
        }

        List<OrdersClassificationBean> types = json("[{\"id\":0,\"name\":\"全部\"},{\"id\":12,\"name\":\"已付款\"}]", OrdersClassificationBean[].class);
        OrderTypesListViewAdapter typesAdapter = new OrderTypesListViewAdapter(activity, types);
        final int[] tapped = {-1};
        typesAdapter.setOnItemClickListener(position -> tapped[0] = position);
        ListView typesList = new ListView(activity);
        typesList.setAdapter(typesAdapter);
        assertEquals("全部|已付款|", show(typesList));
        typesList.getChildAt(1).findViewById(R.id.order_type_ll).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void goodsWithoutCouponShowTheirPrice() {
        RecyclerView list = recycler(new GoodsListRecyclerViewViewAdapter(activity,
                json("[{\"title\":\"g\",\"pict_url\":\"p.png\",\"zk_final_price\":\"29.9\",\"coupon_amount\":\"\"}]", OrdersBean[].class)));
        show(list);
        // With an empty coupon_amount the price prints with two decimals, and the coupon price
        // block is hidden.
        assertEquals("¥29.90|", row(list, 0, R.id.txt_new_prise));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.xianjia_ll).getVisibility());
    }

    @Test
    public void communityGoodsUpToNineAndThumbnailsOnReuse() {
        List<OrdersBean> goods = new ArrayList<>();
        // Ten goods, each parsed from its own one-element JSON array, with ids 0 to 9.
        for (int i = 0; i < 10; i++) {
            goods.addAll(json("[{\"item_id\":\"" + i + "\",\"pict_url\":\"p.png\"}]", OrdersBean[].class));
        }
        CommunityGoodsImageRecyAdapter adapter = new CommunityGoodsImageRecyAdapter(activity, goods);
        final List<String> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new CommunityGoodsImageRecyAdapter.OnItemGoodsClickListener() {
            @Override
            public void onItemClick(View view, OrdersBean bean) {
                tapped.add(bean.item_id);
            }

            @Override
            public void onSingleGoodItemImageClick(ArrayList<String> images, View view, int position) {
            }
        });
        RecyclerView list = recycler(adapter);
        show(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        // Only nine rows are drawn, so ids 0 to 8 are tapped and the tenth good never shows.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8"), tapped);

        CommunityGoodsImageRecyAdapter single = new CommunityGoodsImageRecyAdapter(activity, goods.subList(0, 1));
        RecyclerView one = recycler(single);
        show(one);
        // A new good with two small images is bound to the row already drawn, which must now show
        // the second thumbnail.
        single.updateData(json("[{\"pict_url\":\"p.png\",\"small_images\":[\"a.png\",\"b.png\"]}]", OrdersBean[].class));
        show(one);
        assertEquals(View.VISIBLE, one.getChildAt(0).findViewById(R.id.img_community_item_2).getVisibility());
    }

    @Test
    public void communityRowReusedForAnotherPost() {
        ConfigMode config = new ConfigMode();
        config.user_rate = "0.5";
        // Commission figures on posts use the user_rate stored here.
        SharedPreferencesUtil.saveConfig(activity, config);
        String good = "{\"pict_url\":\"p.png\",\"zk_final_price\":\"30\",\"coupon_amount\":\"10\",\"commission_rate\":";
        List<CommunityBean> posts = json("[{\"content\":\"c\",\"copy\":\"评论一\",\"goods\":[" + good + "\"0\"}," + good + "\"0\"}]},"
                + "{\"content\":\"c\",\"copy\":\"\",\"goods\":[" + good + "\"2000\"}]},"
                + "{\"content\":\"c\",\"copy\":\"\",\"goods\":[" + good + "\"0\"}]},"
                + "{\"content\":\"c\",\"goods\":[]}]", CommunityBean[].class);
        CommunityListAdapter adapter = new CommunityListAdapter(posts, activity);
        final List<CommunityBean> shared = new ArrayList<>();
        adapter.setOnItemImagesClickListener(new CommunityListAdapter.OnItemImagesClickListener() {
            @Override
            public void onItemImageClick(ArrayList<String> arrayList, View view, int position) {
            }

            @Override
            public void onSharePhotoClick(CommunityBean bean, View view, boolean pic_flag) {
                shared.add(bean);
            }
        });
        ListView parent = new ListView(activity);
        // One row view is reused for every later post, as a ListView recycles rows, so each bind
        // must reset what the previous post set.
        View row = adapter.getView(0, null, parent);
        adapter.getView(1, row, parent);
        // Post 1 has an empty copy text and rate 2000 on its good, so the comment text is empty
        // and the estimate reads ¥2.0.
        assertEquals("|预估佣金:¥2.0|", texts(row.findViewById(R.id.pinglun)) + texts(row.findViewById(R.id.shouyi)));
        adapter.getView(2, row, parent);
        // Post 2's good has rate 0, so the estimate, share and coupon texts come out empty instead
        // of keeping post 1's.
        assertEquals("|||", texts(row.findViewById(R.id.shouyi)) + texts(row.findViewById(R.id.txt_community_item_share))
                + texts(row.findViewById(R.id.txt_community_item_youhui)));
        adapter.getView(3, row, parent);
        // Post 3 has no goods, so tapping share must not reach the listener.
        row.findViewById(R.id.share_ll).performClick();
        assertEquals(0, shared.size());
    }

    @Test
    public void searchPagesSwappedForNewOnes() {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        SearchFragmantViewPagerAdapter adapter = new SearchFragmantViewPagerAdapter(activity.getSupportFragmentManager(),
                Arrays.<SmartBaseServiceFragment>asList(new ReciveServiceFragment(), new ReciveServiceFragment()), new String[]{"商品", "店铺"});
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<SmartBaseServiceFragment> fresh = new ArrayList<>(Arrays.asList(new ReciveServiceFragment(), new ReciveServiceFragment()));
        // setFragments swaps in new fragments; once the looper idles, both of them must be added
        // to the manager.
        adapter.setFragments(fresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fresh.get(0).isAdded() && fresh.get(1).isAdded());
    }

    /**
     * Parses a JSON array and copies it into a mutable ArrayList.
     */
    private static <T> List<T> json(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    private void login(String user) throws InterruptedException {
        // data() fails the test on onFailed, so the calls that follow run signed in.
        account.login(user, "123456", on(IUserAccountManager.ILoginListener.class));
        data(IUserAccountManager.ILoginListener.class);
    }

    /** A listener that keeps its reply: {method name, first argument}. */
    @SuppressWarnings("unchecked")
    private <T> T on(final Class<T> type) {
        // Any method of the interface, success or failure, stores its name and its first argument,
        // or null when it has none.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> replies.put(type, new Object[]{method.getName(), args == null ? null : args[0]}));
    }

    private Object[] reply(Class<?> type) throws InterruptedException {
        // Waits through TestServer.await until a reply of this type arrives; a timeout fails with
        // the type's simple name.
        assertTrue(type.getSimpleName(), TestServer.await(() -> replies.containsKey(type)));
        // Removing the entry makes the next call with the same listener type wait for its own
        // reply.
        return replies.remove(type);
    }

    @SuppressWarnings("unchecked")
    private <R> R data(Class<?> type) throws InterruptedException {
        Object[] reply = reply(type);
        // Any method other than onFailed counts as success, and its first argument is returned
        // cast to whatever type the caller expects.
        assertNotEquals(type.getSimpleName(), "onFailed", reply[0]);
        return (R) reply[1];
    }

    private RecyclerView recycler(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return list;
    }

    /** Shows the list as the activity's content and returns the texts its rows draw. */
    private String show(ViewGroup list) {
        // A list already in a view tree stays where it is; one without a parent replaces the
        // activity's whole content.
        if (list.getParent() == null) {
            activity.setContentView(list);
        }
        // Idling the main looper runs the pending layout, so rows exist before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list);
    }

    private static String texts(View view) {
        // Views that are not visible, and everything under them, add nothing; an invisible status
        // badge drops out this way.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Any TextView subclass, such as a button, counts as one text, and its children are
            // not searched.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Children are read in index order, so the string follows layout order; a plain View that
        // is not a group adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Joins the texts of the given ids within one laid-out row, in the order the ids are passed.
     */
    private static String row(ViewGroup list, int position, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(texts(list.getChildAt(position).findViewById(id)));
        }
        return all.toString();
    }

    private String clipboard() {
        // getText returns null when the clipboard holds no text, and null is passed on so await
        // checks can test for it.
        CharSequence text = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
        return text == null ? null : text.toString();
    }
}
