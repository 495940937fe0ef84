/*
 * Custom view that draws a CircularProgressDrawable and overlays an inflated centre layout with up
 * to three text rows. The constructor reads the styled attributes once into the drawable and the
 * centre view. onSizeChanged hands the view size to the drawable as its bounds, while onMeasure
 * and onLayout size the centre view to match. onDraw paints the ring and then the centre view on
 * the same canvas. Every progress change runs through startAnimator, which animates an integer
 * from 0 to the target over one second. Each step becomes a sweep angle and gradient split on the
 * drawable, followed by an invalidate.
 */
package com.mz.smartpaw.widgets.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.jalsatix.utils.AnimationUtil;
import com.mz.smartpaw.R;

public class SmoothCircularProgressBar extends View {

    private final String TAG = "SmoothCircularProgressBar";

    private CircularProgressDrawable drawable;
    /**
     * True from the start of an animation until its value reaches the target; a new startAnimator
     * call cancels the running animator while it is set.
     */
    private boolean isDrawing = false;
    private ValueAnimator animator;
    /**
     * Inflated without a parent, so this view measures, lays it out and draws it itself.
     */
    private View mAppendView;
    /**
     * Last canvas seen in onDraw, handed to the drawable's setSelect.
     */
    private Canvas mCanvas;

    public SmoothCircularProgressBar(Context context) {
        this(context, null);
    }

