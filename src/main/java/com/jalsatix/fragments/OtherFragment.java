/*
 * Shows one product category as a paged, sortable list. Pull-to-refresh and load-more both call
 * getIndexByCategory, which asks orderManager for page mpage of 20 items under sort code type.
 * Each reply either replaces the adapter data (page 1, which also rebuilds the banner and category
 * header) or is appended to it. Two adapters share one RecyclerView, a two-column grid and a
 * single-column list, and the list-type button swaps between them. The sort bar exists twice, once
 * in the header and once pinned in the fragment layout; the scroll listener decides which copy
 * shows, and setTypeUI recolors both.
 */
package com.jalsatix.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalsatix.activity.ProductListActivity;
import com.jalsatix.adapters.HomeOrtherGridLayoutAdapter;
import com.jalsatix.adapters.HomeOrtherLayoutAdapter;
import com.jalsatix.adapters.MyGrideViewAdapter;
import com.jalsatix.bean.Banners;
import com.jalsatix.bean.FirstPageCategoryMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.BlogType;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.GlideImageLoader;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.widgets.ProductTypePopWin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherFragment extends SmartBaseServiceFragment implements View.OnClickListener {
    private static final String TAG = OtherFragment.class.getSimpleName();
    protected View                       view;
    /**
     * Not assigned anywhere in this class, yet getIndexByCategory and the share click both call
     * through it, so it must be set before the first refresh runs.
     */
    @Autowired
    protected IOrderManager              orderManager;//用于获取或提交订单相关信息
    protected SmartRefreshLayout         smartRefreshLayout;
    protected RecyclerView               lvList;
    private ArrayList<OrdersClassificationBean> ordersTypeBeans  = new ArrayList<>();
    /**
     * Shared scratch array for getLocationOnScreen; only index 1, the screen Y, is ever read, and
     * it is zeroed before each measurement.
     */
    int[]                                location                = new int[2];
    /**
     * The popup's last chosen option, handed to showPopupWindow each time the popup opens; it
     * starts at ZH, which matches the starting sort code 1.
     */
    private BlogType                     blogType                = BlogType.ZH;
    private HomeOrtherGridLayoutAdapter homeOrtherGridLayoutAdapter ;
    private HomeOrtherLayoutAdapter homeOrtherLayoutAdapter;
    private List<OrdersBean>                     orderdatas      = new ArrayList<>();
    private GridLayoutManager            mgr;
    private LinearLayoutManager          mlr;
    /**
     * Layout mode codes; LISTTYPE holds the current one and starts as grid, matching the
     * grideType() call made when the view is first built.
     */
    private int                          GRIDEVIEW               = 1;
    private int                          LISTVIEW                = 2;
    private int                          LISTTYPE                = GRIDEVIEW;
    /**
     * Category id sent with every fetch. onCreate overwrites it whenever arguments exist, even if
     * the key is missing, in which case getInt gives 0, so this starting value only applies with
     * no arguments at all.
     */
    private int                          p_id                    = 71;
    /**
     * Fields ending in an underscore come from the fragment layout (the pinned sort bar); those
     * without come from the header inflated by getHeaderView and stay null until the first header
     * is built.
     */
    private LinearLayout                 invis,invis_;
    private View                         convertView;
    private ImageView                    list_type_img,list_type_img_;
    private LinearLayout                 zonghe_ll,zonghe_ll_;
    private LinearLayout                 quahoujia_ll,quanhoujia_ll_;
    private LinearLayout                 xiaoliang_ll,xiaoliang_ll_;

    private TextView                     txt_zh,txt_zh_;
    private TextView                     txt_quanhou,txt_quanhou_;
    private TextView                     txt_xiaoliang,txt_xiaoliang_;

    private ImageView                    img_zh,img_zh_;
    private ImageView                    img_quanhou,img_quanhou_;
    private ImageView                    img_xiaoliang,img_xiaoliang_;

    private RecyclerView                 recyclerView_hear;
    /**
     * True while the pinned sort bar is shown. The scroll listener sets it, getHeaderView clears
     * it, and page-1 replies skip rebuilding the header while it is true.
     */
    private boolean istop=false;
    /**
     * Next page to request, counted from 1. Refresh and every sort change reset it to 1, and it is
     * advanced after each reply that is not fully empty.
     */
    private int                   mpage=1;
    /**
     * Current sort code sent to the server: 1–4 come from the popup, 5/6 and 7/8 from the two
     * toggle tabs. Replies are checked against it so stale ones are dropped.
     */
    private int       type = 1;
    private ProductTypePopWin productTypePopWin;
    /**
     * Cleared when a reply comes back with no items, banners or categories; load-more then just
     * closes its indicator. Refresh and sort changes set it again.
     */
    private boolean loadmore=true;
    private int                          flag;
    private MyGrideViewAdapter           myGrideViewAdapter;
    private ImageView up_listview;
    private Banner mNormalBanner;
    /**
     * Banner image URLs for the current header; the same list object is reused across header
     * builds.
     */
    List<String> images = new ArrayList<>();
    /**
     * Category data from the most recent page-1 reply; the list-type toggle rebuilds its header
     * and rows from it.
     */
    private FirstPageCategoryMode firstPCMode;

    /**
     * Values go into the arguments Bundle so they come back when the system recreates the
     * fragment; onCreate reads them out again.
     */
    public static OtherFragment newInstance(int flag,int parent_id) {
        Bundle  argz     = new Bundle();
        argz.putInt(PARENT_ID, parent_id);
        argz.putInt("flag", flag);
        OtherFragment fragment = new OtherFragment();
        fragment.setArguments(argz);
        return fragment;
    }

    public static final String PARENT_ID           = "parent_id";

    @Override
    public void onCreate(@Nullable Bundle saveInstanceStatus) {
        super.onCreate(saveInstanceStatus);
        //从传过来的参数中读取分类id
        Bundle bundle = getArguments();
        // With no arguments the field defaults stay: p_id keeps its initial value and flag stays
        // 0.
        if (bundle != null) {
            p_id = bundle.getInt(PARENT_ID);
            flag = bundle.getInt("flag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        MyLog.i(TAG,"onCreateView class:"  +  this.getClass().toString());
        // The inflated view and both adapters are kept across onCreateView calls, so a re-created
        // view hierarchy reuses the same list and data. Only the code inside this guard is skipped
        // on later calls; the setup after it runs every time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_other, null);
            smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
            lvList = (RecyclerView) view.findViewById(R.id.lvList);

            invis_ = (LinearLayout) view.findViewById(R.id.invis_);
            list_type_img_ = (ImageView) view.findViewById(R.id.list_type_img_);
            zonghe_ll_ = (LinearLayout) view.findViewById(R.id.zonghe_);
            quanhoujia_ll_ = (LinearLayout) view.findViewById(R.id.quahoujia_);
            xiaoliang_ll_ = (LinearLayout) view.findViewById(R.id.xiaoliang_);

            txt_zh_ = (TextView) view.findViewById(R.id.txt_zh_);
            txt_quanhou_ = (TextView) view.findViewById(R.id.txt_quanhou_);
            txt_xiaoliang_ = (TextView) view.findViewById(R.id.txt_xiaoliang_);

            img_zh_ = (ImageView) view.findViewById(R.id.img_zh_);
            img_quanhou_ = (ImageView) view.findViewById(R.id.img_quanhou_);
            img_xiaoliang_ = (ImageView) view.findViewById(R.id.img_xiaoliang_);

            // The pinned bar starts hidden; the scroll listener shows it once the first row leaves
            // the screen.
            invis_.setVisibility(View.GONE);

            up_listview=(ImageView) view.findViewById(R.id.up_listview);


            // Both adapters are created up front so the toggle can switch between them without
            // losing either one.
            homeOrtherGridLayoutAdapter = new HomeOrtherGridLayoutAdapter();
            homeOrtherLayoutAdapter = new HomeOrtherLayoutAdapter();
            //分享赚
            homeOrtherLayoutAdapter.setOneColumnItemProviderListener(new HomeOrtherLayoutAdapter.OneHomeOrtherLayoutAdapterListener() {
                @Override
                public void onOneColumnItemProviderClick(View view, OrdersBean ordersBean) {
                    // The share screen opens only when showLoginOrTaobaoAuth returns false.
                    if (DialogUtils.showLoginOrTaobaoAuth(getActivity()) == false) {
                        CommonUtils.enterShareActivity(getActivity(), orderManager, ordersBean, null);
                    }
                }
            });
            lvList.setHasFixedSize(true);
            lvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


            grideType();

        }



        // Load-more is enabled here; whether it actually fetches depends on the loadmore flag
        // checked below.
        smartRefreshLayout.setEnableLoadmore(true);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no more data, the footer indicator is simply closed so it does not spin
                // forever.
                if(!loadmore){
                    finishLoadMore();
                }else {
                    // Asks for page mpage under the current sort code, so appended rows follow the
                    // same order as the rows already shown.
                    MyLog.e(TAG,"mpage  ==  "+mpage);
                    //在这里完成加载更多的数据
                    getIndexByCategory(p_id,mpage,20,type);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新，完成后刷新UI界面
                mpage=1;
                // loadmore is re-enabled because an earlier empty reply may have cleared it; with
                // mpage back at 1, the reply replaces the list instead of appending.
                loadmore=true;
                getIndexByCategory(p_id,mpage,20,type);
            }
        });


        lvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so this check holds in both grid
                // and list mode.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    MyLog.e(TAG,"firstVisibleItemPosition = "+firstVisibleItemPosition);
                    // Once the first row has scrolled off, the header's sort bar is hidden, the
                    // pinned copy and the back-to-top button are shown, and istop records the
                    // state. Later page-1 replies read istop.
                    if (firstVisibleItemPosition > 0 ) {
                        invis.setVisibility(View.GONE);
                        invis_.setVisibility(View.VISIBLE);
                        istop = true;
                        location[1]=0;
                        zonghe_ll_.getLocationOnScreen(location);
                        up_listview.setVisibility(View.VISIBLE);
                    } else {
                        // With the first row visible again, the header's own sort bar takes over
                        // and the pinned copy and back-to-top button are hidden.
                        location[1]=0;
                        zonghe_ll.getLocationOnScreen(location);
                        istop = false;
                        invis.setVisibility(View.VISIBLE);
                        invis_.setVisibility(View.GONE);
                        up_listview.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Clicks on the pinned bar's controls go to onClick; the header copies are wired up in
        // getHeaderView each time it builds a header.
        zonghe_ll_.setOnClickListener(this);
        quanhoujia_ll_.setOnClickListener(this);
        xiaoliang_ll_.setOnClickListener(this);
        list_type_img_.setOnClickListener(this);


        up_listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelection();
            }
        });


        return view;
    }
    public void setSelection(){
       // RecyclerView reports onScrolled with zero deltas after the layout this causes, so the
       // scroll listener then hides the pinned bar and the up button.
       lvList.scrollToPosition(0);
    }

    /**
     * 瀑布流
     */
    private void grideType(){
        // Six spans with every item taking 3 give two items per row; for example, positions 0 and
        // 1 share the first row.
        mgr = new GridLayoutManager(getContext(),6);
        lvList.setLayoutManager(mgr);
        lvList.setHasFixedSize(true);
        homeOrtherGridLayoutAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 3;
            }
        });
        homeOrtherGridLayoutAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 3;
            }
        });
        lvList.setAdapter(homeOrtherGridLayoutAdapter);

    }

    /**
     * 列表
     */
    private void LayoutType(){
        // Span sizes play no part in a LinearLayoutManager's layout, so this mode shows one item
        // per row.
        mlr = new LinearLayoutManager(getContext());
        lvList.setLayoutManager(mlr);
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
    }

    /**
     * 创建列表头部（轮播图、分类入口、排序栏）
     */
    private View getHeaderView(RecyclerView recyclerView, final FirstPageCategoryMode firstPageCategoryMode) {
        // A new header starts with its own sort bar in place, so istop is cleared before
        // shouTypePop anchors the popup to it.
        istop=false;
        // images is reused between builds and is cleared so only this reply's banners are shown.
        if (images.size() > 0) {
            images.clear();
        }
        // banner and category are read here without null checks, unlike recommend, which
        // getIndexByCategory replaces with an empty list before this runs.
        for (int i = 0; i < firstPageCategoryMode.banner.size(); i++) {
            images.add(CommonUtils.composeUrl(firstPageCategoryMode.banner.get(i).banner_image));
        }

        // The RecyclerView's parent is passed only so the root gets matching layout params;
        // attachToRoot is false because the adapter adds the header itself.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.banner_other_header, (ViewGroup) recyclerView.getParent(), false);
        mNormalBanner = (Banner) convertView.findViewById(R.id.banner);
        recyclerView_hear=(RecyclerView) convertView.findViewById(R.id.recyclerView);

        // Each build replaces the header field references, so setTypeUI, onClick and the scroll
        // listener afterwards act on the newest header's views.
        invis = (LinearLayout) convertView.findViewById(R.id.invis);
        zonghe_ll = (LinearLayout) convertView.findViewById(R.id.zonghe);
        quahoujia_ll = (LinearLayout) convertView.findViewById(R.id.quahoujia);
        xiaoliang_ll = (LinearLayout) convertView.findViewById(R.id.xiaoliang);
        list_type_img = (ImageView) convertView.findViewById(R.id.list_type_img);

        txt_zh = (TextView) convertView.findViewById(R.id.txt_zh);
        txt_quanhou = (TextView) convertView.findViewById(R.id.txt_quanhou);
        txt_xiaoliang = (TextView) convertView.findViewById(R.id.txt_xiaoliang);

        img_zh = (ImageView) convertView.findViewById(R.id.img_zh);
        img_quanhou = (ImageView) convertView.findViewById(R.id.img_quanhou);
        img_xiaoliang = (ImageView) convertView.findViewById(R.id.img_xiaoliang);

        LinearLayout my_empty_order = (LinearLayout) convertView.findViewById(R.id.my_empty_order);
        // The empty-state view shows when the reply has no items, which includes a null list.
        if(firstPageCategoryMode.recommend != null && firstPageCategoryMode.recommend.size()>0){
            my_empty_order.setVisibility(View.GONE);
        }else {
            my_empty_order.setVisibility(View.VISIBLE);
        }
        // The icon follows LISTTYPE, so onClick sets the new mode before calling this to rebuild
        // the header.
        if(LISTTYPE == GRIDEVIEW) {
            list_type_img.setImageResource(R.mipmap.tulieicon);
            list_type_img_.setImageResource(R.mipmap.tulieicon);
        }else {
            list_type_img.setImageResource(R.mipmap.wenlieicon);
            list_type_img_.setImageResource(R.mipmap.wenlieicon);
        }
        invis.setVisibility(View.VISIBLE);
        // istop was just set false, so the popup is anchored to this header's sort bar.
        shouTypePop(istop);
        if(images.size() >0){
            mNormalBanner.setVisibility(View.VISIBLE);
        }else {
            mNormalBanner.setVisibility(View.GONE);
        }
        mNormalBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Any exception, such as a position outside the banner list, is printed and the
                // click goes no further.
                try{
                    Banners banner = firstPageCategoryMode.banner.get(position);
                    HashMap<String,String> param = new HashMap<String, String>();
                    param.put("url", banner.content_url);
                    param.put("item_id", banner.item_id);
                    param.put("typedata", banner.typedata);
                    param.put("islogindata", banner.islogindata);
                    param.put("taobao_activity_id", banner.taobao_activity_id);
                    CommonUtils.clickBanner(getActivity(), param);
                }catch (Exception e){

                    e.printStackTrace();
                }

            }
        });
        // Images and the loader are set before start(), which begins showing and cycling them.
        mNormalBanner.setImages(images)
                .setImageLoader(new GlideImageLoader());
        mNormalBanner.setIndicatorGravity(6);
        mNormalBanner.updateBannerStyle(2);
        mNormalBanner.start();

        zonghe_ll.setOnClickListener(this);
        quahoujia_ll.setOnClickListener(this);
        xiaoliang_ll.setOnClickListener(this);
        list_type_img.setOnClickListener(this);

        list_type_img.setOnClickListener(this);

        // Category shortcuts are laid out five per row; this local manager shadows the field of
        // the same name.
        GridLayoutManager mgr = new GridLayoutManager(getContext(),5);
        recyclerView_hear.setLayoutManager(mgr);
        myGrideViewAdapter = new MyGrideViewAdapter(getActivity(),firstPageCategoryMode.category);
        recyclerView_hear.setAdapter(myGrideViewAdapter);
        myGrideViewAdapter.setOnItemClick(new MyGrideViewAdapter.OnItemClick() {
            @Override
            public void onItemClick(int postion) {
                // The click is ignored when the category list is empty; otherwise the tapped
                // category's id and name are passed to ProductListActivity.
                if(firstPageCategoryMode.category.size()>0){
                    Intent  intent = new Intent(getContext(),ProductListActivity.class);
                    intent.putExtra("taobao_activity_id",  (firstPageCategoryMode.category.get(postion).id));
                    intent.putExtra("title",  (firstPageCategoryMode.category.get(postion).name));

                    startActivity(intent);
                }
            }
        });
        return convertView;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // The header and pinned copies of the tab and toggle controls share a case, so they behave
        // the same; only the popup anchor differs for the "zonghe" copies.
        switch (v.getId()) {
            case R.id.list_type_img:
            case R.id.list_type_img_:
                // Switching the mode first swaps the layout manager and adapter, then records
                // LISTTYPE, then rebuilds the header so its icon matches the new mode.
                if (LISTTYPE == GRIDEVIEW) {
                    ((ImageView) convertView.findViewById(R.id.list_type_img)).setImageResource(R.mipmap.wenlieicon);
                    ((ImageView) view.findViewById(R.id.list_type_img_)).setImageResource(R.mipmap.wenlieicon);
                    //列表
                    LayoutType();
                    LISTTYPE = LISTVIEW;
                    // The old header is removed before the new one is added to the adapter that is
                    // now attached.
                    homeOrtherLayoutAdapter.removeAllHeaderView();
                    homeOrtherLayoutAdapter.setHeaderView(getHeaderView(lvList,firstPCMode));
                    // Rows come from firstPCMode, the last page-1 reply, and mpage is not changed.
                    homeOrtherLayoutAdapter.setNewData(firstPCMode.recommend);
                } else {
                    ((ImageView) convertView.findViewById(R.id.list_type_img)).setImageResource(R.mipmap.tulieicon);
                    ((ImageView) view.findViewById(R.id.list_type_img_)).setImageResource(R.mipmap.tulieicon);
                    //瀑布流
                    grideType();
                    LISTTYPE = GRIDEVIEW;
                    homeOrtherGridLayoutAdapter.removeAllHeaderView();
                    homeOrtherGridLayoutAdapter.setHeaderView(getHeaderView(lvList,firstPCMode));
                    homeOrtherGridLayoutAdapter.setNewData(firstPCMode.recommend);
                }
                break;
            case R.id.quahoujia:
            case R.id.quahoujia_:
                // Paging restarts from page 1 so the new sort is not appended to rows in the old
                // order.
                loadmore=true;
                mpage=1;
                // Toggles between 5 and 6, entering at 5 from any other sort: a tap from type 1
                // gives 5, another tap gives 6, and a third gives 5 again.
                if(type!=5&&type!=6){
                    type=5;
                }else if(type==5){
                    type=6;
                }else if(type==6){
                    type=5;
                }
                setTypeUI(type);
                getIndexByCategory(p_id,mpage,20,type);
                break;
            case R.id.xiaoliang:
            case R.id.xiaoliang_:
                loadmore=true;
                mpage=1;
                // Same toggle as above, using codes 7 and 8.
                if(type!=7&&type!=8){
                    type=7;
                }else if(type==7){
                    type=8;
                }else if(type==8){
                    type=7;
                }
                setTypeUI(type);
                getIndexByCategory(p_id,mpage,20,type);

                break;
            case R.id.zonghe:
                // Reads the header bar's current screen Y and opens whichever popup shouTypePop
                // built last at that position, with the current blogType.
                location[1]=0;
                zonghe_ll.getLocationOnScreen(location);
                productTypePopWin.showPopupWindow(zonghe_ll,location[1],blogType);
                productTypePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            case R.id.zonghe_:
                // Same as the case above, but measured from the pinned bar.
                location[1]=0;
                zonghe_ll_.getLocationOnScreen(location);
                productTypePopWin.showPopupWindow(zonghe_ll_,location[1],blogType);
                productTypePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first fetch: autoRefresh makes the layout fire onRefresh, which loads page 1.
        autoRefresh(0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void autoRefresh(int delay) {
        // Does nothing before the view exists or while a refresh is already running, so a second
        // one is not queued.
        if (smartRefreshLayout != null) {
            if (!smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.autoRefresh(delay);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    private void finishLoadMore(){
        // Both indicators are closed because the caller may come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }
    /**
     * 获取分类下的商品列表
     */
    private void getIndexByCategory(int topCategoryId,int pageNo,int pageSize,int sort){
        // pageNo and sort are captured by the callback so the reply can be matched against mpage
        // and type when it arrives.
        orderManager.getIndexByCategory(topCategoryId,pageNo,pageSize,sort,new IOrderManager.IGetIndexByCategoryListener() {
            @Override
            public void onGetIndexByCategorySuccess(FirstPageCategoryMode firstPageCategoryMode) {
                // The indicators are stopped before the UI work, so an exception below still
                // leaves the spinner closed. A reply to a page or sort no longer asked for, e.g. a
                // load-more overtaken by a new sort, is dropped.
                finishLoadMore();
                if(pageNo!=mpage||sort!=type){
                    return;
                }
                // A null item list becomes empty, so the adapters and the size check below never
                // see null.
                if(firstPageCategoryMode.recommend==null){
                    firstPageCategoryMode.recommend=new ArrayList<>();
                }
                if(mpage==1){
                    // Kept so the list-type toggle can rebuild the header and rows without
                    // fetching again.
                    firstPCMode = firstPageCategoryMode;
                    if(LISTTYPE == GRIDEVIEW){
                        // While the pinned bar is showing, the existing header is kept and only
                        // the rows are replaced.
                        if(!istop){
                            homeOrtherGridLayoutAdapter.setHeaderView(getHeaderView(lvList,firstPageCategoryMode));
                        }
                        // setNewData replaces all rows with this page's items.
                        homeOrtherGridLayoutAdapter.setNewData(firstPageCategoryMode.recommend);
                    }else {
                        if(!istop){
                            homeOrtherLayoutAdapter.setHeaderView(getHeaderView(lvList,firstPageCategoryMode));
                        }
                        homeOrtherLayoutAdapter.setNewData(firstPageCategoryMode.recommend);
                    }
                    // Runs after any header rebuild so the new header's tab copy also gets the
                    // current sort's colors.
                    setTypeUI(type);
                }else {
                    if(LISTTYPE == GRIDEVIEW) {
                        // Later pages are appended after the rows already in the adapter.
                        homeOrtherGridLayoutAdapter.addData(firstPageCategoryMode.recommend);
                    }else {
                        homeOrtherLayoutAdapter.addData(firstPageCategoryMode.recommend);
                    }
                    setTypeUI(type);
                }
                // Paging stops only when items, banners and categories are all empty. Otherwise
                // the counter moves on. For example, a successful page 1 sets mpage to 2, so the
                // next load-more asks for page 2. A null item list was made empty above.
                if(firstPageCategoryMode.recommend.size()<=0&&firstPageCategoryMode.banner.size()<=0&&firstPageCategoryMode.category.size()<=0){
                    loadmore=false;
                }else {
                    mpage++;
                }
            }

            @Override
            public void onFailed() {
                // On failure only the indicators close; mpage stays the same, so the next
                // load-more asks for the same page again.
                finishLoadMore();
            }
        });
    }

    /**
     * 改变选中UI
     * @param type
     */
    private void setTypeUI(int type) {
        // Every case sets the header and pinned copies together so the two sort bars always agree.
        // Codes 1–4 highlight the first tab; 5 and 7 show the second or third tab with the top
        // arrow, and 6 and 8 with the bottom arrow. Any other code leaves the colors as they are.
        // The header fields must already exist, so this only runs once a header has been built.
        switch (type){
            case 1:
            case 2:
            case 3:
            case 4:
                txt_zh.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_zh.setImageResource(R.mipmap.list_comp_bottom_colligation);
                txt_quanhou.setTextColor(getResources().getColor(R.color.color_262f42));
                img_quanhou.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_xiaoliang.setTextColor(getResources().getColor(R.color.color_262f42));
                img_xiaoliang.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_zh_.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_zh_.setImageResource(R.mipmap.list_comp_bottom_colligation);
                txt_quanhou_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_quanhou_.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_xiaoliang_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_xiaoliang_.setImageResource(R.mipmap.list_comp_bottom_gray);
                break;
            case 5:
                txt_zh.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_quanhou.setImageResource(R.mipmap.list_comp_top);
                txt_xiaoliang.setTextColor(getResources().getColor(R.color.color_262f42));
                img_xiaoliang.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_zh_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh_.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou_.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_quanhou_.setImageResource(R.mipmap.list_comp_top);
                txt_xiaoliang_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_xiaoliang_.setImageResource(R.mipmap.list_comp_bottom_gray);
                break;
            case 6:
                txt_zh.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_quanhou.setImageResource(R.mipmap.list_comp_bottom);
                txt_xiaoliang.setTextColor(getResources().getColor(R.color.color_262f42));
                img_xiaoliang.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_zh_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh_.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou_.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_quanhou_.setImageResource(R.mipmap.list_comp_bottom);
                txt_xiaoliang_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_xiaoliang_.setImageResource(R.mipmap.list_comp_bottom_gray);
                break;
            case 7:
                txt_zh.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou.setTextColor(getResources().getColor(R.color.color_262f42));
                img_quanhou.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_xiaoliang.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_xiaoliang.setImageResource(R.mipmap.list_comp_top);
                txt_zh_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh_.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_quanhou_.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_xiaoliang_.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_xiaoliang_.setImageResource(R.mipmap.list_comp_top);
                break;
            case 8:
                txt_zh.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou.setTextColor(getResources().getColor(R.color.color_262f42));
                img_quanhou.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_xiaoliang.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_xiaoliang.setImageResource(R.mipmap.list_comp_bottom);
                txt_zh_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_zh_.setImageResource(R.mipmap.list_comp_bottom_gray_colligation);
                txt_quanhou_.setTextColor(getResources().getColor(R.color.color_262f42));
                img_quanhou_.setImageResource(R.mipmap.list_comp_bottom_gray);
                txt_xiaoliang_.setTextColor(getResources().getColor(R.color.color_e6ff4444));
                img_xiaoliang_.setImageResource(R.mipmap.list_comp_bottom);
                break;
            default:
                break;
        }

    }

    /**
     * 筛选分类
     * @param istop
     */
    private void shouTypePop(boolean istop) {
        // Each call builds a new popup, replacing the previous one. It is anchored at the screen Y
        // of the pinned bar when istop is true, otherwise of the header bar.
        if (istop) {
            zonghe_ll_.getLocationOnScreen(location);
            productTypePopWin = new ProductTypePopWin(getActivity() , location[1]);
            productTypePopWin.setPopWindowOnClickListener(new ProductTypePopWin.PopWindowOnClickListener() {
                @Override
                public void onItemClick(BlogType index) {
                    // A choice is kept for the next time the popup opens, and paging restarts from
                    // page 1 under the new sort.
                    OtherFragment.this.blogType = index;
                    mpage=1;
                    loadmore=true;
                    // Maps the four popup options to sort codes 1–4; any other option falls back
                    // to 1.
                    switch (index) {
                        case ZH:
                            type = 1;
                            break;
                        case YLH:
                            type = 2;
                            break;
                        case YHL:
                            type = 3;
                            break;
                        case SHL:
                            type = 4;
                            break;
                        default:
                            type = 1;
                            break;
                    }
                    setTypeUI(type);
                    getIndexByCategory(p_id,mpage,20,type);
                }
            });
        } else {
            // Same handling as the branch above, measured from the header's sort bar instead.
            zonghe_ll.getLocationOnScreen(location);
            productTypePopWin = new ProductTypePopWin(getActivity() , location[1]);
            productTypePopWin.setPopWindowOnClickListener(new ProductTypePopWin.PopWindowOnClickListener() {
                @Override
                public void onItemClick(BlogType index) {
                    OtherFragment.this.blogType = index;
                    mpage=1;
                    loadmore=true;
                    switch (index) {
                        case ZH:
                            type = 1;
                            break;
                        case YLH:
                            type = 2;
                            break;
                        case YHL:
                            type = 3;
                            break;
                        case SHL:
                            type = 4;
                            break;
                        default:
                            type = 1;
                            break;
                    }
                    setTypeUI(type);
                    getIndexByCategory(p_id,mpage,20,type);
                }
            });
        }
    }
}
