/*
 * Shows images through a shaped mask. Every bitmap given to setImageBitmap is centre-cropped to
 * the size of the pic_mask1 drawable, and its per-pixel alpha is then rewritten from the mask
 * before display. composeBitmap does the crop, and getFrontPicture applies the mask and recycles
 * the intermediate bitmaps.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.mz.smartpaw.R;

public class YHImageView extends AppCompatImageView {
    public YHImageView(Context context) {
        super(context);
    }

    public YHImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YHImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bitmap passed in is recycled in every case and must not be reused by the caller. If the
     * mask fails to decode or bm is null, null is displayed.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(getFrontPicture(R.drawable.pic_mask1,bm));
    }

    private Bitmap getFrontPicture(int markResId,Bitmap picBitmap) {
        Bitmap result = null;
        Bitmap mask = BitmapFactory.decodeResource(getResources(), markResId);
        if (mask != null && picBitmap != null) {
            Bitmap bm = composeBitmap(picBitmap, mask.getWidth(), mask.getHeight());
            // Both pixel arrays use the mask width as their stride, which holds because bm was
            // cropped to exactly w by h.
            int w = mask.getWidth(), h = mask.getHeight();
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[w * h];
            int[] pixels_mask = new int[w * h];
            bm.getPixels(pixels, 0, w, 0, 0, w, h);
            mask.getPixels(pixels_mask, 0, w, 0, 0, w, h);
            int pixels_alpha;
            // 遮罩不透明黑色处图片完全透明，其余非空处按遮罩透明度反向设置图片透明度
            for (int i = 0; i < pixels_mask.length; i++) {
                // Mask rule per pixel: opaque black clears the image pixel, and a mask pixel of
                // exactly zero leaves it unchanged. Any other value keeps the image's RGB and sets
                // its alpha to 0xff minus the mask alpha. For example, mask alpha 0x40 gives
                // 0xff000000 - 0x40000000 = 0xbf000000, so the image alpha becomes 0xbf. An opaque
                // non-black mask pixel gives alpha 0.
                if (pixels_mask[i] == 0xff000000) {
                    pixels[i] = 0;
                } else if (pixels_mask[i] != 0) {
                    pixels_alpha = pixels_mask[i] & 0xff000000;
                    pixels_mask[i] = -pixels_alpha + 0xff000000;
                    pixels[i] = pixels[i] & 0x00ffffff;
                    pixels[i] = pixels[i] | pixels_mask[i];
                }
            }
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            if (mask != null && !mask.isRecycled()) {
                mask.recycle();
            }
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        } else {
            if (mask != null && !mask.isRecycled()) {
                mask.recycle();
            }
            if (picBitmap != null && !picBitmap.isRecycled()) {
                picBitmap.recycle();
            }
        }
        return result;
    }

    /**
     * Centre-crops src to w by h by scaling the relatively longer side past the target and pushing
     * half the excess off each edge. For example, a 200x100 src into 100x100 gives srcw =
     * 100/100*200 = 200 and out = 50, so dstRect spans -50 to 150 horizontally. src is recycled
     * unless the result is the same object.
     */
    private Bitmap composeBitmap(Bitmap src, int w, int h) {
        float srcr = src.getWidth() * 1.0f / src.getHeight();
        float dstr = w * 1.0f / h;
        Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
        RectF dstRect = new RectF(0.f, 0.f, w, h);
        if (srcr < dstr) {
            float srch = w * 1.0f / src.getWidth() * src.getHeight();
            float out = (srch - h) / 2.0f;
            dstRect.top -= out;
            dstRect.bottom += out;
        } else if (srcr > dstr) {
            float srcw = h * 1.0f / src.getHeight() * src.getWidth();
            float out = (srcw - w) / 2.0f;
            dstRect.left -= out;
            dstRect.right += out;
        } else {
            // Equal aspect ratios need only a plain scale. createScaledBitmap may return src
            // itself, and in that case src is not recycled here.
            Bitmap b = Bitmap.createScaledBitmap(src, w, h, false);
            if (!b.equals(src))
                src.recycle();
            return b;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(src, srcRect, dstRect, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        if (!b.equals(src))
            src.recycle();
        return b;
    }
}
