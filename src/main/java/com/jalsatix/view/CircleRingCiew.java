/*
 * Draws a progress ring with a full light grey circle underneath and an orange arc on top. The arc
 * starts at twelve o'clock and runs clockwise in proportion to value. setValue clamps the value
 * and requests a redraw.
 */
package com.jalsatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 升级 圆环进度view，value 0~100
 *
 */

public class CircleRingCiew extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();
    private int value;

    public CircleRingCiew(Context context) {
        this(context, null);
    }

    public CircleRingCiew(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setValue(int value) {
        // Clamped to 0–100: setValue(150) stores 100 and setValue(-5) stores 0.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, so a 200×200 view gets a 20 px ring.
        float ringWidth = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(ringWidth);
        // The oval is inset by half a stroke so the ring stays inside the view. At 200×200 that is
        // 10 to 190 on each axis.
        rectF.set(ringWidth / 2, ringWidth / 2, getWidth() - ringWidth / 2, getHeight() - ringWidth / 2);
        //底环
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(rectF, 0, 360, false, paint);
        //进度
        paint.setColor(Color.parseColor("#FF5000"));
        // -90 is the top of the circle. value 25 sweeps 25 × 360 / 100 = 90 degrees.
        canvas.drawArc(rectF, -90, value * 360 / 100f, false, paint);
    }
}
