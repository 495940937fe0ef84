/*
 * Draws one horizontal dashed line whose dash pattern can be scrolled. The constructor builds a
 * fixed path and paint. setPhase swaps in a new DashPathEffect and redraws, and startAnimate
 * drives setPhase from 0 to 1 repeatedly so the dashes travel along the line.
 */
package com.mz.smartpaw.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.mobstat.autotrace.DisplayUtil;

/**
 * 描述：虚线view
 */

public class DashLineView extends View {
    private Path path;
    private int lineHeight = 10;
    private int space = 3;
    private int width = 75;
    private int height = 10;
    private float phase = 0;
    private Paint paint;
    private ObjectAnimator animator;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // width, height and space pass through DisplayUtil.dip2px. lineHeight is used unconverted
        // as the stroke width, the path inset and part of each gap.
        width = DisplayUtil.dip2px(context, width);
        height = DisplayUtil.dip2px(context, height);
        space = DisplayUtil.dip2px(context, space);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineHeight);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.DKGRAY);

        path = new Path();
        // The inset of lineHeight is larger than the half-stroke that a round cap extends, so the
        // first cap stays inside the view.
        path.moveTo(lineHeight, lineHeight);
        path.lineTo(width, lineHeight);

        setPhase(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        // 高度
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);       //高度上的模式

        // Any AT_MOST dimension replaces both measured sizes with the converted width and height.
        // When neither dimension is AT_MOST, the sizes from super.onMeasure are kept.
        if(widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(width,height);
        }else if(widthSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(width,height);
        }else if(heightSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(width,height);
        }
    }

    public void startAnimate() {
        // "phase" is resolved through reflection to setPhase(float), so that method must stay
        // public with this name. The animator is kept so a new start or a detach cancels it.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(this, "phase", 0.0f, 1.0f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }


    /**
     * Called once by the constructor, so an effect exists before the first draw, and afterwards by
     * the animator through the "phase" property.
     */
    public void setPhase(float phase) {
        paint.setPathEffect(createPathEffect(phase));
        invalidate();
    }

    private PathEffect createPathEffect(float phase) {
        // The dashes are 50, 25 and 150 pixels long, each followed by a gap of space + lineHeight.
        // The offset is width × phase, so one cycle shifts the pattern by width pixels; for
        // example, width 150 at phase 0.5 starts the pattern 75 pixels in.
        return new DashPathEffect(new float[]{50f, space + lineHeight, 25f, space + lineHeight, 150f, space + lineHeight}, width * phase);
    }
}
