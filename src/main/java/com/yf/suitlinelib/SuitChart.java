/*
 * Animated stacked bar chart. feedInternal swaps in a map of ChartUnit by index, squares the inner
 * units' corners, and moves every PointUnit's percent from 0 to 1 over an animation, or straight
 * to 1, invalidating each step; onDraw scales each segment by that percent. postTask and
 * onSizeChanged hold work back until the view has a size. Units are looked up by the keys 0 to
 * size-1, so the map needs exactly those keys.
 */
package com.yf.suitlinelib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stacked bar chart: column i stacks point i of every unit, unit 0 at the bottom, over the sum of
 * the units' max values; the x label comes from unit 0 and the label of column index is drawn in
 * unit 0's color.
 */
public class SuitChart extends View {
    private Map<Integer, ChartUnit> datas = new HashMap<>();
    private int selectIndex;
    /**
     * Pending work in posting order; emptied by onSizeChanged.
     */
    private List<Runnable> tasks = new ArrayList<>();
    /**
     * Kept so a new feed can cancel the previous animation before starting its own.
     */
    private ValueAnimator animator;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(Util.dip2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Runs the task now if the view has its size, else once onSizeChanged gives it one.
     */
    public void postTask(Runnable task) {
        if (getWidth() > 0 && getHeight() > 0) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        while (w > 0 && h > 0 && !tasks.isEmpty()) {
            // Each task is removed before it runs, so a task that posts another runs it at once,
            // since the size is already set.
            tasks.remove(0).run();
        }
    }

    public void feedInternal(Map<Integer, ChartUnit> datas, int index, boolean needAnim) {
        this.datas = datas;
        this.selectIndex = index;
        // ChartBuilder rounds only the first and the last unit; the ones between stay square.
        for (int key = 1; key < datas.size() - 1; key++) {
            // With 1 or 2 units nothing changes; with 4 units, keys 1 and 2 get eight zero radii.
            datas.get(key).setRadius(new float[8]);
        }
        if (animator != null) {
            // Stops a running animation so two animators do not both set the percent.
            animator.cancel();
        }
        if (!needAnim) {
            setPercent(1);
            return;
        }
        // Empties the bars before the first frame so growth starts from zero.
        setPercent(0);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPercent((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setPercent(float percent) {
        for (ChartUnit unit : datas.values()) {
            for (PointUnit point : unit.getPointUnits()) {
                point.setPercent(percent);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int columns = 0;
        float scale = 0;
        for (ChartUnit unit : datas.values()) {
            columns = Math.max(columns, unit.getPointUnits().size());
            // The sum of the units' max values, so a full stack of maxima fills the chart height.
            scale += unit.getMaxValue();
        }
        if (columns == 0 || scale <= 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Reserves one text line under the bars for the x labels.
        float bottom = getHeight() - getPaddingBottom() - (fm.descent - fm.ascent);
        float chartHeight = bottom - getPaddingTop();
        float columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) columns;
        for (int i = 0; i < columns; i++) {
            float centerX = getPaddingLeft() + columnWidth * (i + 0.5f);
            float top = bottom;
            for (int key = 0; key < datas.size(); key++) {
                ChartUnit unit = datas.get(key);
                if (i >= unit.getPointUnits().size()) {
                    continue;
                }
                PointUnit point = unit.getPointUnits().get(i);
                // Negative values count as 0. Max values of 50 and 30 give a scale of 80, so a
                // value of 40 on a 160 px chart at percent 1 is 80 px tall.
                float height = Math.max(0, point.getValue()) / scale * chartHeight * point.getPercent();
                float halfWidth = unit.getChartWidth() / 2f;
                // The rect lives on the point and is updated even when empty, so each point's last
                // drawn bounds stay readable through getDrawRect.
                RectF rect = point.getDrawRect();
                if (rect == null) {
                    rect = new RectF();
                    point.setDrawRect(rect);
                }
                rect.set(centerX - halfWidth, top - height, centerX + halfWidth, top);
                if (height > 0) {
                    canvas.drawPath(unit.getClipPath(rect), unit.getPaint());
                }
                // The next unit stacks on top of this segment.
                top -= height;
            }
            List<PointUnit> labels = datas.get(0).getPointUnits();
            // Labels come only from unit 0, so a column that unit 0 lacks gets no label.
            if (i < labels.size() && labels.get(i).isExtXVisiable() && labels.get(i).getExtX() != null) {
                textPaint.setColor(i == selectIndex ? datas.get(0).getColors()[0] : Color.GRAY);
                // Putting the baseline at the padding edge minus the descent keeps the text inside
                // the reserved strip.
                canvas.drawText(labels.get(i).getExtX(), centerX, getHeight() - getPaddingBottom() - fm.descent, textPaint);
            }
        }
    }
}
