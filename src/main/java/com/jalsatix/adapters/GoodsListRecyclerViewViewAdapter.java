/*
 * A RecyclerView adapter that shows OrdersBean goods either as list rows or as grid cells,
 * depending on one mode value that is used as the view type for every position. onCreateViewHolder
 * inflates the layout and holder for that mode. onBindViewHolder works out an earnings figure with
 * CommonUtils.getCommission from the final price minus any coupon, then fills the image, platform
 * icon, title, coupon badge, earnings badge, prices and sales volume. It also attaches two click
 * callbacks, which are read only when a click happens and are skipped while null. The adapter
 * keeps the caller's list object, not a copy, so updeList and addList change what that object
 * holds before they refresh the whole view.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.interfaces.ui.IZhuanClickLister;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every item shares one view type, taken from the type field, so the whole list switches between
 * row and grid layouts together.
 */
public class GoodsListRecyclerViewViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = GoodsListRecyclerViewViewAdapter.class.getSimpleName();
    private LayoutInflater mLayoutInflater;
    private List<OrdersBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Only 0 selects the row layout; any other value falls through to the grid layout and
     * GridViewHolder in both onCreateViewHolder and onBindViewHolder.
     */
    private int type = 0;//0 ListView 1 GridView
    private OnItemClinkLister onItemClinkLister;
    private IZhuanClickLister onZhuanClickLister;
    private ConfigMode configMode = null;
    private boolean loginstatus = false;

    public GoodsListRecyclerViewViewAdapter(Context context, List<OrdersBean> datas) {
        // The reference is stored as given, so later addList calls append into the caller's own
        // list object.
        this.list = datas;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        configMode = SharedPreferencesUtil.getConfig(mContext);
        // Login state is true when the stored token is non-empty. It is read only once, here, so a
        // later login or logout is not seen by an adapter that already exists.
        loginstatus = !TextUtils.isEmpty(SharedPreferencesUtil.getToken(mContext));
    }

    public void setOnItemClinkLister(OnItemClinkLister onItemClinkLister) {
        this.onItemClinkLister = onItemClinkLister;
    }

    public void setOnZhuanClickLister(IZhuanClickLister clickLister) {
        this.onZhuanClickLister = clickLister;
    }

    public void setType(int type) {
        // Refreshing everything makes RecyclerView ask getItemViewType again and build holders of
        // the new kind, which keeps the casts in onBindViewHolder consistent with the field.
        this.type = type;
        notifyDataSetChanged();
    }

    public void updeList(List<OrdersBean> datas) {
        // When a different, non-empty list is passed, the old list object is emptied in place
        // before the swap. Any other code that still holds that old reference will then see it
        // empty.
        if (list != datas && list.size() > 0) {
            this.list.clear();
        }
        this.list = datas;
        notifyDataSetChanged();
    }

    public void addList(List<OrdersBean> datas) {
        // Appends into the current list object, which may be the caller's list, and then rebinds
        // all items rather than just the new range.
        this.list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, so position is ignored.
        return type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is whatever getItemViewType returned, which is the mode field at that moment.
        if (viewType == 0) {
            View baseView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_shouye_order_list_view, viewGroup, false);
            holder = new LinearViewHolder(baseView);
        } else {
            View baseView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_shouye_order_gride_view, viewGroup, false);
            holder = new GridViewHolder(baseView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeping the holder out of the recycled pool means scrolling creates new holders instead
        // of reusing bound ones, so state set for one item is not carried over to another.
        holder.setIsRecyclable(false);
        final OrdersBean ordersBean = list.get(position);
        String youhui = ordersBean.coupon_amount;
        // The earnings figure defaults to 0. A null or non-numeric price or coupon throws inside
        // the try, leaves it at 0, and so hides the earnings badge below.
        float shouyi = 0f;
        try {
            // With a coupon, commission is based on the price after the coupon. For example,
            // zk_final_price "20.5" and coupon_amount "5" pass 15.5, together with
            // commission_rate, to getCommission.
            if (!TextUtils.isEmpty(ordersBean.coupon_amount)) {
                shouyi = CommonUtils
                        .getCommission(mContext, Float.parseFloat(ordersBean.zk_final_price) - Float.parseFloat(ordersBean.coupon_amount),
                                ordersBean.commission_rate);
            } else {
                shouyi = CommonUtils.getCommission(mContext, Float.parseFloat(ordersBean.zk_final_price), ordersBean.commission_rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Branches on the field rather than on the holder's class. This matches only because
        // setType refreshes all holders whenever the field changes.
        if (type == 0) {
            final LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            // The placeholder background is set before the asynchronous image load, so the slot
            // never shows another item's image while loading.
            linearViewHolder.order_icon.setBackgroundDrawable(mContext.getDrawable(R.drawable.default_image));
            ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(ordersBean.pict_url), linearViewHolder.order_icon, ImageLoaderUtil
                    .createImageOptions(R.drawable.default_image));
            // user_type "0" picks one platform icon, and any other value, null included, picks the
            // other. The empty URI means what is shown comes from the drawable passed to
            // createImageOptions.
            if (TextUtils.equals(ordersBean.user_type, "0")) {
                ImageLoader.getInstance().displayImage("", linearViewHolder.order_type_icon, ImageLoaderUtil
                        .createImageOptions(R.mipmap.taobao_icon));
            } else {
                ImageLoader.getInstance().displayImage("", linearViewHolder.order_type_icon, ImageLoaderUtil
                        .createImageOptions(R.mipmap.tianmao_icon));
            }
            // A run of leading spaces indents the first line of the title.
            linearViewHolder.order_txt_dscri.setText("         " + ordersBean.title);
            if (TextUtils.isEmpty(youhui)) {
                //隐藏券
                linearViewHolder.txt_quan_pride.setVisibility(View.INVISIBLE);
            } else {
                //显示券
                linearViewHolder.txt_quan_pride.setVisibility(View.VISIBLE);
                // The coupon value is cut to whole units toward zero, so "5.8" shows as "5元券". A
                // value that cannot be parsed, such as "abc", is shown as it is through the catch.
                try {
                    linearViewHolder.txt_quan_pride
                            .setText(String.format("%s元券", "" + (int) Double.parseDouble(youhui)));
                } catch (Exception e) {
                    linearViewHolder.txt_quan_pride.setText(String.format("%s元券", "" + youhui));
                }
            }
            // This is an exact comparison with zero, so both a real commission of 0 and a failed
            // calculation hide the earnings badge.
            if (shouyi != 0f) {
                //显示收益
                linearViewHolder.txt_order_shouyi_ll.setVisibility(View.VISIBLE);
                // The "0.00" pattern always gives two decimals; for example 3.1 becomes "赚¥3.10".
                // Only the row layout also fills the separate estimated-earnings text.
                linearViewHolder.txt_order_shouyi
                        .setText(String.format("赚¥%s", new DecimalFormat("0.00").format(shouyi)));
                linearViewHolder.product_txt_yugu_shouyi
                        .setText(String.format("预估收益:¥%s", new DecimalFormat("0.00").format(shouyi)));
            } else {
                //隐藏收益
                linearViewHolder.txt_order_shouyi_ll.setVisibility(View.INVISIBLE);
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. The bound bean is captured for the callback.
            linearViewHolder.txt_order_shouyi_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onZhuanClickLister != null) {
                        onZhuanClickLister.onClink(ordersBean);
                    }
                }
            });
            // Defaults to "0", so if the price arithmetic fails the label shows "¥0.00" instead of
            // staying empty.
            String new_prise = "0";
            if (!TextUtils.isEmpty(ordersBean.coupon_amount)) {
                MyLog.e(TAG,
                        position + "*****    youhui   = " + youhui + "\n" + "coupon_amount  =   " + ordersBean.coupon_amount + "\n" + "zk_final_price  =   " + ordersBean.zk_final_price);
                linearViewHolder.xianjia_ll.setVisibility(View.VISIBLE);
                try {
                    // Recomputes the price after the coupon for display. For example, 20.5 − 5
                    // gives "15.5", which is then formatted as "¥15.50".
                    new_prise = String.valueOf(
                            Float.parseFloat(ordersBean.zk_final_price) - Float.parseFloat(ordersBean.coupon_amount));
                } catch (Exception e) {

                }
                try {
                    linearViewHolder.txt_new_prise
                            .setText(String.format("¥%s", "" + new DecimalFormat("0.00").format(Float.parseFloat(new_prise))));
                } catch (Exception e) {
                    // Used only when new_prise cannot be parsed, in which case the raw string is
                    // shown.
                    linearViewHolder.txt_new_prise.setText(String.format("¥%s", new_prise));
                }
                // The original price is shown as the raw string, without formatting, under a
                // strike-through.
                linearViewHolder.txt_xianjia_prise.setText("原价 " + ordersBean.zk_final_price + "元");
                // setFlags replaces the whole flag set of the paint with only the strike-through
                // flag.
                linearViewHolder.txt_xianjia_prise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                linearViewHolder.txt_new_prise_tips.setText(R.string.quanhou);

            } else {
                try {
                    // Round-trips the price through float so that it is checked as a number. On
                    // failure new_prise stays "0".
                    new_prise = String.valueOf(Float.parseFloat(ordersBean.zk_final_price));
                } catch (Exception e) {
                }
                try {
                    linearViewHolder.txt_new_prise.setText(String.format(mContext.getString(R.string.txt_new_prise),
                            "" + new DecimalFormat("0.00").format(Float.parseFloat(new_prise))));
                } catch (Exception e) {
                    linearViewHolder.txt_new_prise
                            .setText(String.format(mContext.getString(R.string.txt_new_prise), new_prise));
                }
                // Without a coupon, both the coupon container and the original-price row are
                // hidden. INVISIBLE keeps their space in the layout.
                linearViewHolder.txt_quan_pride_ll.setVisibility(View.INVISIBLE);
                linearViewHolder.xianjia_ll.setVisibility(View.INVISIBLE);
                linearViewHolder.txt_new_prise_tips.setText(R.string.xianjia);
            }
            // The sales volume is turned into text and placed into the txt_out string resource
            // format.
            linearViewHolder.txt_out
                    .setText(String.format(mContext.getString(R.string.txt_out), "" + ordersBean.volume));
            // Clicks on the whole row go to onItemClinkLister with the bound bean and are ignored
            // while no listener is set.
            linearViewHolder.order_item_ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClinkLister != null) {
                        onItemClinkLister.onItemClink(ordersBean);
                    }
                }
            });
        } else {
            // The grid branch follows the row branch with a few differences. It has no
            // estimated-earnings text, uses the txt_new_prise resource format for the coupon
            // price, explicitly shows the coupon container, and shows the original price without
            // the "原价" prefix.
            final GridViewHolder gridViewHolder = (GridViewHolder) holder;
            gridViewHolder.order_icon.setBackgroundDrawable(mContext.getDrawable(R.drawable.default_image));
            ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(ordersBean.pict_url), gridViewHolder.order_icon, ImageLoaderUtil
                    .createImageOptions(R.drawable.default_image));
            if (TextUtils.equals(ordersBean.user_type, "0")) {
                ImageLoader.getInstance().displayImage("", gridViewHolder.order_type_icon, ImageLoaderUtil
                        .createImageOptions(R.mipmap.taobao_icon));
            } else {
                ImageLoader.getInstance().displayImage("", gridViewHolder.order_type_icon, ImageLoaderUtil
                        .createImageOptions(R.mipmap.tianmao_icon));
            }
            // Uses the same leading-space indent as the row title.
            gridViewHolder.order_txt_dscri.setText("         " + ordersBean.title);
            if (TextUtils.isEmpty(youhui)) {
                //隐藏券
                gridViewHolder.txt_quan_pride.setVisibility(View.INVISIBLE);
            } else {
                //显示券
                gridViewHolder.txt_quan_pride.setVisibility(View.VISIBLE);
                try {
                    // Uses the same truncation as the row layout, so "5.8" shows as "5元券", with
                    // the raw text as the fallback.
                    gridViewHolder.txt_quan_pride
                            .setText(String.format("%s元券", "" + (int) Double.parseDouble(youhui)));
                } catch (Exception e) {
                    gridViewHolder.txt_quan_pride.setText(String.format("%s元券", "" + youhui));
                }
            }
            // Zero or a failed calculation hides the grid earnings badge, just as in the row
            // layout.
            if (shouyi != 0f) {
                //显示收益
                gridViewHolder.txt_order_shouyi_ll.setVisibility(View.VISIBLE);
                gridViewHolder.txt_order_shouyi
                        .setText(String.format("赚¥%s", new DecimalFormat("0.00").format(shouyi)));
            } else {
                //隐藏收益
                gridViewHolder.txt_order_shouyi_ll.setVisibility(View.INVISIBLE);
            }
            gridViewHolder.txt_order_shouyi_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onZhuanClickLister != null) {
                        onZhuanClickLister.onClink(ordersBean);
                    }
                }
            });
            String new_prise = "0";
            // In both the coupon and no-coupon cases the grid price goes through the txt_new_prise
            // format, and only the tip label differs.
            if (!TextUtils.isEmpty(ordersBean.coupon_amount)) {
                gridViewHolder.xianjia_ll.setVisibility(View.VISIBLE);
                try {
                    new_prise = String.valueOf(
                            Float.parseFloat(ordersBean.zk_final_price) - Float.parseFloat(ordersBean.coupon_amount));
                } catch (Exception e) {

                }
                try {
                    gridViewHolder.txt_new_prise.setText(
                            String.format(mContext.getString(R.string.txt_new_prise),
                                    "" + new DecimalFormat("0.00").format(Float.parseFloat(new_prise))));
                } catch (Exception e) {
                    gridViewHolder.txt_new_prise.setText(
                            String.format(mContext.getString(R.string.txt_new_prise), new_prise));
                }
                // Unlike the row branch, the coupon container is made visible here when a coupon
                // exists.
                gridViewHolder.txt_quan_pride_ll.setVisibility(View.VISIBLE);
                // The original price is the raw string followed by "元" and is struck through on
                // the next line, with the same flag replacement as in the row layout.
                gridViewHolder.txt_xianjia_prise.setText(ordersBean.zk_final_price + "元");
                gridViewHolder.txt_xianjia_prise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                gridViewHolder.txt_new_prise_tips.setText(R.string.quanhou);

            } else {
                try {
                    new_prise = String.valueOf(Float.parseFloat(ordersBean.zk_final_price));
                } catch (Exception e) {
                }
                try {
                    gridViewHolder.txt_new_prise.setText(String.format(mContext.getString(R.string.txt_new_prise),
                            "" + new DecimalFormat("0.00").format(Float.parseFloat(new_prise))));
                } catch (Exception e) {
                    gridViewHolder.txt_new_prise
                            .setText(String.format(mContext.getString(R.string.txt_new_prise), new_prise));
                }
                // Only the original-price row is hidden here; the grid coupon container is not
                // changed when there is no coupon.
                gridViewHolder.xianjia_ll.setVisibility(View.INVISIBLE);
                gridViewHolder.txt_new_prise_tips.setText(R.string.xianjia);
            }
            gridViewHolder.txt_out
                    .setText(String.format(mContext.getString(R.string.txt_out), "" + ordersBean.volume));
            // The grid root is a RelativeLayout, and its clicks are forwarded with the bound bean
            // in the same way as the row root.
            gridViewHolder.order_item_gg_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClinkLister != null) {
                        onItemClinkLister.onItemClink(ordersBean);
                    }
                }
            });
        }
    }

    /**
     * Callback for a click on a whole item. It receives the OrdersBean that was bound to the
     * clicked position.
     */
    public interface OnItemClinkLister {
        void onItemClink(OrdersBean item);
    }

    /**
     * Looks up the grid layout's child views once by id so that binding does not search the view
     * tree again.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView order_icon, order_type_icon;
        TextView order_txt_dscri, txt_quan_pride, txt_order_shouyi, txt_new_prise, txt_out, txt_xianjia_prise;
        RelativeLayout order_item_gg_root;
        LinearLayout xianjia_ll, txt_new_prise_ll, txt_order_shouyi_ll, txt_quan_pride_ll;
        TextView txt_new_prise_tips;

        /**
         * Each lookup expects the matching id in item_shouye_order_gride_view. A missing id leaves
         * the field null and causes a crash when that field is used in onBindViewHolder.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            order_icon = (ImageView) itemView.findViewById(R.id.order_icon);
            order_type_icon = (ImageView) itemView.findViewById(R.id.order_type_icon);
            order_txt_dscri = (TextView) itemView.findViewById(R.id.order_txt_dscri);
            txt_quan_pride = (TextView) itemView.findViewById(R.id.txt_quan_pride);
            txt_order_shouyi = (TextView) itemView.findViewById(R.id.txt_order_shouyi);
            txt_new_prise = (TextView) itemView.findViewById(R.id.txt_new_prise);
            txt_out = (TextView) itemView.findViewById(R.id.txt_out);
            txt_xianjia_prise = (TextView) itemView.findViewById(R.id.txt_xianjia_prise);
            order_item_gg_root = (RelativeLayout) itemView.findViewById(R.id.order_item_gg_root);
            xianjia_ll = (LinearLayout) itemView.findViewById(R.id.xianjia_ll);
            txt_order_shouyi_ll = (LinearLayout) itemView.findViewById(R.id.txt_order_shouyi_ll);
            txt_new_prise_tips = (TextView) itemView.findViewById(R.id.txt_new_prise_tips);
            txt_quan_pride_ll = (LinearLayout) itemView.findViewById(R.id.txt_quan_pride_ll);
        }
    }

    /**
     * Holds the views of the row layout. Its root is a LinearLayout, and it adds the
     * estimated-earnings text that the grid holder does not have.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        ImageView order_icon, order_type_icon;
        TextView order_txt_dscri, txt_quan_pride, txt_order_shouyi, txt_new_prise, txt_out, txt_xianjia_prise;
        LinearLayout order_item_ll_root, txt_new_prise_ll;
        LinearLayout xianjia_ll, txt_order_shouyi_ll, txt_quan_pride_ll;
        TextView txt_new_prise_tips;
        private TextView product_txt_yugu_shouyi;

        /**
         * Each lookup expects the matching id in item_shouye_order_list_view.
         * product_txt_yugu_shouyi is written only when the earnings value is non-zero.
         */
        public LinearViewHolder(View itemView) {
            super(itemView);
            order_icon = (ImageView) itemView.findViewById(R.id.order_icon);
            order_type_icon = (ImageView) itemView.findViewById(R.id.order_type_icon);
            order_txt_dscri = (TextView) itemView.findViewById(R.id.order_txt_dscri);
            txt_quan_pride = (TextView) itemView.findViewById(R.id.txt_quan_pride);
            txt_order_shouyi = (TextView) itemView.findViewById(R.id.txt_order_shouyi);
            txt_new_prise = (TextView) itemView.findViewById(R.id.txt_new_prise);
            txt_out = (TextView) itemView.findViewById(R.id.txt_out);
            order_item_ll_root = (LinearLayout) itemView.findViewById(R.id.order_item_ll_root);
            txt_xianjia_prise = (TextView) itemView.findViewById(R.id.txt_xianjia_prise);
            txt_new_prise_ll = (LinearLayout) itemView.findViewById(R.id.txt_new_prise_ll);
            xianjia_ll = (LinearLayout) itemView.findViewById(R.id.xianjia_ll);
            txt_order_shouyi_ll = (LinearLayout) itemView.findViewById(R.id.txt_order_shouyi_ll);
            txt_new_prise_tips = (TextView) itemView.findViewById(R.id.txt_new_prise_tips);
            txt_quan_pride_ll = (LinearLayout) itemView.findViewById(R.id.txt_quan_pride_ll);
            product_txt_yugu_shouyi = (TextView) itemView.findViewById(R.id.product_txt_yugu_shouyi);
        }
    }
}
