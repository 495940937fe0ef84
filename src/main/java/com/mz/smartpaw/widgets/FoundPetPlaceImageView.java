/*
 * An image view that stores a mask resource id set by callers and carries a drawable-to-bitmap
 * helper. onDraw still hands all drawing to AppCompatImageView.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FoundPetPlaceImageView extends AppCompatImageView {


    private Context context;
    private int maskId;

    public FoundPetPlaceImageView(Context context) {
        this(context, null);
    }

    public FoundPetPlaceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoundPetPlaceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;


    }

    /**
     * Only stores the id; changing it does not trigger a redraw.
     */
    public void setMaskId(int maskId) {
        this.maskId = maskId;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        super.onDraw(canvas);

    }

    /**
     * Renders the drawable scaled to the view's laid-out size on an ARGB_8888 bitmap, the same as
     * the helper in FoundPetIconView. Width and height must both be nonzero when it runs.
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
