/*
 * Sends form-encoded POST requests for hot searches, categories, banners, goods lists, orders, fan
 * lists, commission, withdrawals and customer-service data, and reports each result to a listener
 * the caller passes in. init must run first. It stores the Context, lets ARouter inject the
 * @Autowired field and builds the Retrofit OrderService proxy that every request uses. Each
 * request method gets a FormBody.Builder from createBodyBuilder, which already holds the stored
 * token. The method then adds its own fields as text and enqueues the matching OrderService call
 * inside a BaseCallBack. Most callbacks pass the response model's data field to the listener's
 * success method or call onFailed, and all of them do nothing when the listener is null.
 */
package com.jalsatix.modle;

import android.content.Context;

import com.ali.auth.third.core.storage.aes.MD5;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.bean.BannersResponseMode;
import com.jalsatix.bean.CashInfoResponseModel;
import com.jalsatix.bean.CashWithdrawalResponseMode;
import com.jalsatix.bean.CommunityResponseMode;
import com.jalsatix.bean.ConfigResponseMode;
import com.jalsatix.bean.FansResponseMode;
import com.jalsatix.bean.FirstPageCategoryResponseMode;
import com.jalsatix.bean.GoodsListResponseMode;
import com.jalsatix.bean.InvitationInfoResponseModel;
import com.jalsatix.bean.JingXuanResponseMode;
import com.jalsatix.bean.KefuResponseMode;
import com.jalsatix.bean.NoticeResponseMode;
import com.jalsatix.bean.OrdersClassificationResponseMode;
import com.jalsatix.bean.OrdersInfoResponseMode;
import com.jalsatix.bean.ProductDetailResponseMode;
import com.jalsatix.bean.ProductShareInfoListResponseMode;
import com.jalsatix.bean.ProductShareInfoResponseMode;
import com.jalsatix.bean.ShouyiDetailResponseMode;
import com.jalsatix.bean.WeiquanResponseMode;
import com.jalsatix.http.BaseCallBack;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.user.module.IUserAccountManager;
import com.jalsatix.utils.RxDeviceTool;
import com.mz.smartpaw.models.HotSearchResponseModel;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * ARouter uses this path string to locate this class, and the annotation's value must match
 * whatever path is used to look it up.
 */
@Route(path = "/topic/OrderManager")
public class OrderManager implements IOrderManager {

    private static final String TAG = OrderManager.class.getSimpleName();
    /**
     * Set only by init. createBodyBuilder reads it for the token, guessLike for the device
     * identifier and getConfig to persist the configuration.
     */
    private Context mContext;
    /**
     * Stays null until init builds it, so no request method may be called before init.
     */
    private OrderService orderService;

    /**
     * Filled by ARouter.inject inside init, not by a constructor, so it is null until init has
     * run.
     */
    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void init(Context context) {
        mContext = context;
        ARouter.getInstance().inject(this);
        orderService = RetrofitManger.getInstance().createRetrofit().create(OrderService.class);
    }

