/*
 * Draws a ring-shaped progress indicator in layers: an optional dashed outer circle, a faint
 * filled inner disc, a background arc, a solid progress arc in colors[0] and an optional icon.
 * onBoundsChange turns the given rectangle into a square arc rectangle and radius. When the dashed
 * circle is enabled, it also builds that circle's path, dash effect and paint. draw reads those
 * together with the angles, colours and flags stored by the setters, so most setters take effect
 * on the next draw. setBarWidth also recomputes the padding angle. initBigCircle and drawBigCircle
 * read bgColors[0], so with needToBigCircle on, bgColors must be set before the first bounds
 * change.
 */
package com.mz.smartpaw.widgets.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class CircularProgressDrawable extends Drawable {
    private static final String TAG = "CircularProgressDrawable";


    /**
     * Dashed outer-circle state, built by initBigCircle on a bounds change and read only while
     * needToBigCircle is true.
     */
    private DashPathEffect stepDashPathEffect;
    private SweepGradient stepColorShader;
    private Path bigCirclePath;
    private RectF bigCircleRectF;
    private Paint bigCirclePaint;

    /**
     * Canvas will draw inside these bounds.
     */
    protected final RectF bounds = new RectF();
    private Paint paint;
    /**
     * Only colors[0] is read: it colours the progress arc and the first stop of the outer circle's
     * gradient.
     */
    private int[] colors = {Color.BLACK};
    /**
     * sweepGradient模式中，背景进度条的颜色，注意colors[0] 和colors[length-1]要相同，以实现闭环
     */
    private int[] bgColors;
    /**
     * Total span of the track in degrees; 360 or more draws a full background ring, less draws an
     * arc trimmed by the padding angle at both ends.
     */
    private float circularAngle = 360;
    private float sweepAngle = 360;
    private float barWidth;
    private Bitmap bitmap;
    /**
     * Degrees of arc covered by the stroke width, set by calculateSweepPaddingAngle and used as
     * the start offset of the arcs.
     */
    private float sweepPaddingAngle;
    private boolean mIsSweepPaddingAngle;
    /**
     * Canvas rotation applied before arcs are drawn; -90 moves drawArc's angle 0 from three
     * o'clock to the top.
     */
    private float startAngle = -90;

    /**
     * 中间小球是否选中
     */
    private Paint mInsideCirclePaint;
    private boolean mIsSelect;
    private int mInsideCircleColor = Color.WHITE;
    /**
     * 是否需要在底层绘制一个虚线大圆
     */
    private boolean needToBigCircle;
    /**
     * Bar圆分成dashEffectPackage的虚线
     */
    private int dashEffectPackage = 100;
    /**
     * Position, from 0 to 1, of the hard boundary in the outer circle's two-colour sweep gradient;
     * both stops sit at this value.
     */
    private float shadowPercent;
    /**
     * Half the square side computed in onBoundsChange; it sets the inner disc's radius and the
     * outer gradient's centre.
     */
    private float radiu;

    /**
     * Bounds are still empty here, so the setBarWidth call leaves the padding angle at 0 until
     * onBoundsChange recomputes it.
     */
    public CircularProgressDrawable() {
        shadowPercent = 0;
        needToBigCircle = false;
        dashEffectPackage = 100;
        // the arc should be anti aliased
        radiu = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setBarWidth(1.0f);
        // by default we'll show a full-opacity circle
        setAlpha(255);
        //圆环中间内圆
        mInsideCirclePaint = new Paint();
        mInsideCirclePaint.setColor(Color.WHITE);
        mInsideCirclePaint.setAntiAlias(true);
        mInsideCirclePaint.setStyle(Paint.Style.FILL);
    }

    public void setIcon(Bitmap icon) {
        bitmap = icon;
    }

    /**
     * onBoundsChange sizes the arc rectangle from the stroke width, so a width set after layout
     * changes the stroke and padding angle but not the bounds until the next size change.
     */
    public void setBarWidth(float width) {
        barWidth = width;
        paint.setStrokeWidth(width);
        calculateSweepPaddingAngle();
    }

    public void setSweepPaddingAngle(boolean isSweepPaddingAngle) {
        mIsSweepPaddingAngle = isSweepPaddingAngle;
    }

    /**
     * Set the colors to be used in the Sweep you draw.
     *
     * @param colors the colors for sweep
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * One colour draws a flat background arc and several draw a sweep gradient; the dashed outer
     * circle also reads bgColors[0].
     */
    public void setBgColors(int[] bgColors) {
        this.bgColors = bgColors;
    }

    /**
     * Set sweep angle
     *
     * @param angle an angle between 0 and 360
     */
    public void setSweepAngle(float angle) {
        this.sweepAngle = angle;
    }

    /**
     * Set start angle of the drawing
     *
     * @param angle an angle between 0 and 360
     */
    public void setStartAngle(float angle) {
        this.startAngle = angle;
    }

    /**
     * Set angle of circular
     *
     * @param angle an angle between 0 and 360
     */
    public void setCircularAngle(float angle) {
        this.circularAngle = angle;
    }

    /**
     * Get angle of the circular
     *
     * @return angle an angle between 0 and 360
     */
    public float getCircularAngle() {
        return circularAngle;
    }

    /**
     * Get sweep angle of the drawing
     *
     * @return angle an angle between 0 and 360
     */
    public float getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Get start angle of the drawing
     *
     * @return angle an angle between 0 and 360
     */
    public float getStartAngle() {
        return startAngle;
    }

    /**
     * 设置渐变色比例
     *
     * @param sweepPercent 渐变色比例 0.0~1.0
     */
    public void setShadowPercent(float sweepPercent) {
        this.shadowPercent = sweepPercent;
    }

    public void setNeedToBigCircle(boolean needToBigCircle) {
        this.needToBigCircle = needToBigCircle;
    }

    public void setDashEffectPackage(int dashEffectPackage) {
        this.dashEffectPackage = dashEffectPackage;
    }

    /**
     * The colour is chosen before setAlpha because setColor also replaces alpha. Alpha ends up as
     * (int) 25.5 = 25 of 255. The disc's radius is radiu minus twice the bar width, centred on the
     * clip bounds.
     */
    private void drawInsideCircle(final Canvas canvas) {
        if (canvas != null) {
            if (mIsSelect) {
                mInsideCirclePaint.setColor(mInsideCircleColor);
            } else {
                mInsideCirclePaint.setColor(Color.WHITE);
            }
            mInsideCirclePaint.setAlpha((int) (255 * 0.1));
            float startX = canvas.getClipBounds().centerX();
            float startY = canvas.getClipBounds().centerY();
            canvas.drawCircle(startX, startY, radiu - barWidth * 2, mInsideCirclePaint);
        }
    }

    /**
     * Centres the square on the canvas and rotates it by startAngle. The dashed path is drawn with
     * the current shader, then the shader is rebuilt with both stops at shadowPercent and the path
     * is drawn again. The sweep from 0 to that point is colors[0] and the rest is bgColors[0].
     * save/restore keeps the translate and rotate out of later drawing.
     */
    private void drawBigCircle(Canvas canvas) {
        if (needToBigCircle) {
            float dx = (canvas.getWidth() - bigCircleRectF.width()) / 2;
            float dy = (canvas.getHeight() - bigCircleRectF.height()) / 2;
            canvas.save();
            canvas.translate(dx, dy);
            canvas.rotate(startAngle, bigCircleRectF.centerX(), bigCircleRectF.centerY());
            canvas.drawPath(bigCirclePath, bigCirclePaint);
            stepColorShader =
                    new SweepGradient(radiu, radiu, new int[] {colors[0], bgColors[0]},
                            new float[] {shadowPercent, shadowPercent});
            bigCirclePaint.setShader(stepColorShader);
            canvas.drawPath(bigCirclePath, bigCirclePaint);
            canvas.restore();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Order matters: the outer circle and inner disc are drawn in plain canvas coordinates
        // first. Then the canvas is centred on bounds and rotated by startAngle mod 360, so arcs
        // drawn from angle 0 begin at startAngle.
        float paddingAngle = sweepPaddingAngle;
        float startAngle = this.startAngle % 360;
        float sweepAngle = this.sweepAngle;
        drawBigCircle(canvas);
        drawInsideCircle(canvas);
        float dx = (canvas.getWidth() - bounds.width()) / 2;
        float dy = (canvas.getHeight() - bounds.height()) / 2;
        canvas.save();
        canvas.translate(dx, dy);
        canvas.rotate(startAngle, bounds.centerX(), bounds.centerY());
        int[] bgColors = this.bgColors;
        // draw bg circular
        if (bgColors != null) {
            if (bgColors.length == 1) {
                paint.setShader(null);
                paint.setColor(bgColors[0]);
            } else {
                Shader shader = new SweepGradient(bounds.centerX(), bounds.centerY(), bgColors, null);
                paint.setShader(shader);
            }
            // A full ring starts at the padding angle and spans circularAngle. A partial one loses
            // the padding at both ends: circularAngle 270 with padding 2 draws from 2 to 268.
            if (circularAngle >= 360) {
                canvas.drawArc(bounds, paddingAngle, circularAngle, false, paint);
            } else {
                canvas.drawArc(bounds, paddingAngle, circularAngle - 2 * paddingAngle, false, paint);
            }
        }
        // draw circular
        paint.setShader(null);
        // The shader was just cleared so the background gradient does not tint the progress arc.
        paint.setColor(colors[0]);
        // With padding on, progress starts at the padding angle; otherwise it starts at a fixed 10
        // degrees.
        if (mIsSweepPaddingAngle) {
            canvas.drawArc(bounds, paddingAngle, sweepAngle, false, paint);
        } else {
            canvas.drawArc(bounds, 10, sweepAngle, false, paint);

        }
        // draw icon
        if (bitmap != null) {
            // Puts the icon on the arc circle at 10 + sweepAngle degrees, the progress end when
            // the arc starts at 10. With bounds width 200 and sweep 80, the angle is 90, so the
            // point is the centre x and centre y + 100. The canvas is counter-rotated about that
            // point so the icon is drawn upright.
            float r = bounds.width() / 2;
            float angle = 10+sweepAngle;
            float x = (float) (bounds.centerX() + r * Math.cos(angle * Math.PI / 180));
            float y = (float) (bounds.centerY() + r * Math.sin(angle * Math.PI / 180));
            canvas.rotate(-angle, x, y);
            canvas.drawBitmap(bitmap, x -  bitmap.getWidth() / 2, y-bitmap.getHeight()/2, paint);
        }
        canvas.restore();
    }

    private void calculateSweepPaddingAngle() {
        // Widths up to 0.1 give 0, so an unset bounds never divides by zero. Otherwise the result
        // is asin(stroke / width) in degrees: stroke 10 on width 200 gives asin(0.05) ≈ 2.87°.
        if (bounds.width() <= 0.1) {
            sweepPaddingAngle = 0;
        } else {
            float temp = paint.getStrokeWidth() / bounds.width();
            sweepPaddingAngle = (float) (Math.asin(temp) * 180 / Math.PI);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Affects only the arc paint, not the outer circle or inner disc paints.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Gets a drawable's opacity.
     *
     * @return {@link PixelFormat#TRANSLUCENT}
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // width should equal to height
        float realWidth = bounds.width();
        float realHeight = bounds.height();
        float shadowDiff = paint.getStrokeWidth() / 2;
        // Takes the smaller side, minus half the stroke and twice bounds.left, as a square side. A
        // 300×200 rect at left 0 with stroke 10 gives side 195, radiu 97.5 and arc bounds 0..165,
        // after removing three stroke widths.
        realWidth = realHeight = Math.min(realWidth, realHeight) - shadowDiff - bounds.left * 2;
        this.radiu = realWidth / 2;
        this.bounds.left = 0;
        this.bounds.top = 0;
        this.bounds.right = realWidth - (paint.getStrokeWidth() * 3);
        this.bounds.bottom = realHeight - (paint.getStrokeWidth() * 3);
        // Without the dashed circle, adjustBound evens the rectangle's sides; with it, the dashed
        // path is rebuilt for the new size. The padding angle is recomputed last because it
        // depends on the new bounds width.
        if (!needToBigCircle) {
            adjustBound();
        } else {
            initBigCircle(realWidth);
        }
        calculateSweepPaddingAngle();
    }
    /**
     * Splits the length of a circularAngle-degree path into dashEffectPackage units, each a dash
     * of 1/8 unit and a gap of 7/8, with a 1/8 phase. With realWidth 200, a full circle is ≈
     * 628.3, so 100 units give 6.28 each, a 0.785 dash and a 5.50 gap. The stroke is half the bar
     * width, and the shader starts as a flat bgColors[0].
     */
    private void initBigCircle(float realWidth) {
        //底层虚线大圆初始化
        bigCirclePaint = new Paint();
        bigCirclePaint.setAntiAlias(true);
        bigCirclePaint.setDither(true);
        bigCirclePaint.setStyle(Paint.Style.STROKE);
        bigCircleRectF = new RectF(0, 0, realWidth, realWidth);
        bigCirclePath = new Path();
        bigCirclePath.reset();
        bigCirclePath.addArc(bigCircleRectF, 0, circularAngle);
        PathMeasure pathMeasure = new PathMeasure(bigCirclePath, true);
        float totalLength = pathMeasure.getLength();
        float unitLength = totalLength / dashEffectPackage;
        stepDashPathEffect = new DashPathEffect(new float[] {unitLength / 8, 7 * unitLength / 8},
                unitLength / 8);
        stepColorShader =
                new SweepGradient(radiu, radiu, new int[] {bgColors[0], bgColors[0]},
                        null);
        bigCirclePaint.setStrokeWidth(paint.getStrokeWidth() / 2);
        bigCirclePaint.setPathEffect(stepDashPathEffect);
        bigCirclePaint.setShader(stepColorShader);
    }

    /**
     * Grows the shorter side to match the longer while the top-left corner stays fixed.
     */
    private void adjustBound() {
        if (bounds.width() > bounds.height()) {
            bounds.bottom += (bounds.width() - bounds.height());
        } else if (bounds.width() < bounds.height()) {
            bounds.right += (bounds.height() - bounds.width());
        }
    }
    //按每5度一档把角度换算成0~1的渐变比例
    private float getProgressValues(float angle) {
        // Steps stay fractional: 362 gives remainder 2 > 0.5 and steps 72.4 + 1 = 73.4. That makes
        // percent > 1, which is clamped to 1.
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
     * Used for the inner disc only while selected; unselected it is white.
     */
    public void setInsideCircleColor(int insideCircleColor) {
        this.mInsideCircleColor = insideCircleColor;
    }

    /**
     * Only the flag is stored; the disc colour changes when the view next draws.
     */
    public void setSelect(boolean isSelect, Canvas canvas) {
        mIsSelect = isSelect;
    }
}
