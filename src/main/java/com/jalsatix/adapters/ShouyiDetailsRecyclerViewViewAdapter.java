/*
 * Shows an earnings-detail list in a RecyclerView with one summary header row above the item rows.
 * The caller passes the item list and the header values (a float total, a settled flag and a month
 * string in yyyy-MM form) through updeList to replace or addList to append. Both store the header
 * values and trigger a full rebind. getItemViewType marks positions below mHeaderCount as header,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills either the header
 * from the stored fields or an item row from the list, shifted by the header count.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.ShouyiDetailItemMode;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShouyiDetailsRecyclerViewViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    private List<ShouyiDetailItemMode> list;
    private ConfigMode configMode = null;
    /**
     * Number of header rows ahead of the list items; with the value 1 only position 0 is a header,
     * and every item index is its adapter position minus this count.
     */
    private int mHeaderCount = 1;
    /**
     * Header state written by updeList and addList, and reset to 0, false and null whenever either
     * is called with a null list.
     */
    private float total_shouyi;
    private boolean is_jiesuan;
    private String date;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public ShouyiDetailsRecyclerViewViewAdapter(Context context, List<ShouyiDetailItemMode> datas) {
        this.list = datas;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 更新列表
     *
     * @param datas
     */
    public void updeList(List<ShouyiDetailItemMode> datas, float shouyi,boolean is_jiesuan,String date) {
        // Empties the old list in place when a different list is passed, then adopts the new list
        // by reference; a null argument leaves the adapter holding the emptied old list.
        if (list != datas && list.size() > 0) {
            list.clear();
        }
        if (datas != null) {
            list = datas;
        }
        if (datas==null){
            this.total_shouyi=0;
            this.is_jiesuan=false;
            this.date=null;
        }else {
            this.total_shouyi=shouyi;
            this.is_jiesuan=is_jiesuan;
            this.date=date;
        }

        this.notifyDataSetChanged();
    }

    /**
     * 添加列表
     *
     * @param datas
     */
    public void addList(List<ShouyiDetailItemMode> datas, float shouyi,boolean is_jiesuan,String data) {
        // Appends to the current list rather than replacing it, while the header values are
        // overwritten by whatever this latest call passes.
        if (datas != null) {
            list.addAll(datas);
        }
        if (datas==null){
            this.total_shouyi=0;
            this.is_jiesuan=false;
            this.date=null;
        }else {
            this.total_shouyi=shouyi;
            this.is_jiesuan=is_jiesuan;
            this.date=data;
        }

        this.notifyDataSetChanged();
    }

    /**
     * 根据position判断item类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = list.size();
        // 有列表头，并下标在头部范围内时返回头部类型
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        }

        return ITEM_TYPE_CONTENT;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.benyueshouyijiesuan, viewGroup, false));
        }
        return new LinearViewHolder(mLayoutInflater.inflate(R.layout.item_shouyi_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

            if (is_jiesuan){
                viewHolder.textweijiesuan.setText("已结算");
            }else {
                viewHolder.textweijiesuan.setText("未结算");
            }
            // A null or empty month shows the generic month label, and a month equal to the
            // current month formatted as yyyy-MM shows the this-month label.
            if (date!=null){
                if (date.isEmpty()) {
                    viewHolder.txtbenyue.setText("月份");
                }else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    String datenow = format.format(new Date());
                    if (TextUtils.equals(date,datenow)) {
                        viewHolder.txtbenyue.setText("本月");
                    }else{
                        // Otherwise the part after the dash is shown without a leading zero: a
                        // value ending in -07 displays 7 before the month suffix, while -11 stays
                        // 11. The string must contain a dash followed by at least two characters
                        // here, or the indexing fails.
                        String[] dataArr=date.split("-");
                        if (TextUtils.equals(dataArr[1].substring(0,1),"0")) {
                            viewHolder.txtbenyue.setText(dataArr[1].substring(1,2)+"月份");
                        }else {
                            viewHolder.txtbenyue.setText(dataArr[1]+"月份");
                        }
                    }
                }
            }else {
                viewHolder.txtbenyue.setText("月份");
            }

            // Zero is written as a bare 0 because concatenating the float would print 0.0; a total
            // of 12.5 shows as ￥ 12.5.
            if (total_shouyi==0.0f){
                viewHolder.text_jiesuan.setText("￥ 0");
            }else {
                viewHolder.text_jiesuan.setText("￥ "+total_shouyi);
            }


        } else {

            // The header takes adapter position 0, so adapter position 3 reads list index 2.
            final ShouyiDetailItemMode item = list.get(position - mHeaderCount);

            final LinearViewHolder viewHolder = (LinearViewHolder) holder;
            viewHolder.order_icon.setBackgroundResource(R.drawable.default_image);
            String fullUrl = CommonUtils.composeUrl(item.image);
            // The view's tag under the default_image key records the position it was last bound
            // to. When a recycled view arrives for a different position, its pending Glide request
            // is cleared before the new load, so the old image does not land on the new row.
            final Object tag = viewHolder.order_icon.getTag(R.drawable.default_image);
            if (tag != null && (Integer) tag != position) {
                Glide.with(mContext).clear(viewHolder.order_icon);
            }
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image);
            Glide
                    .with(mContext)
                    .load(fullUrl)
                    .apply(requestOptions)
                    .into(viewHolder.order_icon);

            viewHolder.order_icon.setTag(R.drawable.default_image, position);

            // Type 1 gets one title prefix, and every other type value gets the other.
            if (item.type == 1) {
                viewHolder.tv_title.setText("(我)" + item.item_title);
            } else {
                viewHolder.tv_title.setText("(奖)" + item.item_title);
            }
            viewHolder.tv_sign.setText("+");
            viewHolder.tv_shouyi.setText("¥ " + item.money);
            // Missing creation or settlement times fall back to a placeholder text instead of
            // leaving the label empty.
            if (TextUtils.isEmpty(item.createtime)) {
                viewHolder.tv_createtime.setText("暂无创建日期");
            } else {
                viewHolder.tv_createtime.setText("创建日期:" + item.createtime);
            }
            if (TextUtils.isEmpty(item.jiesuantime)) {
                viewHolder.tv_jeisuantime.setText("暂无结算日期");
            } else {
                viewHolder.tv_jeisuantime.setText("结算日期:" + item.jiesuantime);
            }
            viewHolder.tv_jine.setText("付款金额:¥" + item.price);
        }
    }

    @Override
    public int getItemCount() {
        // A non-null empty list still yields a count of 1, so the header row is shown with no
        // items below it.
        return list == null ? 0 : list.size() + mHeaderCount;//有头部加上数量
    }

    private String getDateFormat(long unixTime) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // unixTime is in seconds and is multiplied by 1000 for the millisecond Date constructor.
        return format.format(new Date(unixTime * 1000));
    }

    /**
     * Holds the item-row views looked up once from item_shouyi_detail, so binding does not search
     * the layout again.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {

        ImageView order_icon;
        TextView tv_title;
        TextView tv_sign;
        TextView tv_shouyi;
        TextView tv_createtime;
        TextView tv_jeisuantime;
        TextView tv_jine;

        public LinearViewHolder(View itemView) {
            super(itemView);
            order_icon = itemView.findViewById(R.id.order_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_sign = itemView.findViewById(R.id.tv_sign);
            tv_shouyi = itemView.findViewById(R.id.tv_shouyi);
            tv_createtime = itemView.findViewById(R.id.tv_createtime);
            tv_jeisuantime = itemView.findViewById(R.id.tv_jeisuantime);
            tv_jine = itemView.findViewById(R.id.tv_jine);
        }
    }

    /**
     * Holds the three header text views: the month label, the total amount and the settlement
     * status.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView txtbenyue;
        TextView text_jiesuan;
        TextView textweijiesuan;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            txtbenyue = itemView.findViewById(R.id.txtbenyue);
            text_jiesuan = itemView.findViewById(R.id.text_jiesuan);
            textweijiesuan = itemView.findViewById(R.id.textweijiesuan);

        }
    }
}
