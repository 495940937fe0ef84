/*
 * Draws a fixed-size ring in the ring colour around a centred text label in the text colour, in
 * one of two modes that onDraw picks from flags. startFillSlowly sets fill mode, an arc that grows
 * clockwise from the top by a percent of a full turn; startRotationAnimator sets spin mode, a
 * 330-degree arc whose start angle an endless one-second animator keeps moving.
 * stopRotationAnimator sets a flag that makes onDraw skip the ring and leave only the text, until
 * either start method clears it. Sizes come from dimension resources in the constructor, not from
 * the laid-out size, and the animator is cancelled on detach and restarted on attach.
 */
package com.jalsatix.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mz.smartpaw.R;

/**
 * 加载view
 */

public class MeiZhiLoadingView extends View {

    /**
     * view宽
     */
    private float VIEW_WIDTH = 0;
    /**
     * view高
     */
    private float VIEW_HEIGHT = 0;
    /**
     * 圆环线宽
     */
    private float ringStrokeWidth = 0;
    /**
     * 文字线宽
     */
    private float txtStrokeWidth = 0;
    /**
     * 美值
     */
    private String STR_MEIZHI = "美值";
    /**
     * 显示 美值 x坐标
     */
    private float mStringX = 0;
    /**
     * 显示 美值 y坐标
     */
    private float mStringY = 0;
    /**
     * 圆环颜色
     */
    private String ringColor = "#F53762";
    /**
     * 美值颜色
     */
    private String txtColor = "#F53762";
    /**
     * 旋转角度
     */
    float mAngle = 0;
    /**
     * 是否移动圆环
     * true是
     * false否（重新绘制一个圆环）
     */
    private boolean isRotate = false;
    /**
     * 开始角度
     */
    private float startAngle = -30;
    /**
     * 是否立即结束动画
     * true是
     * false否
     */
    private boolean isFinishAnimate = false;


    /**
     * Field initializers run after the View super constructor, so the context is already set and
     * the constructor body can read dimensions from this.
     */
    private Resources resources = getResources();

    Paint paint;
    /**
     * view的宽
     */
    private float ringWidth;
    /**
     * view的高
     */
    private float ringHeight;
    RectF rectF;
    PathMeasure pathMeasure;
    private float pathLen;

    public MeiZhiLoadingView(Context context) {
        this(context, null);
    }

    /**
     * Both colours go through Color.parseColor on every draw, so they must be strings it accepts,
     * such as "#F53762"; a string it rejects fails at draw time, not here.
     */
    public MeiZhiLoadingView(Context context, String mRingColor, String mTxtColor) {
        this(context, null);
        this.ringColor = mRingColor;
        this.txtColor = mTxtColor;
    }

    public MeiZhiLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiZhiLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Rounded to whole pixels so the ring rect and the text centre fall on pixel values.
        ringWidth = Math.round(resources.getDimension(R.dimen.qb_px_60));
        ringHeight = Math.round(resources.getDimension(R.dimen.qb_px_60));
        ringStrokeWidth = Math.round(resources.getDimension(R.dimen.qb_px_3));
        txtStrokeWidth = Math.round(resources.getDimension(R.dimen.qb_px_22));
        VIEW_WIDTH = ringWidth;
        VIEW_HEIGHT = ringHeight;

        // Inset on every side by half the stroke, so the stroke is not clipped and the ring stays
        // centred on the text.
        rectF = new RectF(0 + ringStrokeWidth / 2, 0 + ringStrokeWidth / 2, VIEW_WIDTH - ringStrokeWidth / 2, VIEW_HEIGHT - ringStrokeWidth / 2);

        Path mPath = new Path();
        mPath.addArc(rectF, -90, 359.9f);
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(mPath, true);
        // The length of the near-full circle: a rect 57 pixels across would give about 179.
        pathLen = pathMeasure.getLength();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        //画笔宽度
        paint.setStrokeWidth(ringStrokeWidth);
        //画笔颜色
        paint.setColor(Color.parseColor(ringColor));

        // Each frame draws either the ring or nothing, then always draws the text over it.
        if (!isFinishAnimate) {
            if (!isRotate) {
                // 270 degrees is the top in Android's clockwise angles, so percent 0.25 gives
                // mAngle 90, an arc from the top to the right side.
                canvas.drawArc(rectF, 270, mAngle, false, paint);
            } else {
                // A 330-degree sweep leaves a 30-degree gap; with startAngle -30 the arc runs from
                // -30 to 300, so the gap sits between 300 and 330.
                canvas.drawArc(rectF, startAngle, 330, false, paint);
            }
        }

        paint.setColor(Color.parseColor(txtColor));
        //实心
        paint.setStyle(Paint.Style.FILL);
        //设置文字大小
        paint.setTextSize(txtStrokeWidth);
        //直角坐标系,以canvas原点开始x轴、y轴位置
        if (mStringX == 0 || mStringY == 0) {
            mStringX = VIEW_WIDTH / 2 - paint.measureText(STR_MEIZHI) / 2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            /*高度*/
            mStringY = VIEW_HEIGHT / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        }

        canvas.drawText(STR_MEIZHI, mStringX, mStringY, paint);
    }

    /**
     * 百分比
     */
    public void startFillSlowly(float percent) {
        isRotate = false;
        isFinishAnimate = false;
        // percent 0.5 gives 180 degrees; drawArc draws a full ring for any sweep of 360 or more.
        mAngle = 360 * percent;
        // postInvalidate asks for a redraw from any thread, not only the UI thread.
        postInvalidate();
    }

    ValueAnimator animator;

    public void startRotationAnimator() {
        isFinishAnimate = false;
        // A call while the spin runs only clears the stop flag, so calls never stack; an animator
        // that exists but has stopped is replaced by a new one.
        if (animator == null || !animator.isRunning()) {
            isRotate = true;
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    // The fraction 0 to 1 moves the start angle from -30 to 330; fraction 0.5
                    // gives 150.
                    startAngle = -30 + fraction * 360;
                    if (startAngle >= 330){
                        startAngle = 0;
                    }
                    postInvalidate();
                }
            });
            animator.setInterpolator(new LinearInterpolator());
            // One full turn per second at a steady speed.
            animator.setDuration(1 * 1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A spin that a detach paused goes on once the view is shown again.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The spin repeats without end; it pauses with the window so it does not hold the view.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void stopRotationAnimator() {
        // A spin paused by a detach is stopped too.
        if (animator != null) {
            // When no animator exists this does nothing, so the flag stays false and a fill-mode
            // ring is still drawn.
            isFinishAnimate = true;
            animator.end();
            // Clearing the reference lets the next start create a new animator and stops
            // onAttachedToWindow from restarting this one.
            animator = null;
        }
    }


    /**
     * A float remainder test: 4.0 gives true and 4.5 or 3.0 give false.
     */
    private boolean isMultipleByNum(float num) {
        if (num % 2 == 0) {
            return true;
        }
        return false;
    }

}
