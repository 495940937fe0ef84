/*
 * Overlay that outlines rectangles: a list drawn in red plus one clicked area drawn in green.
 * Callers fill the list with addRect, empty it with clearRectList and set the click area with
 * setClickRect. None of these calls invalidate, so changes appear only on the next redraw.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用来画哪些地方被点击了
 */

public class DrawRectView extends View {
    private Paint mPaint;
    private List<Rect> mRectList;
    private Paint mClickPaint;
    private Rect mClickRect;

    public DrawRectView(Context context) {
        super(context);
        mRectList = new ArrayList<>();
        mPaint = new Paint();
        mClickPaint = new Paint();
        init();
    }

    public DrawRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRectList = new ArrayList<>();
        mPaint = new Paint();
        mClickPaint = new Paint();
        init();
    }

    public DrawRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRectList = new ArrayList<>();
        mPaint = new Paint();
        mClickPaint = new Paint();
        init();
    }

    private void init() {
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mClickPaint.setColor(Color.GREEN);
        mClickPaint.setStyle(Paint.Style.STROKE);
    }

    public void clearRectList() {
        mRectList.clear();
    }

    public void addRect(Rect rect) {
        // Stores the Rect reference itself, so later changes to that Rect change what is drawn.
        mRectList.add(rect);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The click rectangle is drawn first, so a red outline sharing its edges paints over the
        // green one.
        if (mClickRect != null) {
            canvas.drawRect(mClickRect, mClickPaint);
        }
        for (Rect rect : mRectList) {
            canvas.drawRect(rect, mPaint);
        }
    }


    public void setClickRect(Rect pRect) {
        mClickRect = pRect;
    }
}
