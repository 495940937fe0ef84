/*
 * Feeds a RecyclerView with one grid cell per Activitys entry, showing its name and a picture
 * loaded through the shared ImageLoader. The list is held by reference and can be replaced with
 * upodateList, which redraws every cell. A tap on a cell's root layout is passed to an optional
 * OnItemClick callback as the cell's position.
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

import com.jalsatix.bean.Activitys;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivitysGrideViewAdapter extends RecyclerView.Adapter<ActivitysGrideViewAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so it
     * must never be null.
     */
    private List<Activitys> list;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ActivitysGrideViewAdapter(Context mContext, List<Activitys> list) {
        this.list = list;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void upodateList(List<Activitys> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's own root layout attributes are not
        // applied against the RecyclerView.
        View v = mLayoutInflater.inflate(R.layout.item_activity_gride, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final Activitys activitys = list.get(position);
        viewHolder.textView.setText(activitys.name);
        // The stored pic_image value goes through CommonUtils.composeUrl before loading, and the
        // display options are built from the default_image drawable.
        ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(activitys.pic_image), viewHolder.imageView, ImageLoaderUtil.createImageOptions(R.drawable.default_image));

        // A new listener is set on every bind and replaces the one left from the view's earlier
        // use. It reports the position captured at bind time and does nothing while no callback is
        // set.
        viewHolder.relmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        RelativeLayout relmain;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            relmain = (RelativeLayout) itemView.findViewById(R.id.relmain);
        }
    }

    public interface OnItemClick {
        /**
         * index is the adapter position of the tapped cell.
         */
        void onItemClick(int index);
    }

}
