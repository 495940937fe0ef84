/*
 * Binds OrdersInfoMode records to item_order_info_list_view rows: product image, a purchase or
 * reward prefix, creation date, order id, paid amount, estimated income and a status badge. The
 * constructor supplies the held list, updeList replaces it and addList extends it in place, and
 * each change triggers a full rebind. Settled orders (tk_status 3) also show a non-empty earning
 * date and move three views using fixed dimension margins. A tap on the root reports the bound
 * record to OnItemClickListener, and a tap on the copy view puts the trade id on the clipboard and
 * shows a toast.
 */
package com.jalsatix.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsatix.bean.OrdersInfoMode;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OrderInfoListRecyclerViewViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<OrdersInfoMode> list = null;
    private Context mContext;
    /**
     * Used only to read the dimensions for the settled-order margins.
     */
    private Resources re;
    
    public interface OnItemClickListener {
        void onItemClick(OrdersInfoMode info);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderInfoListRecyclerViewViewAdapter(Context context, List<OrdersInfoMode> datas) {
        this.list = datas;
        mContext = context;
        re = mContext.getResources();
    }

    /**
     * 更新数据
     **/
    public void updeList(List<OrdersInfoMode> datas) {
        // Clearing empties the caller's earlier list as well. Passing the held list itself keeps
        // it.
        if (list != datas && list.size() > 0) {
            list.clear();
        }
        this.list = datas;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     **/
    public void addList(List<OrdersInfoMode> datas) {
        if (datas != null) {
            // Appends into the held list object, which the caller may still reference. A null
            // argument changes nothing.
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View baseView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_info_list_view, viewGroup, false);
        // This is the only holder type created, and onBindViewHolder casts to it.
        return new LinearViewHolder(baseView);
    }


    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        ImageView order_icon;//icon
        TextView order_txt_dscri, create_time_txt, earning_time_txt, order_id_txt, pay_price_txt, txt_order_shouyi, tv_copy, tv_type;
        LinearLayout order_item_ll_root;

        public LinearViewHolder(View itemView) {
            super(itemView);
            order_icon = (ImageView) itemView.findViewById(R.id.order_icon);//icon
            order_txt_dscri = (TextView) itemView.findViewById(R.id.order_txt_dscri);//描述
            create_time_txt = (TextView) itemView.findViewById(R.id.create_time_txt);//创建时间
            earning_time_txt = (TextView) itemView.findViewById(R.id.earning_time_txt);//结算时间
            order_id_txt = (TextView) itemView.findViewById(R.id.order_id_txt);  // 订单号
            pay_price_txt = (TextView) itemView.findViewById(R.id.pay_price_txt);//支付金额
            txt_order_shouyi = (TextView) itemView.findViewById(R.id.txt_order_shouyi);  // 预估收益
            order_item_ll_root = (LinearLayout) itemView.findViewById(R.id.order_item_ll_root);//主加载
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);//复制单号
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);//订单状态

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marked non-recyclable, so RecyclerView does not return this holder to its pool for reuse
        // at another position.
        holder.setIsRecyclable(false);
        final OrdersInfoMode ordersInfoMode = list.get(position);
        final LinearViewHolder linearViewHolder = (LinearViewHolder) holder;

        ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(ordersInfoMode.image), linearViewHolder.order_icon,
                ImageLoaderUtil.createImageOptions(R.drawable.default_image));
        // Only type 1 gets "(我)". Any other value, 2 or not, gets "(奖)".
        if (ordersInfoMode.type == 1) {//1 购买，2奖励
            linearViewHolder.order_txt_dscri.setText("(我)" + ordersInfoMode.item_title);
        } else {
            linearViewHolder.order_txt_dscri.setText("(奖)" + ordersInfoMode.item_title);
        }

        //创建日期
        linearViewHolder.create_time_txt.setText("创建日期：" + (TextUtils.isEmpty(ordersInfoMode.create_time) ? "无" : ordersInfoMode.create_time));
        //订单号
        linearViewHolder.order_id_txt.setText("订单号：" + ordersInfoMode.trade_id);

        // Placeholder first, so a parse failure keeps "无". For example, "8" becomes "付款金额：¥ 8.00".
        linearViewHolder.pay_price_txt.setText("付款金额：无 ");
        if (!TextUtils.isEmpty(ordersInfoMode.alipay_total_price)) {
            //付款金额
            try {
                linearViewHolder.pay_price_txt.setText("付款金额：¥ " + new DecimalFormat("0.00").format(Float.parseFloat(ordersInfoMode.alipay_total_price)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //结算时间
        linearViewHolder.earning_time_txt.setVisibility(View.GONE);

        //预估收益
        linearViewHolder.txt_order_shouyi.setText("预估收益：¥ " + ordersInfoMode.money);
        //(订单状态 12-付款，13-关闭，14-确认收货，3-结算成功)
        {
            // Made visible first because the final branch hides it. INVISIBLE keeps the badge's
            // space, unlike GONE.
            linearViewHolder.tv_type.setVisibility(View.VISIBLE);
            // Status 12 and status 14 share the paid badge.
            if (ordersInfoMode.tk_status == 12 || ordersInfoMode.tk_status == 14) {//已付款
                linearViewHolder.tv_type.setText("已付款");
                linearViewHolder.tv_type.setBackgroundResource(R.drawable.rectangle_bg_red);
            } else if (ordersInfoMode.tk_status == 3) {//已结算
                linearViewHolder.tv_type.setText("已结算");
                linearViewHolder.tv_type.setBackgroundResource(R.drawable.rectangle_bg_green);

                //结算时间
                if (!TextUtils.isEmpty(ordersInfoMode.earning_time)) {
                    linearViewHolder.earning_time_txt.setVisibility(View.VISIBLE);
                    linearViewHolder.earning_time_txt.setText("结算日期：" + (TextUtils.isEmpty(ordersInfoMode.earning_time) ? "无" : ordersInfoMode.earning_time));
                }
                //位置调整
                RelativeLayout.LayoutParams payLp = new RelativeLayout.LayoutParams(linearViewHolder.pay_price_txt.getLayoutParams());//获取组件参数
                // getDimension returns pixels as a float, and Math.round converts them to the int
                // that setMargins needs.
                int marTop = Math.round(re.getDimension(R.dimen.qb_px_115));
                payLp.setMargins(0, marTop, 0, 0);
				linearViewHolder.pay_price_txt.setLayoutParams(payLp);

                RelativeLayout.LayoutParams shouyiLp = new RelativeLayout.LayoutParams(linearViewHolder.txt_order_shouyi.getLayoutParams());//获取组件参数
                int shouyiMarTop = Math.round(re.getDimension(R.dimen.qb_px_154));
                shouyiLp.setMargins(0, shouyiMarTop, 0, 0);
				linearViewHolder.txt_order_shouyi.setLayoutParams(shouyiLp);

                RelativeLayout.LayoutParams createLp = new RelativeLayout.LayoutParams(linearViewHolder.create_time_txt.getLayoutParams());//获取组件参数
                int marTop2 = Math.round(re.getDimension(R.dimen.qb_px_197));
                createLp.setMargins(0, marTop2, 0, 0);
				linearViewHolder.create_time_txt.setLayoutParams(createLp);
            } else if (ordersInfoMode.tk_status == 13) {//已失效
                linearViewHolder.tv_type.setText("已失效");
                linearViewHolder.tv_type.setBackgroundResource(R.drawable.me_my_order_status_bg);
            } else {
                linearViewHolder.tv_type.setVisibility(View.INVISIBLE);
            }
        }
        linearViewHolder.order_item_ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the record captured at this bind.
                    onItemClickListener.onItemClick(ordersInfoMode);
                }
            }
        });

        linearViewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the bare trade_id, without the label shown in the row.
                copy.setText(ordersInfoMode.trade_id);

                ToastUtil.showShort(mContext, "订单号复制成功");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
