/*
 * Declares callback-style data operations for products, categories, community content, fans,
 * orders, earnings, cash withdrawal, notices, customer service and sharing, each paired with a
 * nested listener interface. Because it extends ARouter's IProvider, an implementation can be
 * registered and obtained as a routed service. Every request method returns void and takes its
 * listener as the last argument; the outcome arrives through a success callback, usually carrying
 * a parsed model or list, or through a failure callback. Several listener types are shared:
 * IGetCategoryListener serves three category calls, and IGetProductListListener serves
 * getProductList, guessLike and getActivityProductList.
 */
package com.jalsatix.modle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalsatix.bean.Banners;
import com.jalsatix.bean.CashInfoMode;
import com.jalsatix.bean.CashWithdrawalMode;
import com.jalsatix.bean.CommunityBean;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.FansMode;
import com.jalsatix.bean.FirstPageCategoryMode;
import com.jalsatix.bean.InvitationInfoMode;
import com.jalsatix.bean.JingXuanMode;
import com.jalsatix.bean.KefuMode;
import com.jalsatix.bean.NoticeMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.bean.OrdersInfoMode;
import com.jalsatix.bean.ProductShareInfoMode;
import com.jalsatix.bean.ShouyiDetailMode;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.bean.WeiquanMode;
import com.mz.smartpaw.models.HotSearchMode;

import java.util.List;

public interface IOrderManager extends IProvider {
    /**
     * Subcategories of cate_id. The same listener type also answers getCategory and
     * getCommunityCategory, and since its callbacks carry no request identifier, one shared
     * listener instance cannot tell which call replied.
     */
    void getSecondCategory(int cate_id, IOrderManager.IGetCategoryListener listener);

    /**
     * One page of products in category cate_id, delivered as OrdersBean items, the type also used
     * by search, favorites and related-item calls.
     */
    void getProductList(int cate_id,int page,int sort,IGetProductListListener listener);

    void getCommunityCategory(IOrderManager.IGetCategoryListener listener);

    /**
     * Community items take an explicit pageSize and come back as CommunityBean, unlike
     * getProductList, which passes only page and sort.
     */
    void getCommunityItemCategory(int cate_id,int page,int pageSize,IGetCommunityCategoryListener listener);

    void getCategory(IGetCategoryListener listener);

    /**
     * Looks up one product by its string item_id; success delivers a single OrdersBean rather than
     * a list.
     */
    void getProductDetail(String item_id,IGetProductDetailLister listener);

    interface IGetProductDetailLister{
        void onGetProductDetaiSuccess(OrdersBean ordersBean);
        void onFailed();
    }

    /**
     * Search results reuse OrdersBean but have their own listener type, which getFavoritesList
     * also uses.
     */
    void getSearchGoodsList(int keyword_type,String keyword,boolean has_coupon,int page,int pageSize,int sort,IGetSearchGoodsListLister listener);

    void getFavoritesList(int page,IGetSearchGoodsListLister listener);

    /**
     * Products related to item_id, reported through the product-list listener shared with
     * getProductList and getActivityProductList.
     */
    void guessLike(String item_id,IGetProductListListener listener);

    void getActivityProductList(int activityId, int page, int sort, IOrderManager.IGetProductListListener listener);

    interface IGetCategoryListener{
        void onGetCategorySuccess(List<OrdersClassificationBean> models);
        void onFailed();
    }

    interface IGetCommunityCategoryListener{
        void onGetCommunityCategorySuccess(List<CommunityBean> models);
        void onFailed();
    }

    interface IGetProductListListener{
        void onGetProductListSuccess(List<OrdersBean> models);
        void onFailed();
    }

    interface IGetSearchGoodsListLister{
        void onGetSearchGoodsListSuccess(List<OrdersBean> models);
        void onFailed();
    }


    /**
     * Configuration arrives as a single ConfigMode object, not a list.
     */
    void getConfig(IGetConfigListLister listener);

    interface IGetConfigListLister{
        void onGetConfigListSuccess(ConfigMode model);
        void onFailed();
    }


    //获取粉丝列表
    void getFens(int type, int pageNum,  IGetFansListLister listener);
    //获取订单列表
    void getOrderInfo(int status, int page, int pageSize, String start_time, String end_time, IGetOrderInfoListLister listener);

    /**
     * Callback for getFens; success carries a list of FansMode entries.
     */
    interface IGetFansListLister{
        void onGetFansListSuccess(List<FansMode> models);
        void onFailed();
    }

    /**
     * Callback for getOrderInfo, which passes a status, paging values, and start and end times as
     * strings.
     */
    interface IGetOrderInfoListLister{
        void onGetOrderInfoListSuccess(List<OrdersInfoMode> models);
        void onFailed();
    }

    void getInvitationInfo(IGetInvitationInfoLister listener);

