/*
 * One chart value with an optional x-axis label, a flag for that label's visibility and a draw
 * rectangle. It also carries a package-private percent that starts at 1.0.
 */
package com.yf.suitlinelib;

import android.animation.TimeInterpolator;
import android.graphics.RectF;

public class PointUnit implements Comparable<PointUnit>, Cloneable {
    private float myValue;
    private boolean extXVisiable = true;
    private float percent = 1.0f;
    private RectF drawRect;
    private String extX;

    public PointUnit(float value) {
        this.myValue = value;
    }

    public PointUnit(float value, String extX) {
        this.myValue = value;
        this.extX = extX;
    }

    public PointUnit(float value, String extX, boolean isExtXVisiable) {
        this.myValue = value;
        this.extX = extX;
        this.extXVisiable = isExtXVisiable;
    }

    public boolean isExtXVisiable() {
        return extXVisiable;
    }

    public float getValue() {
        return myValue;
    }

    void setPercent(float percent) {
        this.percent = percent;
    }

    float getPercent() {
        return this.percent;
    }

    public void setExtX(String extX) {
        this.extX = extX;
    }

    String getExtX() {
        return this.extX;
    }

    public RectF getDrawRect() {
        return drawRect;
    }

    public void setDrawRect(RectF drawRect) {
        this.drawRect = drawRect;
    }

    /**
     * Orders by value alone, in ascending order; labels play no part.
     */
    @Override
    public int compareTo(PointUnit o) {
        return myValue == o.myValue ? 0 : myValue > o.myValue ? 1 : -1;
    }

    /**
     * Two units are equal when their values match and their labels are the same reference,
     * including both null. They are also equal when their labels are non-null and equal by
     * content, whatever the values, so (3, "a") equals (5, "a").
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PointUnit) {
            PointUnit unit = (PointUnit) obj;
            return (this.myValue == unit.myValue && this.extX == unit.extX) || (this.extX != null && this.extX.equals(unit.extX));
        }
        return false;
    }

    /**
     * Makes a shallow copy, so the clone shares drawRect with the original. Because the class
     * implements Cloneable, super.clone does not throw here and the null fallback is never
     * returned.
     */
    @Override
    protected PointUnit clone() {
        PointUnit unit = null;
        try {
            unit = (PointUnit) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return unit;
    }

    public void startAnim(TimeInterpolator pointInterpolator) {

    }

    public void cancelToEndAnim() {

    }
}
