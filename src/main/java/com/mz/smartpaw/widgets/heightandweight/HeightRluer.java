/*
 * Vertical ruler that draws a background bitmap under the inherited scale, then a dot bitmap at
 * the indicator's height labelled with the raw value in centimetres. The size comes only from the
 * two bitmaps plus 200 px to the right for the label, so any measure specs passed in are ignored.
 */
package com.mz.smartpaw.widgets.heightandweight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.mz.smartpaw.R;

public class HeightRluer extends Rluer {   //线量器显示的数字会跟着移动

    private int valueTextSize;
    private Paint valueTextPaint;


    public HeightRluer(Context context) {
        super(context);
        initTextPaint();
    }

    public HeightRluer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTextPaint();
    }

    public HeightRluer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextPaint();
    }

    private void initTextPaint() {
        // The label is 18 dp, while the inherited tick labels are 10 dp.
        valueTextSize = dip2px(getContext(), 18);
        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        valueTextPaint.setTextSize(valueTextSize);
        valueTextPaint.setTextAlign(Paint.Align.LEFT);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn at the origin before the scale so that the ticks appear on top
        // of it.
        BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.mipmap.pet_border);  //背景
        canvas.drawBitmap(bd.getBitmap(), 0, 0, null);
        drawRluer(canvas);

        //画指针位置的线量点和当前数值
        BitmapDrawable bdPoint = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.mipmap.pet_dot);
        // Centres the dot horizontally on the background bitmap's right edge.
        float bitmapDstX = bd.getIntrinsicWidth() - (bdPoint.getIntrinsicWidth()/2);
        // Matches the y of the indicator line in drawRluer and centres the dot on it, e.g. height
        // 600, bottom padding 20, stepSize 15, indicator 10, dot height 20 gives 600 - 20 - 150 -
        // 10 = 420.
        float bitmapDstY = getHeight() - getPaddingBottom() - stepSize * indicator - bdPoint.getIntrinsicHeight() / 2;
        canvas.drawBitmap(bdPoint.getBitmap(), bitmapDstX, bitmapDstY, null);

        // start + indicator is added as ints before the string, so start 30 and indicator 10 gives
        // "40cm"; the translator is not applied here.
        canvas.drawText(start + indicator + "cm", bdPoint.getIntrinsicWidth() + bitmapDstX + 10, bdPoint.getIntrinsicHeight()/2 + bitmapDstY + valueTextSize / 2, valueTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        BitmapDrawable bg = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.mipmap.pet_border);
        BitmapDrawable btp = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.mipmap.pet_dot); //往右边多200多功能显示数字
        setMeasuredDimension(bg.getIntrinsicWidth() + btp.getIntrinsicWidth()/2+200, bg.getIntrinsicHeight());
    }
}
