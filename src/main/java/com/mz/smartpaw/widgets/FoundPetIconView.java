/*
 * An image view that draws exactly as AppCompatImageView does, while keeping its context and a
 * helper that renders a drawable into a bitmap.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FoundPetIconView extends AppCompatImageView {


    private Context context;

    public FoundPetIconView(Context context) {
        this(context, null);
    }

    public FoundPetIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoundPetIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;


    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

    }

    /**
     * Draws the drawable, stretched to the view's current width and height, onto a new ARGB_8888
     * bitmap. The view must already be laid out: before that both sizes are 0, and
     * Bitmap.createBitmap rejects them.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int ow = getWidth();
        int oh = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, ow, oh);
        drawable.draw(canvas);
        return bitmap;
    }


}
