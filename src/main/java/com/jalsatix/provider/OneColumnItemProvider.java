/*
 * Renders one product (OrdersBean) per row inside a multi-type BaseRecyclerViewAdapter list and
 * opens the product detail screen when the row is tapped. convert fills the image, platform badge,
 * title, coupon, commission, prices and sales count from the bean's string fields. Each numeric
 * parse is wrapped in a try block, so bad or missing data falls back to defaults instead of
 * failing the bind. When the commission row is shown, its clicks go to an optional listener set
 * through setOneColumnItemProviderListener.
 */
package com.jalsatix.provider;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalsatix.activity.ProductDetailActivity;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class OneColumnItemProvider extends BaseItemProvider<OrdersBean, BaseViewHolder> {

    /**
     * Recomputed on every bind from whether a token is stored.
     */
    private boolean loginstatus = false;
    /**
     * One options object is shared by all binds, and its placeholder is set again each time
     * convert runs.
     */
    private RequestOptions requestOptions = new RequestOptions();
    /**
     * Optional; while it is null, taps on the commission row do nothing.
     */
    private OneColumnItemProviderListener mListener;

    @Override
    public int viewType() {
        // Type key for this provider's items; TwoColumnItemProvider returns the same 700.
        return 700;
    }

    @Override
    public int layout() {
        return R.layout.item_shouye_order_list_view;
    }

    @Override
    public void convert(BaseViewHolder helper, OrdersBean data,int position) {
        // Marks the holder non-recyclable, so RecyclerView will not reuse it for another item.
        helper.setIsRecyclable(false);
        // The user counts as logged in when the stored token is non-empty.
        loginstatus=  !TextUtils.isEmpty(SharedPreferencesUtil.getToken(mContext));

        MyLog.e("OneColumnItemProvider"," image ="+data.pict_url);

        // The default image is shown while Glide loads the composed picture URL.
        requestOptions.placeholder(R.drawable.default_image);
        ImageView mImageView = (ImageView)helper.getView(R.id.order_icon);
        Glide.with(mContext)
                .load(CommonUtils.composeUrl(data.pict_url))
                .apply(requestOptions)
                .into(mImageView);

        // 判断类型
        if (TextUtils.equals(data.user_type, "0")) {
            // Reached when user_type equals "0"; any other value, including null, takes the else
            // badge.
            ImageLoader.getInstance().displayImage("", (ImageView)helper.getView(R.id.order_type_icon),
                    ImageLoaderUtil.createImageOptions(R.mipmap.taobao_icon));
        } else {
            ImageLoader.getInstance().displayImage("", (ImageView)helper.getView(R.id.order_type_icon),
                    ImageLoaderUtil.createImageOptions(R.mipmap.tianmao_icon));

        }

        // The coupon text starts as the raw string and is truncated toward zero when it parses,
        // e.g. "5.90" becomes "5". A parse failure keeps the raw text, so null shows as "null元券".
        String youhui =  data.coupon_amount;
        try{
            int youhuiint = (int) Double.parseDouble(data.coupon_amount);
            youhui = youhuiint + "";
        }catch (Exception e){
            e.printStackTrace();
        }
        // Commission is computed on the price after the coupon: e.g. "29.9" minus "5" gives 24.9,
        // which is passed with commission_rate to CommonUtils.getCommission. Any parse failure
        // leaves it at 0.
        float shouyi = 0.0f;
        try{
            shouyi = CommonUtils.getCommission(mContext,Float.parseFloat(data.zk_final_price)-Float.parseFloat(data.coupon_amount),data.commission_rate);
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.order_txt_dscri,"         "+ data.title);
        helper.setText(R.id.txt_quan_pride ,String.format("%s元券",youhui));


        // Zero commission, which includes every parse failure, hides the row with INVISIBLE, so it
        // still takes up space and the row layout does not shift.
        if (shouyi != 0) {
            helper.getView(R.id.txt_order_shouyi_ll).setVisibility(View.VISIBLE);
            // 赚
           LinearLayout txt_order_shouyi_ll =  ((LinearLayout)helper.getView(R.id.txt_order_shouyi_ll));

            // A new listener is set on each bind and captures this row's data. mListener is read
            // at click time, so a listener registered after binding still receives the click.
            txt_order_shouyi_ll.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if (null != mListener){
                        mListener.onTxtOrderShouyiClick(view,data);
                    }
                }
            });
            // Two-decimal format, e.g. 3.456 is shown as 赚¥3.46.
            helper.setText(R.id.txt_order_shouyi, String.format("赚¥%s", new DecimalFormat("0.00").format(shouyi)));

        } else {
            helper.getView(R.id.txt_order_shouyi_ll).setVisibility(View.INVISIBLE);
        }
        // This value is shown if price parsing fails.
        String new_prise = "0";
        // A non-null coupon shows the after-coupon price next to the struck-through original
        // price: e.g. zk_final_price "29.90" and coupon_amount "5" give "24.90" and "29.90元".
        if (data.coupon_amount != null) {
            ((LinearLayout) helper.getView(R.id.xianjia_ll)).setVisibility(View.VISIBLE);
            try{
                new_prise = String.valueOf(new DecimalFormat("0.00").format(Float.parseFloat(data.zk_final_price) - Float.parseFloat(data.coupon_amount)));
            }catch (Exception e){
                e.printStackTrace();
            }
            helper.setText(R.id.txt_new_prise, String.format(mContext.getString(R.string.new_price),new_prise));
            helper.setText(R.id.txt_xianjia_prise, data.zk_final_price + "元");
            ((TextView)helper.getView(R.id.txt_xianjia_prise)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ((LinearLayout) helper.getView(R.id.xianjia_ll)).setVisibility(View.INVISIBLE);
            // With no coupon, the final price itself is shown; parsing it through Float turns e.g.
            // "30" into "30.0", which the next step formats as "30.00".
            try{
                new_prise = String.valueOf(Float.parseFloat(data.zk_final_price));
            }catch (Exception e){

            }
            try{

                helper.setText(R.id.txt_new_prise, String.format(mContext.getString(R.string.new_price), "" + new DecimalFormat("0.00").format(Float.parseFloat(new_prise))));
            }catch (Exception e){
                helper.setText(R.id.txt_new_prise, String.format(mContext.getString(R.string.new_price), new_prise));
            }
            // Only the no-coupon branch sets this price label.
            helper.setText(R.id.txt_new_prise_tips, R.string.xianjia);
        }
        // volume is inserted as text into the txt_out format string.
        helper.setText(R.id.txt_out,String.format(mContext.getString(R.string.txt_out),"" + data.volume));

    }

    /**
     * 点击事件处理
     * @param helper
     * @param data
     * @param position
     */
    @Override
    public void onClick(BaseViewHolder helper, OrdersBean data, int position) {
        // The detail screen receives the product id as the "item_id" extra. No
        // FLAG_ACTIVITY_NEW_TASK is added, so mContext needs to be an Activity context.
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("item_id",data.item_id);
        mContext.startActivity(intent);

    }

    /**
     * Can be called at any time, because clicks read the field only when they happen.
     */
    public void setOneColumnItemProviderListener(OneColumnItemProviderListener listener) {
        mListener = listener;
    }

    public interface OneColumnItemProviderListener{


        /**
         * Receives the clicked commission view and the bean bound to that row.
         */
        void onTxtOrderShouyiClick(View view,OrdersBean data);
    }

}
