/*
 * Renders one product per grid cell for the same 700 view type and opens the product detail screen
 * when the cell is tapped. convert loads the config and login state from SharedPreferences only
 * while configMode is still null, then fills the image, platform badge, title, coupon, commission
 * and prices, showing prices with one decimal place. Unlike OneColumnItemProvider, the commission
 * row always gets a click handler that calls DialogUtils.showLoginOrTaobaoAuth, and no external
 * listener can be set.
 */
package com.jalsatix.provider;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalsatix.activity.ProductDetailActivity;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class TwoColumnItemProvider extends BaseItemProvider<OrdersBean, BaseViewHolder> {
    /**
     * Loaded lazily in convert and then kept for later binds; if getConfig returns null, the load
     * is tried again on the next bind.
     */
    private ConfigMode configMode = null;
    /**
     * Set only together with configMode, so it reflects the token at the first successful config
     * load and is not refreshed after that.
     */
    private boolean loginstatus = false;


    @Override
    public int viewType() {
        // Same type key as OneColumnItemProvider.
        return 700;
    }

    @Override
    public int layout() {
        MyLog.e("TwoColumnItemProvider"," layout =");
        return R.layout.item_shouye_order_gride_view;
    }


    @Override
    public void convert(BaseViewHolder helper, OrdersBean data,int position) {
        // Marks the holder non-recyclable, so RecyclerView will not reuse it for another item.
        helper.setIsRecyclable(false);
        if (null == configMode) {
            configMode = SharedPreferencesUtil.getConfig(mContext);
            loginstatus = !TextUtils.isEmpty(SharedPreferencesUtil.getToken(mContext));
        }

        MyLog.e("TwoColumnItemProvider"," image ="+data.pict_url);

        ((ImageView)helper.getView(R.id.order_icon)).setBackgroundDrawable(mContext.getDrawable(R.drawable.default_image));
        // The default drawable was just set as the background, so it stays behind whatever
        // ImageLoader places in the view as content.
        ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(data.pict_url),(ImageView)helper.getView(R.id.order_icon),
                ImageLoaderUtil.createImageOptions(R.drawable.default_image));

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
        String youhui =  data.coupon_amount;
        float shouyi = 0.0f;
        // Commission is computed on the price after the coupon, before the coupon text is
        // truncated; any parse failure leaves it at 0.
        try{
            shouyi = CommonUtils.getCommission(mContext,Float.parseFloat(data.zk_final_price)-Float.parseFloat(data.coupon_amount),data.commission_rate);
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.order_txt_dscri,"         "+ data.title);
        try{
            // Truncates the coupon toward zero, e.g. "10.5" is shown as "10元券"; a parse failure
            // keeps the raw text.
            youhui = (int) Double.parseDouble(data.coupon_amount) + "";
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.txt_quan_pride ,String.format("%s元券",youhui));


        if (shouyi != 0) {
            // Zero commission hides the row with INVISIBLE, so the row's space is kept.
            helper.getView(R.id.txt_order_shouyi_ll).setVisibility(View.VISIBLE);
            // 赚
            helper.setText(R.id.txt_order_shouyi, String.format("赚¥%s", new DecimalFormat("0.00").format(shouyi)));
        } else {
            helper.getView(R.id.txt_order_shouyi_ll).setVisibility(View.INVISIBLE);

        }
        // Attached on every bind, even when the row is hidden; an INVISIBLE view does not receive
        // touches, so the handler only acts while the row is shown.
        helper.getView(R.id.txt_order_shouyi_ll).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                     DialogUtils.showLoginOrTaobaoAuth(mContext);
            }
        });


        // This value is shown if price parsing fails.
        String new_prise = "0";
        // With a coupon: e.g. "29.90" minus "5" is formatted as "24.90", then re-parsed and shown
        // with one decimal as ¥24.9, next to the struck-through 原价29.90元.
        if (data.coupon_amount != null) {
            ((LinearLayout) helper.getView(R.id.xianjia_ll)).setVisibility(View.VISIBLE);
            try{
                new_prise = String.valueOf(new DecimalFormat("0.00").format(Float.parseFloat(data.zk_final_price) - Float.parseFloat(data.coupon_amount)));
            }catch (Exception e){

            }
            helper.setText(R.id.txt_new_prise, String.format("¥%s", "" + new DecimalFormat("0.0").format(Float.parseFloat(new_prise))));
            helper.setText(R.id.txt_xianjia_prise, "原价" + data.zk_final_price + "元");
            ((TextView)helper.getView(R.id.txt_xianjia_prise)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ((LinearLayout) helper.getView(R.id.xianjia_ll)).setVisibility(View.INVISIBLE);
            try{
                // With no coupon, the final price is normalised through Float, e.g. "30" becomes
                // "30.0" and is shown as ¥30.0.
                new_prise = String.valueOf(Float.parseFloat(data.zk_final_price));
            }catch (Exception e){

            }
            try{

                helper.setText(R.id.txt_new_prise,  String.format("¥%s", "" + new DecimalFormat("0.0").format(Float.parseFloat(new_prise))));
            }catch (Exception e){
                helper.setText(R.id.txt_new_prise, String.format("¥%s", "" + new DecimalFormat("0.0").format(Float.parseFloat(new_prise))));
            }
        }

        // volume is inserted as text into the txt_out format string.
        helper.setText(R.id.txt_out,String.format(mContext.getString(R.string.txt_out),"" + data.volume));

    }

    /**
     * 点击事件处理
     *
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

}
