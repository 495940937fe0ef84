/*
 * Shows up to nine OrdersBean goods in a RecyclerView, each cell with a picture and a discounted
 * price. The layout depends on the whole list. With exactly one good the large layout is used,
 * plus two thumbnails when small_images has more than one entry; with more goods the compact
 * layout is used. Cell taps pass the OrdersBean found through the view's tag, and thumbnail taps
 * pass the first two small image URLs with index 0 or 1. Both go to an optional
 * OnItemGoodsClickListener.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.http.RetrofitManger;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.MyLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommunityGoodsImageRecyAdapter extends RecyclerView.Adapter<CommunityGoodsImageRecyAdapter.ViewHolder> {

    /**
     * Held by reference and swapped by updateData, which redraws. It must be non-null because
     * getItemCount reads its size.
     */
    private List<OrdersBean> goods;
    private Context context;
    private OnItemGoodsClickListener onItemClickListener;

    public CommunityGoodsImageRecyAdapter(Context context, List<OrdersBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void updateData(List<OrdersBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public CommunityGoodsImageRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the item's layout params are resolved
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_goods_image_view, parent, false);
        final ViewHolder vh = new ViewHolder(view);
        // The listener is set once per created view, and a view is reused for many positions, so
        // no position can be fixed when the listener is made.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    // The position is read from the view tag set in onBindViewHolder.
                    onItemClickListener.onItemClick(view, goods.get((int) view.getTag()));
                }
            }
        });
        return vh;

    }

    @Override
    public void onBindViewHolder(CommunityGoodsImageRecyAdapter.ViewHolder holder, int position) {
        // At most nine goods are shown, positions 0 to 8 (see getItemCount).
        if (position <= 8) {

            final OrdersBean goodsBean = goods.get(position);
            if (null != goodsBean) {
                String pict_url_image = goodsBean.pict_url;
                // Relative picture paths are prefixed with the RetrofitManger base URL, and paths
                // starting with http: or https: are used as they are. pict_url must be non-null.
                if (!pict_url_image.startsWith("https:") && !pict_url_image.startsWith("http:")) {
                    pict_url_image = RetrofitManger.getInstance().getURL() + pict_url_image;
                }
                MyLog.e("CommunityGoodsImageRecyAdapter", "pict_url_image = " + pict_url_image);
                if (goods.size() > 0) {
                    try {
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        // Price is zk_final_price minus coupon_amount, both parsed from strings
                        // and formatted with two decimals. For example "19.90" and "5" give
                        // "¥14.90". A missing or non-numeric value throws, is caught, and leaves
                        // both price texts unchanged.
                        String price =  df.format(Float.parseFloat(goodsBean.zk_final_price)-Float.parseFloat(goodsBean.coupon_amount));//返回的是String类型的
                        holder.txt_new_prise.setText("¥"+price);
                        holder.txt_new_prise_m.setText("¥"+price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Both layouts' visibilities are set in each branch because the holder may
                    // come from a cell that used the other layout.
                    if (goods.size() == 1) {
                        holder.flayout.setVisibility(View.VISIBLE);
                        holder.flayout_m.setVisibility(View.GONE);

                        RequestOptions op = new RequestOptions()
                                .placeholder(R.drawable.default_image);
                        Glide.with(context).load(pict_url_image).apply(op).into(holder.imgIcon);

                        // Thumbnails need at least two small images. Each is resized to the
                        // qb_px_208 dimension on both axes and center-cropped. With fewer than
                        // two, both thumbnails are hidden.
                        if (null != goodsBean.small_images && goodsBean.small_images.length > 1) {
                            Resources res = context.getResources();
                            RequestOptions options = new RequestOptions()
                                    .override(Math.round(res.getDimension(R.dimen.qb_px_208)), Math.round(res.getDimension(R.dimen.qb_px_208)))
                                    .centerCrop()
                                    .placeholder(R.drawable.default_image);
                            holder.img_community_item_1.setVisibility(View.VISIBLE);
                            holder.img_community_item_2.setVisibility(View.VISIBLE);
                            Glide.with(context).load(goodsBean.small_images[0]).apply(options).into(holder.img_community_item_1);
                            Glide.with(context).load(goodsBean.small_images[1]).apply(options).into(holder.img_community_item_2);
                            // Both thumbnail taps send the same two-URL list; only the index
                            // differs, 0 for the first and 1 for the second.
                            holder.img_community_item_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != onItemClickListener) {
                                        ArrayList<String> strs = new ArrayList<>();
                                        strs.add(goodsBean.small_images[0]);
                                        strs.add(goodsBean.small_images[1]);
                                        onItemClickListener.onSingleGoodItemImageClick(strs, view, 0);
                                    }
                                }
                            });

                            holder.img_community_item_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != onItemClickListener) {
                                        ArrayList<String> strs = new ArrayList<>();
                                        strs.add(goodsBean.small_images[0]);
                                        strs.add(goodsBean.small_images[1]);
                                        onItemClickListener.onSingleGoodItemImageClick(strs, view, 1);
                                    }
                                }
                            });
                        } else {
                            holder.img_community_item_1.setVisibility(View.GONE);
                            holder.img_community_item_2.setVisibility(View.GONE);
                        }
                    } else {
                        holder.flayout_m.setVisibility(View.VISIBLE);
                        holder.flayout.setVisibility(View.GONE);

                        RequestOptions op = new RequestOptions()
                                .placeholder(R.drawable.default_image);
                        Glide.with(context).load(pict_url_image).apply(op).into(holder.imgIcon_m);

                    }
                }
            }

            // Set for every position up to 8, so the cell click handler can look up the good.
            holder.itemView.setTag(position);

        }
    }

    /**
     * Caps the count at nine. For example, 12 goods give 9 cells and 3 goods give 3.
     */
    @Override
    public int getItemCount() {
        return Math.min(goods.size(), 9);
    }

    /**
     * Views without the _m suffix belong to the single-good layout (flayout), and the _m views
     * belong to the multi-good layout (flayout_m).
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        ImageView imgIcon_m;

        TextView txt_new_prise;
        TextView txt_new_prise_m;
        ImageView img_community_item_1;
        ImageView img_community_item_2;

        FrameLayout flayout_m;
        RelativeLayout flayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            imgIcon_m = (ImageView) itemView.findViewById(R.id.imgIcon_m);

            flayout_m = (FrameLayout) itemView.findViewById(R.id.flayout_m);
            flayout = (RelativeLayout) itemView.findViewById(R.id.flayout);
            img_community_item_1 = (ImageView) itemView.findViewById(R.id.img_community_item_1);
            img_community_item_2 = (ImageView) itemView.findViewById(R.id.img_community_item_2);

            txt_new_prise = (TextView) itemView.findViewById(R.id.txt_new_prise);
            txt_new_prise_m = (TextView) itemView.findViewById(R.id.txt_new_prise_m);
        }
    }


    public void setOnItemClickListener(OnItemGoodsClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * onItemClick fires for a tap on a whole cell. onSingleGoodItemImageClick fires for a
     * thumbnail in the single-good layout and carries both URLs and the tapped index.
     */
    public interface OnItemGoodsClickListener {
        void onItemClick(View view, OrdersBean goodsBean);
        void onSingleGoodItemImageClick(ArrayList<String> images, View view, int position);
    }
}