    interface IGetInvitationInfoLister{
        void onGetInvitationInfoSuccess(InvitationInfoMode invitationInfoMode);
        void onFailed();
    }

    //获取首页分类列表
    void getIndexByCategory(int category,int page,int pageSize,int sort,IGetIndexByCategoryListener listener);

    /**
     * Success carries one FirstPageCategoryMode object rather than a list, although the request is
     * paged.
     */
    interface IGetIndexByCategoryListener{
        void onGetIndexByCategorySuccess(FirstPageCategoryMode models);
        void onFailed();
    }

    void getBanner(int bowei_id,IOrderManager.IGetBannerListLister listener);

    interface IGetBannerListLister{
        void onGetBannerListSuccess(List<Banners> banners);
        void onFailed();
    }

    void getJingXuanDate(int page,int pageSize, IGetJIngXuanDateListener listener);

    interface IGetJIngXuanDateListener{
        void onGetJIngXuanDateSuccess(JingXuanMode jingXuanMode);
        void onFailed();
    }

    void getCommissionInfo(String date,int page,int pageSize,IGetCommissionInfoListLister listener);

    /**
     * Earnings details for the given date string arrive as a single ShouyiDetailMode, even though
     * the call also takes page and pageSize.
     */
    interface IGetCommissionInfoListLister{
        void onGetCommissionInfoSuccess(ShouyiDetailMode shouyiDetailMode);
        void onFailed();
    }

    void getWeiquanOrders(String date,int page,int pageSize,IGetWeiquanOrdersListLister listener);

    /**
     * Takes the same date and paging parameters as getCommissionInfo, but success carries a list
     * of WeiquanMode.
     */
    interface IGetWeiquanOrdersListLister{
        void onGetWeiquanOrdersSuccess(List<WeiquanMode> weiquanModes);
        void onFailed();
    }

    void getCashInfo(IGetCashInfoListLister listener);

    interface IGetCashInfoListLister{
        void onGetCashInfoSuccess(CashInfoMode cashInfoMode);
        void onFailed();
    }

    /**
     * Takes no paging arguments; the records come back as one list.
     */
    void getCashWithdrawalRecords(ICashWithdrawalRecordsListLister listener);

    interface ICashWithdrawalRecordsListLister{
        void onGetCashWithdrawalRecordsSuccess(List<CashWithdrawalMode> modes);
        void onFailed();
    }

    /**
     * money is passed as a float amount. Unlike every other listener here,
     * IApplyCashWithdrawalLister's onFailed also receives a message string.
     */
    void requestCash(float money,IApplyCashWithdrawalLister listener);

    interface IApplyCashWithdrawalLister{
        void onSuccess(String msg);
        void onFailed(String msg);
    }


    /**
     * Reports the outcome only; neither callback carries a payload.
     */
    interface ISaveMemberLister{
        void onSuccess();
        void onFailed();
    }


    /**
     * Notices arrive through onListNotice instead of a method named on...Success like most
     * listeners here.
     */
    void requestNotice(IListNoticeListener listener);

    interface IListNoticeListener{
        void onListNotice(List<NoticeMode> modes);
        void onFailed();
    }

    void getKefuInfo(IOrderManager.IKefuListLister listener);

    interface IKefuListLister{
        void onGetKefuSuccess(KefuMode mode);
        void onFailed();
    }

    /**
     * Share info for a single item_id; IGetShareInfoListListener below reports the same model type
     * as a list.
     */
    void getShareInfo(String item_id, IGetShareInfoListener listener);

    interface IGetShareInfoListener{
        void onGetShareInfoSuccess(ProductShareInfoMode mode);
        void onFailed();
    }

    interface IGetShareInfoListListener{
        void onGetShareInfosSuccess(List<ProductShareInfoMode> modes);
        void onFailed();
    }

    /**
     * Success carries a UserDetailsModel.
     */
    interface IUpdateInfoListener{
        void onUpdateInfoSuccess(UserDetailsModel model);
        void onFailed();
    }

    /**
     * Success carries the uploaded file's URL as a string.
     */
    interface IUploadFileListener{
        void onUploadSuccess(String url);
        void onFailed();
    }


    /**
     * Hot search entries come back as HotSearchMode items through onListHotModes.
     */
    void getHotSearch(IOrderManager.IgetHotListListener listener);


    interface IgetHotListListener{
        void onListHotModes(List<HotSearchMode> modes);
        void onFailed();
    }


    /**
     * Sends the service QR code and WeChat id; the listener reports only success or failure.
     */
    void uploadKefuInfo(String qrcode, String wechat, IUploadKefuInfoListLister listener);

/**
 * Nested in IOrderManager, so it is implicitly public and static and is referred to as
 * IOrderManager.IUploadKefuInfoListLister from outside.
 */
interface IUploadKefuInfoListLister{
    void onSuccess();
    void onFailed();
}

}
