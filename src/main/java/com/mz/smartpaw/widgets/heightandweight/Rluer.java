/*
 * Draggable ruler view. A window of visibleCount ticks begins at value start, and dragging shifts
 * start by whole steps between mininum and maxinum - visibleCount; the sub-step pixel remainder is
 * kept in positionOffset so the ticks follow the finger smoothly. The indicator sits a fixed
 * indicator ticks from start, so the selected value is start + indicator, optionally mapped
 * through translator and reported to changedListener. Values the indicator cannot reach use
 * invalidPaint, and values outside min..max use redlinePaint.
 */
package com.mz.smartpaw.widgets.heightandweight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mz.smartpaw.R;

public class Rluer extends View {  //线量器，指针画在指定位置上

    /**
     * Length of a plain tick; every fifth tick is twice this and every tenth three times, with a
     * label.
     */
    protected float baseLength = 24;
    protected int textSize;
    /**
     * Number of steps across the drawable length; this also sets stepSize and the upper clamp on
     * start.
     */
    protected int visibleCount = 32;
    protected int start = 9;
    //translator is used to translate internal value int range to real int value
    protected IRluerValueTranslator translator;


    /**
     * Both start at 0, so until setRange is called every tick other than value 0 is drawn with
     * redlinePaint.
     */
    protected int min, max;
    protected int orientation = Rluer.VERTICAL;

    /**
     * Pixel remainder of a drag that is smaller than one step, added to every tick position when
     * drawing.
     */
    private int positionOffset = 0;

    protected Paint linePaint;
    protected Paint redlinePaint;
    protected Paint invalidPaint;  //刻度尺无效部分  颜色画笔
    protected Paint indicatorPaint; //刻度尺指针颜色画笔


    private boolean isShowIndicator = true;

    public static final int VERTICAL = 0x0000;
    public static final int HORIZONTAL = 0x0001;

    /**
     * Raw screen coordinates of the drag anchor, moved after each whole step so that only the
     * remainder stays pending.
     */
    protected float moveX;
    protected float moveY;

    //min value of the ruler
    protected int mininum;
    protected int maxinum;
    /**
     * Offset in ticks from start to the indicator line; it stays fixed while the scale moves.
     */
    protected int indicator;
    /**
     * Recomputed on each draw; it is 0 before the first draw, so moveStart ignores drags until
     * then.
     */
    protected float stepSize;
    protected IRluerChangedListener changedListener;

    public Rluer(Context context) {
        super(context);
        init(null);
    }

