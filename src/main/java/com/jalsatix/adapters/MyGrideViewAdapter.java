/*
 * Shows each OrdersClassificationBean as an item_fen_lei row with its name and an image that the
 * shared ImageLoader fetches from a URL built by CommonUtils.composeUrl. The adapter reads the
 * list it was last given, by the constructor or by upodateList, and holds it by reference. A tap
 * on a row's relmain view reaches the OnItemClick listener with the bound position.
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

import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyGrideViewAdapter extends RecyclerView.Adapter<MyGrideViewAdapter.ViewHolder> {


    private List<OrdersClassificationBean> list=null;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Stays null until setOnItemClick is called, and taps do nothing while it is null.
     */
    private OnItemClick onItemClick;

    public MyGrideViewAdapter(Context context, List<OrdersClassificationBean> datas){
        this.list =datas;
        mContext =  context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**更新数据**/
    public  void   upodateList(List<OrdersClassificationBean> datas){
        this.list =datas;
        // No per-item change is reported, so RecyclerView rebinds every visible row against the
        // new list.
        notifyDataSetChanged();
    }



    @Override
    public MyGrideViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = mLayoutInflater.inflate(R.layout.item_fen_lei,null);
        return new ViewHolder(v);
    }



    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;//索引或名称
        ImageView   imageView;//图标
        RelativeLayout  relmain;//主加载

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_name);
            imageView = (ImageView) view.findViewById(R.id.iv_icon);
            relmain = (RelativeLayout) view.findViewById(R.id.relmain);

        }

    }

    /**赋值**/
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Marked non-recyclable, so RecyclerView does not return this holder to its pool for reuse
        // at another position.
        viewHolder.setIsRecyclable(false);
        OrdersClassificationBean  classificationBean=list.get(position);

        viewHolder.textView.setText(classificationBean.name);//索引或名称
        // The display options come from ImageLoaderUtil, built from the default_image drawable.
        ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(classificationBean.image), viewHolder.imageView,
                ImageLoaderUtil.createImageOptions(R.drawable.default_image));

        viewHolder.relmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // Reports the position passed to this bind, which the listener captured.
                    onItemClick.onItemClick(position);
                }

            }
        });
    }




    @Override
    public int getItemCount() {
        // The count follows the current size of the held list, so the list must be non-null.
        return list.size();
    }
}
