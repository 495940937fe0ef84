/*
 * Fills the largest circle centred in the view with the tab bar's pressed text colour; padding is
 * ignored.
 */
package com.mz.smartpaw.widgets.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.mz.smartpaw.R;

/**
 * 选中项图标后的圆形背景
 */
public class TabbarItemViewBg extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TabbarItemViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.tabbar_text_press));
        // Set after setColor, which replaces the alpha with the colour's own. 0x33 is 51 of 255,
        // about 20% opaque.
        paint.setAlpha(0x33);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
