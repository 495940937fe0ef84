/*
 * Holds one bar series: its points and colours, the paint and maximum value set by ChartBuilder,
 * and the corner radii used to clip its drawing.
 */
package com.yf.suitlinelib;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class ChartUnit {
    private List<PointUnit> pointUnits;
    private int[] colors;
    private Path path = new Path();
    private float[] radius;
    private float maxValue;
    private Paint paint;

    public ChartUnit(List<PointUnit> pointUnits, int[] colors) {
        this.pointUnits = pointUnits;
        this.colors = colors;
    }

    /**
     * Reuses one Path, so each call discards the previous clip shape. The radius array is set by
     * ChartBuilder.build.
     */
    public Path getClipPath(RectF rectF) {
        path.reset();
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        return path;
    }

    public void setRadius(float[] radius) {
        this.radius = radius;
    }

    /**
     * A fixed bar width of 5 dp, converted to pixels by Util.dip2px.
     */
    public int getChartWidth() {
        return Util.dip2px(5);
    }

    public List<PointUnit> getPointUnits() {
        return pointUnits;
    }

    public int[] getColors() {
        return colors;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getMaxValue() {
        return maxValue;
    }
}
