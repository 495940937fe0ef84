/*
 * Compound view that pairs an icon with a text label. init inflates layout_drawable_text into this
 * layout, then reads the icon, text, color and size attributes and applies them. setSelected
 * switches the label between gray and black and moves this view to the top or bottom of its
 * parent's child order. Both constructors require an AttributeSet.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;

/**
 * 描述：文字图标对
 */

public class DrawableTextView extends RelativeLayout {

    private ImageView mIconIv;
    private TextView mContentTv;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.layout_drawable_text, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView, defStyle, 0);
        Drawable iconDrawable = typedArray.getDrawable(R.styleable.DrawableTextView_iconSrc);
        String contentStr = typedArray.getString(R.styleable.DrawableTextView_content);
        // Without the attribute, the color falls back to color_888888, the same gray that
        // setSelected(false) applies.
        final int textColor = typedArray.getColor(R.styleable.DrawableTextView_textColor,
                getResources().getColor(R.color.color_888888));
        // getDimension returns pixels, applied as pixels. Without the attribute the size is 12sp.
        final float textSize = typedArray.getDimension(R.styleable.DrawableTextView_textSize, 12 * getResources().getDisplayMetrics().scaledDensity);
        typedArray.recycle();

        mIconIv = (ImageView) findViewById(R.id.icon_iv);
        mContentTv = (TextView) findViewById(R.id.content_tv);
        mIconIv.setImageDrawable(iconDrawable);
        mContentTv.setText(contentStr);
        mContentTv.setTextColor(textColor);
        mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 5 dp at density
     * 1.5 gives 7.5 + 0.5 = 8. A null context yields 0.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null)
            return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            // Both branches reorder the parent's children, which also changes which sibling is
            // drawn on top.
            moveToBack(this);
            mContentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_888888));
        } else {
            this.bringToFront();
            mContentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    private void moveToBack(View currentView) {
        ViewGroup viewGroup = (ViewGroup) currentView.getParent();
        int index = viewGroup.indexOfChild(currentView);
        // Each pass moves the parent's current first child to the end, repeated index times, so
        // every sibling that preceded this view ends up after it. Example: [A, B, X, C] with X at
        // index 2 becomes [X, C, A, B].
        for (int i = 0; i < index; i++) {
            viewGroup.bringChildToFront(viewGroup.getChildAt(0));
        }
    }

    public void setText(String content) {
        // The concatenation turns a null argument into the text "null".
        mContentTv.setText("" + content);
    }

    public void updateIcon(int imgRes) {
        if (mIconIv != null) {
            mIconIv.setImageResource(imgRes);
        }
    }

}
