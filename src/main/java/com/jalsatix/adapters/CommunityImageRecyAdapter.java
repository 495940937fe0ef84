/*
 * Shows an array of image paths as RecyclerView cells through the shared ImageLoader. Any path not
 * starting with "https:" is prefixed with the RetrofitManger base URL. The adapter is itself the
 * click listener for every cell: a tap builds the full URL list for all images and passes it, with
 * the tapped position from the view's tag, to an optional listener.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsatix.http.RetrofitManger;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CommunityImageRecyAdapter extends RecyclerView.Adapter<CommunityImageRecyAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Held by reference and replaced by updateData. It must be non-null because getItemCount reads
     * its length.
     */
    private String[] image;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CommunityImageRecyAdapter(Context context, String[] image) {
        this.context = context;
        this.image = image;
    }

    public void updateData(String[] image) {
        this.image = image;
        notifyDataSetChanged();
    }

    @Override
    public CommunityImageRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_community_image_view, parent, false);
        final ViewHolder vh = new ViewHolder(view);
        // One shared listener serves every cell, and the tapped cell is known only from the
        // position tag written in onBindViewHolder.
        view.setOnClickListener(this);
        return vh;

    }

    @Override
    public void onBindViewHolder(CommunityImageRecyAdapter.ViewHolder holder, int position) {
        String cover_url = image[position];
        if(!cover_url.startsWith("https:")){
            cover_url = RetrofitManger.getInstance().getURL()+cover_url;
        }
        if (image.length >0) {
            holder.imgIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(cover_url, holder.imgIcon, ImageLoaderUtil.createImageOptions(R.drawable.default_image));
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            // The list uses the same prefix rule as binding, so its entries line up with the cells
            // and the tag position points at the tapped image.
            ArrayList<String> imags = new ArrayList<String>();
            for(int i =0;i<image.length;i++){
                if(!image[i].startsWith("https:")){
                    imags.add(RetrofitManger.getInstance().getURL()+image[i]);
                }else{
                    imags.add(image[i]);
                }
            }
            onItemClickListener.onItemClick(imags,view, (int) view.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        ImageView imgIcon_m;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            imgIcon_m = (ImageView) itemView.findViewById(R.id.imgIcon_m);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ArrayList<String> image, View view, int position);
    }
}
