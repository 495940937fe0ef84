/*
 * Binds TeamOrderBean records to myteam_item_order_info rows: product image, a purchase or reward
 * prefix, dates, paid amount, estimated income, a status badge, and commission and ownership lines
 * from the bean's info object. The constructor supplies the held list, updeList replaces it and
 * addList extends it in place, and each change is followed by a full rebind. A tap on a row's root
 * sends the bound bean to OnItemClickListener. A tap on the copy view puts the trade id on the
 * clipboard and shows a toast. Settled orders (tk_status "3") also move the pay-price and
 * create-time views using fixed dimension margins.
 */
package com.jalsatix.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsatix.bean.TeamOrderBean;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的团队——订单初始化数据
 */
public class MyTeamOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until set, and row taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Shared by reference with the caller: addList appends into this object and updeList may clear
     * it.
     */
    private List<TeamOrderBean> list = null;
    private Context mContext;
    /**
     * Kept only to read the dimension resources used for the settled-order margins.
     */
    Resources re;

    public interface OnItemClickListener {
        void onItemClick(TeamOrderBean info);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyTeamOrderItemAdapter(Context context, List<TeamOrderBean> datas) {
        this.list = datas;
        mContext = context;
        re = context.getResources();
    }

    /**
     * 更新数据
     **/
    public void updeList(List<TeamOrderBean> datas) {
        // Clearing empties the previously held list, which is the caller's earlier list too; the
        // same object passed again is kept.
        if (list != datas && list.size() > 0) {
            list.clear();
        }
        this.list = datas;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     **/
    public void addList(List<TeamOrderBean> datas) {
        if (datas != null) {
            // Appends into the held list, the same object the caller passed in, so the caller's
            // list grows as well. A null argument changes nothing.
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the XML root's layout attributes apply
        // and RecyclerView adds the row itself.
        View baseView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myteam_item_order_info, viewGroup, false);
        return new MyTeamOrderViewHolder(baseView);
    }


    /**
     * Looks up each view once per holder, so binding needs no repeated findViewById calls.
     */
    public static class MyTeamOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView myteam_order_icon;//icon
        TextView myteam_order_txt_dscri, myteam_create_time_txt, myteam_earning_time_txt, myteam_order_id_txt, myteam_pay_price_txt,
                myteam_txt_order_shouyi, myteam_tv_copy, myteam_tv_type;
        LinearLayout myteam_order_item_ll_root;
        TextView myteam_txt_yunyingshang, myteam_txt_yiji_yongjin, myteam_txt_shangji_yongjin, myteam_txt_yijiguishu, myteam_txt_shangji_guishu;

        public MyTeamOrderViewHolder(View itemView) {
            super(itemView);
            myteam_order_icon = (ImageView) itemView.findViewById(R.id.myteam_order_icon);//icon
            myteam_order_txt_dscri = (TextView) itemView.findViewById(R.id.myteam_order_txt_dscri);//描述
            myteam_create_time_txt = (TextView) itemView.findViewById(R.id.myteam_create_time_txt);//创建时间
            myteam_earning_time_txt = (TextView) itemView.findViewById(R.id.myteam_earning_time_txt);//结算时间
            myteam_order_id_txt = (TextView) itemView.findViewById(R.id.myteam_order_id_txt);  // 订单号
            myteam_pay_price_txt = (TextView) itemView.findViewById(R.id.myteam_pay_price_txt);//支付金额
            myteam_txt_order_shouyi = (TextView) itemView.findViewById(R.id.myteam_txt_order_shouyi);  // 预估收益
            myteam_order_item_ll_root = (LinearLayout) itemView.findViewById(R.id.myteam_order_item_ll_root);//主加载
            myteam_tv_copy = (TextView) itemView.findViewById(R.id.myteam_tv_copy);//复制单号
            myteam_tv_type = (TextView) itemView.findViewById(R.id.myteam_tv_type);//订单状态

            myteam_txt_yunyingshang = (TextView) itemView.findViewById(R.id.myteam_txt_yunyingshang);
            myteam_txt_yiji_yongjin = (TextView) itemView.findViewById(R.id.myteam_txt_yiji_yongjin);
            myteam_txt_shangji_yongjin = (TextView) itemView.findViewById(R.id.myteam_txt_shangji_yongjin);
            myteam_txt_yijiguishu = (TextView) itemView.findViewById(R.id.myteam_txt_yijiguishu);
            myteam_txt_shangji_guishu = (TextView) itemView.findViewById(R.id.myteam_txt_shangji_guishu);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marked non-recyclable, so RecyclerView does not return this holder to its pool for reuse
        // at another position.
        holder.setIsRecyclable(false);
        final TeamOrderBean teamOrderBean = list.get(position);
        final MyTeamOrderViewHolder viewHolder = (MyTeamOrderViewHolder) holder;

        ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(teamOrderBean.pict_url), viewHolder.myteam_order_icon,
                ImageLoaderUtil.createImageOptions(R.drawable.default_image));
        // Only the exact string "1" gets the "(我)" prefix. Every other type value gets "(奖)".
        if (teamOrderBean.type.equals("1")) {//1 购买，2奖励
            viewHolder.myteam_order_txt_dscri.setText("(我)" + teamOrderBean.item_title);
        } else {
            viewHolder.myteam_order_txt_dscri.setText("(奖)" + teamOrderBean.item_title);
        }

        //结算特殊处理
        if (teamOrderBean.tk_status.equals("3")) {//订单订单状态
            //结算日期
            if (TextUtils.isEmpty(teamOrderBean.earning_time)) {
                viewHolder.myteam_earning_time_txt.setVisibility(View.GONE);
            } else {
                viewHolder.myteam_earning_time_txt.setVisibility(View.VISIBLE);
                viewHolder.myteam_earning_time_txt.setText("结算日期：" + teamOrderBean.earning_time);
            }
            //位置调整
            RelativeLayout.LayoutParams payLp = new RelativeLayout.LayoutParams(viewHolder.myteam_pay_price_txt.getLayoutParams());//获取组件参数
            // getDimension returns pixels as a float, and Math.round turns them into the int that
            // setMargins takes.
            int marTop = Math.round(re.getDimension(R.dimen.qb_px_151));
            payLp.setMargins(0, marTop, 0, 0);
            viewHolder.myteam_pay_price_txt.setLayoutParams(payLp);

            RelativeLayout.LayoutParams createLp = new RelativeLayout.LayoutParams(viewHolder.myteam_create_time_txt.getLayoutParams());//获取组件参数
            int marTop2 = Math.round(re.getDimension(R.dimen.qb_px_195));
            createLp.setMargins(0, marTop2, 0, 0);
            viewHolder.myteam_create_time_txt.setLayoutParams(createLp);
        }

        //创建日期
        viewHolder.myteam_create_time_txt.setText("创建日期：" + (TextUtils.isEmpty(teamOrderBean.create_time) ? "无" : teamOrderBean.create_time));
        // The placeholder is set first, so an amount that fails to parse keeps "无" after the
        // exception is caught. For example, "12.5" parses and is formatted as "付款金额：¥ 12.50".
        viewHolder.myteam_pay_price_txt.setText("付款金额：无 ");
        if (!TextUtils.isEmpty(teamOrderBean.alipay_total_price)) {
            //付款金额
            try {
                viewHolder.myteam_pay_price_txt.setText("付款金额：¥ " + new DecimalFormat("0.00").format(Float.parseFloat(teamOrderBean.alipay_total_price)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //订单号
        viewHolder.myteam_order_id_txt.setText("订单号：" + teamOrderBean.trade_id);

        //预估收益
        viewHolder.myteam_txt_order_shouyi.setText("预估收益：¥ " + teamOrderBean.money);
        //(订单状态 12-付款，13-关闭，14-确认收货，3-结算成功)
        {
            // Made visible first because the last branch hides it. INVISIBLE there keeps the
            // badge's space in the row, unlike GONE.
            viewHolder.myteam_tv_type.setVisibility(View.VISIBLE);
            // "12" and "14" both show the same paid badge with the red background.
            if (teamOrderBean.tk_status.equals("12") || teamOrderBean.tk_status.equals("14")) {//已付款
                viewHolder.myteam_tv_type.setText("已付款");
                viewHolder.myteam_tv_type.setBackgroundResource(R.drawable.rectangle_bg_red);
            } else if (teamOrderBean.tk_status.equals("3")) {//已结算
                viewHolder.myteam_tv_type.setText("已结算");
                viewHolder.myteam_tv_type.setBackgroundResource(R.drawable.rectangle_bg_green);
            } else if (teamOrderBean.tk_status.equals("13")) {//已失效
                viewHolder.myteam_tv_type.setText("已失效");
                viewHolder.myteam_tv_type.setBackgroundResource(R.drawable.me_my_order_status_bg);
            } else {
                viewHolder.myteam_tv_type.setVisibility(View.INVISIBLE);
            }
        }

        String temp = "";

        //运营商收益
        temp = "运营商收益:" + teamOrderBean.info.yyssy;
        // The start index equals the label length, so only the value is colored: "运营商收益:" has 6
        // characters. The 5 used below matches "一级佣金:" and "上级佣金:".
        viewHolder.myteam_txt_yunyingshang.setText(getForegroundColorSpan(temp, 6, 0));

        //一级佣金
        temp = "一级佣金:" + teamOrderBean.info.yjsy;
        viewHolder.myteam_txt_yiji_yongjin.setText(getForegroundColorSpan(temp, 5, 0));

        //上级佣金
        temp = "上级佣金:" + teamOrderBean.info.sjsy;
        viewHolder.myteam_txt_shangji_yongjin.setText(getForegroundColorSpan(temp, 5, 0));

        //一级归属
        if (!teamOrderBean.info.yjnick.equals("")) {
            temp = teamOrderBean.info.yjnick;
            // Keeps characters 0–2 and 7–10 and masks the rest. For example, "13812345678" becomes
            // "138****5678". A nick shorter than 11 characters is shown as it is, and an empty nick
            // leaves the text from the layout.
            viewHolder.myteam_txt_yijiguishu.setText("一级归属:" + (temp.length() < 11 ? temp : temp.substring(0, 3) + "****" + temp.substring(7, 11)));
        }

        //上级归属
        viewHolder.myteam_txt_shangji_guishu.setText("上级归属:" + teamOrderBean.info.sjnick);

        // Captures the bean bound here, so the tap reports this row's data.
        viewHolder.myteam_order_item_ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(teamOrderBean);
                }
            }
        });

        viewHolder.myteam_tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the bare trade_id, without the "订单号：" label shown in the row.
                copy.setText(teamOrderBean.trade_id);

                ToastUtil.showShort(mContext, "订单号复制成功");
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    //佣金详情，设置其中直接文字的颜色
    public SpannableString getForegroundColorSpan(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F53762"));
        // Colors everything from start to the end of the text with one fixed color. Because the
        // span is EXCLUSIVE_INCLUSIVE, text inserted at its end would be colored and text inserted
        // at its start would not.
        spannableString.setSpan(foregroundColorSpan, start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
