/*
 * Lays out a product share card from an order bean and turns it into a JPEG file. The caller fills
 * the card with setDate and waits for onImageLoadFinish, which fires whether the main image loaded
 * or failed. It then calls createShareFile, which renders the view off-screen at its natural size
 * and saves it. The card need not be attached to a window, since createShareFile measures and lays
 * it out itself.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatix.bean.OrdersBean;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.res.Resource;
import com.mz.smartpaw.utils.ImgUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 商品分享图：主图、标题、券后价和分享链接，画成图片文件
 */
public class ShareShotView extends LinearLayout {
    private ImageView share_shot_img;
    private TextView share_shot_title, share_shot_price, share_shot_url;

    /**
     * Files land in this folder, which is created on demand, each named by the current time in
     * milliseconds.
     */
    private String picBasePath = Resource.CACHE_BASE_PARH + "Image/";

    private OnImageLoadFinishListener mOnImageLoadFinishListener;

    public ShareShotView(Context context) {
        super(context);
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.share_shot_view, this, true);
        share_shot_img = (ImageView) findViewById(R.id.share_shot_img);
        share_shot_title = (TextView) findViewById(R.id.share_shot_title);
        share_shot_price = (TextView) findViewById(R.id.share_shot_price);
        share_shot_url = (TextView) findViewById(R.id.share_shot_url);
    }

    /**
     * 主图加载完（失败时留占位底色）后回调 onImageLoadFinish
     */
    public void setDate(OrdersBean data) {
        share_shot_title.setText(data.title);
        share_shot_price.setText("券后价 ¥" + CommonUtils.getFloalPrice(data.zk_final_price, data.coupon_amount));
        // A null URL shows as empty text rather than the word null.
        share_shot_url.setText(data.url == null ? "" : data.url);
        // Both outcomes call the listener, so the caller goes on even without the picture; the
        // listener is read when the load ends, so it should be set before setDate.
        ImageLoader.getInstance().displayImage(CommonUtils.composeUrl(data.pict_url), share_shot_img, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (mOnImageLoadFinishListener != null)
                    mOnImageLoadFinishListener.onImageLoadFinish();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (mOnImageLoadFinishListener != null)
                    mOnImageLoadFinishListener.onImageLoadFinish();
            }
        });
    }

    /**
     * 在 onImageLoadFinish 之后调用；返回图片路径，保存失败时为 null
     */
    public String createShareFile() {
        // UNSPECIFIED in both directions lets the layout choose its own size, so the file matches
        // the content rather than the screen.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // ARGB_8888 takes 4 bytes per pixel, so a 750 by 1200 card holds about 3.6 MB; a measured
        // width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // Saved as JPEG at quality 100, which drops any transparency in the card.
        return ImgUtils.saveImageToLocal(picBasePath, bitmap);
    }

    public void setOnImageLoadFinishListener(OnImageLoadFinishListener onImageLoadFinishListener) {
        mOnImageLoadFinishListener = onImageLoadFinishListener;
    }

    public interface OnImageLoadFinishListener {
        void onImageLoadFinish();
    }
}