    /**
     * Sends only the token. The error text that onFail receives is dropped, and the listener's
     * onFailed gets no detail.
     */
    @Override
    public void getHotSearch(final IgetHotListListener listListener) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getHotSearch(builder.build()).enqueue(new BaseCallBack<HotSearchResponseModel>() {
            @Override
            protected void onSuccess(HotSearchResponseModel hotSearchResponseModel) {
                if (listListener != null) {
                    listListener.onListHotModes(hotSearchResponseModel.data);
                }
            }
            @Override
            protected void onFail(String error) {
                if (listListener != null) {
                    listListener.onFailed();
                }
            }
        });
    }

    /**
     * Has the same token-only shape as getHotSearch but posts to the invitation-info path and
     * reports through onGetInvitationInfoSuccess.
     */
    @Override
    public void getInvitationInfo(final IGetInvitationInfoLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getInvitationInfo(builder.build()).enqueue(new BaseCallBack<InvitationInfoResponseModel>() {
            @Override
            protected void onSuccess(InvitationInfoResponseModel invitationInfoResponseModel) {
                if (listLister != null) {
                    listLister.onGetInvitationInfoSuccess(invitationInfoResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * type picks the endpoint: 1 posts to getAllChildren, 2 to getChildren and 3 to
     * getRecommendChildren. Any other type sends nothing and never calls the listener. page is
     * sent as decimal text, so getFens(2, 4, l) posts token and page=4 to /api/user/getChildren.
     */
    @Override
    public void getFens(int type,int page,final IGetFansListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        // The body is built once, before the branches, and whichever branch matches consumes it.
        builder.add("page", page + "");
        if(type == 1) {
            orderService.getAllChildrenFans(builder.build()).enqueue(new BaseCallBack<FansResponseMode>() {

                @Override
                protected void onSuccess(FansResponseMode fansResponseMode) {
                    if (listLister != null) {
                        listLister.onGetFansListSuccess(fansResponseMode.data);
                    }
                }

                @Override
                protected void onFail(String error) {
                    if (listLister != null) {
                        listLister.onFailed();
                    }
                }
            });
        }
        // These are separate ifs rather than else-if, but type can equal only one of 1, 2 or 3, so
        // at most one request is enqueued per call.
        if(type == 2) {
            orderService.getChildrenFans(builder.build()).enqueue(new BaseCallBack<FansResponseMode>() {

                @Override
                protected void onSuccess(FansResponseMode fansResponseMode) {
                    if (listLister != null) {
                        listLister.onGetFansListSuccess(fansResponseMode.data);
                    }
                }

                @Override
                protected void onFail(String error) {
                    if (listLister != null) {
                        listLister.onFailed();
                    }
                }
            });
        }
        if(type == 3) {
            orderService.getRecommendChildrenFans(builder.build()).enqueue(new BaseCallBack<FansResponseMode>() {

                @Override
                protected void onSuccess(FansResponseMode fansResponseMode) {
                    if (listLister != null) {
                        listLister.onGetFansListSuccess(fansResponseMode.data);
                    }
                }

                @Override
                protected void onFail(String error) {
                    if (listLister != null) {
                        listLister.onFailed();
                    }
                }
            });
        }
    }

    /**
     * The category is sent under the lowercase key categoryid, while the goods and index methods
     * use categoryId. Example: (7, 1, 10, l) posts token, categoryid=7, pageNo=1 and pageSize=10
     * to /api/bbs/getBbsList.
     */
    @Override
    public void getCommunityItemCategory(int categoryId,int pageNo,int pageSize,final IGetCommunityCategoryListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("categoryid", categoryId + "");
        builder.add("pageNo", pageNo + "");
        builder.add("pageSize", pageSize + "");
        orderService.getCommunityItemCategory(builder.build()).enqueue(new BaseCallBack<CommunityResponseMode>() {
            @Override
            protected void onSuccess(CommunityResponseMode communityResponseMode) {
                if (listener != null) {
                    listener.onGetCommunityCategorySuccess(communityResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * The categoryId argument is posted under the key status, so getBanner(2, l) sends token and
     * status=2 to /api/common/getBanner.
     */
    @Override
    public void getBanner(int categoryId,final IGetBannerListLister listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("status", categoryId + "");
        orderService.getBanner(builder.build()).enqueue(new BaseCallBack<BannersResponseMode>() {
            @Override
            protected void onSuccess(BannersResponseMode bannersResponseMode) {
                if (listener != null) {
                    listener.onGetBannerListSuccess(bannersResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Reuses OrdersClassificationResponseMode and IGetCategoryListener, so community channels
     * reach the listener through the same onGetCategorySuccess that getCategory and
     * getSecondCategory use for goods categories.
     */
    @Override
    public void getCommunityCategory(final IGetCategoryListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getCommunityCategory(builder.build()).enqueue(new BaseCallBack<OrdersClassificationResponseMode>() {
            @Override
            protected void onSuccess(OrdersClassificationResponseMode ordersClassificationResponseMode) {
                if (listener != null) {
                    listener.onGetCategorySuccess(ordersClassificationResponseMode.data);
                }
            }
            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Along with notifying the listener, this stores the returned configuration through
     * SharedPreferencesUtil.
     */
    @Override
    public void getConfig(final IGetConfigListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getConfig(builder.build()).enqueue(new BaseCallBack<ConfigResponseMode>() {
            @Override
            protected void onSuccess(ConfigResponseMode configResponseMode) {
                // When data is null, saveConfig is not called and whatever was stored earlier
                // stays in place. The listener is still called, with the null.
                if (configResponseMode.data != null) {
                    SharedPreferencesUtil.saveConfig(mContext, configResponseMode.data);
                }
                // Runs after the saveConfig call has returned, so the listener is notified after
                // the save was issued.
                if(listLister != null){
                    listLister.onGetConfigListSuccess(configResponseMode.data);
                }
            }
            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * Each argument becomes text by string concatenation, and has_coupon is sent as true or false.
     * Example: (1, "shoes", true, 1, 20, 0, l) posts search_type=1, q=shoes, has_coupon=true,
     * pageNo=1, pageSize=20 and sort=0 with the token.
     */
    @Override
    public void getSearchGoodsList(int searchType, String q, boolean has_coupon, int pageNo, int pageSize,int sort, final IGetSearchGoodsListLister listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("search_type",searchType + "");
        builder.add("q",q + "");
        builder.add("has_coupon",has_coupon + "");
        builder.add("pageNo",pageNo + "");
        builder.add("pageSize",pageSize + "");
        builder.add("sort", sort + "");
        orderService.getSearchGoodsList(builder.build()).enqueue(new BaseCallBack<GoodsListResponseMode>() {

            @Override
            protected void onSuccess(GoodsListResponseMode goodsListResponseMode) {
                if (listener != null) {
                    listener.onGetSearchGoodsListSuccess(goodsListResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Only pageNo is added, with no pageSize or sort. Results arrive through the same
     * onGetSearchGoodsListSuccess that getSearchGoodsList uses, so one listener type can serve
     * both screens.
     */
    @Override
    public void getFavoritesList(int pageNo,final IGetSearchGoodsListLister listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("pageNo", pageNo + "");
        orderService.getFavoritesList(builder.build()).enqueue(new BaseCallBack<GoodsListResponseMode>() {

            @Override
            protected void onSuccess(GoodsListResponseMode goodsListResponseMode) {
                if (listener != null) {
                    listener.onGetSearchGoodsListSuccess(goodsListResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Posts only the token to /api/category/getCategory. getSecondCategory uses that same path and
     * differs only by adding categoryId.
     */
    @Override
    public void getCategory(final IGetCategoryListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getTopCategory(builder.build()).enqueue(new BaseCallBack<OrdersClassificationResponseMode>() {

            @Override
            protected void onSuccess(OrdersClassificationResponseMode ordersClassificationResponseMode) {
                if (listener != null) {
                    listener.onGetCategorySuccess(ordersClassificationResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Example: getSecondCategory(12, l) posts token and categoryId=12 to the path that getCategory
     * calls without any id.
     */
    @Override
    public void getSecondCategory(int id, final IGetCategoryListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("categoryId", id + "");
        orderService.getSecondCategory(builder.build()).enqueue(new BaseCallBack<OrdersClassificationResponseMode>() {

            @Override
            protected void onSuccess(OrdersClassificationResponseMode ordersClassificationResponseMode) {
                if (listener != null) {
                    listener.onGetCategorySuccess(ordersClassificationResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Example: getProductList(5, 3, 1, l) posts categoryId=5, pageNo=3, pageSize=20 and sort=1.
     * Only page moves the caller through results, because the size cannot be passed in.
     */
    @Override
    public void getProductList(int categoryId, int page, int sort, final IGetProductListListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        // The page size is fixed at 20 whatever the caller wants.
        builder.add("categoryId", categoryId + "");
        builder.add("pageNo", page + "");
        builder.add("pageSize", "20");
        builder.add("sort", sort + "");
        orderService.getProductList(builder.build()).enqueue(new BaseCallBack<GoodsListResponseMode>() {

            @Override
            protected void onSuccess(GoodsListResponseMode goodsListResponseMode) {
                if (listener != null) {
                    listener.onGetProductListSuccess(goodsListResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * activityId takes the place of categoryId and the endpoint is /api/activity/getList. Results
     * go to onGetProductListSuccess, so one IGetProductListListener serves both product lists and
     * guessLike.
     */
    @Override
    public void getActivityProductList(int activityId, int page, int sort, final IGetProductListListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        // The page size is fixed at 20, the same as in getProductList.
        builder.add("activityId", activityId + "");
        builder.add("pageNo", page + "");
        builder.add("pageSize", "20");
        builder.add("sort", sort + "");
        orderService.getActivityProductList(builder.build()).enqueue(new BaseCallBack<GoodsListResponseMode>() {

            @Override
            protected void onSuccess(GoodsListResponseMode goodsListResponseMode) {
                if (listener != null) {
                    listener.onGetProductListSuccess(goodsListResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * item_id is added exactly as given, without the + "" conversion the other methods apply.
     * device_value needs mContext, so this also depends on init having run.
     */
    @Override
    public void guessLike(String item_id, final IGetProductListListener listListener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("item_id", item_id);
        // Only the MD5 of the IMEI string that RxDeviceTool returns for mContext goes into the
        // body, not the identifier itself.
        builder.add("device_value", MD5.getMD5(RxDeviceTool.getIMEI(mContext)));
        orderService.guessLike(builder.build()).enqueue(new BaseCallBack<GoodsListResponseMode>() {

            @Override
            protected void onSuccess(GoodsListResponseMode goodsListResponseMode) {
                if (listListener != null) {
                    listListener.onGetProductListSuccess(goodsListResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listListener != null) {
                    listListener.onFailed();
                }
            }
        });
    }

    /**
     * Posts to /api/index/getIndex with categoryId fixed at 0. getIndexByCategory posts to the
     * same path with a caller's categoryId plus sort and parses the reply into
     * FirstPageCategoryResponseMode instead of JingXuanResponseMode.
     */
    @Override
    public void getJingXuanDate(int page,int size,final IGetJIngXuanDateListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("categoryId", "0");
        builder.add("pageNo", page + "");
        builder.add("pageSize", size + "");
        orderService.getJingXuanDate(builder.build()).enqueue(new BaseCallBack<JingXuanResponseMode>() {

            @Override
            protected void onSuccess(JingXuanResponseMode jingXuanResponseMode) {
                if (listener != null) {
                    listener.onGetJIngXuanDateSuccess(jingXuanResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * startTime and endTime are optional. A null leaves start_date or end_date out of the body
     * entirely, so getOrderInfo(0, 1, 20, null, null, l) sends only token, status=0, pageNo=1 and
     * pageSize=20. Non-null dates are passed through as given, without parsing.
     */
    @Override
    public void getOrderInfo(int status, int pageNo, int pageSize, String startTime, String endTime, final IGetOrderInfoListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("status", status + "");
        builder.add("pageNo", pageNo + "");
        builder.add("pageSize", pageSize + "");
        if(startTime != null) {
            builder.add("start_date", startTime);
        }
        if(endTime != null) {
            builder.add("end_date", endTime);
        }
        orderService.getOrderInfo(builder.build()).enqueue(new BaseCallBack<OrdersInfoResponseMode>() {

            @Override
            protected void onSuccess(OrdersInfoResponseMode ordersInfoResponseMode) {
                if (listLister != null) {
                    listLister.onGetOrderInfoListSuccess(ordersInfoResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * topCategoryId goes under the same categoryId key the goods methods use. Example: (3, 1, 20,
     * 2, l) posts categoryId=3, pageNo=1, pageSize=20 and sort=2 to /api/index/getIndex.
     */
    @Override
    public void getIndexByCategory(int topCategoryId, int pageNo, int pageSize, int sort, final IGetIndexByCategoryListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("categoryId", topCategoryId + "");
        builder.add("pageNo", pageNo + "");
        builder.add("pageSize", pageSize + "");
        builder.add("sort", sort + "");
        orderService.getIndexByCategory(builder.build()).enqueue(new BaseCallBack<FirstPageCategoryResponseMode>() {

            @Override
            protected void onSuccess(FirstPageCategoryResponseMode firstPageCategoryResponseMode) {
                if (listener != null) {
                    listener.onGetIndexByCategorySuccess(firstPageCategoryResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * productId is posted under the key productId and the detail reaches the listener through
     * onGetProductDetaiSuccess, spelled as the listener interface declares it.
     */
    @Override
    public void getProductDetail(String productId, final IGetProductDetailLister lister) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("productId", productId + "");
        orderService.getProductDetail(builder.build()).enqueue(new BaseCallBack<ProductDetailResponseMode>() {

            @Override
            protected void onSuccess(ProductDetailResponseMode productDetailResponseMode) {
                if (lister != null) {
                    lister.onGetProductDetaiSuccess(productDetailResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (lister != null) {
                    lister.onFailed();
                }
            }
        });
    }

    /**
     * The product_id argument is posted under item_id, the same key guessLike uses for its
     * product.
     */
    @Override
    public void getShareInfo(String product_id, final IGetShareInfoListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("item_id", product_id + "");
        orderService.getShareInfo(builder.build()).enqueue(new BaseCallBack<ProductShareInfoResponseMode>() {

            @Override
            protected void onSuccess(ProductShareInfoResponseMode productShareInfoResponseMode) {
                if (listener != null) {
                    listener.onGetShareInfoSuccess(productShareInfoResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Sends only the token. The notice data goes to onListNotice, which is this listener's success
     * method.
     */
    @Override
    public void requestNotice(final IListNoticeListener listener) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.requestNotice(builder.build()).enqueue(new BaseCallBack<NoticeResponseMode>() {
            @Override
            protected void onSuccess(NoticeResponseMode noticeResponseMode) {
                if (listener != null) {
                    listener.onListNotice(noticeResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Sends only the token to /api/setting/getKefuInfo, and the returned data goes to
     * onGetKefuSuccess. uploadKefuInfo posts to the neighbouring uploadKefuInfo path.
     */
    @Override
    public void getKefuInfo(final IKefuListLister listener) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getKefuInfo(builder.build()).enqueue(new BaseCallBack<KefuResponseMode>() {
            @Override
            protected void onSuccess(KefuResponseMode kefuResponseMode) {
                if (listener != null ) {
                    listener.onGetKefuSuccess(kefuResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Sends only the token. No page or size field is added, so the request asks for the withdrawal
     * records in one call.
     */
    @Override
    public void getCashWithdrawalRecords(final ICashWithdrawalRecordsListLister listener) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getCashWithdrawalRecords(builder.build()).enqueue(new BaseCallBack<CashWithdrawalResponseMode>() {
            @Override
            protected void onSuccess(CashWithdrawalResponseMode cashWithdrawalResponseMode) {
                if (listener != null ) {
                    listener.onGetCashWithdrawalRecordsSuccess(cashWithdrawalResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * date is forwarded as text, not parsed or checked here, together with pageNo and pageSize.
     * Example: ("2", 1, 10, l) posts date=2, pageNo=1 and pageSize=10 to
     * /api/user/getCommissionInfo.
     */
    @Override
    public void getCommissionInfo(String date, int pageNo, int pageSize, final IGetCommissionInfoListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("date", date + "");
        builder.add("pageNo", pageNo + "");
        builder.add("pageSize", pageSize + "");
        orderService.getCommissionInfo(builder.build()).enqueue(new BaseCallBack<ShouyiDetailResponseMode>() {

            @Override
            protected void onSuccess(ShouyiDetailResponseMode shouyiDetailResponseMode) {
                if (listLister != null) {
                    listLister.onGetCommissionInfoSuccess(shouyiDetailResponseMode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * Builds the same date, pageNo and pageSize body as getCommissionInfo but sends it to
     * /api/order/getWeiquanOrders and reports through onGetWeiquanOrdersSuccess.
     */
    @Override
    public void getWeiquanOrders(String date, int pageNo, int pageSize, final IGetWeiquanOrdersListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("date", date + "");
        builder.add("pageNo", pageNo + "");
        builder.add("pageSize", pageSize + "");
        orderService.getWeiquanOrders(builder.build()).enqueue(new BaseCallBack<WeiquanResponseMode>() {
            @Override
            protected void onSuccess(WeiquanResponseMode mode) {
                if (listLister != null) {
                    listLister.onGetWeiquanOrdersSuccess(mode.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * Sends only the token. The balance model's data goes to onGetCashInfoSuccess.
     */
    @Override
    public void getCashInfo(final IGetCashInfoListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        orderService.getCashInfo(builder.build()).enqueue(new BaseCallBack<CashInfoResponseModel>() {
            @Override
            protected void onSuccess(CashInfoResponseModel cashInfoResponseModel) {
                if (listLister != null) {
                    listLister.onGetCashInfoSuccess(cashInfoResponseModel.data);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * money is formatted with String.valueOf(float), so 50f is sent as 50.0 and 12.5f as 12.5.
     * Unlike the fetch methods, success passes the server's msg and failure passes BaseCallBack's
     * error string, so the caller can show either text.
     */
    @Override
    public void requestCash(float money, final IApplyCashWithdrawalLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        builder.add("money", String.valueOf(money));
        orderService.requestCash(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listLister != null) {
                    listLister.onSuccess(netResultBaseModel.msg);
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed(error);
                }
            }
        });
    }

    /**
     * Each field is added only when non-null, so a caller can send just the QR code or just the
     * WeChat value. With both null, the body holds only the token. Success and failure carry no
     * data to the listener.
     */
    @Override
    public void uploadKefuInfo(String qrcode, String wechat, final IUploadKefuInfoListLister listLister) {
        FormBody.Builder builder = createBodyBuilder();
        if (qrcode != null) {
            builder.add("kefu_qrcode", qrcode);
        }
        if (wechat != null) {
            builder.add("kefu_wechat", wechat);
        }
        orderService.uploadKefuInfo(builder.build()).enqueue(new BaseCallBack<NetResultBaseModel>() {
            @Override
            protected void onSuccess(NetResultBaseModel netResultBaseModel) {
                if (listLister != null) {
                    listLister.onSuccess();
                }
            }

            @Override
            protected void onFail(String error) {
                if (listLister != null) {
                    listLister.onFailed();
                }
            }
        });
    }

    /**
     * The token is read from SharedPreferencesUtil on every call rather than cached in a field, so
     * a token stored later is used by the next request without running init again. It is always
     * the first field in the body.
     */
    private FormBody.Builder createBodyBuilder() {
        String token = SharedPreferencesUtil.getToken(mContext);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        return builder;
    }

    /**
     * Each method POSTs a FormBody to a fixed path and returns a Call that the enclosing class
     * enqueues. Some methods share a path: getTopCategory and getSecondCategory both use
     * /api/category/getCategory, and getJingXuanDate and getIndexByCategory both use
     * /api/index/getIndex but parse the reply into different models.
     */
    interface OrderService {

        @POST("/api/search/getHot")
        Call<HotSearchResponseModel> getHotSearch(@Body FormBody formBody);

        @POST("/api/setting/getInvitationInfo")
        Call<InvitationInfoResponseModel> getInvitationInfo(@Body FormBody formBody);

        //获取团队信息
        @POST("/api/user/getAllChildren")
        Call<FansResponseMode> getAllChildrenFans(@Body FormBody formBody);

        //获取下级信息
        @POST("/api/user/getChildren")
        Call<FansResponseMode> getChildrenFans(@Body FormBody formBody);

        //获取推荐下级信息
        @POST("/api/user/getRecommendChildren")
        Call<FansResponseMode> getRecommendChildrenFans(@Body FormBody formBody);

        //获取社群列表
        @POST("/api/bbs/getBbsList")
        Call<CommunityResponseMode> getCommunityItemCategory(@Body FormBody formBody);

        //获取社群分类
        @POST("/api/bbs/getBbsChannel")
        Call<OrdersClassificationResponseMode>  getCommunityCategory(@Body FormBody formBody);

        //获取二级分类
        @POST("/api/category/getCategory")
        Call<OrdersClassificationResponseMode>  getSecondCategory(@Body FormBody formBody);

        //获取banner
        @POST("/api/common/getBanner")
        Call<BannersResponseMode> getBanner(@Body FormBody formBody);

        //获取一级分类
        @POST("/api/category/getCategory")
        Call<OrdersClassificationResponseMode> getTopCategory(@Body FormBody formBody);

        //获取配置信息
        @POST("/api/user/getConfig")
        Call<ConfigResponseMode> getConfig(@Body FormBody formBody);

        //获取搜索信息
        @POST("/api/search/get")
        Call<GoodsListResponseMode> getSearchGoodsList(@Body FormBody formBody);


        //获取收藏列表
        @POST("/api/goods/getFavorites")
        Call<GoodsListResponseMode> getFavoritesList(@Body FormBody formBody);

        //获取商品列表
        @POST("/api/goods/getProductList")
        Call<GoodsListResponseMode> getProductList(@Body FormBody formBody);

        //获取活动列表
        @POST("/api/activity/getList")
        Call<GoodsListResponseMode> getActivityProductList(@Body FormBody formBody);

        //猜你喜欢
        @POST("/api/goods/guessLike")
        Call<GoodsListResponseMode> guessLike(@Body FormBody formBody);

        //获取精选数据
        @POST("/api/index/getIndex")
        Call<JingXuanResponseMode> getJingXuanDate(@Body FormBody formBody);

        //获取商品详情
        @POST("/api/goods/getProductDetails")
        Call<ProductDetailResponseMode> getProductDetail(@Body FormBody formBody);

        //获取首页分类数据
        @POST("/api/index/getIndex")
        Call<FirstPageCategoryResponseMode> getIndexByCategory(@Body FormBody formBody);

        //获取订单信息
        @POST("/api/order/getOrder")
        Call<OrdersInfoResponseMode> getOrderInfo(@Body FormBody formBody);

        //获取分享图文信息
        @POST("/api/goods/getShareInfo")
        Call<ProductShareInfoResponseMode> getShareInfo(@Body FormBody formBody);

        //获取批量分享图文信息
        @POST("/api/goods/getBatchShareInfo")
        Call<ProductShareInfoListResponseMode> getShareInfoList(@Body FormBody formBody);

        //获取公告信息
        @POST("/api/notice/get")
        Call<NoticeResponseMode> requestNotice(@Body FormBody formBody);

        //获取客服信息
        @POST("/api/setting/getKefuInfo")
        Call<KefuResponseMode> getKefuInfo(@Body FormBody formBody);

        //提交客服信息修改
        @POST("/api/setting/uploadKefuInfo")
        Call<NetResultBaseModel> uploadKefuInfo(@Body FormBody formBody);

        //获取提现记录
        @POST("/api/setting/getCashWithdrawalRecord")
        Call<CashWithdrawalResponseMode> getCashWithdrawalRecords(@Body FormBody formBody);

        //获取收益信息
        @POST("/api/user/getCommissionInfo")
        Call<ShouyiDetailResponseMode> getCommissionInfo(@Body FormBody formBody);

        //获取维权订单信息
        @POST("/api/order/getWeiquanOrders")
        Call<WeiquanResponseMode> getWeiquanOrders(@Body FormBody formBody);

        //获取提现余额
        @POST("/api/setting/getCashInfo")
        Call<CashInfoResponseModel> getCashInfo(@Body FormBody formBody);

        //发起提现申请
        @POST("/api/user/requestCash")
        Call<NetResultBaseModel> requestCash(@Body FormBody formBody);
    }
}
