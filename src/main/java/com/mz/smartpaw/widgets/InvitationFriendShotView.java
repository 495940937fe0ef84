/*
 * An invitation card that shows the signed-in user's invitation code beside a background image,
 * and can be saved as an image file for sharing. setDate reads the code from stored user info,
 * loads the image asynchronously through Universal Image Loader, and notifies the
 * OnImageLoadFinishListener once the load completes. createShareFile then measures, lays out and
 * draws the whole card into a bitmap and hands it to ImgUtils for saving. Calling it after the
 * load callback makes sure the image is part of the saved picture.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatix.bean.InvitationInfoMode;
import com.mz.smartpaw.R;
import com.mz.smartpaw.res.Resource;
import com.mz.smartpaw.utils.ImgUtils;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class InvitationFriendShotView extends LinearLayout {
    private Context context;
    private TextView yaoqingma_txt;
    private ImageView imgQRCode;
    private ImageView share_big_big;
    private Bitmap bitmapQRCode;

    /**
     * The folder under the app cache base where saved share images are written.
     */
    private String picBasePath = Resource.CACHE_BASE_PARH + "Image/";

    /**
     * Holds the code most recently shown by setDate; it stays empty until setDate runs.
     */
    public String yaoqingma = "";

    private OnImageLoadFinishListener mOnImageLoadFinishListener;

    private Context mContext;

    /**
     * The other two constructors chain here, so init runs once per instance whichever constructor
     * is used.
     */
    public InvitationFriendShotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public InvitationFriendShotView(Context context) {
        this(context, null);
        mContext = context;
    }

    public InvitationFriendShotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }


    /**
     * Inflates the card layout into this view using the application context, and keeps references
     * to the code text and the image views.
     */
    private void init(Context context) {
        this.context = context.getApplicationContext();
        LayoutInflater.from(this.context).inflate(R.layout.share_invitation_friend_shot_view, this, true);
        yaoqingma_txt = (TextView) findViewById(R.id.yaoqingma_txt);
        share_big_big = (ImageView) findViewById(R.id.share_big_big);
        imgQRCode = (ImageView) findViewById(R.id.imgQRCode);

    }

    /**
     * Shows the current user's code and loads the image at position index in the invitation
     * images; index must be within that array's bounds. Only a completed load calls the finish
     * listener, so on failure or cancel the caller receives no callback.
     */
    public void setDate(InvitationInfoMode data, int index) {
        yaoqingma = SharedPreferencesUtil.getUserInfo(this.context).code;
        yaoqingma_txt.setText(yaoqingma);
        ImageLoader.getInstance()
                .displayImage(data.invitation_images[index], share_big_big,  new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (mOnImageLoadFinishListener!=null)
                            mOnImageLoadFinishListener.onImageLoadFinish();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }


                });
    }


    /**
     * Does the same as the other overload, but takes the image URL directly instead of looking it
     * up in InvitationInfoMode.
     */
    public void setDate(String url, int index) {
        yaoqingma = SharedPreferencesUtil.getUserInfo(this.context).code;
        yaoqingma_txt.setText(yaoqingma);
        ImageLoader.getInstance()
                .displayImage(url, share_big_big,  new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (mOnImageLoadFinishListener!=null)
                            mOnImageLoadFinishListener.onImageLoadFinish();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }


                });
    }


    /**
     * Forces a measure and layout before drawing, so the view can be rendered even when it is not
     * attached, at the card's own size. ARGB_4444 uses half
     * the memory of ARGB_8888 but stores fewer colour levels.
     */
    private Bitmap createBitmap() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bitmap);
        // Draws into the bitmap's canvas rather than onto the screen, capturing the code text and
        // image views as they currently are.
        draw(c);
        return bitmap;
    }

    /**
     * Returns whatever path ImgUtils.saveImageToLocal gives for the rendered card. The background
     * image must have finished loading first, or the saved card will not include it.
     */
    public String createShareFile() {
        return ImgUtils.saveImageToLocal(picBasePath, createBitmap());
    }

    public void setOnImageLoadFinishListener(OnImageLoadFinishListener onImageLoadFinishListener) {
        mOnImageLoadFinishListener = onImageLoadFinishListener;
    }

    /**
     * Raised when the card's main image finishes loading, signalling that the card is ready to be
     * saved.
     */
    public interface OnImageLoadFinishListener {
        void onImageLoadFinish();
    }
}
