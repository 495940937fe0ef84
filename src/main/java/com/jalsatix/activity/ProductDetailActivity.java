/*
 * Shows one product's detail page. It takes the item id from the launching intent and builds a
 * RecyclerView whose header holds the image banner, prices, coupon, shop scores and a collapsible
 * description WebView, then fills the list body with related products. initWidgets must attach the
 * header before getInfo runs, because the detail callback writes straight into the header's views
 * and into bottom-bar texts found earlier. The loaded OrdersBean is kept in productDetailMode and
 * shared by the share, coupon and favourite actions. On resume the page may refresh configuration
 * and offer to search text found on the clipboard.
 */
package com.jalsatix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalsatix.adapters.HomeOrtherLayoutAdapter;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.GlideImageLoader;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.statebar.Eyes;
import com.mz.smartpaw.utils.statebar.StatusBarUtils;
import com.mz.smartpaw.widgets.PetCircleDetailImagePopWin;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends ActivityBase implements View.OnClickListener {
    private static final String TAG = "ProductDetailActivity";
    private LinearLayout ll_product_detail_tab_home;
    private LinearLayoutManager mlr;
    private HomeOrtherLayoutAdapter homeOrtherLayoutAdapter;
    private RelativeLayout rl_imgLeft;
    private TextView collect_txt, share_txt, solder_txt, lingquan_txt;
    private ImageView collect_icon, solder_icon;
    protected RecyclerView lvList;
    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private ConfigMode configMode;
    private LinearLayout txt_order_shouyi_ll_main; //分享赚 抢单按钮
    private PetCircleDetailImagePopWin petCircleDetailImagePopWin;
    private AlibcBasePage alibcBasePage;
    private AlibcShowParams alibcShowParams;
    /**
     * Item id of the product. It starts as "0", is replaced in initWidgets by the intent's
     * "item_id" extra, and is then reused for the detail request, the related-products request and
     * the description page URL.
     */
    private String p_id = "0";

    //依次为：headerview
    //广告图
    Banner mNormalBanner;
    /**
     * Banner image URLs. The list holds one empty placeholder until detail data replaces its
     * contents, and the same list object is handed to both the banner and the full-screen image
     * popup.
     */
    ArrayList<String> images = new ArrayList<>();
    //普通类型商品标题部分 现价 优惠卷 原价
    TextView quanhoujia_txt_tip, quanhoujia_txt, yikoujia_txt, title, yishou_txt, shouyi_txt;
    //图标内容
    ImageView icon_type, look_product_icon;
    //优惠卷
    TextView lingquyouhuiquan_txt;
    //领取优惠卷
    RelativeLayout lingyouhuiquan_ll;

    //带优惠卷类型商品标题部分 现价 劵后价 原价
    LinearLayout txt_order_shouyi_ll;
    /**
     * Container for the three shop scores, hidden by loadDataForHeaderView when all three score
     * strings are empty.
     */
    RelativeLayout rl_product_detail_store_score;
    TextView txt_product_detail_pro_score, txt_product_detail_seller_score, txt_product_detail_delivery_score,
            txt_product_detail_pro_score_img, txt_product_detail_seller_score_img, txt_product_detail_delivery_score_img,
            youxiaoqi_txt;

    //收藏状态
    boolean iscollect = false;

    //<------------------------------查看宝贝详情部分-------------------------
    RelativeLayout look_product_rel;
    //延迟inflate
    ViewStub viewStub;
    /**
     * Created lazily from viewStub on the first description tap. It stays null until then, and
     * that null is how the click handler decides whether to inflate.
     */
    WebView detailWebView;

    @Autowired
    protected IOrderManager orderManager;
    @Autowired
    protected IUserAccountManager iUserAccountManager;
    /**
     * Last product returned by getProductDetail, and null until the first successful response; the
     * share button checks for that before using it.
     */
    public OrdersBean productDetailMode = null;

    @Override
    protected int getLayoutId() {
        isAddTitleBar = false; //<--- 去除title
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initWidgets() {
        StatusBarUtils.translucentStatusBar(ProductDetailActivity.this);
        // getStringExtra returns null when the extra is absent, so in that case p_id becomes null
        // rather than keeping "0".
        p_id = getIntent().getStringExtra("item_id");
        //lvList
        lvList = findViewById(R.id.lvList);
        rl_imgLeft = findViewById(R.id.rl_imgLeft);

        txt_order_shouyi_ll_main = findViewById(R.id.txt_order_shouyi_ll_main);
        share_txt = findViewById(R.id.share_txt);
        lingquan_txt = findViewById(R.id.lingquan_txt);

        homeOrtherLayoutAdapter = new HomeOrtherLayoutAdapter();
        // A tap on a list item's share control opens the share flow for that item. The loading
        // indicator is hidden here only on failure; onPause hides it once another screen covers
        // this one.
        homeOrtherLayoutAdapter.setOneColumnItemProviderListener(new HomeOrtherLayoutAdapter.OneHomeOrtherLayoutAdapterListener() {
            @Override
            public void onOneColumnItemProviderClick(View view, OrdersBean ordersBean) {
                //分享赚
                if (ordersBean != null) {
                    showLoading();
                    CommonUtils.enterShareActivity(ProductDetailActivity.this, orderManager, ordersBean, new CommonUtils.IOnFailedListener() {
                        @Override
                        public void onFailed() {
                            hideLoading();
                        }
                    });
                }
            }
        });
        lvList.setHasFixedSize(true);
        mlr = new LinearLayoutManager(getBaseContext());
        lvList.setLayoutManager(mlr);
        ll_product_detail_tab_home = findViewById(R.id.ll_product_detail_tab_home);
        // The home tab starts MainActivity and finishes this page, so the detail page is not left
        // in the back stack.
        ll_product_detail_tab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProductDetailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        //----------------------------- 刷新控制 布置瀑布流相关 ---------------------------------------
        homeOrtherLayoutAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 3;
            }
        });
        homeOrtherLayoutAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 3;
            }
        });
        lvList.setAdapter(homeOrtherLayoutAdapter);
        // The header must be attached before getInfo below, because the detail callback writes
        // into views that initHeaderView caches in fields.
        homeOrtherLayoutAdapter.setHeaderView(getHeaderView(lvList));
        //----------------------------------刷新：smartRefreshLayout-------------------------------------------
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableLoadmore(false); //不开启上拉记载
        smartRefreshLayout.setEnableRefresh(false); //不开启下拉刷新
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });

        getInfo();

        lvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                    linearManager.findFirstVisibleItemPosition();
                }
            }
        });

        //--------------------------------bind event ------------------------------------------------
        rl_imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Share button. It proceeds only when showLoginOrTaobaoAuth returns false and a product
        // has already loaded; otherwise a tap does nothing further here.
        txt_order_shouyi_ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogUtils.showLoginOrTaobaoAuth(ProductDetailActivity.this) == false) {
                    if (productDetailMode != null) {
                        showLoading();
                        CommonUtils.enterShareActivity(ProductDetailActivity.this, orderManager, productDetailMode, new CommonUtils.IOnFailedListener() {
                            @Override
                            public void onFailed() {
                                hideLoading();
                            }
                        });
                    }
                }
            }
        });
        // Coupon or shop button. With no coupon_amount, the item is opened by item_id through
        // baiChuanOpenByBizCode. Otherwise the coupon share URL is opened with "https:" prepended,
        // which assumes the stored value begins with "//". Nothing happens before the detail loads.
        lingquan_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogUtils.showLoginOrTaobaoAuth(ProductDetailActivity.this) == false && productDetailMode != null) {
                    showLoading();
                    if (TextUtils.isEmpty(productDetailMode.coupon_amount)) {
                        Log.d("xzx", "xzx---baichuan-->6");
                        CommonUtils.baiChuanOpenByBizCode(ProductDetailActivity.this,
                                productDetailMode.item_id,
                                OpenType.Native, null);
                    } else {
                        Log.d("xzx", "xzx---baichuan-->7");
                        CommonUtils.baiChuanOpenByUrl(ProductDetailActivity.this,
                                "https:" + productDetailMode.coupon_share_url,
                                OpenType.Native,
                                null);
                    }
                }
            }
        });

        //收藏 ：收藏 图标 和文字
        LinearLayout collect_ll = findViewById(R.id.collect_ll);
        collect_icon = findViewById(R.id.collect_icon);
        collect_txt = findViewById(R.id.collect_txt);
        // Sends the add or cancel request for item_id; iscollect, the icon and the text change only
        // when the server accepts it. Nothing is sent before the detail loads.
        collect_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetailMode == null) {
                    return;
                }
                if (iscollect) {
                    iUserAccountManager.cancelFavorites(productDetailMode.item_id, new IUserAccountManager.IFavoritesListener() {
                        @Override
                        public void onSuccess() {
                            iscollect = false;
                            collect_icon.setImageResource(R.mipmap.product_detail_no_collect_icon);
                            collect_txt.setText(getText(R.string.collet_txt));
                        }

                        @Override
                        public void onFailed() {
                        }
                    });

                } else {
                    iUserAccountManager.addFavorites(productDetailMode.item_id, new IUserAccountManager.IFavoritesListener() {
                        @Override
                        public void onSuccess() {
                            iscollect = true;
                            collect_icon.setImageResource(R.drawable.collect_red);
                            collect_txt.setText(getText(R.string.colleted_txt));
                        }

                        @Override
                        public void onFailed() {
                        }
                    });

                }
            }
        });
    }

    /**
     * Thin wrapper that returns the header built by initHeaderView.
     */
    private View getHeaderView(RecyclerView v) {
        return initHeaderView(v);
    }

    /**
     * Root of the inflated header. It is kept so the description WebView can be looked up inside
     * it after the ViewStub inflates.
     */
    View convertView;

    /**
     * Inflates the header with attachToRoot false, because the adapter attaches it as its header
     * view. Every view is cached in fields for loadDataForHeaderView to fill later, the banner and
     * click handlers are wired up, and the loading indicator is shown until the detail request
     * answers.
     */
    private View initHeaderView(RecyclerView recyclerView) {
        convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.pruduct_header, (ViewGroup) recyclerView.getParent(), false);
        viewStub = convertView.findViewById(R.id.pro_detail_viewstub_webview);
        quanhoujia_txt_tip =  convertView.findViewById(R.id.quanhoujia_txt_tip);
        quanhoujia_txt = convertView.findViewById(R.id.quanhoujia_txt);
        yikoujia_txt = convertView.findViewById(R.id.yikoujia_txt);
        // This id comes from com.hys.utils.R, not the app's own R class, so the header layout must
        // use that shared id for its title view.
        title = convertView.findViewById(com.hys.utils.R.id.title);
        yishou_txt = convertView.findViewById(R.id.yishou_txt);
        shouyi_txt = convertView.findViewById(R.id.shouyi_txt);
        icon_type = convertView.findViewById(R.id.icon_type);
        look_product_icon = convertView.findViewById(R.id.look_product_icon);
        lingquyouhuiquan_txt = convertView.findViewById(R.id.lingquyouhuiquan_txt);
        lingyouhuiquan_ll = convertView.findViewById(R.id.lingyouhuiquan_ll);
        look_product_rel = convertView.findViewById(R.id.look_product_rel);
        txt_order_shouyi_ll = convertView.findViewById(R.id.txt_order_shouyi_ll);
        rl_product_detail_store_score = convertView.findViewById(R.id.rl_product_detail_store_score);
        txt_product_detail_pro_score = convertView.findViewById(R.id.txt_product_detail_pro_score);
        txt_product_detail_seller_score = convertView.findViewById(R.id.txt_product_detail_seller_score);
        txt_product_detail_delivery_score = convertView.findViewById(R.id.txt_product_detail_delivery_score);
        txt_product_detail_pro_score_img = convertView.findViewById(R.id.txt_product_detail_pro_score_img);
        txt_product_detail_seller_score_img = convertView.findViewById(R.id.txt_product_detail_seller_score_img);
        txt_product_detail_delivery_score_img = convertView.findViewById(R.id.txt_product_detail_delivery_score_img);
        youxiaoqi_txt = convertView.findViewById(R.id.youxiaoqi_txt);
        solder_txt = convertView.findViewById(R.id.solder_txt);
        solder_icon = convertView.findViewById(R.id.solder_icon);
        mNormalBanner = convertView.findViewById(R.id.banner);

        //占位图，数据加载后替换
        images.add("");

        // The banner starts with the one-item placeholder list, so it has a page to show before
        // the real images arrive.
        mNormalBanner.setImages(images)
                .setImageLoader(new GlideImageLoader());
        // Opens the full-screen image popup at the tapped position, anchored at the banner's
        // screen coordinates. The status bar turns black while the popup is open, and translucency
        // is restored when the popup is dismissed.
        mNormalBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                int[] location = new int[2];
                // If the list is empty, which happens when every small_images entry was blank, a
                // tap does nothing.
                if (images.size() > 0) {
                    mNormalBanner.getLocationOnScreen(location);
                    petCircleDetailImagePopWin = new PetCircleDetailImagePopWin(ProductDetailActivity.this, position, images);
                    petCircleDetailImagePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            StatusBarUtils.translucentStatusBar(ProductDetailActivity.this);
                        }
                    });
                    petCircleDetailImagePopWin.showPopupWindow(mNormalBanner, location[0], location[1]);
                    Eyes.setStatusBarColor(ProductDetailActivity.this, ContextCompat.getColor(ProductDetailActivity.this, R.color.black));
                }
            }
        });

