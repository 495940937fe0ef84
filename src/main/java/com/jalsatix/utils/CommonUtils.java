/*
 * Static helpers shared by the shopping screens. They complete image addresses, work out estimated
 * commission and the price after a coupon, and read or write the clipboard. They also open Taobao
 * pages through Baichuan and route banner clicks. The share flow chains three steps: fetch the
 * share info, render the share picture, then start ShareActivity. All of its failure paths meet in
 * failed().
 */
package com.jalsatix.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.jalsatix.activity.ProductDetailActivity;
import com.jalsatix.activity.ShareActivity;
import com.jalsatix.activity.WebViewActivity;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.bean.ProductShareInfoMode;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.modle.IOrderManager;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.widgets.ShareShotView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * 公共方法：图片地址、佣金与券后价、剪贴板、分享、百川打开商品、轮播图点击
 */
public class CommonUtils {

    /**
     * 服务器给的相对地址（files/x.png）补上服务器地址，"//" 开头的补上 https:
     */
    public static String composeUrl(String url) {
        // startsWith("http") also matches https, so full addresses and null or empty values are
        // returned untouched.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        // A value starting with "//" has no scheme, so https: is put in front of it.
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        // A leading slash is dropped before joining to the server address, so "/files/x.png" and
        // "files/x.png" both become getURL() + "files/x.png".
        return RetrofitManger.getInstance().getURL() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 预估佣金 = 价格 x commission_rate(万分比) x 配置的 user_rate，舍去分以下；缺配置时为 0
     */
    public static float getCommission(Context context, float price, String commission_rate) {
        // commission_rate is in parts per ten thousand. Example: price 100, rate "500", user_rate
        // "0.8" gives 100 × 500 × 0.8 / 10000 = 4.00.
        ConfigMode configMode = SharedPreferencesUtil.getConfig(context);
        if (TextUtils.isEmpty(configMode.user_rate) || TextUtils.isEmpty(commission_rate)) {
            return 0f;
        }
        // String.valueOf(price) keeps the float's short decimal form instead of its long binary
        // expansion. RoundingMode.DOWN cuts off after two places, so 0.1663 becomes 0.16. A rate
        // string that is not a number throws NumberFormatException here.
        return new BigDecimal(String.valueOf(price))
                .multiply(new BigDecimal(commission_rate))
                .multiply(new BigDecimal(configMode.user_rate))
                .divide(new BigDecimal(10000), 2, RoundingMode.DOWN)
                .floatValue();
    }

    /**
     * 券后价（两位小数）；没有券或数值不对时原样返回价格
     */
    public static String getFloalPrice(String price, String coupon) {
        // Example: "19.9" with coupon "5" gives "14.90". "19.9" with no coupon gives "19.90". Any
        // bad number, including a null price, lands in the catch and returns the price string
        // unchanged.
        try {
            BigDecimal p = new BigDecimal(price);
            if (!TextUtils.isEmpty(coupon)) {
                p = p.subtract(new BigDecimal(coupon));
            }
            return p.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return price;
        }
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with the text and then confirms with a short toast.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 剪贴板里的文字，没有时为 ""
     */
    public static String searchClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // There are three separate empty cases: no clip, a clip with no items, or a first item
        // that has no text (such as a non-text item). Each of them returns "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString().trim();
    }

    public static void clearClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts an empty plain-text clip in place, so a later searchClipboardText returns "".
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    /**
     * 取分享口令，生成分享大图，再进入分享页；任一步失败回调 onFailed
     */
    public static void enterShareActivity(final Activity activity, IOrderManager orderManager, final OrdersBean ordersBean,
                                          final IOnFailedListener listener) {
        // getShareInfo answers asynchronously, and every later step runs inside its callbacks.
        orderManager.getShareInfo(ordersBean.item_id, new IOrderManager.IGetShareInfoListener() {
            @Override
            public void onGetShareInfoSuccess(ProductShareInfoMode mode) {
                // The share model and url are written into the caller's ordersBean, which then
                // feeds both ShareShotView and ShareActivity.
                ordersBean.model = mode.model;
                ordersBean.url = mode.url;
                final ShareShotView shareShotView = new ShareShotView(activity);
                // The finish listener is registered before setDate is called, so a finish raised
                // during setDate still has a listener to reach.
                shareShotView.setOnImageLoadFinishListener(new ShareShotView.OnImageLoadFinishListener() {
                    @Override
                    public void onImageLoadFinish() {
                        String path = shareShotView.createShareFile();
                        // With no share file, the flow stops with the same toast and onFailed call
                        // as a failed request.
                        if (path == null) {
                            failed(activity, listener);
                            return;
                        }
                        Intent intent = new Intent(activity, ShareActivity.class);
                        intent.putExtra(ShareActivity.SHEREBIGFIlEPATH, path);
                        intent.putExtra(ShareActivity.SHEREPRODUCTDETAILMODE, ordersBean);
                        activity.startActivity(intent);
                    }
                });
                shareShotView.setDate(ordersBean);
            }

            @Override
            public void onFailed() {
                failed(activity, listener);
            }
        });
    }

    /**
     * The toast is shown even when listener is null, so every caller may pass null.
     */
    private static void failed(Context context, IOnFailedListener listener) {
        Toast.makeText(context, "口令获取失败", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onFailed();
        }
    }

    public interface IOnFailedListener {
        void onFailed();
    }

    /**
     * 百川打开商品详情（按商品 id）
     */
    public static void baiChuanOpenByBizCode(Activity activity, String itemId, OpenType openType, IOnFailedListener listener) {
        // Opens the item's detail page by its id through Baichuan.
        baiChuanOpen(activity, new AlibcDetailPage(itemId), listener);
    }

    /**
     * 百川打开页面（领券地址）
     */
    public static void baiChuanOpenByUrl(Activity activity, String url, OpenType openType, IOnFailedListener listener) {
        baiChuanOpen(activity, new AlibcPage(url), listener);
    }

    private static void baiChuanOpen(Activity activity, AlibcBasePage page, IOnFailedListener listener) {
        // When AlibcTrade.show returns false, the user sees the not-installed toast and the
        // optional listener hears onFailed.
        if (!AlibcTrade.show(activity, page)) {
            Toast.makeText(activity, "您还没有安装淘宝", Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    /**
     * 配置缺佣金比例，或已登录却还没有淘宝授权信息时需要重新获取配置
     */
    public static boolean isShouldUpdateConfig(Context context) {
        ConfigMode configMode = SharedPreferencesUtil.getConfig(context);
        // Without user_rate, getCommission returns 0, so a missing rate always asks for a refresh.
        if (TextUtils.isEmpty(configMode.user_rate)) {
            return true;
        }
        // Example: not logged in (uid 0) with user_rate set gives false. Logged in with an empty
        // relation_id or special_id gives true.
        return SharedPreferencesUtil.getUid(context) != 0
                && (TextUtils.isEmpty(configMode.relation_id) || TextUtils.isEmpty(configMode.special_id));
    }

    /**
     * 轮播图点击：islogindata 为 1 时先登录/授权；有 url 开网页，有 item_id 开商品详情，否则开活动商品列表
     */
    public static void clickBanner(Activity activity, HashMap<String, String> param) {
        // The short-circuit calls showLoginOrTaobaoAuth only for islogindata "1". When it returns
        // true, the click stops here.
        if ("1".equals(param.get("islogindata")) && DialogUtils.showLoginOrTaobaoAuth(activity)) {
            return;
        }
        Intent intent;
        // Only the first non-empty key is used, in this order: url, then item_id, then
        // taobao_activity_id.
        if (!TextUtils.isEmpty(param.get("url"))) {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", param.get("url"));
        } else if (!TextUtils.isEmpty(param.get("item_id"))) {
            intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra("item_id", param.get("item_id"));
        } else if (!TextUtils.isEmpty(param.get("taobao_activity_id"))) {
            // Sets the target by class name string rather than a class reference.
            intent = new Intent().setClassName(activity, "com.jalsatix.activity.ProductListActivity");
            // A taobao_activity_id that is not an integer throws NumberFormatException.
            intent.putExtra("taobao_activity_id", Integer.parseInt(param.get("taobao_activity_id")));
            intent.putExtra("title", "");
            intent.putExtra("is_activity", true);
        } else {
            // A banner with none of the three keys does nothing.
            return;
        }
        activity.startActivity(intent);
    }
}
