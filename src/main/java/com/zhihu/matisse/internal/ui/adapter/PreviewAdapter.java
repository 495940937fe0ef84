/*
 * Binds a list of media items to preview cells in a RecyclerView, loading each item's content as a
 * file path through Glide and outlining the cell whose item id equals the selected id. Clicks on a
 * cell's root view come back to this adapter, which reads the clicked view's tag as a position and
 * forwards it to the registered listener. Callers change the selection with setSelected and the
 * contents with add or remove; each of these redraws every cell.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * The caller's list is stored by reference, so add and remove change that same list.
     */
    private List<Item> mDatas;
    private final LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Defaults to 0, so before setSelected is called an item whose id is 0 is drawn as selected.
     */
    private long selectedID;

    private OnItemClickListener onItemClickListener;

    public PreviewAdapter(Context context, List<Item> mDatas) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public PreviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_preview_view, parent, false);
        // One adapter instance handles clicks for all cells; the position is looked up from the
        // view's tag when the click happens.
        v.setOnClickListener(this);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The background is set only in onResourceReady, so a cell whose image fails to load keeps
        // the background it had from its previous binding.
        final Item item=mDatas.get(position);
        Glide.with(context)
                .load(PathUtils.getPath(context,mDatas.get(position).getContentUri()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure handling
                            // on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The item was taken at bind time, so a later add or remove does not
                            // shift it.
                            if(item.id==selectedID){
                                holder.frame.setBackgroundResource(R.drawable.shape_preview_selected_bg);
                            }else {
                                holder.frame.setBackgroundDrawable(null);
                            }
                            return false;
                        }
                    }
                )
                .into(holder.imageView);
        // This stored position is what onClick casts back to Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty adapter rather than throwing.
        return mDatas==null?0:mDatas.size();
    }

    /**
     * item点击事件
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The position is forwarded only when a listener has been set.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * 设置选中
     */
    public void setSelected(long selectedID){
        this.selectedID=selectedID;
        // Every cell is rebound, so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    /**
     * 添加item点击监听
     */
    public void setOnItemClickListener (OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 添加元素
     */
    public void add(Item item){
        // The whole list is redrawn, not just the inserted row.
        mDatas.add(item);
        notifyDataSetChanged();
    }

    /**
     * 删除元素
     */
    public void remove(Item item){
        // Matching uses the item's equals; if nothing matches, the list is left unchanged but is
        // still redrawn.
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout relMain;
        View frame;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.image);
            relMain=(RelativeLayout)itemView.findViewById(R.id.relMain);
            frame=itemView.findViewById(R.id.frame);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