    public SmoothCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        createDrawable();
        Resources res = context.getResources();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmoothCircularProgressBar,
                defStyleAttr, 0);
        // Read before any size change, so onBoundsChange sizes the ring from this stroke width;
        // the default is 2 px.
        float barWidth =  ta.getDimension(R.styleable.SmoothCircularProgressBar_scpb_big_circular_with, 2.0f);
        drawable.setBarWidth(barWidth);
        // set initial progress
        int startProgress = ta.getInt(R.styleable.SmoothCircularProgressBar_scpb_circular_percent, 0);
        // Starts an animator from the constructor. Each frame reads the drawable's circular angle
        // when it runs, so scpb_circular_angle set further down still applies.
        setProgressOnly(startProgress);
        int resId = ta.getResourceId(R.styleable.SmoothCircularProgressBar_scpb_center_bitmap, 0);
        if (resId != 0) {
            //调用BitmapFactory解码获得Bitmap对象
            Bitmap bit = BitmapFactory.decodeResource(getResources(), resId);
            drawable.setIcon(bit);
        }
        //设置第一层进度条颜色
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_big_circular_color)) {
            // Only the first colour of this array resource is used by the drawable.
            int resIdArray = ta.getResourceId(R.styleable.SmoothCircularProgressBar_scpb_big_circular_color , 0);
            if (resIdArray != 0) {
                int[] colors = res.getIntArray(resIdArray);
                drawable.setColors(colors);
            }
        }
        //设置背景进度条颜色
        if(ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_circular_bg_color)){
            int resIdArray = ta.getResourceId(R.styleable.SmoothCircularProgressBar_scpb_circular_bg_color , 0);
            if(resIdArray != 0){
                int[] bgColors = res.getIntArray(resIdArray);
                drawable.setBgColors(bgColors);
            }
        }
        // 开始角度
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_circular_start_angle)) {
            // Defaults to the drawable's current start angle of -90, with the top as the start.
            float startAngle = ta.getFloat(R.styleable.SmoothCircularProgressBar_scpb_circular_start_angle, drawable.getStartAngle());
            drawable.setStartAngle(startAngle);
        }
        //设置绘制圆的跨度
        if(ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_circular_angle)){
            float circularAngle = ta.getFloat(R.styleable.SmoothCircularProgressBar_scpb_circular_angle , drawable.getCircularAngle());
            drawable.setCircularAngle(circularAngle);
        }
        //需要绘制底层带阴影大圆
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_is_need_to_bigcircle)) {
            // Must be known before the first size change, where onBoundsChange decides whether to
            // build the dashed circle; it also needs scpb_circular_bg_color.
            boolean needToBigCirle = ta.getBoolean(R.styleable.SmoothCircularProgressBar_scpb_is_need_to_bigcircle, false);
            drawable.setNeedToBigCircle(needToBigCirle);
        }
        //Bar圆分成dashEffectPackage的虚线
        if(ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_dash_effect_package)){
            int package_count = ta.getInt(R.styleable.SmoothCircularProgressBar_scpb_dash_effect_package , 0);
            drawable.setDashEffectPackage(package_count);
        }
        //是否按描边宽度留出起始角度
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_is_need_sweep_padding_angle)) {
            boolean needAngle = ta.getBoolean(R.styleable.SmoothCircularProgressBar_scpb_is_need_sweep_padding_angle, false);
            drawable.setSweepPaddingAngle(needAngle);
        }
        //加载圆中心显示的布局
        int mResource = R.layout.circle_center_layout;
        // scpb_view can replace the default centre layout; a replacement lacking a row's TextView
        // id just skips that row's settings.
        mResource = ta.getResourceId(R.styleable.SmoothCircularProgressBar_scpb_view, mResource);
        mAppendView = inflate(context, mResource, null);
        //第一排文字
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext)) {
            String text = ta.getString(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext);
            setText(R.id.firstTv, text);
        }
        //第二排
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_two)) {
            String text = ta.getString(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_two);
            setText(R.id.secondTv, text);
        }
        //第三排
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_three)) {
            String text = ta.getString(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_three);
            setText(R.id.thirdTv, text);
        }
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_color)) {
            // The first row's colour also becomes the inner disc's colour when selected.
            int color = ta.getColor(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_color, getContext().getResources().getColor(R.color.black));
            drawable.setInsideCircleColor(color);
            setTextColor(R.id.firstTv, color);
        }
        //圆内第二排的字体颜色
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_color_two)) {
            int color = ta.getColor(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_color_two, getContext().getResources().getColor(R.color.color_black_text));
            setTextColor(R.id.secondTv, color);
        }
        //圆内第三排的字体颜色
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_color_three)) {
            int color = ta.getColor(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_color_three, getContext().getResources().getColor(R.color.color_black_text));
            setTextColor(R.id.thirdTv, color);
        }
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_size)) {
            // getDimension already returns pixels, and setTextSize applies them as
            // COMPLEX_UNIT_PX, so sizes are not scaled twice.
            float size = ta.getDimension(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_size, 10);
            setTextSize(R.id.firstTv, size);
        }
        //第二排的大小
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_size_two)) {
            float size = ta.getDimension(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_size_two, 18);
            setTextSize(R.id.secondTv, size);
        }
        //第三排的大小
        if (ta.hasValue(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_size_three)) {
            float size = ta.getDimension(R.styleable.SmoothCircularProgressBar_scpb_isolate_insidetext_size_three, 14);
            setTextSize(R.id.thirdTv, size);
        }
        ta.recycle();
    }

    // 设置字体颜色
    private void setTextColor(int resId, int color) {
        // A lookup miss returns null and the call does nothing.
        TextView textView = (TextView) mAppendView.findViewById(resId);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    // 设置字体大小
    private void setTextSize(int resId, float size) {
        TextView textView = (TextView) mAppendView.findViewById(resId);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    // 设置字体内容
    private void setText(int resId, String text) {
        TextView textView = (TextView) mAppendView.findViewById(resId);
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    public void setSecondText(String msg) {
        setText(R.id.secondTv, msg);
        // The new text can change the centre view's content size. No parent lays it out, so it is
        // re-measured at exactly this view's measured size and placed at the origin before the
        // redraw.
        int specWideth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int specHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        mAppendView.measure(specWideth, specHeight);
        mAppendView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setThirdText(String msg) {
        setText(R.id.thirdTv, msg);
        // Same re-measure and layout as setSecondText, for the third row.
        int specWideth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int specHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        mAppendView.measure(specWideth, specHeight);
        mAppendView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }


    private void createDrawable() {
        drawable = new CircularProgressDrawable();
    }

    /**
     * 设置进度
     *
     * @see #setProgressOnly(int)
     * @see #startAnimator(int)
     */
    public void setProgress(int progress) {
        // The change is animated from 0, like every progress change here.
        setProgressOnly(progress);
    }

    /**
     * 设置进度，进度会限制在0~100之间
     *
     * @param progress 0~100,当progress小于0时会转为0，当大于100时会转为100
     */
    public void setProgressOnly(int progress) {
        // Clamps before animating: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            progress = 0;
        }
        if (progress >= 100) {
            progress = 100;
        }
        startAnimator(progress);
    }


    public void setStartAngle(float startAngle) {
        drawable.setStartAngle(startAngle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable squares this rect and derives its radius, arc bounds and padding angle from
        // it.
        drawable.onBoundsChange(new Rect(0, 0, w, h));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The centre view receives the same specs this view was given.
        mAppendView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lays the center view out over this view's own area, at its origin.
        mAppendView.layout(0, 0, right - left, bottom - top);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn first so the centre text sits on top of it.
        mCanvas = canvas;
        super.onDraw(canvas);
        drawable.draw(canvas);
        mAppendView.draw(canvas);
    }

    /**
     * 以动画方式把进度从0过渡到目标值
     *
     * @param value 目标进度 0~100
     */
    public void startAnimator(final int value) {
        // Cancelling first means two animators never write the sweep angle together. The value
        // always restarts from 0, even when the new target is lower than the current one.
        if (isDrawing && animator != null) {
            animator.cancel();
        }
        isDrawing = true;
        animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(1000);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int tempProgress = (int) animation.getAnimatedValue();
                // Marks the animation finished once the final value arrives.
                if (tempProgress == value) {
                    isDrawing = false;
                }
                // A target at or below 0, possible when startAnimator is called directly, keeps
                // the ring empty throughout.
                if (value <= 0) {
                    tempProgress = 0;
                }
                //扫描的角度=（进度百分比 乘以 绘制圆的跨度）/ 100;进度百分比是 0~100
                float sweepAngle = tempProgress * drawable.getCircularAngle() / 100;
                drawable.setSweepAngle(sweepAngle);
                drawable.setShadowPercent(getProgressValues(sweepAngle));
                invalidate();
            }
        });
        animator.start();
    }
    /**
     * Maps degrees to 5° steps out of 72, with 360° as 1, clamped to 0..1. A remainder over 0.5
     * adds a step without flooring: 2.6 gives 0.52 + 1 = 1.52 steps, or ≈ 0.021.
     */
    private float getProgressValues(float angle) {
        float remainder = angle % 5;
        float steps = angle / 5;
        if (remainder > 0.5)
            steps = steps + 1;
        float percent = steps / 72;
        if (percent > 1) {
            percent = 1;
        } else if (percent < 0) {
            percent = 0;
        }
        return percent;
    }

    /**
     * Selection only changes the inner disc's colour; invalidate makes it show.
     */
    public void setSelect(boolean isSelect) {
        drawable.setSelect(isSelect, mCanvas);
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Each click first calls AnimationUtil.startScale on this view and then forwards to the
        // given listener. Passing null still installs the wrapper, so clicks still play the scale
        // effect.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.startScale(SmoothCircularProgressBar.this);
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }
}