    public Rluer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public Rluer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.rluer);
            initAttr(typedArray);
            typedArray.recycle();
        }

        textSize = dip2px(getContext(), 10);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        linePaint.setStrokeWidth(2);
        linePaint.setTextSize(textSize);
        linePaint.setTextAlign(Paint.Align.LEFT);

        // Copied from linePaint, so it starts out identical to it; later changes to linePaint do
        // not affect it.
        invalidPaint = new Paint(linePaint);

        redlinePaint = new Paint();
        redlinePaint.setAntiAlias(true);
        redlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.red));
        redlinePaint.setStrokeWidth(2);
        redlinePaint.setTextSize(textSize);
        redlinePaint.setTextAlign(Paint.Align.LEFT);

        indicatorPaint = new Paint(linePaint);
        indicatorPaint.setStrokeWidth(6);
        indicatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorCursor));
    }

    private void initAttr(final TypedArray typedArray) {
        final String orientaion = typedArray.getString(R.styleable.rluer_orientation);
        // Attribute defaults replace the field initialisers, e.g. start becomes 0 rather than 9
        // when inflated from XML.
        baseLength = typedArray.getDimension(R.styleable.rluer_baseLength, 24);
        visibleCount = typedArray.getInteger(R.styleable.rluer_visibleCount, 32);
        // Any value other than "vertical", including a missing attribute, gives HORIZONTAL.
        if ("vertical".equals(orientaion)) {
            this.orientation = VERTICAL;
        } else {
            this.orientation = HORIZONTAL;
        }
        mininum = typedArray.getInteger(R.styleable.rluer_mininum, -1);
        maxinum = typedArray.getInteger(R.styleable.rluer_maxinum, 100);
        start = typedArray.getInteger(R.styleable.rluer_start, 0);
        indicator = typedArray.getInteger(R.styleable.rluer_indicator, 0);
    }


    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawRluer(canvas);
    }

    /**
     * Draws the scale lines and labels, then the indicator line.
     *
     * @param canvas
     */
    protected void drawRluer(final Canvas canvas) {
        //start position of the ruler
        if (start == mininum|| start== maxinum-visibleCount) {
            //stop moving.
            positionOffset = 0;
        }

        // Tick values grow from startPosition, which is the bottom edge when vertical, because y
        // is taken as getHeight() - position.
        int value = start;

        float realLength = getOrientation() == VERTICAL ? (getHeight() - getPaddingBottom() - getPaddingTop() ) : (getWidth() - getPaddingLeft() - getPaddingRight());
        float startPosition = getOrientation() == VERTICAL ? getPaddingBottom() : getPaddingLeft();
        // The extra pixel lets a tick that lands exactly on the far edge still be drawn despite
        // float rounding.
        float endPosition = (getOrientation() == VERTICAL ? (getHeight() - getPaddingTop() + 1) : (getWidth() - getPaddingRight() + 1));

        //length of every scale
        stepSize = realLength / this.visibleCount;
        // Shifting by positionOffset moves every tick by the pending drag remainder.
        float position = startPosition + positionOffset;
        while (position <= endPosition) {
            Paint p = linePaint;

            float len;
            //draw scale
            if (value % 10 == 0) {
                len = baseLength * 3;
            } else if (value % 5 == 0) {
                len = baseLength * 2;
            } else {
                len = baseLength;
            }
            // The reachable indicator values are mininum + indicator through maxinum -
            // visibleCount + indicator, e.g. -1 through 68 for min -1, max 100, count 32,
            // indicator 0.
            if (value < mininum + indicator || value > (maxinum + indicator - visibleCount)) {
                p = invalidPaint;
            }
            // Checked after the invalid range, so red takes priority.
            if (value < min || value > max) {
                p = redlinePaint;
            }
            // A translated value is truncated to an int for the label.
            String valueStr = "" + (int) (translator == null ? value : translator.translate(value));
            if (getOrientation() == VERTICAL) {
                canvas.drawLine(0, getHeight() - position, len, getHeight() - position, p);


                if (value % 10 == 0) {
                    // The label sits 10 px right of the tick, and its baseline is shifted half the
                    // text size down so it is centred on the tick.
                    canvas.drawText(valueStr, 10+ len, getHeight() - position + textSize / 2, p);

                }
            } else {
                canvas.drawLine(position, 0, position, len, p);
                if (value % 10 == 0) {
                    // Centres the label horizontally under its tick using the measured text width.
                    canvas.drawText(valueStr, position - p.measureText(valueStr) / 2, 10 + len + textSize / 2, p);
                }
            }
            value++;
            position += stepSize;

        }

        //draw indicator.
        if (!isShowIndicator) {
            return;
        }
        float len = baseLength  * 3;
        // positionOffset is left out, so the indicator stays put while the scale slides past it.
        position = startPosition + stepSize * indicator;
        if(getOrientation() == VERTICAL){
            canvas.drawLine(0,getHeight()-position,len,getHeight()-position,indicatorPaint);
        }
        else{
            canvas.drawLine(position,0,position,len,indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            moveX = event.getRawX();
            moveY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            move(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The final move is applied and the remainder is then cleared, so the ticks snap back
            // to whole-step positions.
            move(event);
            positionOffset = 0;
        }
        // Consuming every event, including DOWN, is what lets MOVE and UP events reach this view.
        return true;
    }

    private void move(final MotionEvent event) {
        float deltaX = event.getRawX() - moveX;
        float deltaY = event.getRawY() - moveY;
        final float delta = getOrientation() == VERTICAL ? deltaY : deltaX;
        int steps = moveStart(delta);
        if (steps != 0) {
            // Only consumed whole steps move the anchor; the remainder (positionOffset, negated
            // when vertical) carries into the next move.
            setStart(start + steps);
            moveX = event.getRawX() - positionOffset;
            moveY = event.getRawY() + positionOffset;
        } else {
            // Less than a whole step: only positionOffset changed, so the view is redrawn without
            // changing the value.
            invalidate();
        }
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        // The guard compares the requested value before clamping, so setting 70 while start is
        // already the clamped 68 still notifies the listener with an unchanged value.
        if (this.start != start) {
            this.start = start;
            // Clamps to the valid window, e.g. maxinum 100 and visibleCount 32 turn 80 into 68,
            // and mininum -1 turns -5 into -1.
            if (this.start + visibleCount > maxinum) {
                this.start = maxinum - visibleCount;
            } else if (this.start < mininum) {
                this.start = mininum;
            }
            if (changedListener != null) {
                changedListener.onRluerValueChanged(translator != null ? translator.translate(this.start+indicator) : this.start+indicator);
            }
            invalidate();
        }
    }


    /**
     * min and max only affect which ticks are drawn red; they do not clamp start.
     */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        requestLayout();
    }

    /**
     * Same value that setStart reports to the listener.
     */
    public float getValue() {
        return translator != null ? translator.translate(start+indicator) : start+indicator;
    }

    public boolean isShowIndicator() {
        return isShowIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        isShowIndicator = showIndicator;
    }

    /**
     * Only linePaint changes, and no redraw is requested, so the colour shows on the next draw.
     */
    public void setRluerColor(int resId) {
        linePaint.setColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setTranslator(IRluerValueTranslator translator) {
        this.translator = translator;
        invalidate();
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    /**
     * start is not re-clamped against the new count until the next setStart.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        invalidate();
    }

    public void setChangedListener(final IRluerChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public interface IRluerChangedListener {
        void onRluerValueChanged(float value);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public interface IRluerValueTranslator {
        float translate(int rawValue);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    protected int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 18 dp at density 2.75 gives 49.5 + 0.5 =
        // 50.
        return (int) (dpValue * scale + 0.5f);
    }

    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Converts a drag distance into whole steps and leaves the remainder in positionOffset, e.g.
     * stepSize 15 and delta 40 gives -2 horizontally with offset 10, or +2 vertically with offset
     * -10. A delta exactly equal to stepSize does not count as a step because the comparison is
     * strict.
     */
    private int moveStart(float delta) {
        int result = 0;
        if (stepSize > 0) {
            if (delta > 0) {
                while(delta > stepSize){
                    if(getOrientation() == VERTICAL){
                        result ++;
                    }
                    else{
                        result --;
                    }

                    delta -= stepSize;
                }
            } else {
                while(delta < -stepSize){
                    if(getOrientation() == VERTICAL){
                        result --;
                    }
                    else{
                        result ++;
                    }
                    delta += stepSize;
                }
            }

            if(getOrientation() == VERTICAL){
                positionOffset = (int)-delta;
            }
            else{
                positionOffset = (int)delta;
            }
        }
        return result;
    }
}
