/*
 * Binds a list of image address strings to RecyclerView items, loading each into its holder
 * through ImageLoader. Three modes are fixed at construction: maxSize limits how many leading
 * items show their image, isVideo shows a play button on every item, and isDetail attaches a click
 * listener to each image. updateList swaps the data and redraws everything.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> {

    private List<String> mDatas;

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private boolean isVideo;
    //maxSize标识如果图片大于此数量时就不显示，否则显示
    private int maxSize = 1;
    //判断是不是在帖子详情中显示
    private boolean isDetail;
    /**
     * Stored but never read.
     */
    private boolean isInfoTASK = false;

    public PostArticleImgAdapter(Context context, List<String> datas, boolean isVideo, boolean isDetail, int maxSize,boolean isInfoTASK) {
        this.isVideo = isVideo;
        this.isDetail = isDetail;
        this.mDatas = datas;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.maxSize = maxSize;
        this.isInfoTASK = isInfoTASK;

    }

    /**
     * A null list is ignored, keeping the current data and skipping the redraw.
     */
    public void updateList(List<String> list) {
        if (null != list) {
            this.mDatas = list;
            notifyDataSetChanged();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions are zero-based, so with maxSize 3 items 0 to 2 show and 3 onward are GONE;
        // maxSize 0 hides every image. Visibility is set on each bind because recycled holders
        // would otherwise keep their previous state.
        if (position >= maxSize) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }

        if (isVideo) {
            holder.btnPlay.setVisibility(View.VISIBLE);
        } else {
            holder.btnPlay.setVisibility(View.GONE);
        }

        // The image is requested even for items hidden above, with R.drawable.icon_add passed to
        // the shared option builder.
        ImageLoader.getInstance().displayImage(mDatas.get(position), holder.imageView,
                ImageLoaderUtil.createImageOptions(R.drawable.icon_add));
        if (isDetail) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds the image and play-button views that onBindViewHolder changes for each item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView btnPlay;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