//设置指示器位置（当banner模式中有指示器时）
        mNormalBanner.setIndicatorGravity(7);
//banner设置方法全部调用完毕时最后调用
        mNormalBanner.updateBannerStyle(6);
//开始
        mNormalBanner.start();
        // Paired with hideLoading in both detail callbacks and in onPause.
        showLoading();

        //长按复制文本
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v instanceof TextView) {
                    if (TextUtils.isEmpty(((TextView) v).getText()) == false) {
                        CommonUtils.copyTextToClipboard(ProductDetailActivity.this, ((TextView) v).getText().toString().trim());
                    }
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // still runs after the copy.
                return false;
            }
        });

        txt_order_shouyi_ll.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });
        // The coupon row delegates to the bottom coupon button, so both places share one login
        // check and one way of opening the item.
        lingyouhuiquan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lingquan_txt.performClick();
            }
        });
        //查看宝贝详情
        look_product_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row acts as a tap on the arrow icon, so the expand logic lives in one
                // listener.
                look_product_icon.performClick();
            }
        });
        //点击加载详情html
        look_product_icon.setOnClickListener(new View.OnClickListener() {
            // On the first tap the stub is inflated and the page is loaded. Each tap then toggles
            // visibility. Trace: first tap inflates, isOpen false becomes true, the view is shown
            // with the down icon; second tap hides it, shows the right icon and sets isOpen false.
            @Override
            public void onClick(View view) {
                if (detailWebView == null) {
                    viewStub.inflate();
                    // The WebView is looked up through convertView because once inflated it
                    // replaces the stub inside the header, not the activity's content view.
                    detailWebView = convertView.findViewById(R.id.detail);
                    initWebView(detailWebView, "https://mdetail.tmall.com/templates/pages/desc?id=" + p_id);
                }
                if (isOpen) {
                    look_product_icon.setImageDrawable(getDrawable(R.mipmap.right_icon));
                    detailWebView.setVisibility(View.GONE);
                    isOpen = false;
                } else {
                    look_product_icon.setImageDrawable(getDrawable(R.mipmap.down_icon));
                    detailWebView.setVisibility(View.VISIBLE);
                    isOpen = true;
                }

            }
        });
        return convertView;
    }

    /**
     * Whether the description WebView is expanded. It starts false and is changed only by
     * look_product_icon's listener.
     */
    boolean isOpen = false;

    //商品列表头部
    private void loadDataForHeaderView(OrdersBean data) {
        // Clears the placeholder, or a previous product's images, before refilling the shared list
        // that the banner and popup use.
        if (images.size() > 0) { //清空
            images.clear();
        }
        // Blank entries in small_images are skipped. pict_url is used only when the array is null
        // or has no entries. If the array has entries and all are blank, the list ends up empty.
        if (data.small_images != null && data.small_images.length > 0) {
            for (int i = 0; i < data.small_images.length; i++) {
                if (TextUtils.isEmpty(data.small_images[i]) == false) {
                    images.add(data.small_images[i]);
                }
            }

        } else {
            images.add(data.pict_url);
        }

        mNormalBanner.setImages(images)
                .setImageLoader(new GlideImageLoader());
//开始
        mNormalBanner.start();

        // equalsIgnoreCase returns false for a null user_type, so only the value "1" selects the
        // first shop-type icon; any other value, null included, gets the second.
        if ("1".equalsIgnoreCase(data.user_type)) {
            //tmall 天猫
            icon_type.setBackgroundResource(R.mipmap.tianmao_icon);
        } else {
            icon_type.setBackgroundResource(R.mipmap.taobao_icon);
        }

        // With no coupon, the bottom button reads the goshop string and the coupon row is hidden.
        // The commission block further down may overwrite that button text.
        if (TextUtils.isEmpty(data.coupon_amount)) {
            //不显示优惠卷
            lingquan_txt.setText(getString(R.string.goshop));
            lingyouhuiquan_ll.setVisibility(View.GONE);
        } else {
            //优惠卷，取整失败时显示原值
            int couponYuan = 0;
            try {
                // Truncates the amount toward zero. For example, "20.00" gives 20 and shows
                // "20元优惠券". "0.5" gives 0 and "abc" fails to parse, so both fall back to the raw
                // string, such as "0.5元优惠券".
                couponYuan = (int) Double.parseDouble(data.coupon_amount);
            } catch (Exception e) {

            }
            lingyouhuiquan_ll.setVisibility(View.VISIBLE);
            lingquyouhuiquan_txt.setText((couponYuan == 0 ? data.coupon_amount : couponYuan) + "元优惠券");
        }
        //优惠卷时间
        youxiaoqi_txt.setText(data.coupon_start_time + " 至 " + data.coupon_end_time);

        //店铺 solder_txt ，solder_icon
        solder_txt.setText(data.shop_title);

        // The score row is hidden only when all three scores are empty. If any one is present, the
        // row is filled, an empty score showing as 0.0.
        if (TextUtils.isEmpty(data.score1) && TextUtils.isEmpty(data.score2) && TextUtils.isEmpty(data.score3)) {
            //不显示
            rl_product_detail_store_score.setVisibility(View.GONE);
        } else {
            float productScore = TextUtils.isEmpty(data.score1) ? 0 : Float.parseFloat(data.score1);
            float sellerScore = TextUtils.isEmpty(data.score2) ? 0 : Float.parseFloat(data.score2);
            float deliveryScore = TextUtils.isEmpty(data.score3) ? 0 : Float.parseFloat(data.score3);
            // With one decimal place, a score of 4.76 shows as "宝贝描述:4.8" and its badge reads 高.
            DecimalFormat df = new DecimalFormat("0.0");
            txt_product_detail_pro_score.setText("宝贝描述:" + df.format(productScore));
            txt_product_detail_seller_score.setText("卖家服务:" + df.format(sellerScore));
            txt_product_detail_delivery_score.setText("物流服务:" + df.format(deliveryScore));

            setStoreScoreString(txt_product_detail_pro_score_img, productScore);
            setStoreScoreString(txt_product_detail_seller_score_img, sellerScore);
            setStoreScoreString(txt_product_detail_delivery_score_img, deliveryScore);
        }

        //图标如果空了，则不显示了
        if (TextUtils.isEmpty(data.shop_icon)) {
            // An empty shop_icon hides the icon. Otherwise it is made visible again and loaded
            // with a default placeholder drawable.
            solder_icon.setVisibility(View.GONE);
        } else {
            solder_icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.shop_icon, solder_icon, ImageLoaderUtil.createImageOptions(R.drawable.icon_image_default));
        }

        // Price after coupon. For example, zk_final_price "39.9" and coupon_amount "10" give 29.9,
        // shown as "￥29.9". If either value fails to parse, the exception is caught and the raw
        // zk_final_price is shown unchanged.
        String new_prise = data.zk_final_price;
        try {
            if (TextUtils.isEmpty(data.coupon_amount) == false) {
                DecimalFormat df = new DecimalFormat("0.0");
                new_prise = df.format(Float.parseFloat(data.zk_final_price) - Float.parseFloat(data.coupon_amount));
            }else{
                // The 现价 label is set only when there is no coupon; with a coupon, the layout's
                // own label text stays.
                quanhoujia_txt_tip.setText("现价");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        quanhoujia_txt.setText("￥" + new_prise);
        //原来价格
        DecimalFormat df = new DecimalFormat("0.0");
        // The original price is always shown with one decimal, so "39" becomes "原价￥39.0".
        new_prise = df.format(Float.parseFloat(data.zk_final_price));
        yikoujia_txt.setText("原价￥" + new_prise);
        // setFlags replaces the paint's whole flag set rather than adding the strike-through to
        // the existing flags.
        yikoujia_txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        title.setText("        " + data.title);
        // The sales count is formatted into the txt_out string resource.
        yishou_txt.setText(String.format(getString(R.string.txt_out), "" + data.volume));
        //收益计算
        try {
            // The commission is computed on the coupon-adjusted price when a coupon exists and on
            // zk_final_price otherwise, then formatted with two decimals. For example, 1.5 shows
            // as "1.50" in the header, share and coupon texts.
            float commission = 0f;
            String zhengqianshouyi = "0.0";
            DecimalFormat df1 = new DecimalFormat("0.00");
            if (TextUtils.isEmpty(data.coupon_amount) == false) {
                commission = CommonUtils.getCommission(this, Float.parseFloat(data.zk_final_price) - Float.parseFloat(data.coupon_amount), data.commission_rate);
                zhengqianshouyi = df1.format(commission);
            } else {
                commission = CommonUtils.getCommission(this, Float.parseFloat(data.zk_final_price), data.commission_rate);
                zhengqianshouyi = df1.format(commission);
            }
            // A zero commission makes shouyi_txt INVISIBLE, which keeps its layout space, and
            // leaves the bottom share and coupon texts as they were. Any parse failure in this
            // block skips all of it the same way.
            if (commission == 0) {//为零不显示
                shouyi_txt.setVisibility(View.INVISIBLE);
            } else {
                shouyi_txt.setVisibility(View.VISIBLE);
                shouyi_txt.setText(String.format(getString(R.string.txt_order_shouyi), zhengqianshouyi));
                share_txt.setText(String.format(getString(R.string.txt_product_detail_share), zhengqianshouyi));
                lingquan_txt.setText(String.format(getString(R.string.txt_product_detail_lingquan), zhengqianshouyi));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------商品列表获取 定义相关函数 ------------------------
    private void finishLoadMore() {
        // Ends both the load-more and the refresh state, so the refresh layout stops either
        // animation whichever one was running.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Triggers a delayed refresh only when the layout exists and is not already refreshing, which
     * avoids restarting a refresh that is in progress.
     */
    public void autoRefresh(int autoDelay) {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing() == false) {
                smartRefreshLayout.autoRefresh(autoDelay);
            }
        }
    }

    @Override
    protected void initListens() {

    }

    @Override
    protected void offLineListens() {

    }


    /**
     * Returning false means no message is handled by this activity.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared click handler, used only if a view registers the activity itself as its listener.
     * Only the back area is handled, and every other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_imgLeft:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading indicator when the page is covered, for example after the share flow
        // starts another screen and the success path never hid it.
        hideLoading();
    }


    /**
     * Requests the product, stores it in productDetailMode, fills the header and hides loading.
     * Once the product is present, it asks the account manager whether the item is a favourite so
     * the icon and text match.
     */
    private void getProductDetail(String productId) {
        orderManager.getProductDetail(productId, new IOrderManager.IGetProductDetailLister() {
            @Override
            public void onGetProductDetaiSuccess(OrdersBean data) {
                finishLoadMore();
                if (productDetailMode != null) {
                    productDetailMode = null;
                }
                productDetailMode = data;
                loadDataForHeaderView(data);
                hideLoading();

                if (iUserAccountManager != null && productDetailMode != null) {
                    iUserAccountManager.checkFavorites(productDetailMode.item_id, new IUserAccountManager.ICheckFavoritesListener() {
                        @Override
                        public void onSuccess(boolean status) {
                            // These views come from the activity layout, and the check keeps a
                            // late callback from touching a missing view.
                            if (collect_icon != null && collect_txt != null) {
                                // The icon, the text and iscollect follow the server status.
                                iscollect = status;
                                if (status) {
                                    collect_icon.setImageResource(R.drawable.collect_red);
                                    collect_txt.setText(getText(R.string.colleted_txt));
                                } else {
                                    collect_icon.setImageResource(R.mipmap.product_detail_no_collect_icon);
                                    collect_txt.setText(getText(R.string.collet_txt));
                                }
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }

            }

            @Override
            public void onFailed() {
                hideLoading();
                finishLoadMore();
            }
        });
    }

    /**
     * Fetches related products for the same item id and replaces the adapter's data with them. On
     * failure the list stays as it was.
     */
    private void guessLike(String item_id) {
        orderManager.guessLike(item_id, new IOrderManager.IGetProductListListener() {
            @Override
            public void onGetProductListSuccess(List<OrdersBean> ordersBeans) {
                homeOrtherLayoutAdapter.setNewData(ordersBeans);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Enables JavaScript. On API 21 and later it also allows mixed content, since
     * setMixedContentMode exists only from that level. A wide viewport with overview mode fits the
     * page to the screen width, and zoom is turned off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView, String url) {
        if (webView != null) {
            webView.setWebViewClient(new MyWebViewClient());
            WebSettings webSettings = webView.getSettings();
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);   //将图片调整到适合webView大小
            webSettings.setBuiltInZoomControls(false);// 隐藏缩放按钮
            webSettings.setSupportZoom(false);// 不支持缩放
            webSettings.setDisplayZoomControls(false);//不显示缩放按钮
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        }
        webView.loadUrl(url);
    }


    /**
     * Re-measures the WebView after each page load with an UNSPECIFIED spec, so the view computes
     * the size its loaded content wants.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }
    }

    /**
     * Maps a score to a badge: 4.5 or more is 高, below 4.0 is 低, anything in between is 中. For
     * example, 4.5 gives 高, 4.0 gives 中 and 3.99 gives 低. Each badge also sets its own background
     * colour, and the text colour is always white.
     */
    private void setStoreScoreString(TextView textView, float score) {
        String level;
        if (score >= 4.5) {
            level = "高";
            textView.setBackgroundColor(Color.parseColor("#F53762"));
        } else if (score < 4.0f) {
            level = "低";
            textView.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            level = "中";
            textView.setBackgroundColor(Color.parseColor("#15AB26"));
        }
        textView.setText(level);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Starts the detail request, then queues the related-products request 100 ms later on a
     * Handler for the calling thread's looper. The two requests do not depend on each other's
     * results.
     */
    private void getInfo() {
        getProductDetail(p_id);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                guessLike(p_id);
            }
        }, 100);
    }

    /**
     * Sets context and reads the stored configuration. In this code configMode is only used as a
     * non-null gate in onResume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        configMode = SharedPreferencesUtil.getConfig(this);
    }

    /**
     * Refreshes configuration through orderManager when both it and configMode exist and
     * isShouldUpdateConfig says so. It then checks the clipboard for text to search.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (orderManager != null &&  configMode != null) {
            if( CommonUtils.isShouldUpdateConfig(context)){
                orderManager.getConfig(null);
            }
        }

        //判断是否需要搜索剪贴板
        final String content = CommonUtils.searchClipboardText(getApplicationContext());
        // A dialog offers to search any clipboard text. Both choices clear the clipboard, so the
        // same text is not offered again on the next resume. The second choice also opens
        // SearchProductListActivity with the text as the "title" extra.
        if(TextUtils.isEmpty(content) == false){
            DialogUtils.showSouSuoDialog(ProductDetailActivity.this, content, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //不搜索，直接清空掉剪贴板
                            CommonUtils.clearClipboardText(getApplicationContext());
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.clearClipboardText(getApplicationContext());
                            //进入搜索结果
                            Intent intent = new Intent(getBaseContext(), SearchProductListActivity.class);
                            intent.putExtra("title", content);
                            startActivity(intent);
                        }
                    }
            );
        }
    }
}
