/*
 * Shows a list of fans in a RecyclerView. Each row binds one FansMode to an avatar, nickname, join
 * date, partly masked mobile number and one of two badge layouts picked by group id. updeList
 * replaces the list and addList extends it, and both redraw every row.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.FansMode;
import com.jalsatix.http.RetrofitManger;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FansListRecyclerViewViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0. addList needs it to be non-null and
     * mutable.
     */
    private List<FansMode> list;
    private ConfigMode configMode = null;
    private Context mContext;
    private LayoutInflater mLayoutInflater;


    public FansListRecyclerViewViewAdapter(Context context, List<FansMode> datas) {
        this.list = datas;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clears the old list before replacing it, unless the caller passes that same list object.
     */
    public void updeList(List<FansMode> lists) {
        if (list != null && list != lists && list.size() > 0) {
            list.clear();
        }
        this.list = lists;
        this.notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list. A null argument throws from addAll.
     */
    public void addList(List<FansMode> lists) {
        this.list.addAll(lists);
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View baseView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_fans_list_view, viewGroup, false);
        return new LinearViewHolder(baseView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FansMode fansMode = list.get(position);
        LinearViewHolder holder = (LinearViewHolder) viewHolder;
        // avatar must be non-null. Values starting with "https:" are used as given, and others are
        // appended to the base URL.
        if (fansMode.avatar.startsWith("https:")) {
            ImageLoader.getInstance().displayImage(fansMode.avatar, holder.userheader_icon, ImageLoaderUtil.createImageOptions(R.drawable.default_image));
        } else {
            ImageLoader.getInstance().displayImage(RetrofitManger.getInstance().getURL() + fansMode.avatar, holder.userheader_icon, ImageLoaderUtil.createImageOptions(R.drawable.default_image));
        }
        holder.nikename.setText(fansMode.nickname);
        holder.create_time_txt.setText(getDateFormat(fansMode.createtime));
        String moblie = fansMode.mobile;
        // Only 11-character numbers are masked, with the middle four replaced, so "12345678901"
        // shows as "123****8901". Other lengths are shown unchanged, and null leaves the label
        // empty.
        if (moblie != null) {
            if (moblie.length() == 11) {
                moblie = moblie.substring(0, 3) + "****" + moblie.substring(7, 11);
            }
        }
        holder.mobile_txt.setText(moblie);
        // Both layouts are set on every bind because rows are recycled. Group 2 shows
        // layout_yunyingshang, and any other group shows layout_huiyuan.
        if (fansMode.group_id == 2) {
            holder.layout_huiyuan.setVisibility(View.GONE);
            holder.layout_yunyingshang.setVisibility(View.VISIBLE);
        } else {
            holder.layout_yunyingshang.setVisibility(View.GONE);
            holder.layout_huiyuan.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout order_item_ll_root;
        ImageView userheader_icon;
        TextView nikename;
        TextView mobile_txt;
        TextView create_time_txt;
        RelativeLayout layout_huiyuan;
        RelativeLayout layout_yunyingshang;

        public LinearViewHolder(View itemView) {
            super(itemView);
            userheader_icon = (ImageView) itemView.findViewById(R.id.userheader_icon);
            nikename = (TextView) itemView.findViewById(R.id.nikename);
            mobile_txt = (TextView) itemView.findViewById(R.id.mobile_txt);
            create_time_txt = (TextView) itemView.findViewById(R.id.create_time_txt);
            layout_huiyuan = (RelativeLayout) itemView.findViewById(R.id.layout_huiyuan);
            layout_yunyingshang = (RelativeLayout) itemView.findViewById(R.id.layout_yunyingshang);
        }
    }

    /**
     * time is in seconds, so it is multiplied by 1000 to give Date its milliseconds. It is then
     * printed as year-month-day in the device's default time zone, so 86400 gives 1970-01-02 in
     * UTC.
     */
    private String getDateFormat(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time * 1000));
    }


}
