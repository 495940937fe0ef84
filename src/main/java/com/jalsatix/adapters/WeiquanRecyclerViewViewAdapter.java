/*
 * Lists WeiquanMode records in a RecyclerView, one row per record and no header. The caller
 * replaces the data with updeList or appends with addList, and each call is followed by a full
 * rebind. onBindViewHolder fills each row with the trade id, a minus sign, the amount and the
 * date. It also wires a copy button that puts the trade id on the clipboard and shows a toast.
 */
package com.jalsatix.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.WeiquanMode;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WeiquanRecyclerViewViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<WeiquanMode> list;
    private ConfigMode configMode = null;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public WeiquanRecyclerViewViewAdapter(Context context, List<WeiquanMode> datas) {
        this.list = datas;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    /**
     * 更新列表
     *
     * @param datas
     */
    public void updeList(List<WeiquanMode> datas) {
        // Empties the old list in place when a different list is passed, then adopts the new one
        // by reference; a null argument leaves the emptied old list in place.
        if (list != datas && list.size() > 0) {
            list.clear();
        }
        if (datas != null) {
            list = datas;
        }
        this.notifyDataSetChanged();
    }

    /**
     * 添加列表
     *
     * @param datas
     */
    public void addList(List<WeiquanMode> datas) {
        // Appends to the held list, so datas must be non-null here because addAll is called on it
        // directly.
        list.addAll(datas);

        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weiquan, viewGroup, false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions map one to one onto list indices because this adapter has no header row.
        final WeiquanMode item = list.get(position);
        LinearViewHolder viewHolder = (LinearViewHolder) holder;
        viewHolder.tv_title.setText("维权订单号:" + item.trade_id);
        viewHolder.tv_sign.setText("-");
        viewHolder.tv_shouyi.setText("¥ "+item.money);
        viewHolder.tv_createtime.setText(item.date);
        // A new listener is set on each bind, replacing the one a recycled row carried. It
        // captures this bind's item, so a tap copies the trade id of the row currently shown.
        viewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将订单号复制到剪贴板
                cm.setText(item.trade_id);
                ToastUtil.showShort(mContext, "复制成功");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }


    private String getDateFormat(long unixTime) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // unixTime is in seconds and is multiplied by 1000 for the millisecond Date constructor.
        return format.format(new Date(unixTime * 1000));
    }

    /**
     * Caches the row's text views from item_weiquan, including the copy button that
     * onBindViewHolder wires to the clipboard.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_sign;
        TextView tv_shouyi;
        TextView tv_createtime;
        TextView tv_copy;

        public LinearViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_sign = itemView.findViewById(R.id.tv_sign);
            tv_shouyi = itemView.findViewById(R.id.tv_shouyi);
            tv_createtime = itemView.findViewById(R.id.tv_createtime);
            tv_copy = itemView.findViewById(R.id.tv_copy);
        }
    }


}
