/*
 * Image view whose picture is clipped to the shape of a mask drawable chosen by resource id.
 * onDraw paints the normal image into an offscreen layer and combines it with the mask rendered to
 * a bitmap. onMeasure sizes the view from the image's own size within fixed bounds. Each draw
 * fetches the mask for the current maskId, so a change shows at the next draw.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.mz.smartpaw.utils.Utils;

/**
 * 按遮罩裁剪的图片
 */
public class ChatImageView extends AppCompatImageView{
    private Context context;
    private int maskId;

    public ChatImageView(Context context) {
        this(context, null);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setMaskId(int id) {
        maskId = id;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();

        int width = this.getWidth();
        int height = this.getHeight();
        // The offscreen layer isolates the image, so the DST_IN step below cuts only this view's
        // pixels and not what lies beneath on the canvas.
        int layerID = canvas.saveLayer(0, 0, width, height, paint,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // 绘制图片
        super.onDraw(canvas);

        Drawable mask = Utils.getMaskDrawable(context.getApplicationContext(), maskId);
        Bitmap bm = drawableToBitmap(mask);

        // DST_IN keeps the drawn image only where the mask is opaque, scaling its alpha by the
        // mask's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bm, 0, 0, paint);

        // Restoring composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(layerID);
    }

    /**
     * Renders the mask stretched to the view's current size into a new ARGB_8888 bitmap; a fresh
     * bitmap is made on every draw.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int ow = this.getWidth(); // 视图的width
        int oh = this.getHeight();// 视图的height

        Bitmap bitmap = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, ow, oh);
        drawable.draw(canvas); // 把mask画到空白的bitmap上面
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's measured size is replaced by one derived from the drawable's intrinsic
        // size; with no drawable both sides are 0, and drawables without an intrinsic size report
        // -1, which adapt lifts to 200 x 200.
        Drawable drawable =  this.getDrawable();
        int dw = 0;
        int dh = 0;

        if (drawable != null) {
            dw = drawable.getIntrinsicWidth();
            dh = drawable.getIntrinsicHeight();
        }

        int[] size = adapt(dw, dh);

        this.setMeasuredDimension(size[0], size[1]);
    }

    /**
     * Caps width at 460 and then height at 540, keeping the ratio, then floors each side at 200.
     * For example 920 x 600 becomes 460 x 300, and 300 x 1080 becomes 150 x 540 and then 200 x
     * 540.
     */
    private static int[] adapt(int width, int height) {
        int[] size = new int[] { width, height };

        if (size[0] > 460) {
            double factorWidth = size[0] * 1.0 / 460;

            size[0] = 460;
            size[1] = (int) (size[1] / factorWidth);
        }

        if (size[1] > 540) {
            double factorHeight = size[1] * 1.0 / 540;

            size[1] = 540;
            size[0] = (int) (size[0] / factorHeight);
        }

        if (size[0] < 200) {
            size[0] = 200;
        }

        if (size[1] < 200) {
            size[1] = 200;
        }

        return size;
    }
}
